/*
 * Exposes a layout's indicator row and its RecyclerView as final fields. The constructor stores
 * the views it is given and reserves no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout ll_indicator, RecyclerView recycler_view) {
        super(bindingComponent, root, 0);

        indicatorLayout = ll_indicator;
        recyclerView = recycler_view;

    }

    public final LinearLayout indicatorLayout;

    public final RecyclerView recyclerView;
}
