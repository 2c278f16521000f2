package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The custom banner's button on the other-version screens: actions 0 and 1 open the banner url. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;
    public final String url;

    public ActionClickListener(Activity activity, int action, String url) {
        this.activity = activity;
        this.action = action;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // action is not read: every instance opens url. NEW_TASK starts the viewer in its own
        // task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
