package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

/** The app's logo in a dialog as the home list opens; it closes itself after a second. */
public final class LogoDialog {
    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        ImageView logo = new ImageView(activity);
        logo.setImageResource(R.mipmap.ic_launcher);
        dialog.setContentView(logo);
        dialog.show();
        // Posted on the main looper, so dismiss runs on the UI thread 1000 ms later, whatever
        // thread called show. Nothing here dismisses it sooner.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000);
    }
}
