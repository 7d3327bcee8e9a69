/*
 * Completes one device-setting write. The owner builds it with a DeviceManager, the requested
 * value, a result callback and a kind selector, and then onSuccess or onError is invoked on it. On
 * success the matching field of DeviceManager.deviceParams is set to the value and the callback's
 * success method runs. On error the cached parameters stay as they were and the code and text are
 * passed on. The kind picks both the DeviceParams setter and the type the callback is cast to, so
 * pairing a kind with a callback of another type throws ClassCastException when the answer
 * arrives.
 */
package app.callback11;

import androidx.constraintlayout.widget.o00oO0o_2;

import app.bridge.AlarmModeCallback;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.callback8.CallbackAdapter;
import app.dispatch6.ChannelHolder;
import app.dispatch6.HandlerMessageCallback;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.AovWorkModeCallback;
import com.dormelin.weeye.view.activity.setting.ImageSettingCallback;
import com.dormelin.weeye.view.activity.setting.PetTeaseCallback;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback3;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback;
import com.dormelin.weeye.view.activity.setting.SoundAlarmDingCallback;
import com.dormelin.weeye.view.activity.setting.SwitchSettingCallback;

public final class ParamSetCallback2 implements TextCallback {
    /**
     * Typed only as Object. Its real type is fixed by kind, and the switch statements in onError
     * and onSuccess define the pairing.
     */
    public final Object callback;
    // Selects which device parameter is stored and which callback type is notified.
    public final int kind;
    /**
     * Holds the deviceParams cache that onSuccess updates and the cameraInfo that kind 3 reads.
     */
    public final DeviceManager context;
    /**
     * The new setting value. It is written into deviceParams only on success and never on error.
     */
    public final int value;

    /**
     * The arguments come in the order manager, value, callback, kind. The two ints are easy to
     * swap, and swapping them stores the kind number as the setting and chooses a branch by the
     * value.
     */
    public ParamSetCallback2(DeviceManager deviceManager, int i, Object callback, int i2) {
        this.kind = i2;
        this.context = deviceManager;
        this.value = i;
        this.callback = callback;
    }

    private final void reportError(int i, String str) {
    }

