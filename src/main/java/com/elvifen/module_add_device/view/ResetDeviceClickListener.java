/*
 * Reacts to the two admin-password controls on the device reset screen. Type 0 marks the
 * presenter's bundle for the forgotten-admin-password route and hands it to the view for delayed
 * setup. Any other type builds and shows a confirmation dialog whose guide text has its bracketed
 * part colored.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.util.DialogButtonClickListener2;
import app.adddevice.AddDeviceNavigator;
import app.dispatch3.ThreadLocalHolder;
import app.base.callback.ScanCodeView;
import app.util.DialogButtonClickListener;

public final class ResetDeviceClickListener implements View.OnClickListener {
    public final int type;
    public final ResetDeviceActivity activity;

    public ResetDeviceClickListener(ResetDeviceActivity resetDeviceActivity, int type) {
        this.type = type;
        this.activity = resetDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ResetDeviceActivity resetDeviceActivity = this.activity;
        switch (type) {
            case 0:
                AddDeviceNavigator addDeviceNavigator = resetDeviceActivity.presenter;
                // The flag goes into the same bundle that scheduleDelayedSetup receives next, so
                // it must be set first for the setup to see it; the view must be a ScanCodeView or
                // the cast fails.
                addDeviceNavigator.bundle.putBoolean("lock_forget_admin_password", true);
                ((ScanCodeView) addDeviceNavigator.view).scheduleDelayedSetup(addDeviceNavigator.bundle);
                return;
            default:
                int initialValue = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                String title = resetDeviceActivity.getString(R.string.privacy_policy_kind_tips);
                String content = resetDeviceActivity.getString(R.string.device_admin_reset_guide);
                String highlight = resetDeviceActivity.getString(R.string.device_forgot_admin_password);
                // Passed to the OK button's listener along with the dialog.
                CallbackDispatcher callback = new CallbackDispatcher(0);
                // No dialog is built or shown while the activity is finishing.
                if (!resetDeviceActivity.isFinishing()) {
                    Dialog dialog = new Dialog(resetDeviceActivity, R.style.PPSDialog);
                    View dialogView = LayoutInflater.from(resetDeviceActivity).inflate(R.layout.dialog_util_confirm_2, null);
                    TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                    TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
                    TextView tvNotice = (TextView) dialogView.findViewById(R.id.tvNotice);
                    TextView tvOk = (TextView) dialogView.findViewById(R.id.tvOk);
                    View tvOk2 = (TextView) dialogView.findViewById(R.id.tvOk2);
                    dialogView.findViewById(R.id.layoutClose);
                    ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        // The highlight string fills the first %s of the guide text; a content
                        // string with no placeholder simply leaves highlight unused.
                        String message = String.format(content.toString(), highlight.toString());
                        SpannableString spannable = new SpannableString(message);
                        // color the part between "[" and "]"
                        int start = message.indexOf("[");
                        // For "Tap [Forgot password] to reset", start is 4 and end is 21, so the
                        // span includes both brackets. A missing "]" gives end 0, and a "]" before
                        // "[" fails end > start, leaving the text plain.
                        int end = message.indexOf("]") + 1;
                        if (start != -1 && end != 0 && end > start) {
                            Resources resources = resetDeviceActivity.getResources();
                            ThreadLocal local = ThreadLocalHolder.threadLocal;
                            // The color is resolved with a null theme from R.color.color_main.
                            int color = resources.getColor(R.color.color_main, null);
                            spannable.setSpan(new ForegroundColorSpan(color), start, end, 17);
                        }
                        tvContent.setText(spannable);
                    }
                    if (!TextUtils.isEmpty("")) {
                        tvOk.setText("");
                    }
                    if (!TextUtils.isEmpty("") && tvNotice != null) {
                        tvNotice.setVisibility(0);
                        tvNotice.setText("");
                    }
                    tvOk.setOnClickListener(new DialogButtonClickListener2(callback, dialog, 12));
                    // findViewById can return null, so the second button is wired only when found,
                    // and its listener gets the same dialog.
                    if (tvOk2 != null) {
                        tvOk2.setOnClickListener(new DialogButtonClickListener(dialog, 17));
                    }
                    // With cancelable off, the back key cannot close the dialog.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // -2 is WRAP_CONTENT, so the dialog window sizes to its content in both
                        // directions.
                        attributes.width = -2;
                        attributes.height = -2;
                        window.setAttributes(attributes);
                    }
                    dialog.setContentView(dialogView);
                    dialog.show();
                }
                return;
        }
    }
}
