/*
 * Shows a dialog whose message comes from the detail string passed to the constructor. tv_go runs
 * the caller's listener and then cancels, and tv_cancel only cancels. setCancelable(false) stops a
 * back press or an outside touch from closing it, so the user has to press one of the two buttons.
 */
package com.dormelin.weeye.view.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;

public class AlarmFrequentlyDialog extends Dialog {

    private String detail;

    @SuppressLint("InflateParams")
    public AlarmFrequentlyDialog(@NonNull Context context, View.OnClickListener listener, String detail) {
        super(context, R.style.custom_dialog2);
        // detail must be assigned before init, because initView copies it into tv_alert_content.
        this.detail = detail;
        init(context, listener);
    }

    private void init(Context context, View.OnClickListener listener) {
        initView(listener);
        setCancelable(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 70% of the display width, so a 1440 px display gives 1008 px.
        lp.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView(View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_alarm_frequently, null);
        ((TextView)view.findViewById(R.id.tv_alert_content)).setText(detail);
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, tv_go behaves the same as tv_cancel.
                if (listener != null) {
                    listener.onClick(view);
                }
                cancel();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(view);
    }
}
