package app.listeners;

import android.content.Intent;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

/**
 * The splash moving on: opens the home list with the
 * categories as "list_cat", then finishes the splash.
 */
public final class HomeListOpener implements Runnable {
    public final SplashActivity activity;

    public HomeListOpener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, LeagueListActivity.class);
        // The splash's static list is read when this runs, so it must be filled by then.
        intent.putParcelableArrayListExtra("list_cat", SplashActivity.categories);
        activity.startActivity(intent);
        // Finishing the splash keeps back from the home list from returning to it.
        activity.finish();
    }
}
