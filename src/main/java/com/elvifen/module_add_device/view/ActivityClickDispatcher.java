/*
 * Routes clicks from many screens and fragments through one listener class. The constructor stores
 * a target object and an integer mode. onViewClick switches on the mode, casts the target to the
 * type that mode stands for and calls that type's handler, passing the clicked view only where the
 * handler takes one. The caller must pair each mode with a target of the matching type: the cast
 * alone decides, and a mismatch throws ClassCastException when the view is clicked.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;
import com.dormelin.weeye.view.activity.setting.AddDeviceVersionActivity;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;
import com.dormelin.weeye.view.activity.setting.LoopTaskActivity;
import com.dormelin.weeye.view.activity.setting.PowerProtectionActivity;
import com.dormelin.weeye.view.activity.setting.TimeSetPopActivity;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeNicknameActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity;
import com.dormelin.weeye.view.activity.setting.share.ScanQRCodeActivity;
import com.dormelin.weeye.view.fragment.BaseControlPlaybackFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

public final class ActivityClickDispatcher extends ViewClickListener {
    /**
     * Receiver of the click, typed as Object so the same class can hold activities and fragments;
     * it is cast only inside the branch chosen by mode.
     */
    public final Object target;
    /**
     * Chooses the branch in onViewClick and is fixed at construction, so each instance always
     * forwards to the same handler.
     */
    public final int mode;

    public ActivityClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onViewClick(View view) {
        // Values 0 to 11 and 13 to 28 each have their own branch. Mode 12, negative values and
        // anything above 28 fall to the default, which treats the target as a ScanQRCodeActivity.
        switch (mode) {
            case 0:
                ((AddNvrResultActivity) target).goBackHome();
                break;
            case 1:
                ((ScanQRFailedActivity) target).onOtherModeClick();
                break;
            case 2:
                ((SearchDeviceActivity) target).goBackHome();
                break;
            case 3:
                ((SelectBellTypeActivity) target).onViewClicked();
                break;
            case 4:
                ((SmartWiFiActivity) target).onSoundClick(view);
                break;
            case 5:
                ((IxneLixCallActivity) target).onViewClicked();
                break;
            case 6:
                ((ImagePagerActivity) target).onViewClicked();
                break;
            case 7:
                ((NewMsgActivity) target).onBackClick(view);
                break;
            case 8:
                ((AddDeviceVersionActivity) target).onViewClicked(view);
                break;
            case 9:
                ((CloudPayNewActivity) target).onPayCheckOut();
                break;
            case 10:
                ((DeviceVersionActivity) target).onViewClicked(view);
                break;
            case 11:
                ((LoopTaskActivity) target).onBtnClick();
                break;
            case 13:
                ((PowerProtectionActivity) target).onPowerProtectionSettingClick();
                break;
            case 14:
                ((TimeSetPopActivity) target).onViewClicked(view);
                break;
            case 15:
                ((UpdateDeviceActivity) target).onViewClicked(view);
                break;
            // Cases 16 to 19 and 21 target fragments rather than activities. Cases 16 and 18 both
            // close the alarm list, one through BaseControlPlaybackFragment and one through
            // PlaybackFragment.
            case 16:
                ((BaseControlPlaybackFragment) target).closeAlarmList();
                break;
            case 17:
                ((PlaybackCloudFragmentNew) target).onCloudClick(view);
                break;
            case 18:
                ((PlaybackFragment) target).closeAlarmList();
                break;
            case 19:
                ((PlaybackSdFragment) target).onClickView(view);
                break;
            // This branch casts to BaseActivity, so any subclass of it works here, unlike the
            // other branches, which each name one concrete screen or fragment.
            case 20:
                ((BaseActivity) target).onBackClick(view);
                break;
            case 21:
                ((PlaybackCloudNewBlackFragment) target).onCloudClick(view);
                break;
            case 22:
                ((ChimeNicknameActivity) target).onSaveNickName();
                break;
            case 23:
                ((ChimeSDFormatActivity) target).onFormatClick();
                break;
            case 24:
                ((ChimeSDRecordActivity) target).save();
                break;
            case 25:
                ((ChimeSnoozeActivity) target).onClick(view);
                break;
            case 26:
                ((ChimeVersionActivity) target).onViewClicked(view);
                break;
            case 27:
                ((ContactSearchResultActivity) target).onViewClicked();
                break;
            case 28:
                ((InputShareAccountActivity) target).onViewClicked();
                break;
            // Every mode without its own case ends here, mode 12 included, so the target must then
            // be a ScanQRCodeActivity or the cast throws.
            default:
                ((ScanQRCodeActivity) target).onBackClick(view);
                break;
        }
    }
}
