/*
 * Gives typed access to five views of the activity_ble_scan_wifi layout, whose root is a
 * LinearLayout. Callers either inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already hold. bind checks each id in the same order as the fields and throws
 * a NullPointerException naming the first one missing, so a built instance never holds a null
 * reference.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ActivityBleScanWifiBinding implements ViewBinding {
    /**
     * The root as passed to bind, exposed through getRoot. bind casts the root to this type, so
     * the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRestartScanWifi;

    @NonNull
    public final RecyclerView recyclerWifi;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvNoWantedWifi;

    @NonNull
    public final LinearLayout uiScanningWifi;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityBleScanWifiBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnRestartScanWifi, @NonNull RecyclerView recyclerWifi,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoWantedWifi,
            @NonNull LinearLayout uiScanningWifi) {
        this.rootView = rootView;
        this.btnRestartScanWifi = btnRestartScanWifi;
        this.recyclerWifi = recyclerWifi;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoWantedWifi = tvNoWantedWifi;
        this.uiScanningWifi = uiScanningWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleScanWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBleScanWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ble_scan_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleScanWifiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is updated before each lookup, so a break always leaves it naming the view that was
        // not found anywhere under rootView.
        missingId: {
            id = R.id.btn_restart_scan_wifi;
            Button btnRestartScanWifi = rootView.findViewById(id);
            if (btnRestartScanWifi == null) {
                break missingId;
            }

            id = R.id.recycler_wifi;
            RecyclerView recyclerWifi = rootView.findViewById(id);
            if (recyclerWifi == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_wanted_wifi;
            TextView tvNoWantedWifi = rootView.findViewById(id);
            if (tvNoWantedWifi == null) {
                break missingId;
            }

            id = R.id.ui_scanning_wifi;
            LinearLayout uiScanningWifi = rootView.findViewById(id);
            if (uiScanningWifi == null) {
                break missingId;
            }

            // Runs only if none of the five lookups broke out. A root of another type fails this
            // cast with ClassCastException.
            return new ActivityBleScanWifiBinding((LinearLayout) rootView, btnRestartScanWifi,
                    recyclerWifi, swipeRefreshLayout, tvNoWantedWifi, uiScanningWifi);
        }
        // For example, if only swipe_refresh_layout is missing, id still holds that value when the
        // break runs, so the message ends in id/swipe_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
