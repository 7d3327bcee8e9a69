/*
 * Handles AI summary video actions and results on AiSummaryVideoActivity. As an action listener it
 * routes share, download and delete to the activity. As a choice listener it sends a new AI
 * password to the device. As a value consumer its type picks how a background result or error is
 * shown. Success types cast the value to a list or Boolean and error types cast it to Throwable,
 * so each instance must be subscribed to the matching stream.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;
import com.dormelin.weeye.view.pop.CloudVideoActionListener;

import java.io.File;
import java.util.ArrayList;

import app.util.ChoiceDialogListener;
import app.util.CommonUtils;
import app.util.DialogUtils;

import app.util.function.ValueConsumer;

import app.callback11.DeviceManager;

import com.kongzue.dialogx.dialogs.PopTip;

public final class AiSummaryVideoCallback implements ValueConsumer, ChoiceDialogListener, CloudVideoActionListener {
    /**
     * Only accept reads this: 0 shares the first file, 2 and 4 show a download success tip, and 3
     * and 5 show a save failure tip. Type 1 and any other value enable share again with a failure
     * toast, and onValueChanged's type 6 falls into that default case.
     */
    public final int type;
    public final AiSummaryVideoActivity activity;

    public AiSummaryVideoCallback(AiSummaryVideoActivity aiSummaryVideoActivity, int value) {
        this.type = value;
        this.activity = aiSummaryVideoActivity;
    }

    @Override
    public void onActionSelected(int index) {
        AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
        // Index 0 shares, 1 downloads and 2 asks to delete; any other index is ignored.
        if (index == 0) {
            aiSummaryVideoActivity.shareVideo();
            return;
        }
        if (index == 1) {
            aiSummaryVideoActivity.downloadVideo();
            return;
        }
        if (index == 2) {
            aiSummaryVideoActivity.showDeleteDialog();
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] password) {
        // Only the first entry is read. TextUtils.isEmpty is true for null or empty text, in which
        // case the dialog stays open and only a toast appears.
        boolean empty = TextUtils.isEmpty(password[0]);
        AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
        if (!empty) {
            dialog.dismiss();
            String newPassword = password[0];
            BaseDeviceInfo info = aiSummaryVideoActivity.presenter.cameraInfo;
            // Without camera info no request is sent and no loading indicator appears, yet the tip
            // dialog below is still shown.
            if (info != null) {
                aiSummaryVideoActivity.setLoadingVisible(true);
                DeviceManager deviceManager = DeviceManager.getInstance();
                String deviceID = info.getDeviceID();
                String snNum = info.getSnNum();
                // A type 0 AiSummaryRequestCallback receives the outcome of updateAiPassword.
                AiSummaryRequestCallback callback = new AiSummaryRequestCallback(aiSummaryVideoActivity, 0);
                deviceManager.updateAiPassword(deviceID, snNum, newPassword, callback);
            }
            // This is shown as soon as the request has been started, without waiting for its
            // result.
            DialogUtils.showCommonDialog(aiSummaryVideoActivity, null, aiSummaryVideoActivity.getString(R.string.com_pwd_update_tips),
                    aiSummaryVideoActivity.getString(R.string.com_i_see), null, null, null, false);
            return;
        }
        aiSummaryVideoActivity.showToast(R.string.toast_null_password);
    }

    @Override
    public void accept(Object object) {
        switch (this.type) {
            case 0: {
                ArrayList list = (ArrayList) object;
                this.activity.tvShare.setEnabled(true);
                // Always shares the first converted file, unlike AiSummaryShareCallback, which
                // uses a chosen index.
                CommonUtils.shareVideo(this.activity, (File) list.get(0));
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                this.activity.tvShare.setEnabled(true);
                this.activity.showToast(R.string.toast_fail);
                return;
            }
            case 2: {
                Boolean bl = (Boolean) object;
                this.activity.tvDownload.setEnabled(true);
                // Cases 2 and 4 differ only in the number given to ControlActionCallback with the
                // success layout, and cases 3 and 5 likewise with the failure layout.
                PopTip dialogBuilder = new PopTip(this.activity.getString(R.string.toast_download_success));
                dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 11));
                dialogBuilder.show();
                // The transparent background is applied after show has been called.
                dialogBuilder.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                return;
            }
            case 3: {
                Throwable throwable = (Throwable) object;
                this.activity.tvDownload.setEnabled(true);
                PopTip dialogBuilder = new PopTip(this.activity.getString(R.string.save_fail));
                dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 12));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                return;
            }
            case 4: {
                Boolean bl = (Boolean) object;
                this.activity.tvDownload.setEnabled(true);
                PopTip dialogBuilder = new PopTip(this.activity.getString(R.string.toast_download_success));
                dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 14));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                return;
            }
            case 5: {
                Throwable throwable = (Throwable) object;
                this.activity.tvDownload.setEnabled(true);
                PopTip dialogBuilder = new PopTip(this.activity.getString(R.string.save_fail));
                dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 15));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                this.activity.tvShare.setEnabled(true);
                this.activity.showToast(R.string.toast_fail);
                return;
            }
        }
    }
}
