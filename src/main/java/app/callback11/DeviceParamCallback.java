/*
 * Acts as the completion handler for one device setting write. The creator supplies the holder of
 * the cached DeviceParams, the value that was sent, the caller's callback and a type code. Codes 0
 * to 28 each have their own case, and any other code goes to setPtzMode and PtzSettingCallback2.
 * On success, onSuccess first copies value into the matching field of paramsHolder.deviceParams
 * and then notifies target. On failure, onError only forwards the code and message. The type code
 * chooses both the field written and the interface target is cast to, so whoever constructs it
 * must pair them correctly.
 */
package app.callback11;

import app.callback.device.TextCallback;



import com.fenrofen.sdk.bean.DeviceParams;
import app.callback.device.ResultCallback;
import app.dispatch6.AlarmResultCallback;
import app.dispatch6.HandlerMessageCallback;
import com.dormelin.weeye.view.activity.setting.BatteryManagerCallback;
import com.dormelin.weeye.view.activity.setting.FeedCallCallback;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback2;
import com.dormelin.weeye.view.activity.setting.PtzSettingCallback2;
import com.dormelin.weeye.view.activity.setting.SleepCareCallback;
import com.dormelin.weeye.view.activity.setting.SoundSettingCallback;
import com.dormelin.weeye.view.activity.setting.PetTeaseCallback;
import com.dormelin.weeye.view.activity.setting.RealTimeDisplayCallback;
import com.dormelin.weeye.view.activity.setting.PlayCareCallback;
import com.dormelin.weeye.view.activity.setting.PetTrowSoundCallback;

import app.nvr.settings.DualToggleCallback;

/**
 * Stores a successfully applied setting value in the cached device params and
 * forwards the result to the target callback selected by {@code type}.
 */
public final class DeviceParamCallback implements TextCallback
{
    /**
     * Selects the branch in both onError and onSuccess; codes 0 through 28 have their own case,
     * and every other value, negative ones included, takes the code after the switch.
     */
    public final int type;
    /**
     * Owner of the cached device params; only its deviceParams field is read, and it is read again
     * on each success, so a params object installed after construction is still the one updated.
     */
    public final DeviceManager2 paramsHolder;
    /**
     * The setting value that was sent; on success it is stored unchanged into the cache, e.g. type
     * 7 with value 30 calls setNoEatWaitTime(30).
     */
    public final int value;
    /**
     * The caller's callback, held as Object because its interface depends on type; a target that
     * does not implement the interface named in its case fails with ClassCastException when a
     * result arrives.
     */
    public final Object target;

    /**
     * The parameter order differs from the field order: type comes last, after the target it
     * describes.
     */
    public DeviceParamCallback(DeviceManager2 paramsHolder, int value, Object target, int type)
    {
        this.type = type;
        this.paramsHolder = paramsHolder;
        this.value = value;
        this.target = target;
    }

    /**
     * On failure the cached params are left untouched, so the cache keeps the last value the
     * device accepted, and only target is told of the error.
     */
    @Override
    public final void onError(int code, String msg)
    {
        // Types 0 and 1 call onError and type 2 calls onFailure; every other case, including the
        // fallthrough past 28, calls onError2, each with the same code and message.
        switch (this.type) {
        case 0:
            ((HandlerMessageCallback) this.target).onError(code, msg);
            return;
        case 1:
            ((SettingResultCallback2) this.target).onError(code, msg);
            return;
        case 2:
            ((SoundSettingCallback) this.target).onFailure(code, msg);
            return;
        case 3:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 4:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 5:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 6:
            ((AlarmResultCallback) this.target).onError2(code, msg);
            return;
        case 7:
            ((AlarmResultCallback) this.target).onError2(code, msg);
            return;
        case 8:
            ((PlayCareCallback) this.target).onError2(code, msg);
            return;
        case 9:
            ((SleepCareCallback) this.target).onError2(code, msg);
            return;
        case 10:
            ((SleepCareCallback) this.target).onError2(code, msg);
            return;
        case 11:
            ((RealTimeDisplayCallback) this.target).onError2(code, msg);
            return;
        case 12:
            ((RealTimeDisplayCallback) this.target).onError2(code, msg);
            return;
        case 13:
            ((PetTeaseCallback) this.target).onError2(code, msg);
            return;
        case 14:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 15:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 16:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 17:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 18:
            ((DualToggleCallback) this.target).onError2(code, msg);
            return;
        case 19:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 20:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        case 21:
            ((BatteryManagerCallback) this.target).onError2(code, msg);
            return;
        case 22:
            ((BatteryManagerCallback) this.target).onError2(code, msg);
            return;
        case 23:
            ((BatteryManagerCallback) this.target).onError2(code, msg);
            return;
        case 24:
            ((BatteryManagerCallback) this.target).onError2(code, msg);
            return;
        case 25:
            ((FeedCallCallback) this.target).onError2(code, msg);
            return;
        case 26:
            ((FeedCallCallback) this.target).onError2(code, msg);
            return;
        case 27:
            ((DualToggleCallback) this.target).onError2(code, msg);
            return;
        case 28:
            ((ResultCallback) this.target).onError2(code, msg);
            return;
        }


        ((PtzSettingCallback2) this.target).onError2(code, msg);

    }

