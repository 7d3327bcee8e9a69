/*
 * Turns the outcome of a device setting request into an empty message on the owning fragment's
 * handler. The message code depends on callbackType and on whether the request succeeded or
 * failed. Nothing is posted when the handler is null or the owner's activity is finishing or
 * destroyed.
 */
package app.dispatch6;

import app.callback.device.ResultCallback;
import app.playback.ui.BaseLoadingActivity;

public final class DeviceSettingCallback implements ResultCallback {
    public final DeviceSettingsFragment owner;
    /**
     * Zero selects codes 2015 (success) and 2016 (error); any other value selects 2007 and 2008.
     */
    public final int callbackType;

    public DeviceSettingCallback(DeviceSettingsFragment owner, int callbackType) {
        this.callbackType = callbackType;
        this.owner = owner;
    }

    /**
     * errorCode and message are not forwarded; only the message code reaches the handler.
     * owner.context must be a BaseLoadingActivity, otherwise the cast throws.
     */
    @Override  // app.callback.device.ResultCallback
    public final void onError2(int errorCode, String message) {
        switch(callbackType) {
            case 0: {
                if(owner.handler == null || (((BaseLoadingActivity)owner.context).isFinishingOrDestroyed())) {
                    return;
                }

                owner.handler.sendEmptyMessage(2016);
                return;
            }
            default: {
                if(owner.handler == null || (((BaseLoadingActivity)owner.context).isFinishingOrDestroyed())) {
                    return;
                }

                owner.handler.sendEmptyMessage(2008);
            }
        }
    }

    @Override  // app.callback.device.ResultCallback
    public final void onSuccess() {
        switch(callbackType) {
            case 0: {
                if(owner.handler == null || (((BaseLoadingActivity)owner.context).isFinishingOrDestroyed())) {
                    return;
                }

                owner.handler.sendEmptyMessage(2015);
                return;
            }
            default: {
                if(owner.handler == null || (((BaseLoadingActivity)owner.context).isFinishingOrDestroyed())) {
                    return;
                }

                owner.handler.sendEmptyMessage(2007);
            }
        }
    }
}
