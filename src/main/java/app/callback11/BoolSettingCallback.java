/*
 * Adapts a TextCallback, whose success carries a response string, into a ResultCallback. When the
 * device confirms a setting, one selected field of the DeviceParams cache held by a DeviceManager2
 * is set to a value fixed at construction, and the downstream callback then gets a plain success.
 * The response string is never read, so the cached value comes from what was requested, not from
 * what the device returned. Errors skip the cache and are passed on as onError2 with the same code
 * and message, and a missing cache only skips the write while success is still forwarded.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

// Stores the confirmed setting value selected by caseId in the cached device params, then forwards the result.
public final class BoolSettingCallback implements app.callback.device.TextCallback {
    /**
     * Picks the setter in onSuccess; 0 through 28 are numbered cases, and everything else,
     * including negatives, lands on the default, which writes the double PIR status. The numbering
     * is its own: here selector 1 writes two PIR fields and selector 4 writes alarm frequency,
     * whereas in AddDeviceClickListener selectors 1 and 3 do those jobs.
     */
    public final int caseId;

    /**
     * Read at success time, not at construction, so the cache present when the device answers is
     * the one written.
     */
    public final DeviceManager2 holder;

    /**
     * Stored as given with no range check, so it must already suit the setter the selector picks.
     */
    public final int value;

    /**
     * Typed as ResultCallback although this class implements TextCallback. Each outcome is
     * translated into the matching no-argument onSuccess or onError2 call on it.
     */
    public final app.callback.device.ResultCallback callback;

    /**
     * Argument order is holder, value, downstream callback, selector, regardless of the parameter
     * names. Since value and selector are both int, swapping them still compiles and writes the
     * wrong field: (holder, 7, cb, 0) stores 7 via selector 0, while (holder, 0, cb, 7) stores 0
     * via selector 7.
     */
    public BoolSettingCallback(DeviceManager2 activity, int metrics, app.callback.device.ResultCallback ruleLabelManager, int method) {
        this.caseId = method;
        this.holder = activity;
        this.value = metrics;
        this.callback = ruleLabelManager;
    }

    /**
     * Converts the TextCallback error into onError2 on the downstream callback. All branches, the
     * default included, do the same thing, so the selector does not influence error handling and
     * no cache field is touched.
     */
    @Override
    public final void onError(int errorNumber, String errorName) {
        switch (this.caseId) {
            case 0:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 1:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 2:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 3:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 4:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 5:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 6:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 7:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 8:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 9:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 10:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 11:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 12:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 13:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 14:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 15:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 16:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 17:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 18:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 19:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 20:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 21:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 22:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 23:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 24:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 25:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 26:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 27:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 28:
                this.callback.onError2(errorNumber, errorName);
                return;
            default:
                this.callback.onError2(errorNumber, errorName);
                return;
        }
    }

    /**
     * okBean, the device's response text, is ignored, and the value written is the one captured at
     * construction. The write happens before the downstream success call, so code reading the
     * holder's cache afterwards sees the new value.
     */
    @Override
    public final void onSuccess(String okBean) {
        switch (this.caseId) {
            case 0: {
                // Read into a local so the null test and the setter act on one reference.
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setH265Enable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selector 1 is the only case that writes two fields, sensitivity and level, and it
            // sets both from the same value.
            case 1: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPirDetSensitivity(this.value);
                    // This second call goes back through the holder's field instead of the local,
                    // which points at the same object unless that field is reassigned in between.
                    this.holder.deviceParams.setPirDetLevel(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selectors 2 and 3 cover human and animal detection levels, which have no counterpart
            // in AddDeviceClickListener's numbering.
            case 2: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetLevel(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 3: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAnimalDetLevel(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 4: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAlarmFrequency(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 5: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setCryDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 6: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAbnormalNoiseEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 7: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setWorkMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 8: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMicrophone(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selector 9 writes the speaker field, next to selector 8's microphone. The
            // microphone's number in AddDeviceClickListener is 7, not 8.
            case 9: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSpeaker(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 10: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 11: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAnimalDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 12: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetDayEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 13: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetNightEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 14: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanFrameEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 15: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanTrackEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 16: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSpeakVolume(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selector 17 writes the SIM selection field. It exists only in this class, and so do
            // selectors 25 to 28 for frame rates and music settings.
            case 17: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSelectSim(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 18: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setWirelessChimeEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 19: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setCloudUploadEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selectors 20 through 23 call setters on the cache's flightParams object rather than
            // on DeviceParams directly.
            case 20: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLightStatus(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 21: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setBrightness(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 22: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLinkLightingEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 23: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLinkSirenEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selector 24 returns to DeviceParams itself for the pet alarm flag.
            case 24: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPetAlarmEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 25: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setFullTimeFrameRate(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selectors 25 and 26 write two separate frame-rate fields through
            // setFullTimeFrameRate and setFullTimeFrameRate2, so they are not interchangeable.
            case 26: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setFullTimeFrameRate2(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 27: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMusicTime(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 28: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMusicCyclical(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Any selector outside 0 through 28 ends here, so 29 and -1 both set the double PIR
            // status. New numbered cases have to be added above this branch, or their selector
            // silently lands here.
            default: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setDoublePirStatus(this.value);
                }
                this.callback.onSuccess();
                return;
            }
        }
    }
}