    /**
     * On success the cache is written before target is notified, so code run from the target's
     * callback that reads paramsHolder.deviceParams already sees the new value.
     */
    @Override
    public final void onSuccess(String msg)
    {
        // When deviceParams is null the cache write is skipped but target is still notified, so a
        // success is not lost just because the params have not been loaded. Only types 0 and 1
        // pass msg on to target; every other type calls a no-argument onSuccess and drops msg.
        switch (this.type) {
        case 0:
            DeviceParams params = this.paramsHolder.deviceParams;
            if(params != null){ params.setHumidityMin(this.value); }

            ((HandlerMessageCallback) this.target).onSuccess(msg);
            return;

        case 1:
            DeviceParams params2 = this.paramsHolder.deviceParams;
            if(params2 != null){ params2.setTeaseDuration(this.value); }

            ((SettingResultCallback2) this.target).onSuccess(msg);
            return;

        case 2:
            DeviceParams params3 = this.paramsHolder.deviceParams;
            if(params3 != null){ params3.setBellRingSwitch(this.value); }

            ((SoundSettingCallback) this.target).onSuccess();
            return;

        // Types 3, 4, 5, 14 to 17, 19, 20 and 28 all report through the ResultCallback interface
        // and its no-argument onSuccess.
        case 3:
            DeviceParams params4 = this.paramsHolder.deviceParams;
            if(params4 != null){ params4.setSoundLightDuration(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 4:
            DeviceParams params5 = this.paramsHolder.deviceParams;
            if(params5 != null){ params5.setLensSwitchStatus(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 5:
            DeviceParams params6 = this.paramsHolder.deviceParams;
            if(params6 != null){ params6.setBabyHeadFrame(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        // Types 6 and 7 share the AlarmResultCallback target but write different fields, so the
        // caller must choose the code by field, not by callback type.
        case 6:
            DeviceParams params7 = this.paramsHolder.deviceParams;
            if(params7 != null){ params7.setNoEatDetEnable(this.value); }

            ((AlarmResultCallback) this.target).onSuccess();
            return;

        case 7:
            DeviceParams params8 = this.paramsHolder.deviceParams;
            if(params8 != null){ params8.setNoEatWaitTime(this.value); }

            ((AlarmResultCallback) this.target).onSuccess();
            return;

        case 8:
            DeviceParams params9 = this.paramsHolder.deviceParams;
            if(params9 != null){ params9.setFollowBabySwitch(this.value); }

            ((PlayCareCallback) this.target).onSuccess();
            return;

        // Types 9 and 10 both report to a SleepCareCallback, and types 11 and 12 both report to a
        // RealTimeDisplayCallback.
        case 9:
            DeviceParams params10 = this.paramsHolder.deviceParams;
            if(params10 != null){ params10.setSleepRemindSwitch(this.value); }

            ((SleepCareCallback) this.target).onSuccess();
            return;

        case 10:
            DeviceParams params11 = this.paramsHolder.deviceParams;
            if(params11 != null){ params11.setWakeRemindSwitch(this.value); }

            ((SleepCareCallback) this.target).onSuccess();
            return;

        case 11:
            DeviceParams params12 = this.paramsHolder.deviceParams;
            if(params12 != null){ params12.setSafeFenceSwitch(this.value); }

            ((RealTimeDisplayCallback) this.target).onSuccess();
            return;

        case 12:
            DeviceParams params13 = this.paramsHolder.deviceParams;
            if(params13 != null){ params13.setDangerAreaSwitch(this.value); }

            ((RealTimeDisplayCallback) this.target).onSuccess();
            return;

        case 13:
            DeviceParams params14 = this.paramsHolder.deviceParams;
            if(params14 != null){ params14.setPtzSpeedLevel(this.value); }

            ((PetTeaseCallback) this.target).onSuccess();
            return;

        // This is the only case that writes two fields, both inside flightParams: the duration
        // from value and a light status fixed at 1 whatever value is. For example, value 60 gives
        // setManualLightingDuration(60) followed by setLightStatus(1).
        case 14:
            DeviceManager2 holder = this.paramsHolder;
            DeviceParams params15 = holder.deviceParams;
            if(params15 != null){
                params15.flightParams.setManualLightingDuration(this.value);
                holder.deviceParams.flightParams.setLightStatus(1);
            }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 15:
            DeviceParams params17 = this.paramsHolder.deviceParams;
            if(params17 != null){ params17.setPrivacyAreaEnable(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 16:
            DeviceParams params18 = this.paramsHolder.deviceParams;
            if(params18 != null){ params18.setPetKeyLock(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 17:
            DeviceParams params19 = this.paramsHolder.deviceParams;
            if(params19 != null){ params19.setSdRecordEnable(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        // Types 18 and 27 both report to a DualToggleCallback.
        case 18:
            DeviceParams params20 = this.paramsHolder.deviceParams;
            if(params20 != null){ params20.setSdRecordType(this.value); }

            ((DualToggleCallback) this.target).onSuccess();
            return;

        case 19:
            DeviceParams params21 = this.paramsHolder.deviceParams;
            if(params21 != null){ params21.setLongDistanceSwitch(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        case 20:
            DeviceParams params22 = this.paramsHolder.deviceParams;
            if(params22 != null){ params22.setLongDistanceSwitch2(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;

        // Types 21 to 24 all report to a BatteryManagerCallback, each writing its own field.
        case 21:
            DeviceParams params23 = this.paramsHolder.deviceParams;
            if(params23 != null){ params23.setSolarPanelAlarmEnable(this.value); }

            ((BatteryManagerCallback) this.target).onSuccess();
            return;

        case 22:
            DeviceParams params24 = this.paramsHolder.deviceParams;
            if(params24 != null){ params24.setBatteryHeatingEnable(this.value); }

            ((BatteryManagerCallback) this.target).onSuccess();
            return;

        case 23:
            DeviceParams params25 = this.paramsHolder.deviceParams;
            if(params25 != null){ params25.setBatteryLowEnable(this.value); }

            ((BatteryManagerCallback) this.target).onSuccess();
            return;

        case 24:
            DeviceParams params26 = this.paramsHolder.deviceParams;
            if(params26 != null){ params26.setBatteryColdEnable(this.value); }

            ((BatteryManagerCallback) this.target).onSuccess();
            return;

        // Types 25 and 26 both report to a FeedCallCallback.
        case 25:
            DeviceParams params27 = this.paramsHolder.deviceParams;
            if(params27 != null){ params27.setBlueLed(this.value); }

            ((FeedCallCallback) this.target).onSuccess();
            return;

        case 26:
            DeviceParams params28 = this.paramsHolder.deviceParams;
            if(params28 != null){params28.setLogEnable(this.value); }

            ((FeedCallCallback) this.target).onSuccess();
            return;

        case 27:
            DeviceParams params29 = this.paramsHolder.deviceParams;
            if(params29 != null){params29.setAntiJamming(this.value); }

            ((DualToggleCallback) this.target).onSuccess();
            return;

        case 28:
            DeviceParams params30 = this.paramsHolder.deviceParams;
            if(params30 != null){ params30.setAuto_update(this.value); }

            ((ResultCallback) this.target).onSuccess();
            return;
        }


        // Reached for any type outside 0 to 28, matching the fallthrough in onError: the value is
        // stored through setPtzMode and PtzSettingCallback2 is notified, so an unexpected code is
        // treated as this write rather than ignored.
        DeviceParams params31 = this.paramsHolder.deviceParams;
        if(params31 != null){ params31.setPtzMode(this.value); }

        ((PtzSettingCallback2) this.target).onSuccess();
        return;
    }
}
