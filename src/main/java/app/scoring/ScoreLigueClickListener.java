/*
 * Maps a click on ScoreLigueActivity to an action chosen by the stored position: 0 is the primary
 * button, 1 is back and 2 is the secondary button. Any other position shows the more-options popup
 * anchored to the clicked view. Its menu items go to a MenuActionListener built with code 3.
 */
package app.scoring;

import android.view.View;
import android.widget.PopupMenu;

import app.listeners.MenuActionListener;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.ScoreLigueActivity;

public final class ScoreLigueClickListener implements View.OnClickListener {
    public final int position;
    public final ScoreLigueActivity activity;

    public ScoreLigueClickListener(ScoreLigueActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ScoreLigueActivity activity = this.activity;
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
                // The code given here is the only part that differs from the other screens'
                // listeners, so it tells the shared menu handler which screen opened it.
                popupMenu.setOnMenuItemClickListener(new MenuActionListener(activity, 3));
                popupMenu.show();
                return;
        }
    }
}
