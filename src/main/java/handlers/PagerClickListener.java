/*
 * Routes pager screen toolbar clicks by the action code set at construction. 0 goes back, 1 calls
 * onPrimaryButtonClick, and any other code opens the shared options menu through
 * LeaguesPageClickListener.showMenu, anchored on the tapped view.
 */
package handlers;

import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.PagerActivity;

/** The pager screen's toolbar: 0 back, 1 share, 2 the options menu. */
public final class PagerClickListener implements View.OnClickListener {
    public final PagerActivity activity;
    public final int action;

    public PagerClickListener(PagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.onPrimaryButtonClick();
                return;
            default:
                LeaguesPageClickListener.showMenu(activity, view);
        }
    }
}
