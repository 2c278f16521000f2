/*
 * Handles clicks in the more-options popup menu shared by six screens. The type code chooses which
 * activity class the handler is cast to: 0 league detail, 1 league list, 2 single league, 3 score
 * league, 4 score detail, and any other value the all-news screen. In every branch, the
 * privacy_policy item opens the privacy policy and terms_conditions opens the terms, through that
 * activity's own methods. The method returns true for every item, matched or not, so each click is
 * reported as consumed.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueDetailActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SingleLeagueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.ScoreLigueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.Scoring_Detail_Activity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;

import app.screens.PolicyMenuHandler;

public final class MenuActionListener implements PopupMenu.OnMenuItemClickListener {
    public final int type;
    /**
     * Any PolicyMenuHandler is accepted, but onMenuItemClick casts it to the class its type code
     * names, so a mismatched pair throws ClassCastException on the first click.
     */
    public final PolicyMenuHandler activity;

    public MenuActionListener(PolicyMenuHandler activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The click listeners here pass 1 from the league list screen and 2 from the single league
        // screen.
        switch (this.type) {
            case 0:
                LeagueDetailActivity detailActivity = (LeagueDetailActivity) this.activity;
                // Item ids are compared against the entries of menu_more_option, the menu that
                // both click listeners inflate.
                if (item.getItemId() == R.id.privacy_policy) {
                    detailActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    detailActivity.openTermsConditions();
                    return true;
                }
                // Items other than the two policy entries do nothing but still report true.
                return true;
            case 1:
                LeagueListActivity listActivity = (LeagueListActivity) this.activity;
                if (item.getItemId() == R.id.privacy_policy) {
                    listActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    listActivity.openTermsConditions();
                    return true;
                }
                return true;
            case 2:
                SingleLeagueActivity singleActivity = (SingleLeagueActivity) this.activity;
                if (item.getItemId() == R.id.privacy_policy) {
                    singleActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    singleActivity.openTermsConditions();
                    return true;
                }
                return true;
            case 3:
                ScoreLigueActivity scoreActivity = (ScoreLigueActivity) this.activity;
                if (item.getItemId() == R.id.privacy_policy) {
                    scoreActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    scoreActivity.openTermsConditions();
                    return true;
                }
                return true;
            case 4:
                Scoring_Detail_Activity scoreDetailActivity = (Scoring_Detail_Activity) this.activity;
                if (item.getItemId() == R.id.privacy_policy) {
                    scoreDetailActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    scoreDetailActivity.openTermsConditions();
                    return true;
                }
                return true;
            // Also reached by codes above 4 and by negative codes.
            default:
                View_AllNewsActivity newsActivity = (View_AllNewsActivity) this.activity;
                if (item.getItemId() == R.id.privacy_policy) {
                    newsActivity.openPrivacyPolicy();
                    return true;
                }
                if (item.getItemId() == R.id.terms_conditions) {
                    newsActivity.openTermsConditions();
                    return true;
                }
                return true;
        }
    }
}
