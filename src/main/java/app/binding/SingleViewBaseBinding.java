package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding with one bound item, which is either a constraint layout or an included action bar.
 */
public abstract class SingleViewBaseBinding extends androidx.databinding.OooOOO_2 {

    public SingleViewBaseBinding(androidx.databinding.OooO0OO_2 bindingComponent, View root, ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);

        boundItem = rootLayout;
    }

    public SingleViewBaseBinding(androidx.databinding.OooO0OO_2 bindingComponent, View root, ActionBarBinding actionBinding) {
        // One local field when the item is an included action bar, zero for a plain layout.
        super(root, 1, bindingComponent);

        boundItem = actionBinding;
    }

    /**
     * Typed as Object because the two constructors store different types, so a caller has to cast
     * it.
     */
    public final Object boundItem;
}
