package app.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

/**
 * Binds the news row views once so they are not looked up on every bind.
 */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView heading;
    public final TextView description;
    public final TextView dateTime;

    public NewsViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.news_image);
        this.heading = (TextView) view.findViewById(R.id.news_heading);
        this.description = (TextView) view.findViewById(R.id.new_desc);
        this.dateTime = (TextView) view.findViewById(R.id.date_time);
        // The read-more view is looked up but not kept, so binding code cannot reach it through
        // this holder.
        TextView readMore = (TextView) view.findViewById(R.id.read_more);
    }
}
