/*
 * Routes a toolbar click on the channel list by the action code fixed at construction. Codes 0 and
 * 1 go back, 2 opens the shared menu from LeaguesPageClickListener anchored on the tapped view,
 * and any other code calls onPrimaryButtonClick.
 */
package handlers;

import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeaguesListActivity;

/** The channel list's toolbar: 0 back and 1 the title go back, 2 the options menu, 3 share. */
public final class LeaguesListClickListener implements View.OnClickListener {
    public final LeaguesListActivity activity;
    public final int action;

    public LeaguesListClickListener(LeaguesListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                LeaguesPageClickListener.showMenu(activity, view);
                return;
            default:
                activity.onPrimaryButtonClick();
        }
    }
}
