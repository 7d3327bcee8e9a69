/*
 * Callback for LockUserPasswordActivity, where type selects which request it answers. For type 0,
 * it reads the "5051" object from the reply and decrypts its "password" field with the activity's
 * key. It stores the result on the activity, then posts an ActivityUiRunnable to the UI thread.
 * For any other type, success closes the screen with a result, and every error hides the loading
 * view and raises a toast.
 */
package com.dormelin.weeye.view.activity.setting;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.util.ToastLogUploader;
import app.device.FileLogger;
import app.json.SafeJsonObject;
import app.core.TripleDesCipher;

public final class LockPasswordCallback implements TextCallback {
    public final int type;
    public final LockUserPasswordActivity activity;

    public LockPasswordCallback(LockUserPasswordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        switch (this.type) {
            case 0:
                androidx.core.provider.OooO0o_2.OooOoOO("getLockPassword result = ", result, "tag");
                // Loading is hidden before parsing, so it is cleared even when the reply lacks
                // "5051" or the parse throws.
                this.activity.dismissLoading();
                try {
                    SafeJsonObject jsonObject = new SafeJsonObject(result, 0);
                    if (jsonObject.has("5051")) {
                        JSONObject data = jsonObject.optSafeJSONObject("5051");
                        try {
                            // The activity's key must already be set, because the ciphertext is
                            // decrypted with it; on success the plain password replaces
                            // activity.password.
                            this.activity.password = TripleDesCipher.decryptWithKey(this.activity.key, data.optString("password"));
                        } catch (Exception e) {
                            // A decrypt failure is logged without the key or the ciphertext and the
                            // response is ignored.
                            FileLogger.logError("tag", "getLockPassword password decrypt failed");
                            return;
                        }
                        FileLogger.logError("tag", "getLockPassword password decrypted");
                        // The runnable is posted only after the password field is assigned, so it
                        // can read the new value; a reply without "5051" posts nothing.
                        this.activity.runOnUiThread(new ActivityUiRunnable(this, 10));
                    }
                    return;
                } catch (JSONException e2) {
                    // Malformed JSON is rethrown unchecked rather than being reported to the user.
                    throw new RuntimeException(e2);
                }
            default:
                this.activity.dismissLoading();
                // -1 is Activity.RESULT_OK, so the screen that started this one learns that the
                // change succeeded.
                this.activity.setResult(-1);
                this.activity.finish();
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Both branches act the same: hide loading and toast the server message through
        // ToastLogUploader.
        switch (this.type) {
            case 0:
                this.activity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, message);
                return;
            default:
                this.activity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, message);
                return;
        }
    }
}
