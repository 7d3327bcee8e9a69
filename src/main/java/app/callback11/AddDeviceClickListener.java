/*
 * Acts as a ResultCallback that is handed to a device-setting request and, once the device
 * confirms, copies one chosen setting into the DeviceParams cache held by a DeviceManager2 before
 * passing the outcome on. The constructor fixes four things: the holder whose cache is written,
 * the int value to store, the downstream callback and a selector that picks which setter receives
 * the value. On success the selected setter runs only when the holder's cache exists, and the
 * downstream success call follows in every branch. On error nothing is written, and the code and
 * message go straight to the downstream callback.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

// Stores the confirmed setting value selected by caseId in the cached device params, then forwards the result.
public final class AddDeviceClickListener implements app.callback.device.ResultCallback {
    /**
     * Selects the DeviceParams setter used by onSuccess. 0 through 28 each name one setter, and
     * any other number, negative or above 28, falls to the default branch, which sets sleep mode.
     */
    public final int caseId;

    /**
     * Owner of the cache. Its deviceParams field is read anew on every success rather than
     * captured at construction, so a cache created or replaced after this listener was built is
     * still the one updated.
     */
    public final DeviceManager2 holder;

    /**
     * The setting value requested from the device, stored verbatim. No range check happens here,
     * so the caller must pass a value in the range the chosen setter expects.
     */
    public final int value;

    /**
     * Downstream receiver of both outcomes; every branch calls it exactly once per result, after
     * any cache write.
     */
    public final app.callback.device.ResultCallback callback;

    /**
     * Arguments arrive in the order holder, value, downstream callback, selector, and the
     * parameter names are unrelated to these roles. Because value and selector are both int, a
     * swap compiles silently: (holder, 1, cb, 24) stores 1 through selector 24, while (holder, 24,
     * cb, 1) stores 24 through selector 1.
     */
    public AddDeviceClickListener(DeviceManager2 activity, int metrics, app.callback.device.ResultCallback ruleLabelManager, int method) {
        this.caseId = method;
        this.holder = activity;
        this.value = metrics;
        this.callback = ruleLabelManager;
    }

    /**
     * Every branch, the default included, forwards the error code and message unchanged. The
     * selector therefore has no effect here, and the cache keeps its previous value after a failed
     * request.
     */
    @Override
    public final void onError2(int errorNumber, String errorName) {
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
     * Runs after the device accepts the change: the branch for caseId writes value into the cache,
     * and then the downstream callback is told of success. The write comes first so that anything
     * the downstream callback reads from the holder's cache already holds the confirmed value.
     */
    @Override
    public final void onSuccess() {
        // Each case sets exactly one field and returns, so no branch falls through into another.
        switch (this.caseId) {
            case 0: {
                // The holder's field is read into a local once, so the null check and the setter
                // call act on the same reference.
                DeviceParams deviceParams = this.holder.deviceParams;
                // With no cache loaded the write is skipped, but success is still reported to the
                // downstream callback.
                if (deviceParams != null) {
                    deviceParams.setH265Enable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 1: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPirDetLevel(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 2: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPirDetSensitivity(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 3: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAlarmFrequency(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 4: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setCryDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 5: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setAbnormalNoiseEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 6: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setWorkMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 7: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMicrophone(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 8: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 9: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetDayEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 10: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanDetNightEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 11: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanFrameEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 12: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setHumanTrackEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 13: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSpeakVolume(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 14: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setWirelessChimeEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 15: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setCloudUploadEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selectors 16 through 19 go one level deeper and call setters on the cache's
            // flightParams object instead of on DeviceParams itself.
            case 16: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLightStatus(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 17: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setBrightness(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 18: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLinkLightingEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 19: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.flightParams.setLinkSirenEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 20: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    // The pet alarm (264, DeviceManager.setFlightLinkSirenEnable4's camera route),
                    // kept where the device's answer (264) and the cloud route keep it.
                    deviceParams.setPetAlarmEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Selector 21 here writes the double PIR status, while BoolSettingCallback reaches the
            // same setter only through its default branch. The two classes do not share selector
            // numbers, so a number must be checked against the class it is passed to.
            case 21: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setDoublePirStatus(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 22: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setRelayEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 23: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setRemoveProtectEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 24: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMirrorEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 25: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setLedEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 26: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMechanicalChimeEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 27: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setDayNightMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 28: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setFullColorMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Reached by every selector outside 0 through 28, so a selector of 29 and one of -1
            // both end up setting sleep mode. Adding a new numbered case above takes that number
            // away from this branch.
            default: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSleepMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
        }
    }
}
