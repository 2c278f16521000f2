/*
 * Routes clicks on LeagueDetailActivity views to one of four actions chosen by the action code
 * given at construction, so one class can serve several buttons.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueDetailActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

public final class LeagueDetailClickListener implements View.OnClickListener {
    public final int action;
    public final LeagueDetailActivity activity;

    public LeagueDetailClickListener(LeagueDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LeagueDetailActivity activity = this.activity;
        // Codes 0, 1 and 2 call the activity's primary-button, back and secondary-button handlers.
        // Any other code, such as 3, opens the more-options popup.
        switch (this.action) {
            case 0: {
                activity.onPrimaryButtonClick();
                return;
            }
            case 1: {
                activity.onBackPressed();
                return;
            }
            case 2: {
                activity.onSecondaryButtonClick();
                return;
            }
            default: {
                // The popup is anchored to the clicked view, and its item clicks go to a
                // MenuActionListener built with the same activity and code 0.
                PopupMenu menu = new PopupMenu(activity, view);
                menu.getMenuInflater().inflate(R.menu.menu_more_option, menu.getMenu());
                menu.setOnMenuItemClickListener(new MenuActionListener(activity, 0));
                menu.show();
                return;
            }
        }
    }
}
