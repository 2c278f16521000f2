/*
 * Binds a mixed list to RecyclerView rows. getItemViewType separates FrameLayout ad slots (view
 * type 1) from data rows (view type 0). onCreateViewHolder inflates either the ad layout or, by
 * the adapter's fixed type, a channel or fixture layout whose views it caches on a
 * DetailViewHolder. onBindViewHolder then fills those cached views. items must be set before the
 * RecyclerView first queries the adapter, because getItemCount calls items.size() directly.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ChannelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchScore;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import app.listeners.ClickActionListener;
import app.screens.AdViewHolder;
import app.screens.DetailViewHolder;

import java.util.List;

/**
 * The adapter of a category's channels (type 0: ChannelInfo rows with image and name, a tap opens
 * the channel; a FrameLayout item is a native ad row) and of a country's fixtures (type 1:
 * MatchScore rows). items and context are set by whoever creates it.
 */
public final class ContextHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction, this picks the layout and binding for every non-ad row; it is
     * separate from the per-position view type.
     */
    public final int type;
    public List items;
    public Context context;

    public ContextHolder(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An ad slot is recognised only by its runtime class, so any FrameLayout placed in items
        // becomes an ad row whatever the adapter's type.
        return items.get(position) instanceof FrameLayout ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_layout, parent, false));
        }
        if (type == 0) {
            // Channel rows cache only the image and name views; the fixture fields are not
            // assigned here, so type 0 binding must not touch them.
            DetailViewHolder row = new DetailViewHolder(inflater.inflate(R.layout.league_list_item, parent, false));
            row.imageView = row.itemView.findViewById(R.id.image);
            row.titleView = row.itemView.findViewById(R.id.text);
            return row;
        }
        // Any type other than 0 falls through to the fixture layout with its five text views.
        DetailViewHolder row = new DetailViewHolder(inflater.inflate(R.layout.score_item, parent, false));
        row.titleView = row.itemView.findViewById(R.id.teams);
        row.subtitleView = row.itemView.findViewById(R.id.score_time);
        row.dateView = row.itemView.findViewById(R.id.match_date);
        row.sourceView = row.itemView.findViewById(R.id.league_name);
        row.descriptionView = row.itemView.findViewById(R.id.match_time);
        return row;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            FrameLayout ad = (FrameLayout) items.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            // A recycled ad row may still hold another position's ad, so it is emptied first.
            row.removeAllViews();
            // A View can have only one parent, so the ad is detached from the row that held it
            // before; otherwise addView would throw.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            row.addView(ad);
            return;
        }
        DetailViewHolder row = (DetailViewHolder) holder;
        if (type == 0) {
            ChannelInfo channel = (ChannelInfo) items.get(position);
            Picasso.get().load(channel.channelImage).into(row.imageView);
            row.titleView.setText(channel.channelName);
            // The listener is rebuilt on every bind so that a recycled row opens the channel now
            // at this position.
            row.itemView.setOnClickListener(new ClickActionListener(5, this, channel));
            return;
        }
        MatchScore score = (MatchScore) items.get(position);
        // For example, localTeam "A" and visitorTeam "B" show as "A vs B"; through string
        // concatenation, a null team shows as the word null.
        row.titleView.setText(score.localTeam + " vs " + score.visitorTeam);
        row.subtitleView.setText(score.scoreTime);
        row.dateView.setText(score.date);
        row.sourceView.setText(score.leagueName);
        row.descriptionView.setText(score.time);
    }
}
