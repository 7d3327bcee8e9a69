/*
 * Handles the outcome of a string request for the PIR test screen, reaching the activity and index
 * through its owner, PirTestCallback2. On success it sends the sensitivity command for that index
 * again. On failure it reads "code" from the JSON error body: -25 also resends, and anything else
 * hides loading and shows the offline warning. Both kinds behave identically.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import org.json.JSONException;

import app.json.SafeJsonObject;
import app.callback13.StringCallback;

public final class PirTestCallback implements StringCallback {
    private final int kind;
    private final PirTestCallback2 owner;

    public PirTestCallback(PirTestCallback2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onName(String errorBody) {
        switch (kind) {
            case 0: {
                // Stays -1 when the body is not valid JSON or has no "code", so such failures end
                // in the offline toast, not a resend.
                int errorCode = -1;
                try {
                    SafeJsonObject errorJson = new SafeJsonObject(errorBody, 0);
                    errorCode = errorJson.optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // -25: retry the command
                if (errorCode == -25) {
                    // No retry count is kept here, so each -25 reply leads to one more send with
                    // the same index.
                    owner.activity.sendSensitivityCommand(owner.index);
                    return;
                }
                // Loading is hidden only on this path; the resend paths leave it showing.
                owner.activity.dismissLoading();
                PirTestActivity pirTestActivity = owner.activity;
                pirTestActivity.showToastMessage(pirTestActivity.getString(R.string.toast_offline_warning));
                return;
            }
            default: {
                int errorCode = -1;
                try {
                    errorCode = new SafeJsonObject(errorBody, 0).optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (errorCode == -25) {
                    owner.activity.sendSensitivityCommand(owner.index);
                    return;
                }
                owner.activity.dismissLoading();
                PirTestActivity pirTestActivity = owner.activity;
                pirTestActivity.showToastMessage(pirTestActivity.getString(R.string.toast_offline_warning));
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String name) {
        switch (kind) {
            case 0:
                // Success and the -25 failure take the same action, so both paths end in
                // sendSensitivityCommand with the owner's index.
                owner.activity.sendSensitivityCommand(owner.index);
                return;
            default:
                owner.activity.sendSensitivityCommand(owner.index);
                return;
        }
    }
}
