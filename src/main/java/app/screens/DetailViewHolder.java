/*
 * Plain holder that exposes an image view and five text views as mutable fields; the constructor
 * looks none of them up, so whoever creates it must assign them before binding.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView sourceView;

    public TextView descriptionView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
