package androidx.lifecycle;

import android.content.Intent;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

/**
 * The splash moving on (case 20, the only one the program uses): opens the home list with the
 * categories as "list_cat", then finishes the splash.
 */
public final class d0_2 implements Runnable {
    public final SplashActivity activity;

    public d0_2(int type, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, LeagueListActivity.class);
        intent.putParcelableArrayListExtra("list_cat", SplashActivity.liveMatches);
        activity.startActivity(intent);
        activity.finish();
    }
}
