/*
 * A full-width dialog anchored at the bottom that offers the tv_part and tv_day options and
 * reports the choice through Callback: 0 for tv_part and 1 for tv_day. tv_cancel only dismisses.
 * The type passed to the constructor decides whether tv_part is shown at all. The window slides in
 * with the bottom-sheet animation and has its background drawable removed.
 */
package com.dormelin.weeye.view.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dormelin.weeye.R;

public class CloudDeleteWayDialog extends Dialog {

    private Callback callback;

    public CloudDeleteWayDialog(Context context, int type, Callback callback) {
        super(context);
        init(type, callback);
    }

    private void init(int type, Callback callback) {
        // callback is stored before initView because the option handlers read this field. It must
        // be non-null, since the handlers call it without a check.
        this.callback = callback;
        initView(type);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(null);
    }

    @SuppressLint("InflateParams")
    private void initView(int type) {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_cloud_delete_way, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        View partView = view.findViewById(R.id.tv_part);
        // Only type 1 shows tv_part. Any other value, such as 0 or 2, sets it to GONE, so it takes
        // no space.
        if (type != 1) {
            partView.setVisibility(View.GONE);
        }
        partView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the dialog is already closing when the
                // caller reacts to the choice.
                dismiss();
                callback.callback(0);
            }
        });
        view.findViewById(R.id.tv_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(1);
            }
        });
        setContentView(view);
    }

    public interface Callback {
        void callback(int type);
    }
}
