/*
 * Collects typed references to the views of the activity_nvr_channel_setting layout, which has a
 * LinearLayout as its root. The inflate overloads build the tree without attaching it through the
 * inflater, optionally add it to a parent by hand, and always finish in bind. bind looks up
 * fourteen required views by id in a fixed order and stops at the first one it cannot find,
 * turning that id into the message of a NullPointerException. When every view is present, the
 * private constructor stores them in final public fields that callers read directly. Unlike two of
 * the other bindings here, the tool bar is kept as a plain View, not wrapped in a nested binding.
 */
package com.fenrofen.device.databinding;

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

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityNvrChannelSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it is given to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detectionAlarmLine;

    @NonNull
    public final LinearLayout groupBase;

    @NonNull
    public final ImageView ivUpdateRedDot;

    @NonNull
    public final RelativeLayout layoutDetectionAlarm;

    @NonNull
    public final RelativeLayout layoutDeviceInfo;

    @NonNull
    public final RelativeLayout layoutFirmwareVersion;

    @NonNull
    public final RelativeLayout layoutLed;

    @NonNull
    public final RelativeLayout layoutReceiveAlarm;

    @NonNull
    public final RelativeLayout layoutSettingImage;

    /**
     * Both switch fields use the SwitchButton from com.fenrofen.base.view, imported at the top of
     * this file.
     */
    @NonNull
    public final SwitchButton switchAlarmPush;

    @NonNull
    public final SwitchButton switchLed;

    /**
     * Kept as a plain View, so callers must find the tool bar's children themselves.
     */
    @NonNull
    public final View toolBar;

    @NonNull
    public final TextView tvDetectionAlarm;

    @NonNull
    public final TextView updateDeviceText;

    /**
     * Private, so bind is the only way to get an instance and each field is filled from a lookup
     * that has already passed its null check.
     */
    private ActivityNvrChannelSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView detectionAlarmLine, @NonNull LinearLayout groupBase,
            @NonNull ImageView ivUpdateRedDot, @NonNull RelativeLayout layoutDetectionAlarm,
            @NonNull RelativeLayout layoutDeviceInfo, @NonNull RelativeLayout layoutFirmwareVersion,
            @NonNull RelativeLayout layoutLed, @NonNull RelativeLayout layoutReceiveAlarm,
            @NonNull RelativeLayout layoutSettingImage, @NonNull SwitchButton switchAlarmPush,
            @NonNull SwitchButton switchLed, @NonNull View toolBar, @NonNull TextView tvDetectionAlarm,
            @NonNull TextView updateDeviceText) {
        this.rootView = rootView;
        this.detectionAlarmLine = detectionAlarmLine;
        this.groupBase = groupBase;
        this.ivUpdateRedDot = ivUpdateRedDot;
        this.layoutDetectionAlarm = layoutDetectionAlarm;
        this.layoutDeviceInfo = layoutDeviceInfo;
        this.layoutFirmwareVersion = layoutFirmwareVersion;
        this.layoutLed = layoutLed;
        this.layoutReceiveAlarm = layoutReceiveAlarm;
        this.layoutSettingImage = layoutSettingImage;
        this.switchAlarmPush = switchAlarmPush;
        this.switchLed = switchLed;
        this.toolBar = toolBar;
        this.tvDetectionAlarm = tvDetectionAlarm;
        this.updateDeviceText = updateDeviceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNvrChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree with no parent and no attaching, which suits a screen that sets the
        // returned root as its whole content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNvrChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so its return value is the layout root itself
        // and can go straight to bind; passing parent only lets the root's layout parameters be
        // built for that container.
        View root = inflater.inflate(R.layout.activity_nvr_channel_setting, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNvrChannelSettingBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id, which is then reported.
        int id;
        missingId: {
            // findViewById searches rootView and all its descendants and returns the first view
            // whose id matches, or null when none does.
            id = R.id.detection_alarm_line;
            TextView detectionAlarmLine = rootView.findViewById(id);
            if (detectionAlarmLine == null) {
                break missingId;
            }

            id = R.id.group_base;
            LinearLayout groupBase = rootView.findViewById(id);
            if (groupBase == null) {
                break missingId;
            }

            id = R.id.iv_update_red_dot;
            ImageView ivUpdateRedDot = rootView.findViewById(id);
            if (ivUpdateRedDot == null) {
                break missingId;
            }

            id = R.id.layout_detection_alarm;
            RelativeLayout layoutDetectionAlarm = rootView.findViewById(id);
            if (layoutDetectionAlarm == null) {
                break missingId;
            }

            id = R.id.layout_device_info;
            RelativeLayout layoutDeviceInfo = rootView.findViewById(id);
            if (layoutDeviceInfo == null) {
                break missingId;
            }

            id = R.id.layout_firmware_version;
            RelativeLayout layoutFirmwareVersion = rootView.findViewById(id);
            if (layoutFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.layout_led;
            RelativeLayout layoutLed = rootView.findViewById(id);
            if (layoutLed == null) {
                break missingId;
            }

            id = R.id.layout_receive_alarm;
            RelativeLayout layoutReceiveAlarm = rootView.findViewById(id);
            if (layoutReceiveAlarm == null) {
                break missingId;
            }

            id = R.id.layout_setting_image;
            RelativeLayout layoutSettingImage = rootView.findViewById(id);
            if (layoutSettingImage == null) {
                break missingId;
            }

            id = R.id.switch_alarm_push;
            // Both switches are the SwitchButton from com.fenrofen.base.view; a view of another class
            // under this id fails the assignment with a ClassCastException.
            SwitchButton switchAlarmPush = rootView.findViewById(id);
            if (switchAlarmPush == null) {
                break missingId;
            }

            id = R.id.switch_led;
            SwitchButton switchLed = rootView.findViewById(id);
            if (switchLed == null) {
                break missingId;
            }

            // Any View type is accepted here because the field is a plain View, so this lookup can
            // fail only when the id is absent.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_detection_alarm;
            TextView tvDetectionAlarm = rootView.findViewById(id);
            if (tvDetectionAlarm == null) {
                break missingId;
            }

            id = R.id.update_device_text;
            TextView updateDeviceText = rootView.findViewById(id);
            if (updateDeviceText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw a ClassCastException even
            // when every child lookup has succeeded.
            return new ActivityNvrChannelSettingBinding((LinearLayout) rootView, detectionAlarmLine,
                    groupBase, ivUpdateRedDot, layoutDetectionAlarm, layoutDeviceInfo,
                    layoutFirmwareVersion, layoutLed, layoutReceiveAlarm, layoutSettingImage,
                    switchAlarmPush, switchLed, toolBar, tvDetectionAlarm, updateDeviceText);
        }
        // If, for instance, only layout_led is absent, the eight lookups before it pass, id is
        // left at R.id.layout_led, and the NullPointerException message names that resource in the
        // form package:id/layout_led. getResourceName throws Resources.NotFoundException for an id
        // it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
