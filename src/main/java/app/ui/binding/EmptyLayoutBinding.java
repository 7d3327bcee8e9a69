package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included empty-state layout (layout_empty and layout_empty_select of the cloud
 * device selection screen). Only the root is bound; it is stored as rootLayout.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;

    private EmptyLayoutBinding(@NonNull View rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        return new EmptyLayoutBinding(rootView);
    }
}
