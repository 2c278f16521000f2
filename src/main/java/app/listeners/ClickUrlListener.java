package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

import java.util.ArrayList;

/**
 * The click action depends on type. Type 0 skips a null or empty url, and every other type opens
 * the url unconditionally.
 */
public final class ClickUrlListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;
    public final int type;

    public ClickUrlListener(SplashActivity splashActivity, String str, int i) {
        this.type = i;
        this.activity = splashActivity;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 1, 2 and the default run identical code. The flag 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK.
        switch (this.type) {
            case 0:
                ArrayList arrayList = SplashActivity.liveMatches;
                Context context = this.activity;
                context.getClass();
                if (this.url != null && !this.url.isEmpty()) {
                    // No new-task flag is set here, which works because the context is an
                    // Activity.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
                    return;
                }
                return;
            case 1:
                ArrayList arrayList2 = SplashActivity.liveMatches;
                Context context2 = this.activity;
                context2.getClass();
                // A null url reaches Uri.parse without a check here, unlike type 0.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                intent.addFlags(268435456);
                context2.startActivity(intent);
                return;
            case 2:
                ArrayList arrayList3 = SplashActivity.liveMatches;
                Context context3 = this.activity;
                context3.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                intent2.addFlags(268435456);
                context3.startActivity(intent2);
                return;
            default:
                ArrayList arrayList4 = SplashActivity.liveMatches;
                Context context4 = this.activity;
                context4.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                intent3.addFlags(268435456);
                context4.startActivity(intent3);
                return;
        }
    }
}
