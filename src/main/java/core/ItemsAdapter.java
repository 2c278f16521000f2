/*
 * Adapts a list of ParcelInfo categories mixed with FrameLayout ad slots. View type 1 inflates the
 * ad layout and moves the slot's FrameLayout into it. View type 0 inflates league_list_item into a
 * LeagueViewHolder and binds the image through Picasso and the label. The two-argument constructor
 * sets type to 0 along with context and items; the one-argument constructor leaves context and
 * items for the caller to set before the list is shown.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeaguesListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import app.screens.AdViewHolder;
import app.screens.LeagueViewHolder;

import java.util.List;

/**
 * The category rows of the other-version screens (ParcelInfo: name, image, id); a FrameLayout in
 * items is a native ad slot. A tap opens the category's channel list.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public List items;
    public Context context;

    public ItemsAdapter(int type) {
        this.type = type;
    }

    public ItemsAdapter(Context context, List items) {
        this(0);
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the runtime class decides: any FrameLayout in items becomes an ad row.
        return items.get(position) instanceof FrameLayout ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_layout, parent, false));
        }
        return new LeagueViewHolder(inflater.inflate(R.layout.league_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            FrameLayout ad = (FrameLayout) items.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            // The recycled row is emptied so that it holds only this position's ad.
            row.removeAllViews();
            // Detaching first avoids the exception addView throws when the ad view is still
            // attached to a row it was bound to earlier.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            row.addView(ad);
            return;
        }
        LeagueViewHolder row = (LeagueViewHolder) holder;
        ParcelInfo category = (ParcelInfo) items.get(position);
        // Picasso loads the image from getValue, while getLabel supplies the shown name.
        Picasso.get().load(category.getValue()).into(row.imageView);
        row.textView.setText(category.getLabel());
        // The click needs a non-null context, which the one-argument constructor leaves to the
        // caller. The new screen gets getUrl as "id" and the label as "category_name".
        row.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, LeaguesListActivity.class)
                .putExtra("id", category.getUrl()).putExtra("category_name", category.getLabel())));
    }
}
