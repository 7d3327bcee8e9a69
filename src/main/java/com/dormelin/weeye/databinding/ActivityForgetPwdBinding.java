/*
 * Binds the activity_forget_pwd layout, whose root is a ConstraintLayout. It holds a
 * SimpleDraweeView, a TextView and an included toolbar kept as its own ActivityActionbarBinding.
 * Inflation always passes the new root to bind. bind resolves the three ids in order and throws on
 * the first one that is absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvSketch;

    /**
     * Binding of the included layout, not the view found under tool_bar.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvTop;

    private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull SimpleDraweeView sdvSketch, @NonNull ActivityActionbarBinding toolBar,
                                     @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.sdvSketch = sdvSketch;
        this.toolBar = toolBar;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after an unattached inflate, so bind is given the layout's own root.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.sdv_sketch;
            SimpleDraweeView sdvSketch = rootView.findViewById(id);
            if (sdvSketch == null) {
                break missingId;
            }

            // Found as a plain View because it is the root of an included layout that is bound
            // separately.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Bound before tv_top is searched, so a missing tv_top is reported only after the
            // toolbar lookup has succeeded.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_top;
            TextView tvTop = rootView.findViewById(id);
            if (tvTop == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, unlike the LinearLayout roots cast in the
            // other bindings here.
            return new ActivityForgetPwdBinding((ConstraintLayout) rootView, sdvSketch,
                    binding_toolBar, tvTop);
        }
        // Example: with sdv_sketch and tool_bar present but tv_top absent, id still holds
        // R.id.tv_top, and that id's resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
