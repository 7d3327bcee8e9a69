/*
 * Holds final references to a list row's views under a LinearLayout root: one RecyclerView and
 * four text views, plus an integer kind recorded at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    public final TextView actionView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final RecyclerView recyclerView;

    /** Root view returned from {@link #getRoot()}. */
    public final LinearLayout rootLayout;
    /** Layout variant this binding was created for; the root is the same for every variant. */
    public final int kind;


    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each argument is stored unchanged, and nulls are not rejected. The order (list, title,
     * subtitle, value, action) differs from the field declarations, so misplacing the four text
     * views binds them silently to the wrong fields.
     */
    public ListItemBinding(LinearLayout root, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView valueView, TextView actionView, int kind) {
        this.kind = kind;
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionView = actionView;
    }
}
