/*
 * Adapts an ActionDispatcher to RecyclerView by using its target as the row view.
 */
package app.nvr.settings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch6.ActionDispatcher;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ActionDispatcher holder;

    public ItemViewHolder(ActionDispatcher dispatcher) {
        // The target must be a RelativeLayout, or this cast throws.
        super((RelativeLayout) dispatcher.getTarget());
        this.holder = dispatcher;
    }
}
