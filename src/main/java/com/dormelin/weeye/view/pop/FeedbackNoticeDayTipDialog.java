/*
 * Shows a cancelable tip dialog from the dialog_feedback_notice_tip layout, sized to 70% of the
 * display width with its height wrapping the content. Its one button first hands the click to the
 * caller's listener, when one was given, and then cancels the dialog.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;

public class FeedbackNoticeDayTipDialog extends Dialog {

    public FeedbackNoticeDayTipDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.custom_dialog2);
        init(context, listener);
    }


    private void init(Context context, View.OnClickListener listener) {
        initView(listener);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        // The width is computed from the display width; on a 1080 px wide display this gives 756
        // px, and the int cast drops any fraction.
        attr.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.7);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attr);
    }

    private void initView(View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_feedback_notice_tip, null);
        view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Cancel runs whether or not a listener was given, so the button closes the dialog
                // in every case.
                FeedbackNoticeDayTipDialog.this.cancel();
            }
        });
        setContentView(view);
    }
}
