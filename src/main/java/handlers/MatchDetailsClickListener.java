/*
 * Routes fixtures screen toolbar clicks by the action code chosen at construction. 0 goes back, 1
 * calls onPrimaryButtonClick, 2 opens the shared options menu anchored on the tapped view, and any
 * other code, 3 included, calls onSecondaryButtonClick.
 */
package handlers;

import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.MatchDetailsActivity;

/** The fixtures screen's toolbar: 0 back, 1 share, 2 the options menu, 3 rate. */
public final class MatchDetailsClickListener implements View.OnClickListener {
    public final MatchDetailsActivity activity;
    public final int action;

    public MatchDetailsClickListener(MatchDetailsActivity activity, int action) {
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
            case 2:
                LeaguesPageClickListener.showMenu(activity, view);
                return;
            default:
                activity.onSecondaryButtonClick();
        }
    }
}
