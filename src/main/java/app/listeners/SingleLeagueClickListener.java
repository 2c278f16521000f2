/*
 * Dispatches clicks on the single league screen by an action code: 0 calls the primary button
 * handler, 1 goes back, 2 calls the secondary button handler, and any other value opens the
 * more-options popup menu. The numbering differs from LeagueListClickListener, where 1 also means
 * back but 0 opens news.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SingleLeagueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

public final class SingleLeagueClickListener implements View.OnClickListener {
    public final int action;
    public final SingleLeagueActivity activity;

    public SingleLeagueClickListener(SingleLeagueActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onPrimaryButtonClick();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
                this.activity.onSecondaryButtonClick();
                return;
            default:
                PopupMenu popup = new PopupMenu(this.activity, view);
                popup.getMenuInflater().inflate(R.menu.menu_more_option, popup.getMenu());
                // Type 2 makes MenuActionListener cast its handler to SingleLeagueActivity,
                // matching the activity passed here.
                popup.setOnMenuItemClickListener(new MenuActionListener(this.activity, 2));
                popup.show();
                return;
        }
    }
}
