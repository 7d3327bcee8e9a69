/*
 * Holds typed references to a delete item's container, its text and its delete view, stored by the
 * constructor and never replaced.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DeleteItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public DeleteItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, TextView deleteText, View v_delete) {
        // Reserves no local field slots in ViewDataBinding.
        super(bindingComponent, root, 0);
        container = constraintLayout;
        this.deleteText = deleteText;
        deleteView = v_delete;
    }

    public final ConstraintLayout container;

    public final TextView deleteText;

    public final View deleteView;
}
