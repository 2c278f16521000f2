/*
 * Handles clicks for Scoring_Detail_Activity by the position given at construction: 0 calls the
 * primary button handler, 1 goes back and 2 calls the secondary button handler. Every other
 * position inflates the more-options menu into a popup on the clicked view, with a
 * MenuActionListener built with code 4 handling selections.
 */
package app.scoring;

import android.view.View;
import android.widget.PopupMenu;

import app.listeners.MenuActionListener;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.Scoring_Detail_Activity;

public final class ScoringDetailClickListener implements View.OnClickListener {
    public final int position;
    public final Scoring_Detail_Activity activity;

    public ScoringDetailClickListener(Scoring_Detail_Activity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Scoring_Detail_Activity activity = this.activity;
        switch (position) {
            case 0:
                activity.onPrimaryButtonClick();
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                activity.onSecondaryButtonClick();
                return;
            default:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_more_option, popupMenu.getMenu());
                // Code 4 is what separates this screen's menu choices from those of the other
                // screens using the same listener class.
                popupMenu.setOnMenuItemClickListener(new MenuActionListener(activity, 4));
                popupMenu.show();
                return;
        }
    }
}
