/*
 * Caches the four views of a news row: image, heading, description and date-time text. They are
 * looked up by id once, when the holder is built, so binding reuses them without searching the
 * layout again.
 */
package app.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView heading;
    public final TextView description;
    public final TextView dateTime;

    public NewsViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.news_image);
        this.heading = view.findViewById(R.id.news_heading);
        this.description = view.findViewById(R.id.new_desc);
        this.dateTime = view.findViewById(R.id.date_time);
    }
}
