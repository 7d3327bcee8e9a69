/*
 * Dialog built in one of three forms, chosen by constructor and recorded in mode. The plain form
 * is just a themed dialog. The prompt form is a full-width dialog_ai_search_open whose confirm and
 * close views go to ConfirmClickListener with indices 0 and 1. The chooser form is a
 * bottom-anchored dialog_select_cloud_delete_way whose three rows go to ActionDialogClickListener
 * with indices 0 to 2. Only the prompt form does extra work in onStart.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.cache2.EventReporter;

import com.velrizo.smarteye.R;

public final class ActionDialog extends Dialog {
    public static final String[] OPTIONS;
    /**
     * 0 for the theme constructor, 1 for the FragmentActivity one, 2 for the listener one; it is
     * final, so a dialog never changes form after construction.
     */
    public final int mode;
    public Object callback;

    static {
        OPTIONS = new String[] { "2200", "2300", "2400", "2500" };
    }

    public ActionDialog(Context context, int theme) {
        super(context, theme);
        this.mode = 0;
    }

    @Override
    public void onStart() {
        // Mode 1 calls EventReporter.reportSeltypeOnly(4) after the normal start; every other mode
        // only starts.
        switch (this.mode) {
            case 1: {
                super.onStart();
                EventReporter.reportSeltypeOnly(4);
                break;

            }
            default: {
                super.onStart();
                break;
            }
        }
    }

    public ActionDialog(FragmentActivity context) {
        super(context, R.style.custom_dialog);
        this.mode = 1;
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_ai_search_open, null);
        dialogLayout.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(this, 0));
        dialogLayout.findViewById(R.id.iv_close).setOnClickListener(new ConfirmClickListener(this, 1));
        this.setContentView(dialogLayout);
        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height fitted
        // to the layout.
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        // Back still cancels because of setCancelable(true), but a tap outside the dialog does
        // not.
        this.setCanceledOnTouchOutside(false);
    }
    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public ActionDialog(Context context, int selectedIndex, PopupOptionListener listener) {
        super(context);
        this.mode = 2;
        // Kept in the same field that setCallback writes, so a later setCallback call replaces
        // this listener.
        this.callback = listener;
        View dialogLayout = getLayoutInflater()
                .inflate(R.layout.dialog_select_cloud_delete_way, null);
        dialogLayout.findViewById(R.id.tv_cancel).setOnClickListener(
                new ActionDialogClickListener(this, 0));
        View partDeleteView = dialogLayout.findViewById(R.id.tv_part);
        // 8 is View.GONE: the partial option is hidden unless selectedIndex is 1, though its click
        // listener is still attached.
        if (selectedIndex != 1) {
            partDeleteView.setVisibility(8);
        }
        partDeleteView.setOnClickListener(new ActionDialogClickListener(this, 1));
        dialogLayout.findViewById(R.id.tv_day).setOnClickListener(
                new ActionDialogClickListener(this, 2));
        setContentView(dialogLayout);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(null);
    }
}
