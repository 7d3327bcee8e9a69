/*
 * Text callback for lock-user detail requests, where the type given at construction picks the
 * branch. Type 0 reads a query result into the activity's extras. Any other type closes the screen
 * after a successful change. Every path hides the loading indicator first. Errors appear as an
 * activity toast for type 0 and go through ToastLogUploader for all other types.
 */
package com.dormelin.weeye.view.activity.setting;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.util.ToastLogUploader;

public final class LockUserDetailCallback implements TextCallback {
    public final LockUserDetailActivity activity;
    /**
     * 0 selects the query branch; every other value takes the default branch.
     */
    public final int type;

    public LockUserDetailCallback(LockUserDetailActivity lockUserDetailActivity, int i) {
        this.type = i;
        this.activity = lockUserDetailActivity;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            case 0:
                this.activity.dismissLoading();
                this.activity.showToastMessage(str);
                return;
            default:
                this.activity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, str);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.type) {
            case 0:
                LockUserDetailActivity lockUserDetailActivity = this.activity;
                lockUserDetailActivity.dismissLoading();
                try {
                    SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
                    // The value under "5054" is itself a JSON string, so it is parsed a second
                    // time and its "times" is stored in the activity's extras; a response without
                    // the key leaves the extras unchanged.
                    if (safeJsonObject.has("5054")) {
                        int optInt = new SafeJsonObject(safeJsonObject.optString("5054"), 0).optInt("times");
                        lockUserDetailActivity.extras.putInt("times", optInt);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    // A parse failure is rethrown as a RuntimeException instead of being
                    // swallowed.
                    throw new RuntimeException(e);
                }
            default:
                LockUserDetailActivity lockUserDetailActivity2 = this.activity;
                lockUserDetailActivity2.dismissLoading();
                // RESULT_OK (-1) reports success to the calling screen before it closes.
                lockUserDetailActivity2.setResult(-1);
                lockUserDetailActivity2.finish();
                return;
        }
    }
}
