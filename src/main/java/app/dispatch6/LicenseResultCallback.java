/*
 * Relays the result of a device request to a settings fragment by posting an empty message on the
 * fragment's handler, with no payload and no error details.
 */
package app.dispatch6;

import android.os.Handler;

import app.playback.ui.BaseLoadingActivity;

import app.callback.device.ResultCallback;

/**
 * Routes a detection switch result (link siren, human detection by night) to the settings handler: case 0 uses 2017 on success and 2018
 * on error; any other case uses 2009 and 2010.
 */
public final class LicenseResultCallback implements ResultCallback {
    /**
     * Only 0 is special; every other value, negative ones included, behaves the same, so a new
     * case needs its own branch before default.
     */
    public final int caseIndex;
    public final DeviceSettingsFragment presenter;

    public LicenseResultCallback(DeviceSettingsFragment presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public void onError2(int code, String str) {
        switch (this.caseIndex) {
            case 0: {
                DeviceSettingsFragment target = this.presenter;
                // The handler is tested first, so with no handler the context cast is skipped;
                // otherwise context must be a BaseLoadingActivity or the cast throws.
                if(target.handler != null && !((BaseLoadingActivity) target.context).isFinishingOrDestroyed()) {
                    target.handler.sendEmptyMessage(2018);
                }
                break;
            }
            default: {
                DeviceSettingsFragment target = this.presenter;
                if(target.handler != null && !((BaseLoadingActivity) target.context).isFinishingOrDestroyed()) {
                    target.handler.sendEmptyMessage(2010);
                }
            }
        }

    }

    @Override
    public void onSuccess() {
        DeviceSettingsFragment target;
        switch (caseIndex) {
            case 0:

                target = this.presenter;
                if (target.handler != null && !((BaseLoadingActivity) target.context).isFinishingOrDestroyed()) {
                    target.handler.sendEmptyMessage(2017);
                }
                return;

            default:

                target = this.presenter;
                if (target.handler != null && !((BaseLoadingActivity) target.context).isFinishingOrDestroyed()) {
                    target.handler.sendEmptyMessage(2009);
                }
        }
    }
}
