package app.dispatch6;

import app.callback.device.ResultCallback;
import app.playback.ui.BaseLoadingActivity;

/**
 * The answer of a DeviceSettingsFragment's setting, posted to the fragment's handler while its
 * screen is alive, with the PIR screen's message codes (as the PIR presenter posts them): kind 0
 * the PIR switch written from the PIR dialog (2001 set, 2002 failed), kind 1 the alarm frequency
 * (2003 set, 2004 failed; 2011 and 2012 answer the PIR sensitivity, CallbackAdapter kind 2), kind 2
 * the double PIR (2013 set, 2014 failed).
 */
public final class HandlerMessageCallback2 implements ResultCallback {
    public final DeviceSettingsFragment fragment;
    public final int kind;

    public HandlerMessageCallback2(DeviceSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        send(this.kind == 2 ? 2013 : this.kind == 1 ? 2003 : 2001);
    }

    @Override
    public void onError2(int code, String message) {
        send(this.kind == 2 ? 2014 : this.kind == 1 ? 2004 : 2002);
    }

    private void send(int what) {
        if (this.fragment.handler != null && !((BaseLoadingActivity) this.fragment.context).isFinishingOrDestroyed()) {
            this.fragment.handler.sendEmptyMessage(what);
        }
    }
}
