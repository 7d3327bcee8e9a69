/*
 * Asks for a device password in a non-cancelable dialog and reports the outcome to an SDK
 * FenrofenSetPwdDeviceListener: onSuccess with the trimmed text, or onFailed when the user backs
 * out with the negative button. The keyboard action and the positive button apply the same
 * AppUtil.isNull2 check, and an entry that fails it shows a toast and keeps the dialog open.
 */
package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.weeye.R;

/**
 * @desc : 输入设备密码
 */
public class InputPwdDialog extends Dialog {


    public InputPwdDialog(Context context, FenrofenSetPwdDeviceListener listener) {
        super(context);
        init(context, listener);
    }


    /**
     * The listener is called without a null check, so callers must supply one.
     */
    private void init(Context context, FenrofenSetPwdDeviceListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        // Masks the typed characters as a password.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed first, so a field holding only spaces is checked as if empty.
                String password = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(password)) {
                    CommonUtils.hideKeyBoard(context, view);
                    // Here the listener runs before dismiss, whereas the positive button dismisses
                    // first and then calls it.
                    listener.onSuccess(password);
                    InputPwdDialog.this.dismiss();
                } else {
                    ToastUtils.getInstance().showToast(R.string.toast_null_password);
                    // Returning false leaves the editor action to default handling; returning true
                    // marks it consumed.
                    return false;
                }
                return true;
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyBoard(context, etPassword);
                InputPwdDialog.this.dismiss();
                // The failure is reported only after the dialog has been dismissed.
                listener.onFailed();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(password)) {
                    CommonUtils.hideKeyBoard(context, view);
                    InputPwdDialog.this.dismiss();
                    listener.onSuccess(password);
                } else {
                    ToastUtils.getInstance().showToast(R.string.toast_null_password);
                }
            }
        });

        // Focus is requested 200 ms later, after the dialog window has had time to appear.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
        }, 200);

        // Back and outside touches do not close it, so only the negative button or an accepted
        // password ends the dialog.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(view);
    }
}
