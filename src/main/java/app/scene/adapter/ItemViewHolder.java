/*
 * Recycler row holder for a name text, a value text and a container view, all null until assigned.
 */
package app.scene.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView valueView;
    public View container;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
