/*
 * Handles CaptchaDialog's confirm button (action 0) and cancel button (any other action),
 * forwarding each click to an optional callback that may be null.
 */
package app.dialog2;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.ToastLogUploader;

public final class CaptchaButtonListener implements View.OnClickListener {
    public final CaptchaDialog dialog;
    public final View.OnClickListener callback;
    public final int action;

    public CaptchaButtonListener(CaptchaDialog dialog, View.OnClickListener callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Confirm requires a non-empty code and shows a toast otherwise. It never dismisses the
        // dialog itself, so closing after a confirm is left to the callback or other code.
        if (action == 0) {
            // Positive button logic
            if (!TextUtils.isEmpty(dialog.codeInput.getText().toString())) {
                if (callback != null) {
                    callback.onClick(view);
                }
            } else {
                ToastLogUploader.getInstance().showToastResource(R.string.com_enter_image_code);
            }
        } else {
            // Negative button logic
            if (callback != null) {
                callback.onClick(view);
            }
            // Cancel runs its callback first, then dismisses.
            dialog.dismiss();
        }
    }
}
