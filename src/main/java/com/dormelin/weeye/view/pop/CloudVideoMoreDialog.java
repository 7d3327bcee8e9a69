/*
 * Builds a full-width dialog docked to the screen bottom whose four rows each get a
 * CloudVideoMoreDialogClickListener; kinds 1 to 3 map to action indices 0 to 2 of
 * CloudVideoActionListener, and kind 0 only closes.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Bottom sheet menu for a cloud short video.
 * Options: cancel / share / download / delete; share+download can be hidden.
 */
public final class CloudVideoMoreDialog extends Dialog {
    public final View contentView;
    public final CloudVideoActionListener callback;

    public CloudVideoMoreDialog(BaseActivity ctx, boolean showDelete, CloudVideoActionListener callback) {
        super(ctx);
        this.callback = callback;
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_select_cloud_short_video_more, null);
        // Hiding the delete row leaves its listener attached; a GONE view receives no clicks.
        if (!showDelete) {
            this.contentView.findViewById(R.id.tv_delete).setVisibility(8);
        }
        this.contentView.findViewById(R.id.tv_cancel).setOnClickListener(new CloudVideoMoreDialogClickListener(this, 0));
        this.contentView.findViewById(R.id.tv_share).setOnClickListener(new CloudVideoMoreDialogClickListener(this, 1));
        this.contentView.findViewById(R.id.tv_download).setOnClickListener(new CloudVideoMoreDialogClickListener(this, 2));
        this.contentView.findViewById(R.id.tv_delete).setOnClickListener(new CloudVideoMoreDialogClickListener(this, 3));

        setContentView(this.contentView);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the sheet spans the width and sizes to its
        // rows; gravity 80 is BOTTOM.
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(80);
        // A null background removes the window's default background drawable, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Toggles the separators line_1 and line_2 together with share and download so no orphan
     * dividers remain; the delete row is untouched.
     */
    public final void setShareAndDownloadVisible(boolean visible) {
        View cv = this.contentView;
        if (cv != null) {
            cv.findViewById(R.id.tv_share).setVisibility(visible ? 0 : 8);
            this.contentView.findViewById(R.id.line_1).setVisibility(visible ? 0 : 8);
            this.contentView.findViewById(R.id.tv_download).setVisibility(visible ? 0 : 8);
            this.contentView.findViewById(R.id.line_2).setVisibility(visible ? 0 : 8);
        }
    }
}
