package helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

/** The program's network helper, kept by the screens that check for a connection. */
public final class NetworkHelper {
    public final Activity activity;

    public NetworkHelper(Activity activity) {
        this.activity = activity;
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        // getSystemService can return null; that counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network gives null, also offline. A connected network need not reach the
        // internet.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the screen out of screenshots, as the other screens do inline with FLAG_SECURE. */
    public static void secureWindow(Activity activity) {
        // Passing the flag as both value and mask turns FLAG_SECURE on and leaves the other window
        // flags as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
