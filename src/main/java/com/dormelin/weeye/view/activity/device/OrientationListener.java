/*
 * Turns raw device angles into a portrait or landscape request for one player screen, picked by
 * activityType; that screen's fields hold the orientation state. Each branch maps the angle and
 * skips it when it equals the orientation the screen last recorded. Otherwise it either clears a
 * pending one-shot marker without rotating, or, if the screen allows rotation and system
 * auto-rotate is on, calls setRequestedOrientation. Both of those outcomes record the new
 * orientation, so repeated readings in the same pose do nothing. ActivityStateTask creates one
 * with type 3 for PairVideoPlayBackActivity and enables it.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

/**
 * Callbacks arrive on sensor changes after enable. If hostActivity's class does not match
 * activityType, every callback throws ClassCastException, because each branch casts before
 * anything else.
 */
public final class OrientationListener extends OrientationEventListener {

    public final BaseActivity hostActivity;
    public final int activityType;

    /**
     * context feeds the sensor listener in super, and activity is the screen whose fields are read
     * and written. ActivityStateTask passes the same object for both.
     */
    public OrientationListener(BaseActivity activity, Context context, int activityType) {
        super(context);
        this.activityType = activityType;
        this.hostActivity = activity;
    }

    @Override
    public void onOrientationChanged(int i) {
        switch (activityType) {
            case 0:
                CameraPlayActivity activity = (CameraPlayActivity) hostActivity;
                // This early return is needed: ORIENTATION_UNKNOWN is -1, which would otherwise
                // pass the i < 20 test and be taken as portrait.
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                // only the upright position and the one turned to 270 degrees switch the orientation
                if (i > 340 || i < 20) {
                    // The bounds are exclusive: 20 and 340 fall outside portrait, just as 250 and
                    // 290 fall outside landscape.
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    // -1 marks an angle outside both bands. A reading of 90, 180 or 300 ends here,
                    // and the check below returns, so reverse landscape is never requested.
                    i = -1;
                }
                // pendingOrientation holds the orientation last recorded for CameraPlayActivity,
                // using the ActivityInfo values 0 for landscape and 1 for portrait. A reading
                // equal to it, such as 10 degrees while portrait is recorded, changes nothing.
                if (i < 0 || i == activity.pendingOrientation) {
                    return;
                }

                // A bitrateLevel above -1 swallows one change: it is reset and the new orientation
                // is recorded without rotating. Example: with portrait recorded and bitrateLevel
                // 0, a reading of 265 sets bitrateLevel to -1 and records landscape. Further
                // readings near 265 return early, and the next differing reading goes through the
                // canRotate path.
                if (activity.bitrateLevel > -1) {
                    activity.bitrateLevel = -1;
                } else if (activity.canRotate){
                    //开启了自动旋转
                    try {
                        // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on. Any other
                        // value returns, leaving both the screen and the recorded orientation
                        // unchanged.
                        int i1 = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        // An absent setting is only printed. The code goes on and rotates as if
                        // auto-rotate were on.
                        e.printStackTrace();
                    }

                    activity.setRequestedOrientation(i);
                    // Scroll flags are turned on only for portrait while playMode is 0. Landscape,
                    // or any other playMode, turns them off.
                    if (i != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && activity.playMode == 0) {
                        activity.setVideoScrollFlags(true);
                    } else {
                        activity.setVideoScrollFlags(false);
                    }
                } else {
                    // With canRotate false and no pending bitrateLevel, the reading is dropped
                    // without being recorded. The same pose is therefore judged again on the next
                    // callback.
                    return;
                }
                // Reached after a consumed marker or a rotation, and it is what the equality check
                // above compares against.
                activity.pendingOrientation = i;
                break;
            case 1:
                CloudShortVideoActivity activity1 = (CloudShortVideoActivity) hostActivity;
                if (i == ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // For CloudShortVideoActivity, portraitOrientation holds the last recorded
                // orientation, landscape included. requestedOrientation is the one-shot marker and
                // orientationEnabled the rotation switch.
                if (i < 0 || i == activity1.portraitOrientation) {
                    return;
                }
                if (activity1.requestedOrientation > -1) {
                    activity1.requestedOrientation = -1;
                } else if (activity1.orientationEnabled) {
                    try {
                        int i1 = Settings.System.getInt(activity1.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Unlike type 0, no view is updated after the rotation.
                    activity1.setRequestedOrientation(i);
                } else {
                    return;
                }
                activity1.portraitOrientation = i;
                break;
            case 2:
                HuntingPlayActivity huntingPlayActivity = (HuntingPlayActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // HuntingPlayActivity keeps the recorded value in lastOrientation, the one-shot
                // marker in pendingOrientation and the rotation switch in orientationEnabled.
                if (i < 0 || i == huntingPlayActivity.lastOrientation) {
                    return;
                }
                if (huntingPlayActivity.pendingOrientation > -1) {
                    huntingPlayActivity.pendingOrientation = -1;
                } else if (huntingPlayActivity.orientationEnabled) {
                    try {
                        int i1 = Settings.System.getInt(huntingPlayActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    huntingPlayActivity.setRequestedOrientation(i);
                } else {
                    // A cleared orientationEnabled drops the reading without recording it.
                    return;
                }
                huntingPlayActivity.lastOrientation = i;

                break;
            case 3:
                // This branch serves the listener that ActivityStateTask kind 9 creates and
                // enables.
                PairVideoPlayBackActivity pairVideoPlayBackActivity = (PairVideoPlayBackActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // modeIndex is the recorded orientation here, selectedIndex the one-shot marker
                // and autoPlay the rotation switch. For example, a selectedIndex of 2 is cleared
                // to -1 by the first new pose, and that pose is recorded without rotating.
                if (i < 0 || i == pairVideoPlayBackActivity.modeIndex) {
                    return;
                }
                if (pairVideoPlayBackActivity.selectedIndex > -1) {
                    pairVideoPlayBackActivity.selectedIndex = -1;
                } else if (pairVideoPlayBackActivity.autoPlay) {
                    try {
                        int i1 = Settings.System.getInt(pairVideoPlayBackActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    pairVideoPlayBackActivity.setRequestedOrientation(i);
                } else {
                    return;
                }
                pairVideoPlayBackActivity.modeIndex = i;
                break;
            case 4:
                PairVideoPreviewActivity instance = (PairVideoPreviewActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // PairVideoPreviewActivity records the orientation in zoomDirection, uses
                // lastPresetIndex as the marker and rotates only while isPreviewEnabled is set.
                if (i < 0 || i == instance.zoomDirection) {
                    return;
                }
                if (instance.lastPresetIndex > -1) {
                    instance.lastPresetIndex = -1;
                } else if (instance.isPreviewEnabled) {
                    try {
                        int i1 = Settings.System.getInt(instance.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance.setRequestedOrientation(i);
                    // After a rotation, the cloud entry preview is hidden for landscape and shown
                    // for portrait. A consumed marker leaves the preview as it was.
                    if ((i == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
                        instance.showCloudEntryPreview(false);
                    } else {
                        instance.showCloudEntryPreview(true);
                    }
                } else {
                    return;
                }
                instance.zoomDirection = i;
                break;
            case 5:
                SingleVideoPlayActivity instance1 = (SingleVideoPlayActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // SingleVideoPlayActivity records the orientation in lastOrientation, uses
                // orientation3 as the marker and isFullscreen as the rotation switch.
                if (i < 0 || i == instance1.lastOrientation) {
                    return;
                }
                if (instance1.orientation3 > -1) {
                    instance1.orientation3 = -1;
                } else if (instance1.isFullscreen) {
                    try {
                        int i1 = Settings.System.getInt(instance1.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance1.setRequestedOrientation(i);
                    // setLandscapeMode(true) is passed only for portrait with getCurrentPosition()
                    // at 0. Landscape, or any other position, passes false, in the same pattern as
                    // the playMode test of type 0.
                    if (i != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && instance1.getCurrentPosition() == 0) {
                        instance1.setLandscapeMode(true);
                    } else {
                        instance1.setLandscapeMode(false);
                    }
                } else {
                    return;
                }
                instance1.lastOrientation = i;
                break;
            case 6:
                AiSummaryVideoActivity instance2 = (AiSummaryVideoActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // AiSummaryVideoActivity records the orientation in playMode, so playMode holds an
                // ActivityInfo value here, 0 for landscape or 1 for portrait. currentOrientation
                // is the marker and rotationEnabled the switch.
                if (i < 0 || i == instance2.playMode) {
                    return;
                }
                if (instance2.currentOrientation > -1) {
                    instance2.currentOrientation = -1;
                } else if (instance2.rotationEnabled) {
                    try {
                        int i1 = Settings.System.getInt(instance2.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance2.setRequestedOrientation(i);

                } else {
                    return;
                }
                // Recorded only after a consumed marker or a completed rotation. Auto-rotate being
                // off returns before this line.
                instance2.playMode = i;
                break;
            case 7:
                PetVlogActivity instance3 = (PetVlogActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // PetVlogActivity records the orientation in displayMode, uses currentOrientation
                // as the marker and autoPlay as the rotation switch.
                if (i < 0 || i == instance3.displayMode) {
                    return;
                }
                if (instance3.currentOrientation > -1) {
                    instance3.currentOrientation = -1;
                } else if (instance3.autoPlay) {
                    try {
                        int i1 = Settings.System.getInt(instance3.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance3.setRequestedOrientation(i);
                } else {
                    return;
                }
                instance3.displayMode = i;
                break;
            case 8:
                HuntPlayBackActivity instance4 = (HuntPlayBackActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // HuntPlayBackActivity records the orientation in _displayMode, treats
                // lastOrientation as the marker and rotates while autoHide is set.
                if (i < 0 || i == instance4._displayMode) {
                    return;
                }
                if (instance4.lastOrientation > -1) {
                    instance4.lastOrientation = -1;
                } else if (instance4.autoHide) {
                    try {
                        int i1 = Settings.System.getInt(instance4.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance4.setRequestedOrientation(i);
                } else {
                    return;
                }
                instance4._displayMode = i;
                break;
            default:
                // Every activityType outside 0 to 8 lands here, so the host must then be a
                // TimeLapsePlayBackActivity.
                TimeLapsePlayBackActivity instance5 = (TimeLapsePlayBackActivity) hostActivity;
                if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                if (i > 340 || i < 20) {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (i > 250 && i < 290) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = -1;
                }
                // pendingMode is the recorded orientation, channelIndex the marker and autoRotate
                // the rotation switch. Example: with channelIndex 0 and portrait recorded, a
                // reading of 270 only clears channelIndex and records landscape.
                if (i < 0 || i == instance5.pendingMode) {
                    return;
                }
                if (instance5.channelIndex > -1) {
                    instance5.channelIndex = -1;
                } else if (instance5.autoRotate) {
                    try {
                        int i1 = Settings.System.getInt(instance5.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (i1 != 1) return;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    instance5.setRequestedOrientation(i);
                } else {
                    return;
                }
                // Reached after a consumed marker or a rotation. Auto-rotate being off, or a
                // cleared autoRotate, returns before this line.
                instance5.pendingMode = i;

        }

    }
}
