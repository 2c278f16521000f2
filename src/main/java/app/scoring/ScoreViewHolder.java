/*
 * List row holder whose title and image start as null; the constructor binds no views, so callers
 * must assign both fields.
 */
package app.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;

    public ScoreViewHolder(View view) {
        super(view);
    }
}
