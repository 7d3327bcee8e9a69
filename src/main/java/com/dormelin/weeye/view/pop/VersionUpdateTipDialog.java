/*
 * Shows an app-update prompt whose texts, colours, images and button actions depend on whether the
 * bean's force-update flag reads as true. Everything is built in the constructor: initView
 * inflates, styles and sets the content view, then init sets the window width to 70% of the
 * display. In optional mode both buttons call their caller-supplied listener, if one is given, and
 * then cancel the dialog. In forced mode the confirm button calls its listener but leaves the
 * dialog open, and the other button ends the app's own process. In both modes the back key and
 * outside taps cannot close it.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.ServerConstant;

public class VersionUpdateTipDialog extends Dialog {


    public VersionUpdateTipDialog(Context context, AppUpdateVersion1 bean, View.OnClickListener ensure, View.OnClickListener cancel) {
        super(context, R.style.custom_dialog2);
        init(context, bean, ensure, cancel);
    }

    private void init(Context context, AppUpdateVersion1 bean, View.OnClickListener ensure, View.OnClickListener cancel) {
        Window window = getWindow();
        // The content view is set inside initView before the window attributes are changed, so the
        // width below applies to the finished layout.
        initView(context, bean, ensure, cancel);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080 px wide display gives (int)(1080 * 0.7) = 756 px. The cast truncates any
        // fraction.
        lp.width = (int) (DisplayUtil.getDisplayPxWidth(context) * 0.7);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView(Context context, AppUpdateVersion1 bean, View.OnClickListener ensure, View.OnClickListener cancel) {
        // Read once and captured by both click handlers and by the styling branch, so every part
        // of the dialog reflects the same mode.
        boolean isForce = ServerConstant.StringFlagOfBool.isTrue(bean.isForceUpdate);
        String ensureTxt = context.getString(R.string.alert_app_need_update_ok);
        // In forced mode the second button gets the force-close label, because pressing it ends
        // the process instead of closing the dialog.
        String cancelTxt = isForce ? context.getString(R.string.alert_app_force_update_close) :
                context.getString(R.string.alert_app_need_update_cancel);
        View view = getLayoutInflater().inflate(R.layout.dialog_version_update_tip, null);
        TextView tvEnsure = view.findViewById(R.id.tv_1);
        TextView tvCancel = view.findViewById(R.id.tv_2);
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensure != null) {
                    ensure.onClick(v);
                }
                // In forced mode the dialog stays up after the confirm click, so the prompt
                // remains on screen while the listener's action runs.
                if (!isForce) {
                    VersionUpdateTipDialog.this.cancel();
                }
            }
        });
        tvEnsure.setText(ensureTxt);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForce) {
                    // Kills the current process. The caller's cancel listener is not called on
                    // this path.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    if (cancel != null) {
                        cancel.onClick(v);
                    }
                    VersionUpdateTipDialog.this.cancel();
                }
            }
        });
        tvCancel.setText(cancelTxt);
        int topBgResId;
        int bgResId;
        int titleColor;
        int contentColor;
        int ensureBgResId;
        String title;
        String content;
        // Both branches assign all seven values, so the image, backgrounds, colours and texts
        // always match one mode. Colours are ARGB ints with full alpha.
        if (isForce) {
            topBgResId = R.drawable.ic_version_tip_top_bg_0;
            bgResId = R.drawable.shape_bg_version_tip_0;
            titleColor = 0xFFFF6969;
            contentColor = 0xFF333333;
            ensureBgResId = R.drawable.shape_bg_version_tip_btn_0;
            title = context.getString(R.string.alert_app_force_update_title);
            content = context.getString(R.string.alert_app_force_update_desc);
        } else {
            topBgResId = R.drawable.ic_version_tip_top_bg_1;
            bgResId = R.drawable.shape_bg_version_tip_1;
            titleColor = 0xFFFFFFFF;
            contentColor = 0xFFD3D3D3;
            ensureBgResId = R.drawable.shape_bg_version_tip_btn_1;
            title = context.getString(R.string.alert_app_need_update_title);
            content = context.getString(R.string.alert_app_need_update_desc);
        }
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        iv.setActualImageResource(topBgResId);
        view.setBackgroundResource(bgResId);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setTextColor(titleColor);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setTextColor(contentColor);
        tvContent.setText(content);
        tvEnsure.setBackgroundResource(ensureBgResId);

        setContentView(view);
        // With cancel disabled, the two buttons are the only way out: cancel() is called from
        // code, which this flag does not block.
        setCancelable(false);
    }


}
