/*
 * Binds the activity_choose_net_mode layout, whose root is a RelativeLayout and whose only bound
 * child is the included toolbar. bind finds the tool_bar view and hands it to
 * ActivityActionbarBinding.bind, then stores that nested binding instead of the raw view. Callers
 * therefore reach the toolbar's children through toolBar.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityChooseNetModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivityChooseNetModeBinding(@NonNull RelativeLayout rootView,
            @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseNetModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseNetModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_net_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseNetModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tool_bar;
            // Found as a plain View because it is only the root of the included layout. The nested
            // binding on the next step binds its children.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Any failure inside the nested bind propagates out of this method unchanged, before
            // the outer instance is built.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            // The cast requires the passed root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new ActivityChooseNetModeBinding((RelativeLayout) rootView, binding_toolBar);
        }
        // Reached only when tool_bar is absent, since it is the single lookup here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
