/*
 * View holder that adds nothing to RecyclerView.ViewHolder beyond wrapping its itemView.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
