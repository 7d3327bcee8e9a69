/*
 * Completes one pending device-setting request by routing its result according to the selector
 * chosen at construction. On success, most selectors write index into the DeviceParams held by
 * DeviceManager and then notify the caller's callback. On error, those selectors pass the code and
 * message to that callback and leave the stored value unchanged. Selectors 0 and 1 instead merge a
 * parsed GetApnInfoBean into an activity's list, selector 2 updates a lock switch, and selector 3
 * toggles the jingle voice icon. Selector 11 has no case of its own, so it takes the default
 * branch, which is the image-quality path.
 */
package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.LockUseGuideActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.jingle.JingleBaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.GetApnInfoBean;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import com.dormelin.weeye.view.activity.setting.AlarmToneCallbacks;
import com.dormelin.weeye.view.activity.setting.AovWorkModeCallback;
import com.dormelin.weeye.view.activity.setting.ImageSettingCallback;
import com.dormelin.weeye.view.activity.setting.PromptToneSettingCallback;
import com.dormelin.weeye.view.activity.setting.PtzSettingCallback;
import com.dormelin.weeye.view.activity.setting.SettingCallback;
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback3;
import com.dormelin.weeye.view.activity.setting.SoundSettingCallback;
import com.dormelin.weeye.view.activity.setting.WorkModeSelectCallback;
import com.dormelin.weeye.view.fragment.DeviceParamUpdateCallback;

import app.callback11.CallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

import app.callback.device.TextCallback;

import app.chime.RingsCallback;

import app.device.FileLogger;

import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.LightDurationCallback;

import app.ui.binding2.HomeHeaderBinding;

import app.util.CommonUtils;
import app.util.ToastLogUploader;

/**
 * Each instance serves one request. The constructors decide which objects target and data hold,
 * and each switch branch casts them to the types its selector expects, so an unmatched pair fails
 * with a ClassCastException.
 */
public final class ResultDispatcher implements TextCallback
{
    /**
     * Holds the activity for selectors 0 to 2, the DeviceParams for 3, and the DeviceManager on
     * the success path of every higher selector.
     */
    public final Object target;
    /**
     * Holds the APN bean, the SwitchButton, the JingleBaseActivity or the result callback,
     * depending on the selector.
     */
    public final Object data;
    /**
     * Holds the value written into the device setting on success. For selectors 0 and 1 it is a
     * list position, and for selector 2 it is the new lock transit password value.
     */
    public final int index;
    // chooses which target/data pair and which device setting this instance handles
    public final int selector;
    /**
     * Used for the APN flows; it stores the activity as target and the bean as data.
     */
    public ResultDispatcher(BaseActivity activity, GetApnInfoBean apnInfo, int index, int selector)
    {
        this.selector = selector;
        this.target = activity;
        this.data = apnInfo;
        this.index = index;
    }

    /**
     * Has an empty body.
     */
    private void notifyResult(int i, String v)
    {

    }

