/*
 * Base for the toolbar binding; it only forwards the root, the local field count and the component
 * to ViewDataBinding, in a different argument order.
 */
package app.binding;

import android.view.View;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
