/*
 * Keeps one bound object in the Object-typed boundItem: either a ConstraintLayout root or an
 * included ActionBarBinding, depending on which constructor is used.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SingleViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public SingleViewBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);

        boundItem = rootLayout;
    }

    public SingleViewBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ActionBarBinding actionBinding) {
        // Reserves one local field slot here, against none in the ConstraintLayout constructor;
        // callers must cast boundItem to match the constructor used.
        super(bindingComponent, root, 1);

        boundItem = actionBinding;
    }

    public final Object boundItem;
}
