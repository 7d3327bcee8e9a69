/*
 * Recycler row holder for a title text, a value text and a container view, all null until
 * assigned.
 */
package app.scene.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;
    public View container;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
