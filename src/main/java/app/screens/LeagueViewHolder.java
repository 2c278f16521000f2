/*
 * Holder for one league row that finds its image and text views once, at construction.
 * ActivityHolder then loads each item's value URL into imageView and its label into textView.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView textView;

    public LeagueViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image);
        this.textView = itemView.findViewById(R.id.text);
    }
}
