/*
 * Turns a text reply into handler messages on a settings fragment: case 0 stores the reply's
 * sensitivity field and posts 2023, other cases post 2024 on success and 2025 on error, and case 0
 * ignores errors.
 */
package app.dispatch6;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class SensitivityResponseCallback implements TextCallback {
    public final int caseIndex;
    public final DeviceSettingsFragment presenter;

    public SensitivityResponseCallback(DeviceSettingsFragment presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    private final void ignoreError(int code, String message) {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (caseIndex) {

            case 0:
                break;

            default:
                // handler is used directly, so it must be set before any reply arrives.
                this.presenter.handler.sendEmptyMessage(2025);
                break;
        }
    }

    @Override
    public void onSuccess(String response) {
        SafeJsonObject json;
        DeviceSettingsFragment target;

        switch (caseIndex) {
            case 0:
                target = this.presenter;

                // A null reply or unparsable JSON posts nothing, leaving sensitivity at its
                // previous value.
                if (response != null) {
                    try {
                        json = new SafeJsonObject(response, 0);
                        target.sensitivity = json.optString("sensitivity");
                        target.handler.sendEmptyMessage(2023);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                this.presenter.handler.sendEmptyMessage(2024);
        }
    }
}
