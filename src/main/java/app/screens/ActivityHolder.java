/*
 * RecyclerView adapter whose adapterType selects one of three list shapes: 0 shows league rows
 * mixed with ad containers, 1 shows team rows, and any other value shows match items with heading,
 * date and description. Each shape gets its own view holder in onCreateViewHolder and is bound in
 * onBindViewHolder, which attaches a ClickActionListener with its own mode number (4, 6 or 7) and
 * the bound item. For type 0, getItemViewType reads stored preferences on every call to decide
 * whether position 2 holds an ad. The items list and owner come from the caller, which must keep
 * the list's contents consistent with those view types.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.TeamInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.listeners.ClickActionListener;
import app.scoring.ScoreViewHolder;
import app.scoring.NewsViewHolder;
import app.work.AppPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ActivityHolder extends RecyclerView.Adapter {
    /**
     * For type 0 this must be an ArrayList holding ParcelInfo rows, with a FrameLayout at any ad
     * position.
     */
    public List items;
    public final int adapterType;
    /**
     * Owner used for preference reads and passed to the click listeners; for type 0 it must be a
     * LeagueListActivity.
     */
    public PolicyMenuHandler activity;

    /**
     * Leaves items and activity null; both must be set before the adapter is used.
     */
    public ActivityHolder() {
        // The no-argument form always produces a type 0 adapter.
        this.adapterType = 0;
    }

    public ActivityHolder(PolicyMenuHandler owner, List items, int type) {
        this.adapterType = type;
        this.activity = owner;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (adapterType) {
            case 0:
                // Type 0 casts to ArrayList, so any other List implementation throws
                // ClassCastException here.
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (adapterType) {
            case 0:
                LeagueListActivity owner = (LeagueListActivity) this.activity;
                String mediation = AppPreferences.getString(owner, "is_mediation");
                String admobPriority = AppPreferences.getString(owner, "admob_native_priority");
                String applovinPriority = AppPreferences.getString(owner, "applovin_native_priority");
                String metaPriority = AppPreferences.getString(owner, "meta_native_priority");
                if (position == 2 && (mediation.equals("1") || admobPriority.equals("1") || applovinPriority.equals("1") || metaPriority.equals("1"))) {
                    return 1;
                }
                return 0;
            // Type 2 always reports 0; other non-zero types use RecyclerView's default, which is
            // also 0.
            case 2:
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (adapterType) {
            case 0:
                ArrayList leagues = (ArrayList) this.items;
                // Recomputes the view type so binding matches the holder chosen in
                // onCreateViewHolder.
                if (getItemViewType(position) == 0) {
                    try {
                        LeagueViewHolder leagueViewHolder = (LeagueViewHolder) holder;
                        ParcelInfo league = (ParcelInfo) leagues.get(position);
                        Picasso.get().load(league.getValue()).into(leagueViewHolder.imageView);
                        leagueViewHolder.textView.setText(league.getLabel());
                        leagueViewHolder.itemView.setOnClickListener(new ClickActionListener(4, this, league));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        FrameLayout frameLayout = (FrameLayout) leagues.get(position);
                        ViewGroup viewGroup = (ViewGroup) adViewHolder.itemView;
                        // Clears any ad view left from an earlier binding of this recycled holder
                        // before attaching this one.
                        if (viewGroup.getChildCount() > 0) {
                            viewGroup.removeAllViews();
                        }
                        // A view can have only one parent, so the ad is detached from its previous
                        // container first; otherwise addView would throw IllegalStateException.
                        if (frameLayout.getParent() != null) {
                            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                        }
                        viewGroup.addView(frameLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                // Unlike the other branches, errors in this branch are not caught and propagate to
                // RecyclerView.
                ScoreViewHolder scoreViewHolder = (ScoreViewHolder) holder;
                TeamInfo teamInfo = (TeamInfo) items.get(position);
                scoreViewHolder.title.setText(teamInfo.title);
                Picasso.get().load(teamInfo.imageUrl).into(scoreViewHolder.image);
                scoreViewHolder.itemView.setOnClickListener(new ClickActionListener(6, this, teamInfo));
                return;
            default:
                try {
                    NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                    MatchItem matchItem = (MatchItem) items.get(position);
                    Picasso.get().load(matchItem.imageUrl).into(newsViewHolder.image);
                    newsViewHolder.heading.setText(matchItem.name);
                    newsViewHolder.dateTime.setText(matchItem.detail);
                    newsViewHolder.description.setText(matchItem.subtitle);
                    newsViewHolder.itemView.setOnClickListener(new ClickActionListener(7, this, matchItem));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (adapterType) {
            case 0:
                // Any non-zero view type inflates the ad container.
                if (viewType != 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);
                    return new AdViewHolder(view);
                }
                View leagueRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_list_item, parent, false);
                return new LeagueViewHolder(leagueRowView);
            case 1:
                View leagueView = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_item, parent, false);
                ScoreViewHolder scoreViewHolder = new ScoreViewHolder(leagueView);
                // The title and image views are assigned here, after the holder is built from the
                // inflated league_item layout.
                scoreViewHolder.title = leagueView.findViewById(R.id.text);
                scoreViewHolder.image = leagueView.findViewById(R.id.image);
                return scoreViewHolder;
            default:
                View newsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
                return new NewsViewHolder(newsView);
        }
    }
}
