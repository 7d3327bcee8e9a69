package com.dormelin.weeye.view.pop;

import android.view.View;

import com.fenrofen.base.view.widget.MessageDialog;

import app.util.CommonUtils;

/**
 * The button of the notification-permission dialog (MainMsgShareFragment, kind 0, the only kind
 * built): the button is enabled only while the app's notifications are off, and a tap opens the
 * system notification settings from the dialog's context, as PermissionClickListener kind 0 does
 * on the permission screen.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogClickListener(MessageDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.openNotificationSettings(this.dialog.getContext());
    }
}