    /**
     * Errors never write to DeviceParams; from selector 4 upward each case only passes code and
     * errorMsg on to the callback.
     */
    @Override
    public void onError(int code, String errorMsg)
    {
        final int i = this.selector;
        final Object target = this.target;
        final Object data = this.data;
        switch (i) {
            case 0: {
                final BleSearchDeviceActivity activity = (BleSearchDeviceActivity) target;
                final GetApnInfoBean apnInfoBean = (GetApnInfoBean) data;
                final int defaultFlag = BleSearchDeviceActivity.DEFAULT_FLAG;
                // Even after a failure, the activity continues with the bean it already had at
                // this index.
                activity.handleApnInfo(apnInfoBean, this.index);
                return;
            }
            case 1: {
                final DealPinActivity dealPinActivity = (DealPinActivity) target;
                final GetApnInfoBean nextStep = (GetApnInfoBean) data;
                final int noValue = DealPinActivity.NO_VALUE;
                // As with selector 0, the PIN flow moves on with the unchanged bean despite the
                // error.
                dealPinActivity.onNextStep(nextStep);
                return;
            }
            case 2: {
                final LockUseGuideActivity lockUseGuideActivity = (LockUseGuideActivity) target;
                lockUseGuideActivity.dismissLoading();
                final SwitchButton switchButton = (SwitchButton) data;
                final LockSetConfigBean config = lockUseGuideActivity.config;
                boolean checked = false;
                // The switch goes back to the stored state. It is checked only when the config
                // reports 1, and unchecked for any other value or when no config is loaded; for
                // example, a stored 0 turns off a switch the user just turned on.
                if (config != null) {
                    final int lockTransitPassword = config.getLockTransitPassword();
                    boolean enabled = true;
                    if (lockTransitPassword != 1) {
                        enabled = false;
                    }
                    checked = enabled;
                }
                lockUseGuideActivity.setSwitchStateSilently(switchButton, checked);
                // The server's error message is shown as the toast text.
                lockUseGuideActivity.showToastMessage(errorMsg);
                return;
            }
            case 3: {
                // Only logs the error with the activity's className; the icon and the stored
                // status stay as they were.
                androidx.core.provider.OooO0o_2.OooOoOO("onError ", errorMsg, ((JingleBaseActivity)data).className);
                return;
            }
            case 4: {
                ((ResultCallbackDispatcher)data).onError(code, errorMsg);
                return;
            }
            case 5: {
                ((CallbackDispatcher)data).onFailure(code, errorMsg);
                return;
            }
            case 6: {
                ((RingsCallback)data).onError(code, errorMsg);
                return;
            }
            // Selector 7 forwards the failure to its DeviceParamUpdateCallback.
            case 7: {
                ((DeviceParamUpdateCallback)data).onError2(code, errorMsg);
                return;
            }
            // After the switch the method ends, so break and return act the same here.
            case 8: {
                ((AovWorkModeCallback)data).onError2(code, errorMsg);
                break;
            }
            case 9: {
                ((SettingResultCallback3)data).onFailure(code, errorMsg);
                return;
            }
            case 10: {
                ((SettingCallbackDispatcher2)data).onError2(code, errorMsg);
                return;
            }
            // Selector 11 has no case here, so it falls to the default branch.
            case 12: {
                ((AlarmToneCallbacks)data).onError2(code, errorMsg);
                return;
            }
            case 13: {
                ((PromptToneSettingCallback)data).onError2(code, errorMsg);
                return;
            }
            // Selectors 9, 14 and 24 share SettingResultCallback3, and selectors 6 and 15 share
            // RingsCallback, so one callback type serves several settings.
            case 14: {
                ((SettingResultCallback3)data).onFailure(code, errorMsg);
                return;
            }
            case 15: {
                ((RingsCallback)data).onError(code, errorMsg);
                return;
            }
            case 16: {
                ((SoundSettingCallback)data).onFailure(code, errorMsg);
                return;
            }
            case 17: {
                ((PtzSettingCallback)data).onError2(code, errorMsg);
                return;
            }
            case 18: {
                ((AlarmToneCallbacks)data).onError2(code, errorMsg);
                return;
            }
            case 19: {
                ((PromptToneSettingCallback)data).onError2(code, errorMsg);
                return;
            }
            case 20: {
                ((CallbackDispatcher2)data).onError2(code, errorMsg);
                return;
            }
            case 21: {
                ((LightDurationCallback)data).onError2(code, errorMsg);
                return;
            }
            case 22: {
                ((SettingCallback)data).onFailure(code, errorMsg);
                return;
            }
            case 23: {
                ((SettingCallbackDispatcher2)data).onError2(code, errorMsg);
                return;
            }
            case 24: {
                ((SettingResultCallback3)data).onFailure(code, errorMsg);
                return;
            }
            // The three AOV selectors report errors in the same way; they differ only on success.
            case 27:
            case 26:
            case 25: {
                ((WorkModeSelectCallback)data).onFailure(code, errorMsg);
                return;
            }
            case 28: {
                ((DeviceParamUpdateCallback)data).onError2(code, errorMsg);
                return;
            }
            // Handles selector 11 and any value not listed, casting data to ImageSettingCallback.
            default: {
                ((ImageSettingCallback)data).onFailure(code, errorMsg);
            }
        }
    }

