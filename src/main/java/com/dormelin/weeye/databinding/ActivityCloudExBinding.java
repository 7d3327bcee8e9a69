/*
 * Wraps the activity_cloud_ex layout, whose root is a LinearLayout, in typed references. These are
 * the included tool bar as a nested ActivityActionbarBinding and two text views. inflate hands the
 * new root to bind. bind either returns a fully filled binding or throws naming the first id it
 * could not find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudExBinding implements ViewBinding {
    /**
     * A LinearLayout here, unlike the RelativeLayout roots of the neighbouring bindings; bind's
     * cast depends on this.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvTipOne;

    @NonNull
    public final TextView tvTipTwo;

    private ActivityCloudExBinding(@NonNull LinearLayout rootView, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvTipOne, @NonNull TextView tvTipTwo) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvTipOne = tvTipOne;
        this.tvTipTwo = tvTipTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudExBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attaching to the addView call below. That call requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cloud_ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudExBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The include is looked up first, so a layout missing both tool_bar and tv_tip_one
            // reports tool_bar.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_tip_one;
            TextView tvTipOne = rootView.findViewById(id);
            if (tvTipOne == null) {
                break missingId;
            }

            id = R.id.tv_tip_two;
            TextView tvTipTwo = rootView.findViewById(id);
            if (tvTipTwo == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a LinearLayout, even when
            // every id was found.
            return new ActivityCloudExBinding((LinearLayout) rootView, binding_toolBar, tvTipOne, tvTipTwo);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
