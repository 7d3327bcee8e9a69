/*
 * Stores two views of a layout as final fields for a subclass and reserves no observed local
 * fields in ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class DualViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public DualViewBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               View primary, View secondary) {
        super(bindingComponent, root, 0);

        primaryView = primary;
        secondaryView = secondary;
    }

    public final View primaryView;
    public final View secondaryView;
}
