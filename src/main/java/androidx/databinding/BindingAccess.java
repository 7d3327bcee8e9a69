package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The steps of making a binding that ViewDataBinding keeps to its package and subclasses, for the
 * modules' binder mappers: find the views of a layout, tag its root, join an included binding to
 * the one containing it.
 */
public final class BindingAccess {

    private BindingAccess() {
    }

    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainingBinding(ViewDataBinding included, ViewDataBinding containing) {
        containing.setContainedBinding(included);
    }
}
