/*
 * Runs the confirm action of a dialog, with mode choosing which screen the action belongs to. Mode
 * 0 applies the tapped record setting on the cloud short-video screen and switches the device work
 * mode. Mode 1 and any other mode delete a voice mail, on LeaveMessageActivity and
 * LeaveMessageActivity2 respectively. The data field holds an adapter or a message ID depending on
 * the mode, so the constructor used must match the mode.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity2;

import app.util.CommandMessage;

import app.callback11.DeviceManager;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Object data;
    public final int mode;
    public final int position;

    /**
     * Used for the voice-mail modes. data holds the message ID and position its list index.
     */
    public ConfirmClickListener(BaseActivity activity, int i, String str, int i2) {
        this.mode = i2;
        this.activity = activity;
        this.position = i;
        this.data = str;
    }

    /**
     * Always mode 0. data holds the adapter, whose item at position is applied as the new setting.
     */
    public ConfirmClickListener(CloudShortVideoActivity activity, BaseQuickAdapter adapter, int position) {
        this.mode = 0;
        this.activity = activity;
        this.data = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object obj = this.data;
        int position = this.position;
        BaseActivity activity = this.activity;
        // The casts below assume the activity and data types that match the mode. A mismatch
        // throws ClassCastException.
        switch (mode) {
            case 0:
                CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity) activity;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) obj;
                int zeroConstant = CloudShortVideoActivity.DEFAULT_MODE;
                // The model is updated before the camera is switched to work mode 2 (custom). Both
                // the settings bottom dialog and this confirm dialog are then closed.
                cloudShortVideoActivity.setLoadingVisible(true);
                cloudShortVideoActivity.cloudModel.updateRecordSetting((SettingItemInfo) baseQuickAdapter.getItem(position));
                cloudShortVideoActivity.devicePresenter.dismiss();
                // CommandMessage(5) is the callback for the work-mode command.
                DeviceManager.getInstance().setWorkMode(2, new CommandMessage(5));
                dialogInterface.dismiss();
                return;
            case 1:
                LeaveMessageActivity leaveMessageActivity = (LeaveMessageActivity) activity;
                String messageId = (String) obj;
                int defaultIndex = LeaveMessageActivity.defaultIndex;
                // The dialog is closed and loading shown before the delete request is sent with
                // the list position and message ID.
                dialogInterface.dismiss();
                leaveMessageActivity.setLoadingVisible(true);
                leaveMessageActivity.presenter.deleteVoiceMail(position, messageId);
                return;
            default:
                // Every mode other than 0 and 1 lands here.
                LeaveMessageActivity2 leaveMessageActivity2 = (LeaveMessageActivity2) activity;
                String messageId2 = (String) obj;
                int defaultState = LeaveMessageActivity2.DEFAULT_STATE;
                dialogInterface.dismiss();
                leaveMessageActivity2.setLoadingVisible(true);
                leaveMessageActivity2.presenter.deleteVoiceMail(position, messageId2);
                return;
        }
    }


}
