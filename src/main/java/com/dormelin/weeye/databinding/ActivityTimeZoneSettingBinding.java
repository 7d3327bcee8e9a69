/*
 * Gives typed access to the activity_time_zone_setting layout: an image view, two row layouts, a
 * SwitchButton, a zone text and an included action bar bound through ActivityActionbarBinding.
 * Callers either inflate the layout or pass an existing tree to bind. bind checks the six ids in
 * order and returns an instance only when all of them are present; otherwise it throws, naming the
 * first missing resource.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityTimeZoneSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivEnter;

    public final RelativeLayout layoutTimeSettingAuto;

    public final LinearLayout layoutTimeZone;

    public final SwitchButton switchTimeFormat;

    public final ActivityActionbarBinding toolBar;

    public final TextView tvZone;

    /**
     * The constructor is private, so instances only come from bind, which has already checked
     * every view argument for null.
     */
    private ActivityTimeZoneSettingBinding(ConstraintLayout rootView, ImageView ivEnter,
            RelativeLayout layoutTimeSettingAuto, LinearLayout layoutTimeZone,
            SwitchButton switchTimeFormat, ActivityActionbarBinding toolBar, TextView tvZone) {
        this.rootView = rootView;
        this.ivEnter = ivEnter;
        this.layoutTimeSettingAuto = layoutTimeSettingAuto;
        this.layoutTimeZone = layoutTimeZone;
        this.switchTimeFormat = switchTimeFormat;
        this.toolBar = toolBar;
        this.tvZone = tvZone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTimeZoneSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeZoneSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind receives the inflated
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_time_zone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeZoneSettingBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_enter;
            ImageView ivEnter = (ImageView) rootView.findViewById(id);
            if (ivEnter == null) {
                break missingId;
            }

            id = R.id.layout_time_setting_auto;
            RelativeLayout layoutTimeSettingAuto = (RelativeLayout) rootView.findViewById(id);
            if (layoutTimeSettingAuto == null) {
                break missingId;
            }

            id = R.id.layout_time_zone;
            LinearLayout layoutTimeZone = (LinearLayout) rootView.findViewById(id);
            if (layoutTimeZone == null) {
                break missingId;
            }

            id = R.id.switch_time_format;
            SwitchButton switchTimeFormat = (SwitchButton) rootView.findViewById(id);
            if (switchTimeFormat == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested binding is built before tv_zone is checked. If
            // ActivityActionbarBinding.bind throws, that exception escapes and a missing tv_zone
            // goes unreported.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_zone;
            TextView tvZone = (TextView) rootView.findViewById(id);
            if (tvZone == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast throws a
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityTimeZoneSettingBinding((ConstraintLayout) rootView, ivEnter,
                    layoutTimeSettingAuto, layoutTimeZone, switchTimeFormat, binding_toolBar,
                    tvZone);
        }
        // id holds the failed lookup. For example, if only tv_zone is absent, id is R.id.tv_zone
        // and the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
