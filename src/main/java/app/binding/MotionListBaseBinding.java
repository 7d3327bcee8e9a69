/*
 * Keeps a MotionLayout, a RecyclerView and a header view of one layout as final fields. The
 * constructor stores them as given, without any lookup, and reserves no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MotionListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public MotionListBaseBinding(androidx.databinding.DataBindingComponent component, View root, MotionLayout motionLayout, RecyclerView recyclerView, View headerView) {
        super(component, root, 0);

        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }

    public final MotionLayout motionLayout;

    public final View headerView;

    public final RecyclerView recyclerView;
}