    @Override
    public final void onError(int i, String str) {
        // Kinds 3, 4 and 5 share ImageSettingCallback. Kinds 13, 17, 18, 20 and 25 share
        // SwitchSettingCallback. Kind 7 uses SettingResultCallback3, and every kind from 26 up
        // shares TempHumidityCallback.
        switch (this.kind) {
            // No error branch touches deviceParams, so a failed write leaves the cached setting at
            // its old value.
            case 0:
                ((AlarmModeCallback) this.callback).onError2(i, str);
                return;
            case 1:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 2:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 3:
                ((ImageSettingCallback) this.callback).onError2(i, str);
                return;
            case 4:
                ((ImageSettingCallback) this.callback).onError2(i, str);
                return;
            case 5:
                ((ImageSettingCallback) this.callback).onError2(i, str);
                return;
            case 6:
                ((AovWorkModeCallback) this.callback).onError2(i, str);
                return;
            case 7:
                ((SettingResultCallback3) this.callback).onError2(i, str);
                return;
            case 8:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 9:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 10:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            // ChannelHolder, SwitchSettingCallback and HandlerMessageCallback take onError, while
            // the other cast types here take onError2. The method called follows the interface of
            // each cast type.
            case 11:
                ((ChannelHolder) this.callback).onError(i, str);
                return;
            case 12:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 13:
                ((SwitchSettingCallback) this.callback).onError(i, str);
                return;
            case 14:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 15:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 16:
                ((CallbackAdapter) this.callback).onError2(i, str);
                return;
            case 17:
                ((SwitchSettingCallback) this.callback).onError(i, str);
                return;
            case 18:
                ((SwitchSettingCallback) this.callback).onError(i, str);
                return;
            case 19:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 20:
                ((SwitchSettingCallback) this.callback).onError(i, str);
                return;
            case 21:
                ((ResultCallback) this.callback).onError2(i, str);
                return;
            case 22:
                ((PetTeaseCallback) this.callback).onError2(i, str);
                return;
            case 23:
                break;
            case 24:
                ((ResultCallback) this.callback).onError2(i, str);
                break;
            case 25:
                ((SwitchSettingCallback) this.callback).onError(i, str);
                return;
            // The cast here is HandlerMessageCallback, which kinds 26 to 28 and the default branch
            // share in both methods.
            case 26:
                ((HandlerMessageCallback) this.callback).onError(i, str);
                return;
            case 27:
                ((HandlerMessageCallback) this.callback).onError(i, str);
                return;
            case 28:
                ((HandlerMessageCallback) this.callback).onError(i, str);
                return;
            // Catches every kind above 28 and also negative kinds, so an out-of-range kind is
            // handled like a humidity-maximum write.
            default:
                ((HandlerMessageCallback) this.callback).onError(i, str);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        // Each branch reads deviceParams, writes value through one setter if the cache exists, and
        // then notifies the callback. A null cache skips only the write, so the callback still
        // hears of success while no local copy changes, and later reads of deviceParams will not
        // show this value.
        switch (this.kind) {
            // Example: kind 0 with value 2 sets the alarm mode to 2 and then calls
            // AlarmModeCallback.onSuccess with no arguments.
            case 0: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAlarmMode(this.value);
                }
                ((AlarmModeCallback) this.callback).onSuccess();
                return;
            }
            // Kinds 1 and 2 store the photo ratio and photo count and report through
            // ResultCallback, the type most kinds here share.
            case 1: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPhotoRatio(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 2: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPhotoNum(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 3: {
                DeviceManager manager = this.context;
                int i = this.value;
                if (manager.deviceParams != null) {
                    // A cameraInfo.getVns() result above zero selects the pair view mode instead
                    // of the preview view mode. For example, vns 1 with value 2 sets pair view
                    // mode to 2 and leaves preview mode unchanged. cameraInfo is read only when
                    // the cache exists.
                    if (manager.cameraInfo.getVns() > 0) {
                        manager.deviceParams.setPairViewMode(i);
                    } else {
                        manager.deviceParams.setPreviewViewMode(i);
                    }
                }
                ((ImageSettingCallback) this.callback).onSuccess();
                return;
            }
            // Kinds 4 and 5 store the image rate and resolution and, like kind 3, notify an
            // ImageSettingCallback.
            case 4: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setImageRate(this.value);
                }
                ((ImageSettingCallback) this.callback).onSuccess();
                return;
            }
            case 5: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setDeviceResolution(this.value);
                }
                ((ImageSettingCallback) this.callback).onSuccess();
                return;
            }
            // Stores through setAovMode2 and notifies AovWorkModeCallback, a type that only this
            // kind uses.
            case 6: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAovMode2(this.value);
                }
                ((AovWorkModeCallback) this.callback).onSuccess();
                return;
            }
            // Wi-Fi frequency is the only setting paired with SettingResultCallback3.
            case 7: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setWifiFrequency(this.value);
                }
                ((SettingResultCallback3) this.callback).onSuccess();
                return;
            }
            // Checks deviceParams but not ixneLixParams. A null ixneLixParams throws before
            // the callback is notified.
            case 8: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.ixneLixParams.setSleetDelay(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 9: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSoundLightEnable(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 10: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setLightShineEnable(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            // Unlike kinds 9 and 10, which also store sound and light settings, the sound-light
            // type reports to a ChannelHolder.
            case 11: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSoundLightType(this.value);
                }
                ((ChannelHolder) this.callback).onSuccess();
                return;
            }
            // The time zone is stored as the int passed in, with no conversion here.
            case 12: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setTimeZoneInt(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 13: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setLogoSwitch(this.value);
                }
                ((SwitchSettingCallback) this.callback).onSuccess();
                return;
            }
            // Kinds 14 to 16 set the time, temperature and moon marks, and only kind 16 reports
            // through a CallbackAdapter.
            case 14: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMarkTime(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 15: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMarkTemperature(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 16: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMarkMoon(this.value);
                }
                ((CallbackAdapter) this.callback).onSuccess();
                return;
            }
            // The time background, like the logo switch and the night and static strength
            // settings, notifies a SwitchSettingCallback whose onSuccess takes no argument.
            case 17: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setTimeBg(this.value);
                }
                ((SwitchSettingCallback) this.callback).onSuccess();
                return;
            }
            case 18: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setNightEyeStrong(this.value);
                }
                ((SwitchSettingCallback) this.callback).onSuccess();
                return;
            }
            case 19: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSdMaxDays(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 20: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setStaticEyeStrong(this.value);
                }
                ((SwitchSettingCallback) this.callback).onSuccess();
                return;
            }
            // One value sets the enable state of all alarms through setAllAlarmsEnable. No single
            // alarm field is written here.
            case 21: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAllAlarmsEnable(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            // Laser brightness is paired with PetTeaseCallback, which no other kind uses in either
            // method.
            case 22: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setLaserBrightness(this.value);
                }
                ((PetTeaseCallback) this.callback).onSuccess();
                return;
            }
            // The selected song is cached and a SoundAlarmDingCallback, a type no other kind uses,
            // is notified.
            case 23: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setLightSoundSelectSong(this.value);
                }
                ((SoundAlarmDingCallback) this.callback).onSuccess();
                return;
            }
            case 24: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPetTrowSound(this.value);
                }
                ((ResultCallback) this.callback).onSuccess();
                return;
            }
            case 25: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setRemoteAwakeAvailable(this.value);
                }
                ((SwitchSettingCallback) this.callback).onSuccess();
                return;
            }
            // From kind 26 on, the reply text str is passed to onSuccess, while kinds 0 to 25 drop
            // it.
            case 26: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setTempHumidityAlarmEnable(this.value);
                }
                ((HandlerMessageCallback) this.callback).onSuccess(str);
                return;
            }
            // Kinds 27 and 28 store the temperature maximum and minimum separately, so each bound
            // is handled by its own instance.
            case 27: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setTemperatureMax(this.value);
                }
                ((HandlerMessageCallback) this.callback).onSuccess(str);
                return;
            }
            case 28: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setTemperatureMin(this.value);
                }
                ((HandlerMessageCallback) this.callback).onSuccess(str);
                return;
            }
            // Handles kind 29 and every kind not listed above, including negatives, and stores the
            // value as the humidity maximum.
            default: {
                DeviceParams deviceParams = this.context.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumidityMax(this.value);
                }
                ((HandlerMessageCallback) this.callback).onSuccess(str);
                return;
            }
        }
    }
}
