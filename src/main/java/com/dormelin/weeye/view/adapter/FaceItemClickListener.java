/*
 * Handles two kinds of clicks on a face entry. Action 0 opens the face's preview through the
 * adapter, and any other action opens a rename dialog on the managing activity. The dialog's OK
 * callback receives the face's current name and ID, and the dialog is kept in the activity's
 * manageDialog field.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonUtils2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FaceInfo;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;
import com.dormelin.weeye.view.activity.setting.FaceSelectionListener;

public final class FaceItemClickListener implements View.OnClickListener {
    public final int action;
    public final FaceAdapter adapter;
    public final FaceInfo faceInfo;

    public FaceItemClickListener(FaceAdapter adapter, FaceInfo faceInfo, int action) {
        this.action = action;
        this.adapter = adapter;
        this.faceInfo = faceInfo;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                FaceAdapter.openPreview(this.adapter, this.faceInfo);
                return;
            default:
                // When no listener is set, the rename click does nothing.
                FaceSelectionListener manageListener = this.adapter.actionListener;
                if (manageListener != null) {
                    String faceID = this.faceInfo.getFaceID();
                    String userName = this.faceInfo.getUserName();
                    FaceManageActivity activity = manageListener.activity;
                    // The dialog's message view is an input prefilled with the current name
                    TextView textView = (EditText) (activity.manageDialog = CommonUtils2.showCustomTwoButton(
                            activity, activity.getString(R.string.device_setting_chime_modify_nickname), null, activity.getString(R.string.com_ok),
                            new com.dormelin.weeye.view.activity.setting.CameraSettingNewCallback2(activity, userName, faceID, 2),
                            activity.getString(R.string.com_cancel),
                            new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(23), true))
                            .findViewById(R.id.message);
                    // findViewById returns null when the dialog layout has no view with that ID;
                    // in that case the input is simply left unfilled.
                    if (textView != null) {
                        textView.setText(userName);
                    }
                }
                return;
        }
    }
}
