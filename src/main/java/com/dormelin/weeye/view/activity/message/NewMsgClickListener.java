/*
 * Handles NewMsgActivity's edit buttons chosen by kind. Kind 0 leaves edit mode. Kind 1 enters
 * edit mode, or toggles it when ConfigUtils.isRegionTest returns true. Any other kind opens a
 * delete confirmation dialog.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import app.util.ConfigUtils;

import app.util.CommonUtils2;

public final class NewMsgClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final NewMsgActivity activity;

    public NewMsgClickListener(NewMsgActivity newMsgActivity, int type) {
        this.kind = type;
        this.activity = newMsgActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                int shareType = NewMsgActivity.DEFAULT_SHARE_TYPE;
                this.activity.setEditMode(false);
                return;
            case 1:
                if (ConfigUtils.isRegionTest()) {
                    this.activity.setEditMode(!activity.editMode);
                    return;
                } else {
                    int defaultShareType = NewMsgActivity.DEFAULT_SHARE_TYPE;
                    this.activity.setEditMode(true);
                    return;
                }
            default:
                NewMsgActivity aMA = this.activity;
                String title = aMA.getString(R.string.alert_tips);
                String message = aMA.getString(R.string.alert_delete);
                String okText = aMA.getString(R.string.com_ok);
                // Confirming reaches MessageDialogClickListener's default branch. That branch uses
                // this listener's activity to delete the selected items and then leave edit mode.
                MessageDialogClickListener confirmListener = new MessageDialogClickListener(this, 2);
                String cancelText = aMA.getString(R.string.com_cancel);
                // Cancel is handled by DismissDialogClickListener kind 4, and nothing is deleted.
                DismissDialogClickListener cancelListener = new DismissDialogClickListener(4);
                CommonUtils2.createMessageDialog(aMA, title, message, okText, confirmListener, cancelText, cancelListener, true);
        }
    }
}
