/*
 * Gives typed access to the activity_extra_add layout, whose root is a RelativeLayout: two
 * ImageViews, three TextViews and the included toolbar. inflate creates the tree and passes it to
 * bind. bind looks up the six ids in a fixed order and turns tool_bar into a nested
 * ActivityActionbarBinding. It throws a NullPointerException naming the first absent id, so a
 * constructed instance never has a null field.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityExtraAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPlaySound;

    /**
     * Declared as ImageView, so any ImageView subclass placed under this id in the layout
     * satisfies the lookup.
     */
    @NonNull
    public final ImageView sdvSketch;

    /**
     * Holds the nested binding built from the included toolbar view, not the view itself.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPowerOnDes;

    @NonNull
    public final TextView tvPowerOnTitle;

    /**
     * Private, so bind is its only caller, and every argument has already been checked for null
     * there.
     */
    private ActivityExtraAddBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPlaySound, @NonNull ImageView sdvSketch,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNext,
            @NonNull TextView tvPowerOnDes, @NonNull TextView tvPowerOnTitle) {
        this.rootView = rootView;
        this.ivPlaySound = ivPlaySound;
        this.sdvSketch = sdvSketch;
        this.toolBar = toolBar;
        this.tvNext = tvNext;
        this.tvPowerOnDes = tvPowerOnDes;
        this.tvPowerOnTitle = tvPowerOnTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtraAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtraAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and calls addView only when requested, so attachToParent set
        // to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_extra_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtraAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each assignment to id comes before its lookup, so breaking out leaves id naming the view
        // that was not found.
        missingId: {
            id = R.id.iv_play_sound;
            ImageView ivPlaySound = rootView.findViewById(id);
            if (ivPlaySound == null) {
                break missingId;
            }

            id = R.id.sdv_sketch;
            ImageView sdvSketch = rootView.findViewById(id);
            if (sdvSketch == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested bind runs as soon as tool_bar is found, before the three TextViews are
            // checked. Any failure it raises therefore comes before a missing-view error for those
            // views.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_power_on_des;
            TextView tvPowerOnDes = rootView.findViewById(id);
            if (tvPowerOnDes == null) {
                break missingId;
            }

            id = R.id.tv_power_on_title;
            TextView tvPowerOnTitle = rootView.findViewById(id);
            if (tvPowerOnTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast then requires the passed root to
            // be a RelativeLayout.
            return new ActivityExtraAddBinding((RelativeLayout) rootView, ivPlaySound, sdvSketch,
                    binding_toolBar, tvNext, tvPowerOnDes, tvPowerOnTitle);
        }
        // For example, if tv_next and tv_power_on_title are both missing, tv_next is checked
        // first, so the message names only tv_next, after the toolbar's nested bind has already
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
