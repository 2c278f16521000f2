/*
 * Sends a click on View_AllNewsActivity to one action, picked by the position fixed at
 * construction. Position 0 calls the primary button handler, 1 goes back and 2 calls the secondary
 * button handler. Any other value opens the more-options popup, and a MenuActionListener built
 * with code 5 receives that popup's item clicks.
 */
package app.scoring;

import android.view.View;
import android.widget.PopupMenu;

import app.listeners.MenuActionListener;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;

public final class AllNewsClickListener implements View.OnClickListener {
    public final int position;
    public final View_AllNewsActivity activity;

    public AllNewsClickListener(View_AllNewsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View_AllNewsActivity activity = this.activity;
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
                // Anchoring the popup to the clicked view places the menu beside that button.
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_more_option, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuActionListener(activity, 5));
                popupMenu.show();
                return;
        }
    }
}
