/*
 * Shows a cancelable alarm-message tip from dialog_alarm_msg_tip, whose single btn button closes
 * it. After the view is set up, the window is sized to 78% of the display width with a wrapped
 * height.
 */
package com.dormelin.weeye.view.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;

public class AlarmMsgTipDialog extends Dialog {

    @SuppressLint("InflateParams")
    public AlarmMsgTipDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        init(context);
    }

    private void init(Context context) {
        initView();
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The int cast truncates, so a 1080 px wide display gives 842 rather than 842.4.
        lp.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.78);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_alarm_msg_tip, null);
        view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses cancel rather than dismiss, so any cancel listener the caller set also
                // fires.
                cancel();
            }
        });
        setContentView(view);
    }
}
