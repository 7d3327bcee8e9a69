package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Smaller row binding with only titles and a list; all fields are final and set once.
 */
public final class ListItemSimpleBinding implements ViewBinding {

    public final TextView titleView;
    public final TextView subtitleView;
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
     * Argument order is root, list, title, subtitle, then kind; swapping the two text views
     * compiles silently.
     */
    public ListItemSimpleBinding(LinearLayout root, RecyclerView recyclerView, TextView titleView, TextView subtitleView, int kind) {
        this.kind = kind;
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