    @Override
    public void onSuccess(String resultJson)
    {
        Object data = this.data;
        int index = this.index;
        Object target = this.target;
        // Each branch writes the new value before it calls the callback, so anything the callback
        // reads from DeviceParams already holds the updated setting.
        switch (selector)
        {
            case 0:
            {
                GetApnInfoBean apnInfoBean = (GetApnInfoBean) data;
                final BleSearchDeviceActivity activity = (BleSearchDeviceActivity) target;
                GetApnInfoBean apnInfoBean2;
                // A null response does nothing: neither the list nor the activity is touched.
                if (resultJson != null) {
                    apnInfoBean2 = (GetApnInfoBean) CommonUtils.fromJsonSafe(GetApnInfoBean.class, resultJson);
                    // When the activity has no list, the parsed bean is dropped and the original
                    // bean goes to handleApnInfo.
                    if (activity.apnInfoList != null) {
                        // The SIM identifiers and PIN flags are copied from the bean that was
                        // sent, so the stored bean keeps them whatever the response contained.
                        apnInfoBean2.setImsi(apnInfoBean.getImsi());
                        apnInfoBean2.setIccid(apnInfoBean.getIccid());
                        apnInfoBean2.setPin(apnInfoBean.isPin());
                        apnInfoBean2.setSingleApn(apnInfoBean.isSingleApn());
                        // Replaces the entry at index when it exists, and otherwise appends. With
                        // a list of size 2, index 1 replaces the second item, while index 2 and
                        // index 5 both append at position 2.
                        if (activity.apnInfoList.size() > index) {
                            activity.apnInfoList.set(index, apnInfoBean2);
                        }
                        else {
                            activity.apnInfoList.add(apnInfoBean2);
                        }
                        apnInfoBean = apnInfoBean2;
                    }
                    // The activity receives the merged bean when the list exists.
                    activity.handleApnInfo(apnInfoBean, index);
                }
                return;
            }

            case 1:
            {
                // Performs the same merge as selector 0 on the PIN activity's list, ending in
                // onNextStep instead of handleApnInfo.
                GetApnInfoBean apnInfoBean3 = (GetApnInfoBean) data;
                final DealPinActivity dealPinActivity = (DealPinActivity) target;
                GetApnInfoBean apnInfoBean4;
                if (resultJson != null) {
                    apnInfoBean4 = (GetApnInfoBean) CommonUtils.fromJsonSafe(GetApnInfoBean.class, resultJson);
                    if (dealPinActivity.apnInfoList != null) {
                        apnInfoBean4.setImsi(apnInfoBean3.getImsi());
                        apnInfoBean4.setIccid(apnInfoBean3.getIccid());
                        apnInfoBean4.setPin(apnInfoBean3.isPin());
                        apnInfoBean4.setSingleApn(apnInfoBean3.isSingleApn());
                        if (dealPinActivity.apnInfoList.size() > index) {
                            dealPinActivity.apnInfoList.set(index, apnInfoBean4);
                        }
                        else {
                            dealPinActivity.apnInfoList.add(apnInfoBean4);
                        }
                        apnInfoBean3 = apnInfoBean4;
                    }
                    dealPinActivity.onNextStep(apnInfoBean3);
                }
                return;
            }

            case 2:
            {
                final LockUseGuideActivity lockUseGuideActivity = (LockUseGuideActivity) target;
                lockUseGuideActivity.dismissLoading();
                lockUseGuideActivity.showToastMessage(lockUseGuideActivity.getString(R.string.toast_set_success));
                if (lockUseGuideActivity.config != null) {
                    // index becomes the stored lock transit password, so a later error on this
                    // screen returns the switch to this value.
                    lockUseGuideActivity.config.setLockTransitPassword(index);
                }
                // The switch is checked only for index 1, the same test the error path applies to
                // the stored config.
                lockUseGuideActivity.setSwitchStateSilently((SwitchButton) data, index == 1);
                return;
            }

            case 3:
            {
                // Built by the three-argument constructor, so target holds the DeviceParams and
                // data holds the activity.
                final DeviceParams params = (DeviceParams) target;
                params.setJingleVoiceStatus(index);
                final JingleBaseActivity ctx = (JingleBaseActivity) data;
                FileLogger.logError(ctx.className, "onSuccess " + resultJson);
                // The icon and toast follow the stored status after the write: index 1 gives the
                // open icon and toast, while 0 or a negative value gives the closed ones.
                if (params.getJingleVoiceStatus() > 0) {
                    final int defaultIndex = JingleBaseActivity.INITIAL_INDEX;
                    ((HomeHeaderBinding) ctx.binding).iconView.setImageResource(R.drawable.ic_jingle_voice_on);
                    ToastLogUploader.getInstance().showBottomImageToast(R.drawable.ic_image_toast_open, ctx.getString(R.string.com_jingle_voice_open));
                    return;
                }
                final int defaultIndex = JingleBaseActivity.INITIAL_INDEX;
                ((HomeHeaderBinding) ctx.binding).iconView.setImageResource(R.drawable.ic_jingle_voice_off);
                ToastLogUploader.getInstance().showBottomImageToast(R.drawable.ic_image_toast_close, ctx.getString(R.string.com_jingle_voice_close));
                return;
            }

            // Selectors 4, 6 and 15 pass resultJson on to their callback; the other setting
            // selectors call onSuccess with no argument.
            case 4:
            {
                ((DeviceManager)target).deviceParams.setSnoozeInterval(index);
                ((ResultCallbackDispatcher) data).onSuccess(resultJson);
                return;
            }
            case 5:
            {
                final DeviceParams device = ((DeviceManager) target).deviceParams;
                // When DeviceManager has no DeviceParams, the write is skipped but the callback
                // still runs, so the caller is told of success either way.
                if (device != null) {
                    device.setPirDetEnable(index);
                }
                ((CallbackDispatcher) data).onSuccess();
                return;
            }

            // Chime ring volume uses the same RingsCallback path as chime motion volume in
            // selector 15.
            case 6:
            {
                ((DeviceManager)target).deviceParams.setChimeRingVolume(index);
                ((RingsCallback)data).onSuccess(resultJson);
                return;
            }


            case 7:
            {
                final DeviceParams mDeviceParams5 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams5 != null) {
                    mDeviceParams5.setSoundDetEnable(index);
                }
                ((DeviceParamUpdateCallback) data).onSuccess();
                return;
            }


            case 8:
            {
                final DeviceParams mDeviceParams6 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams6 != null) {
                    mDeviceParams6.setAovWorkMode(index);
                }
                ((AovWorkModeCallback) data).onSuccess();
                return;
            }

