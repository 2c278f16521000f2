/*
 * Holder for an ad row; ActivityHolder treats its itemView as the ViewGroup into which the ad
 * FrameLayout is placed.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
