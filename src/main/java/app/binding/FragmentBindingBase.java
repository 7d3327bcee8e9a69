/*
 * Abstract base for fragment container bindings; its constructor reorders root, field count and
 * component for ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View binding base class for fragment containers.
 */
public abstract class FragmentBindingBase extends ViewDataBinding{
    public static final int NO_ID = 0;

    public FragmentBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
