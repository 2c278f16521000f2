package app.scoring;

import android.view.View;
import android.widget.PopupMenu;

import app.listeners.MenuActionListener;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;

/**
 * Button listener for the all-news screen; the position chooses primary, back, secondary or the
 * more-options menu.
 */
public final class AllNewsClickListener implements View.OnClickListener {
    public final int position;
    public final View_AllNewsActivity activity;

    public AllNewsClickListener(View_AllNewsActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        View_AllNewsActivity activity = this.activity;
        switch (i) {
            case 0:
                // The mode value is unused.
                int primaryMode = View_AllNewsActivity.DEFAULT_MODE;
                activity.onPrimaryButtonClick();
                return;
            case 1:
                int backMode = View_AllNewsActivity.DEFAULT_MODE;
                activity.onBackPressed();
                return;
            case 2:
                int secondaryMode = View_AllNewsActivity.DEFAULT_MODE;
                activity.onSecondaryButtonClick();
                return;
            default:
                int menuMode = View_AllNewsActivity.DEFAULT_MODE;
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_more_option, popupMenu.getMenu());
                // The 5 tells MenuActionListener that the menu came from the all-news screen.
                popupMenu.setOnMenuItemClickListener(new MenuActionListener(activity, 5));
                popupMenu.show();
                return;
        }
    }
}
