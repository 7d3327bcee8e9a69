package app.nvr.settings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.o0O0o_2;

import app.dispatch6.ActionDispatcher;

/**
 * Wraps the dispatcher's target view. The target must be a RelativeLayout or the cast throws.
 */
public final class ItemViewHolder extends o0O0o_2 {
    public final ActionDispatcher holder;

    public ItemViewHolder(ActionDispatcher dispatcher) {
        super((RelativeLayout) dispatcher.target);
        this.holder = dispatcher;
    }
}
