package app.binding;

import android.view.View;

import androidx.databinding.OooOOO_2;

/**
 * View binding base class for fragment containers.
 */
public abstract class FragmentBindingBase extends OooOOO_2{
    /**
     * Placeholder id for views without one.
     */
    public static final int NO_ID = 0;

    public FragmentBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
