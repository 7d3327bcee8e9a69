/*
 * Shows a cancelable tip dialog built from dialog_account_move_tip with two buttons: tv_go runs
 * the caller's listener and then cancels, while tv_cancel only cancels. The constructor applies
 * the custom_dialog2 style, builds the view, and then sizes the window.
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

public class AccountMoveDialog extends Dialog {

    @SuppressLint("InflateParams")
    public AccountMoveDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.custom_dialog2);
        init(context, listener);
    }

    private void init(Context context, View.OnClickListener listener) {
        initView(listener);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 70% of the display width in pixels, cut down to an int; for example, 1080 px
        // gives 756. Height wraps the content.
        lp.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView(View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_account_move_tip, null);
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case tv_go only closes the dialog. When
                // present, it receives the clicked tv_go view before the dialog is cancelled.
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
