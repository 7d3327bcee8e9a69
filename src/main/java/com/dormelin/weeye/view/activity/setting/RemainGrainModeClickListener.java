/*
 * Sets the remaining-grain detection mode on RemainGrainDetectActivity when a mode button is
 * clicked. Listener mode 0 asks for detect mode 1, and any other listener mode asks for detect
 * mode 2. The current setting is read from DeviceManager's cached deviceParams as a JSON string
 * holding "enable" and "mode". The existing enable value is passed through unchanged, and nothing
 * happens when the params are null or the stored mode already matches.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONObject;

import app.json.SafeJsonObject;
import app.callback11.DeviceManager;

public final class RemainGrainModeClickListener implements View.OnClickListener {
    public final RemainGrainDetectActivity activity;
    public final int mode;

    public RemainGrainModeClickListener(RemainGrainDetectActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            RemainGrainDetectActivity activity = this.activity;
            switch (mode) {
                case 0: {
                    // With deviceParams still null the click does nothing, with no message to the
                    // user.
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    if (params != null) {
                        JSONObject object = new SafeJsonObject(params.getRemainGrainDetect(), 0);
                        int enable = object.optInt("enable");
                        // If "mode" is absent, JSONObject.optInt gives 0, which differs from 1.
                        // For example, a string with neither key leads to setDetectMode(0, 1).
                        if (object.optInt("mode") != 1) {
                            activity.setDetectMode(enable, 1);
                        }
                    }
                    return;
                }
                default: {
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    if (params != null) {
                        JSONObject object = new SafeJsonObject(params.getRemainGrainDetect(), 0);
                        int enable = object.optInt("enable");
                        if (object.optInt("mode") != 2) {
                            activity.setDetectMode(enable, 2);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable raised in the handler is rethrown unchanged as an unchecked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
