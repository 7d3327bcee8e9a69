/*
 * Gathers typed references to the six required child views of the activity_nvr_disk_info layout,
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind,
 * which checks each id in turn. bind builds the binding only when all of them are found; otherwise
 * it throws a NullPointerException that names the first id missing.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.device.R;

public final class ActivityNvrDiskInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFormat;

    @NonNull
    public final View toolBar;

    @NonNull
    public final TextView tvDiskCapacity;

    @NonNull
    public final TextView tvDiskCapacityRemain;

    @NonNull
    public final TextView tvDiskUsed;

    /**
     * Typed as the RoundProgressBar from com.fenrofen.base.view, so a view of another class under
     * updateProgress fails its assignment in bind with a ClassCastException.
     */
    @NonNull
    public final RoundProgressBar updateProgress;

    /**
     * Reached only from bind, after every lookup has produced a non-null view.
     */
    private ActivityNvrDiskInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFormat,
            @NonNull View toolBar, @NonNull TextView tvDiskCapacity,
            @NonNull TextView tvDiskCapacityRemain, @NonNull TextView tvDiskUsed,
            @NonNull RoundProgressBar updateProgress) {
        this.rootView = rootView;
        this.btnFormat = btnFormat;
        this.toolBar = toolBar;
        this.tvDiskCapacity = tvDiskCapacity;
        this.tvDiskCapacityRemain = tvDiskCapacityRemain;
        this.tvDiskUsed = tvDiskUsed;
        this.updateProgress = updateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNvrDiskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNvrDiskInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so root is always the layout's own top view and
        // not the parent.
        View root = inflater.inflate(R.layout.activity_nvr_disk_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNvrDiskInfoBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Setting id ahead of each search keeps it pointing at the view under test, which is
            // what the error after the block reports.
            id = R.id.btnFormat;
            TextView btnFormat = rootView.findViewById(id);
            if (btnFormat == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvDiskCapacity;
            TextView tvDiskCapacity = rootView.findViewById(id);
            if (tvDiskCapacity == null) {
                break missingId;
            }

            id = R.id.tvDiskCapacityRemain;
            TextView tvDiskCapacityRemain = rootView.findViewById(id);
            if (tvDiskCapacityRemain == null) {
                break missingId;
            }

            id = R.id.tvDiskUsed;
            TextView tvDiskUsed = rootView.findViewById(id);
            if (tvDiskUsed == null) {
                break missingId;
            }

            id = R.id.updateProgress;
            RoundProgressBar updateProgress = rootView.findViewById(id);
            if (updateProgress == null) {
                break missingId;
            }

            // Throws a ClassCastException when the view passed to bind is not a LinearLayout.
            return new ActivityNvrDiskInfoBinding((LinearLayout) rootView, btnFormat, toolBar,
                    tvDiskCapacity, tvDiskCapacityRemain, tvDiskUsed, updateProgress);
        }
        // Example: with btnFormat and tool_bar found but tvDiskCapacity absent, id holds
        // R.id.tvDiskCapacity when the block is left, so that is the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
