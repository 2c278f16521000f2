package app.scoring;

import android.view.View;
import android.widget.PopupMenu;

import app.listeners.MenuActionListener;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.ScoreLigueActivity;

/**
 * One listener serves several buttons on the league screen, and the position picks the action.
 */
public final class ScoreLigueClickListener implements View.OnClickListener {
    public final int position;
    public final ScoreLigueActivity activity;

    public ScoreLigueClickListener(ScoreLigueActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ScoreLigueActivity activity = this.activity;
        // Positions 0, 1 and 2 map to the primary, back and secondary actions. Any other value
        // opens the more-options menu.
        switch (i) {
            case 0:
                // The mode value is read but never used; the branch behaves the same without it.
                int primaryMode = ScoreLigueActivity.DEFAULT_MODE;
                activity.onPrimaryButtonClick();
                return;
            case 1:
                int backMode = ScoreLigueActivity.DEFAULT_MODE;
                activity.onBackPressed();
                return;
            case 2:
                int secondaryMode = ScoreLigueActivity.DEFAULT_MODE;
                activity.onSecondaryButtonClick();
                return;
            default:
                int menuMode = ScoreLigueActivity.DEFAULT_MODE;
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_more_option, popupMenu.getMenu());
                // The 3 selects how MenuActionListener handles this screen's menu items. Each
                // screen passes its own number.
                popupMenu.setOnMenuItemClickListener(new MenuActionListener(activity, 3));
                popupMenu.show();
                return;
        }
    }
}
