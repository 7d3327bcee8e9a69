/*
 * A full-width action dialog anchored at the bottom. The share, download and delete entries
 * dismiss it and then report 0, 1 and 2 through Callback, and the cancel entry only dismisses. The
 * isMaster flag from the constructor hides the delete entry. showShareAndDownload can later hide
 * or show share, download and their divider lines through the stored contentView.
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

public class CloudShortVideoMoreDialog extends Dialog {

    private boolean isMaster;
    private Callback callback;
    /**
     * Kept so that showShareAndDownload can find views after construction; initView sets it once.
     */
    private View contentView;

    public CloudShortVideoMoreDialog(Context context, boolean isMaster, Callback callback) {
        super(context);
        // isMaster is stored before init because initView reads it while building the view.
        this.isMaster = isMaster;
        init(callback);
    }

    private void init(Callback callback) {
        this.callback = callback;
        initView();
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
    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_select_cloud_short_video_more, null);
        if (!isMaster) {
            // Delete stays hidden for non-master users. Its click handler is still attached below,
            // but a GONE view cannot be tapped.
            contentView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(0);
            }
        });
        contentView.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(1);
            }
        });
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(2);
            }
        });
        setContentView(contentView);
    }

    /**
     * 设置分享和下载按键的显示状态
     * @param showState 是否显示
     */
    public void showShareAndDownload(boolean showState) {
        if(contentView == null) {
            return;
        }

        // The two line views change together with share and download, so false sets all four to
        // GONE and true sets all four to VISIBLE.
        contentView.findViewById(R.id.tv_share).setVisibility(showState ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.line_1).setVisibility(showState ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.tv_download).setVisibility(showState ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.line_2).setVisibility(showState ? View.VISIBLE : View.GONE);
    }

    /**
     * The int identifies the tapped entry: 0 for share, 1 for download and 2 for delete.
     */
    public interface Callback {
        void callback(int type);
    }
}
