/*
 * Shows a cancelable dialog with a fixed layout whose single button dismisses it. The dialog
 * window is sized to 80% of the display width and to the height of its content.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;

public class Camera4GOffLineDialog extends Dialog {

    public Camera4GOffLineDialog(Context context) {
        super(context, R.style.custom_dialog2);
        // Runs after super so the dialog's window and inflater exist.
        init(context);
    }

    private void init(Context context) {
        initView();

        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the display width in pixels, truncated; a 1080 px display gives 864
        // px.
        lp.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_camera_4g_offline, null);
        Button btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
    }
}
