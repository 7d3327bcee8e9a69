/*
 * Wraps the activity_cloud_bind_device layout in typed view references. inflate creates the views
 * and passes the root to bind. bind finds each required child by id, wraps the included tool bar
 * in an ActivityActionbarBinding, and throws with the first missing id's name. The result exposes
 * the views as final fields for the rest of the screen to use.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudBindDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBind;

    /**
     * Declared only as View, so any view class may carry id layout_empty; bind checks that it
     * exists, not what type it is.
     */
    @NonNull
    public final View layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The included tool bar's nested binding, built from the view with id tool_bar.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvServiceDevice;

    private ActivityCloudBindDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBind,
            @NonNull View layoutEmpty, @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvServiceDevice) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvServiceDevice = tvServiceDevice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done separately below, and
        // only when asked.
        View root = inflater.inflate(R.layout.activity_cloud_bind_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudBindDeviceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_bind;
            TextView btnBind = rootView.findViewById(id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            View layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // This id is camelCase, recyclerView, unlike the snake_case ids around it, so renaming
            // it in the XML means changing R.id here.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Only the include's root is checked here; checks on the views inside it are left to
            // ActivityActionbarBinding.bind.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_service_device;
            TextView tvServiceDevice = rootView.findViewById(id);
            if (tvServiceDevice == null) {
                break missingId;
            }

            // Reached only after all lookups return non-null; the cast assumes the layout root is
            // a RelativeLayout.
            return new ActivityCloudBindDeviceBinding((RelativeLayout) rootView, btnBind, layoutEmpty, recyclerView,
                    binding_toolBar, tvServiceDevice);
        }
        // id still holds the value of the lookup that failed, which is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
