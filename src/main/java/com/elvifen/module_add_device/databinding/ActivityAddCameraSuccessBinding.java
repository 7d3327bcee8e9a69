/*
 * Binds the activity_add_camera_success layout to typed fields. inflate builds the tree and bind
 * finds seven required views, wrapping the included tool bar as an ActivityActionbarBinding. The
 * private constructor stores them together with the RelativeLayout root. A missing ID stops bind
 * at the first absent view and throws a NullPointerException with its resource name, so any built
 * instance has all seven fields non-null.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityAddCameraSuccessBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout because bind casts the root to that type. It is read
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final ImageView qrCodeImage;

    /**
     * A nested binding for the included action bar layout, not a view.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSn;

    private ActivityAddCameraSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llCode, @NonNull ImageView qrCodeImage, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull TextView tvSn) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llCode = llCode;
        this.qrCodeImage = qrCodeImage;
        this.toolBar = toolBar;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds root to parent itself, so the method still returns this
        // layout's root rather than the parent. parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_add_camera_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraSuccessBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so the error code after the block knows which view failed.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.qr_code_image;
            ImageView qrCodeImage = rootView.findViewById(id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // The included layout's root is found as a plain View and then wrapped, so its own
            // views are reached through toolBar.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = rootView.findViewById(id);
            if (tvSn == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded. A root that is not a RelativeLayout
            // throws a ClassCastException here.
            return new ActivityAddCameraSuccessBinding((RelativeLayout) rootView, ivCheck, llCode, qrCodeImage,
                    binding_toolBar, tvName, tvOk, tvSn);
        }
        // id still holds the ID that failed, and it is turned here into its resource name for the
        // message. getResourceName throws Resources.NotFoundException if the ID cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
