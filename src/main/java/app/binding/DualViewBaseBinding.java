package app.binding;

import android.view.View;

/**
 * Base binding holding two views, with no observable fields.
 */
public abstract class DualViewBaseBinding extends androidx.databinding.OooOOO_2 {

    public DualViewBaseBinding(androidx.databinding.OooO0OO_2 bindingComponent, View root,
                               View primary, View secondary) {
        super(root, 0, bindingComponent);

        primaryView = primary;
        secondaryView = secondary;
    }

    public final View primaryView;
    public final View secondaryView;
}