            case 9:
            {
                final DeviceParams mDeviceParams7 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams7 != null) {
                    mDeviceParams7.setBatteryWorkMode(index);
                }
                ((SettingResultCallback3) data).onSuccess();
                return;
            }


            case 10:
            {
                final DeviceParams mDeviceParams8 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams8 != null) {
                    mDeviceParams8.setAntiflicker(index);
                }
                ((SettingCallbackDispatcher2) data).onSuccess();
                return;
            }


            case 12:
            {
                final DeviceParams mDeviceParams10 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams10 != null) {
                    mDeviceParams10.setAlarmToneSwitchStatus(index);
                }
                ((AlarmToneCallbacks) data).onSuccess();
                return;
            }


            case 13:
            {
                final DeviceParams mDeviceParams11 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams11 != null) {
                    mDeviceParams11.setPromptToneSwitchStatus(index);
                }
                ((PromptToneSettingCallback) data).onSuccess();
                return;
            }


            case 14:
            {
                final DeviceParams mDeviceParams12 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams12 != null) {
                    mDeviceParams12.setPromptToneSelected(index);
                }
                ((SettingResultCallback3) data).onSuccess();
                return;
            }


            // Matches selector 6, except that it writes the motion volume instead of the ring
            // volume.
            case 15:
            {
                ((DeviceManager)target).deviceParams.setChimeMotionVolume(index);
                ((RingsCallback)data).onSuccess(resultJson);
                return;
            }



            case 16:
            {
                final DeviceParams mDeviceParams13 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams13 != null) {
                    mDeviceParams13.setRec_audio_en(index);
                }
                ((SoundSettingCallback) data).onSuccess();
                return;
            }


            case 17:
            {
                final DeviceParams mDeviceParams14 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams14 != null) {
                    mDeviceParams14.setHumanTrackAutoEnable(index);
                }
                ((PtzSettingCallback) data).onSuccess();
                return;
            }



            case 18:
            {
                final DeviceParams mDeviceParams15 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams15 != null) {
                    mDeviceParams15.setAlarmToneVolume(index);
                }
                ((AlarmToneCallbacks) data).onSuccess();
                return;
            }


            case 19:
            {
                final DeviceParams mDeviceParams16 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams16 != null) {
                    mDeviceParams16.setPromptToneVolume(index);
                }
                ((PromptToneSettingCallback) data).onSuccess();
                return;
            }

            case 20:
            {
                final DeviceParams mDeviceParams17 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams17 != null) {
                    mDeviceParams17.setWirelessChimeVolume(index);
                }
                ((CallbackDispatcher2) data).onSuccess();
                return;
            }

            case 21:
            {
                final DeviceParams mDeviceParams18 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams18 != null) {
                    // Light durations are kept in the nested flightParams object, not on
                    // DeviceParams itself.
                    mDeviceParams18.flightParams.setPirDuration(index);
                }
                ((LightDurationCallback) data).onSuccess();
                return;
            }


            case 22:
            {
                final DeviceParams mDeviceParams19 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams19 != null) {
                    mDeviceParams19.flightParams.setManualLightingDuration(index);
                }
                ((SettingCallback) data).onSuccess();
                return;
            }

            case 23:
            {
                final DeviceParams mDeviceParams20 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams20 != null) {
                    mDeviceParams20.setLowThresholdNum(index);
                }
                ((SettingCallbackDispatcher2) data).onSuccess();
                return;
            }

            case 24:
            {
                final DeviceParams mDeviceParams21 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams21 != null) {
                    mDeviceParams21.setFrameRate(index);
                }
                ((SettingResultCallback3) data).onSuccess();
                return;
            }


            // Selectors 25, 26 and 27 all notify WorkModeSelectCallback, but each writes a
            // different setting: record delay, complementary distance or night mode.
            case 25:
            {
                final DeviceParams mDeviceParams22 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams22 != null) {
                    mDeviceParams22.setAovRecordDelay(index);
                }
                ((WorkModeSelectCallback) data).onSuccess();
                return;
            }


            case 26:
            {
                final DeviceParams mDeviceParams23 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams23 != null) {
                    mDeviceParams23.setAovComplementaryDistance(index);
                }
                ((WorkModeSelectCallback) data).onSuccess();
                return;
            }


            case 27:
            {
                final DeviceParams mDeviceParams24 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams24 != null) {
                    mDeviceParams24.setAovNightMode(index);
                }
                ((WorkModeSelectCallback) data).onSuccess();
                return;
            }

            case 28:
            {
                final DeviceParams mDeviceParams3 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams3 != null) {
                    mDeviceParams3.setMusicTime(index);
                }
                ((DeviceParamUpdateCallback) data).onSuccess();
                return;
            }

            // Selector 11 and any unlisted value set the image quality.
            default:
            {
                final DeviceParams mDeviceParams25 = ((DeviceManager) target).deviceParams;
                if (mDeviceParams25 != null) {
                    mDeviceParams25.setImageQuality(index);
                }
                ((ImageSettingCallback) data).onSuccess();
            }
        }
    }

    /**
     * The arguments here come in the order target, index, data, selector, unlike the APN
     * constructor, which takes activity, bean, index, selector.
     */
    public ResultDispatcher(Object target, int index, Object data, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
        this.data = data;
    }

    /**
     * Always selects 3, placing the activity in data and the DeviceParams in target, which matches
     * the casts that both switches make for that selector.
     */
    public ResultDispatcher(JingleBaseActivity jingleBaseActivity, DeviceParams deviceParams, int index) {
        this.selector = 3;
        this.data = jingleBaseActivity;
        this.target = deviceParams;
        this.index = index;
    }
}
