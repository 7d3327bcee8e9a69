package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrizo.smarteye.R;

/**
 * Binding of an included empty-state layout (layout_empty and layout_empty_select of the cloud
 * device selection screen). The root is stored as rootLayout; tvEmpty is the empty-state text
 * (R.id.tv_empty), which only layout_empty holds (null for layout_empty_select).
 */
public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;

    public final TextView tvEmpty;

    private EmptyLayoutBinding(@NonNull View rootLayout, TextView tvEmpty) {
        this.rootLayout = rootLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        return new EmptyLayoutBinding(rootView, tvEmpty);
    }
}
