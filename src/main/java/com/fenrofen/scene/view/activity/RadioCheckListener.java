/*
 * Handles a radio-group selection for three owners, chosen by type: 0 sets the valid-time range on
 * SceneValidTimeActivity, 1 applies an AOV type choice in VideoAovTypePopup, and any other value
 * applies a video type choice in VideoTypePopup. The popup branches first dismiss the popup. Then,
 * only if a listener is set and the group is enabled, they save the chosen id in the popup's
 * SharedPreferences under a camera-derived key and tell the listener. The target has to be the
 * class its type expects, or the cast throws.
 */
package com.fenrofen.scene.view.activity;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.pop.AovTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoAovTypePopup;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import app.util.CommonUtils2;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final Object target; // activity or popup that owns the radio group
    public final int type;

    public RadioCheckListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0:
                SceneValidTimeActivity activity = (SceneValidTimeActivity) target;
                // Each known radio id sets a range string before updateTimeRange, so the update
                // reads the new value. An unknown id leaves timeRange and the view as they were.
                if (checkedId == R.id.rb_all_day) {
                    activity.timeRange = "allDay";
                    activity.updateTimeRange();
                } else if (checkedId == R.id.rb_day) {
                    activity.timeRange = "daytime";
                    activity.updateTimeRange();
                } else if (checkedId == R.id.rb_night) {
                    activity.timeRange = "night";
                    activity.updateTimeRange();
                } else {
                    SceneValidTimeCompanion companion = SceneValidTimeActivity.Companion;
                }
                break;
            case 1:
                VideoAovTypePopup popup = (VideoAovTypePopup) target;
                // The popup is dismissed first whatever happens, so it closes even when no
                // listener is set or the group is disabled.
                popup.dismiss();
                 AovTypeChangeListener listener = popup.listener;
                // A disabled group still closes the popup but neither saves the choice nor tells
                // the listener.
                if (listener != null && group.isEnabled()) {
                    RadioButton radioButton = popup.typeGroup.findViewById(checkedId);
                    // The checked button's tag must hold a VideoAOVTypeInfo, whose id is the value
                    // saved.
                    VideoAOVTypeInfo typeInfo = (VideoAOVTypeInfo) radioButton.getTag();
                    SharedPreferences.Editor editor = popup.sharedPreferences.edit();
                    // The key is the camera key with "extend" added, so a camera key K becomes
                    // "Kextend". The id is stored as a decimal string.
                    editor.putString(CommonUtils2.getCameraKey(popup.cameraInfo) + "extend", String.valueOf(typeInfo.getId()));
                    // apply writes to disk in the background, so the listener is called without
                    // waiting for the write.
                    editor.apply();
                    listener.onAovTypeChanged(typeInfo);
                }
                break;
            default:
                VideoTypePopup popup1 = (VideoTypePopup) target;
                CameraInfo cameraInfo = popup1.cameraInfo;
                popup1.dismiss();
                VideoTypeChangeListener listener1 = popup1.listener;
                if (listener1 != null && group.isEnabled()) {
                    RadioButton radioButton = popup1.typeGroup.findViewById(checkedId);
                    VideoTypeInfo typeInfo = (VideoTypeInfo) radioButton.getTag();
                    SharedPreferences.Editor editor = popup1.sharedPreferences.edit();
                    // Mode 0 writes the same "extend" key the AOV branch uses, while any other
                    // mode writes "extend_playback", keeping the two choices apart for one camera.
                    if (popup1.displayMode == 0) {
                        // Real-time streaming mode
                        editor.putString(CommonUtils2.getCameraKey(cameraInfo) + "extend", String.valueOf(typeInfo.getStreamId()));
                    } else {
                        // Playback mode
                        editor.putString(CommonUtils2.getCameraKey(cameraInfo) + "extend_playback", String.valueOf(typeInfo.getStreamId()));
                    }
                    editor.apply();
                    listener1.changeVideoType(typeInfo);
                }
                break;
        }
    }
}
