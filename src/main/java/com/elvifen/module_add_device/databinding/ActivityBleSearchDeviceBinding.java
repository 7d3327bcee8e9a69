/*
 * Gives typed access to nine views of the activity_ble_search_device layout, including a
 * FrescoGifView from the base module. inflate creates the tree and forwards it to bind. bind walks
 * the ids in a fixed order and either returns an instance whose fields are all non-null, or throws
 * a NullPointerException carrying the resource name of the first absent id. The passed root is
 * cast to LinearLayout, so it must be the root of this layout, not a child.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.view.FrescoGifView;

public final class ActivityBleSearchDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnRestartScan;

    @NonNull
    public final ConstraintLayout flScanning;

    @NonNull
    public final ImageView ivScan;

    /**
     * Typed as FrescoGifView, so the view with id loading must be that class or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final FrescoGifView loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ConstraintLayout uiScanning;

    /**
     * Private, so it can be reached only from bind, and it keeps the references exactly as bind
     * found them.
     */
    private ActivityBleSearchDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnRestartScan, @NonNull ConstraintLayout flScanning,
            @NonNull ImageView ivScan, @NonNull FrescoGifView loading,
            @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tvTime,
            @NonNull TextView tvTip, @NonNull ConstraintLayout uiScanning) {
        this.rootView = rootView;
        this.btnRestartScan = btnRestartScan;
        this.flScanning = flScanning;
        this.ivScan = ivScan;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.uiScanning = uiScanning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the parent to the inflater only for layout params and adds the root itself when
        // attachToParent is true. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ble_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleSearchDeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Setting id before each lookup is what lets the code after this block report the exact
        // view that was missing.
        missingId: {
            id = R.id.btn_restart_scan;
            ImageView btnRestartScan = rootView.findViewById(id);
            if (btnRestartScan == null) {
                break missingId;
            }

            id = R.id.fl_scanning;
            ConstraintLayout flScanning = rootView.findViewById(id);
            if (flScanning == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            // findViewById casts its result to the declared type at this assignment. A view with
            // this id but of an unrelated class fails with ClassCastException, not with the
            // missing-view error.
            id = R.id.loading;
            FrescoGifView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.ui_scanning;
            ConstraintLayout uiScanning = rootView.findViewById(id);
            if (uiScanning == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null. This cast then requires the
            // root itself to be a LinearLayout.
            return new ActivityBleSearchDeviceBinding((LinearLayout) rootView, btnRestartScan,
                    flScanning, ivScan, loading, recyclerView, tv1, tvTime, tvTip, uiScanning);
        }
        // For example, if tv_time and tv_tip are both absent, tv_time is checked first, so the
        // message names only tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
