package app.work;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: one SharedPreferences file, "PreferenceFootball", the file the splash stores
 * the fetched config in. A missing string reads as "".
 */
public final class AppPreferences {
    public static final String FILE = "PreferenceFootball";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but readers of this file see the new value at
        // once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing int reads as 0.
        return preferences(context).getInt(key, 0);
    }
}
