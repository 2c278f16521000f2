/*
 * Opens a URL outside the app when a view is clicked, by starting an ACTION_VIEW intent from the
 * held SplashActivity. The type given at construction picks the path. Type 0 does nothing for a
 * null or empty URL and otherwise starts the intent without flags. Every other type adds
 * FLAG_ACTIVITY_NEW_TASK and parses the URL without checking it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

public final class ClickUrlListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;
    public final int type;

    public ClickUrlListener(SplashActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 1, 2 and the default run identical code.
        switch (this.type) {
            case 0:
                // Only this branch checks the URL, so an empty string returns before any intent is
                // built.
                if (this.url != null && !this.url.isEmpty()) {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
                    return;
                }
                return;
            case 1:
                Intent buttonIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
                buttonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(buttonIntent);
                return;
            case 2:
                Intent titleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
                titleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(titleIntent);
                return;
            default:
                Intent imageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(imageIntent);
                return;
        }
    }
}
