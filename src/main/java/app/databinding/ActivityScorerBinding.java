/*
 * Holds the live score screen's header views: the league name, subtitle, detail and logo inside
 * headerLayout, plus the included navigation bar's binding. A subclass passes them in once, and
 * they stay fixed for the life of the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.ViewDataBinding;
import id.IncludedNavigationBarBinding;

/** The live score screen's binding (activity_scorer): the league header. */
public abstract class ActivityScorerBinding extends ViewDataBinding {
    public final TextView leagueName;
    public final TextView leagueSubtitle;
    public final TextView leagueDetail;
    public final ImageView leagueLogo;
    public final RelativeLayout headerLayout;
    /**
     * The included bar brings its own binding, so its controls are reached through this field.
     */
    public final IncludedNavigationBarBinding includedNavigationBar;

    protected ActivityScorerBinding(Object bindingComponent, View root, TextView leagueName,
            TextView leagueSubtitle, TextView leagueDetail, ImageView leagueLogo,
            RelativeLayout headerLayout, IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root);
        this.leagueName = leagueName;
        this.leagueSubtitle = leagueSubtitle;
        this.leagueDetail = leagueDetail;
        this.leagueLogo = leagueLogo;
        this.headerLayout = headerLayout;
        this.includedNavigationBar = includedNavigationBar;
    }
}
