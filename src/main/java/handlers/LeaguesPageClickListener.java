/*
 * Routes home page toolbar clicks by the action code given at construction, and supplies the
 * static showMenu that the other toolbar listeners reuse for their options menu. In onClick, 0
 * opens that menu anchored on the tapped view, 1 goes back and every other code calls
 * onPrimaryButtonClick.
 */
package handlers;

import android.view.View;
import android.widget.PopupMenu;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeaguesPageActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.screens.PolicyMenuHandler;

/** The home page's toolbar: 0 the options menu, 1 back, 2 share. */
public final class LeaguesPageClickListener implements View.OnClickListener {
    public final LeaguesPageActivity activity;
    public final int action;

    public LeaguesPageClickListener(LeaguesPageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /** The options menu of the other-version screens: privacy policy and terms. */
    public static void showMenu(PolicyMenuHandler activity, View view) {
        // The handler also serves as the popup's Context, so no separate context argument is
        // needed.
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenuInflater().inflate(R.menu.menu_more_option, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.privacy_policy) {
                activity.openPrivacyPolicy();
            } else if (item.getItemId() == R.id.terms_conditions) {
                activity.openTermsConditions();
            }
            // Returns true for every item, also one matching neither id, so each click counts as
            // handled.
            return true;
        });
        popup.show();
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                showMenu(activity, view);
                return;
            case 1:
                activity.onBackPressed();
                return;
            default:
                activity.onPrimaryButtonClick();
        }
    }
}
