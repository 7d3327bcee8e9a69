/*
 * Gives typed access to the views of the activity_ble_device_and_wifi_scan layout, so callers do
 * not repeat lookups. Both inflate overloads end in bind. bind looks up seventeen ids under the
 * root in a fixed order, then either builds the object or throws a NullPointerException that names
 * the first absent id. The constructor is private, so every instance comes from bind and every
 * public field has passed a null check. The root must be a LinearLayout, because bind casts the
 * given view to that type.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ActivityBleDeviceAndWifiScanBinding implements ViewBinding {
    /**
     * Holds the view that bind received. It is private and is reached only through getRoot, and
     * its type is LinearLayout because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnRestartScan;

    @NonNull
    public final Button btnRestartScanWifi;

    @NonNull
    public final Button btnStartScan;

    @NonNull
    public final ConstraintLayout flScanning;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final RecyclerView recyclerWifi;

    @NonNull
    public final EditText tv0;

    @NonNull
    public final TextView tv1;

    /**
     * Bound to id tv_1, while the tv1 field above is bound to id tv1. The two ids differ only by
     * the underscore, and both must exist in the layout.
     */
    @NonNull
    public final EditText tv11;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvSettingApInfo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final FrameLayout uiInit;

    @NonNull
    public final ConstraintLayout uiScanning;

    @NonNull
    public final LinearLayout uiScanningWifi;

    @NonNull
    public final FrameLayout uiSettingWifi;

    @NonNull
    public final FrameLayout uiSettingWifiError;

    /**
     * Only stores the references it receives. Being private, it can be reached only from bind,
     * after all seventeen lookups have returned non-null.
     */
    private ActivityBleDeviceAndWifiScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRestartScan,
            @NonNull Button btnRestartScanWifi, @NonNull Button btnStartScan,
            @NonNull ConstraintLayout flScanning, @NonNull ImageView ivScan,
            @NonNull RecyclerView recyclerWifi, @NonNull EditText tv0, @NonNull TextView tv1,
            @NonNull EditText tv11, @NonNull TextView tvDevice, @NonNull TextView tvSettingApInfo,
            @NonNull TextView tvStatus, @NonNull FrameLayout uiInit,
            @NonNull ConstraintLayout uiScanning, @NonNull LinearLayout uiScanningWifi,
            @NonNull FrameLayout uiSettingWifi, @NonNull FrameLayout uiSettingWifiError) {
        this.rootView = rootView;
        this.btnRestartScan = btnRestartScan;
        this.btnRestartScanWifi = btnRestartScanWifi;
        this.btnStartScan = btnStartScan;
        this.flScanning = flScanning;
        this.ivScan = ivScan;
        this.recyclerWifi = recyclerWifi;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tvDevice = tvDevice;
        this.tvSettingApInfo = tvSettingApInfo;
        this.tvStatus = tvStatus;
        this.uiInit = uiInit;
        this.uiScanning = uiScanning;
        this.uiScanningWifi = uiScanningWifi;
        this.uiSettingWifi = uiSettingWifi;
        this.uiSettingWifiError = uiSettingWifiError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleDeviceAndWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so any layout params the root's XML
        // declares for a container are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBleDeviceAndWifiScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root, but always passes
        // false and attaches separately below. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_ble_device_and_wifi_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the same bind runs on it, so both inflate paths
        // get the same checks.
        return bind(root);
    }

    @NonNull
    public static ActivityBleDeviceAndWifiScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step assigns id before calling findViewById, so when a null result breaks out, id
        // still holds the view that was missing. findViewById searches rootView and all its
        // descendants.
        missingId: {
            id = R.id.btn_restart_scan;
            ImageView btnRestartScan = rootView.findViewById(id);
            if (btnRestartScan == null) {
                break missingId;
            }

            id = R.id.btn_restart_scan_wifi;
            Button btnRestartScanWifi = rootView.findViewById(id);
            if (btnRestartScanWifi == null) {
                break missingId;
            }

            id = R.id.btn_start_scan;
            Button btnStartScan = rootView.findViewById(id);
            if (btnStartScan == null) {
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

            id = R.id.recycler_wifi;
            RecyclerView recyclerWifi = rootView.findViewById(id);
            if (recyclerWifi == null) {
                break missingId;
            }

            id = R.id.tv_0;
            EditText tv0 = rootView.findViewById(id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            // This id, tv_1, is a different resource from tv1 looked up just above, and it is
            // expected to be an EditText rather than a TextView.
            id = R.id.tv_1;
            EditText tv11 = rootView.findViewById(id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = rootView.findViewById(id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_setting_ap_info;
            TextView tvSettingApInfo = rootView.findViewById(id);
            if (tvSettingApInfo == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.ui_init;
            FrameLayout uiInit = rootView.findViewById(id);
            if (uiInit == null) {
                break missingId;
            }

            id = R.id.ui_scanning;
            ConstraintLayout uiScanning = rootView.findViewById(id);
            if (uiScanning == null) {
                break missingId;
            }

            id = R.id.ui_scanning_wifi;
            LinearLayout uiScanningWifi = rootView.findViewById(id);
            if (uiScanningWifi == null) {
                break missingId;
            }

            id = R.id.ui_setting_wifi;
            FrameLayout uiSettingWifi = rootView.findViewById(id);
            if (uiSettingWifi == null) {
                break missingId;
            }

            id = R.id.ui_setting_wifi_error;
            FrameLayout uiSettingWifiError = rootView.findViewById(id);
            if (uiSettingWifiError == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. If the passed root is not a
            // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
            return new ActivityBleDeviceAndWifiScanBinding((LinearLayout) rootView, btnRestartScan,
                    btnRestartScanWifi, btnStartScan, flScanning, ivScan, recyclerWifi, tv0, tv1,
                    tv11, tvDevice, tvSettingApInfo, tvStatus, uiInit, uiScanning, uiScanningWifi,
                    uiSettingWifi, uiSettingWifiError);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry.
        // For example, if btn_start_scan and tv_status are both absent, the third check breaks out
        // first, so the message names only btn_start_scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
