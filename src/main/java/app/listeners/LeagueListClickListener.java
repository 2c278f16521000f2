/*
 * Dispatches clicks on the league list screen by a type code. 0 opens the all-news screen, 1 goes
 * back, 2 and 3 call the activity's primary and secondary button handlers, and any other value
 * pops up the more-options menu anchored to the clicked view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;

public final class LeagueListClickListener implements View.OnClickListener {
    public final int type;
    public final LeagueListActivity activity;

    public LeagueListClickListener(LeagueListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), View_AllNewsActivity.class));
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
                this.activity.onPrimaryButtonClick();
                return;
            case 3:
                this.activity.onSecondaryButtonClick();
                return;
            default:
                PopupMenu popup = new PopupMenu(this.activity, view);
                popup.getMenuInflater().inflate(R.menu.menu_more_option, popup.getMenu());
                // Type 1 makes MenuActionListener cast its handler to LeagueListActivity, which
                // matches the activity passed here.
                popup.setOnMenuItemClickListener(new MenuActionListener(this.activity, 1));
                popup.show();
                return;
        }
    }
}
