/*
 * Handles toolbar clicks for FaceManageActivity's face list. Mode 0 enters manage mode and mode 1
 * leaves it: both set isManaging, the title and the toolbar views, then copy isManaging into the
 * FaceAdapter held by facePresenter and redraw it. Any other mode builds a delete confirmation
 * dialog, stores it in activity.deleteDialog and shows it.
 */
package com.dormelin.weeye.view.activity.setting;

import app.dispatch6.FaceDownloadState;
import app.util.CommonUtils2;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.FaceAdapter;

public final class PtzTouchListener2 implements View.OnClickListener {
    private final int mode;
    private final FaceManageActivity activity;

    public PtzTouchListener2(FaceManageActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.isManaging = true;
                // Entering manage mode starts with nothing selected; leaving it in mode 1 does not
                // reset allSelected.
                activity.allSelected = false;
                activity.rightText.setVisibility(View.VISIBLE);
                activity.tvLeftSet.setVisibility(View.VISIBLE);
                activity.tvDelete.setVisibility(View.VISIBLE);
                activity.setTitle2(activity.getString(R.string.device_setting_face_select));
                FaceDownloadState facePresenter = activity.facePresenter;
                boolean z = activity.isManaging;
                // The cast needs facePresenter.adapter to be a FaceAdapter, or it throws
                // ClassCastException.
                FaceAdapter faceAdapter = (FaceAdapter) facePresenter.adapter;
                faceAdapter.editMode = z;
                // notifyDataSetChanged rebinds every row, so the new editMode shows on visible
                // items.
                faceAdapter.notifyDataSetChanged();
                break;
            case 1:
                activity.isManaging = false;
                activity.rightText.setVisibility(View.VISIBLE);
                activity.tvLeftSet.setVisibility(View.VISIBLE);
                // tvDelete shows only while managing; rightText and tvLeftSet stay visible in both
                // modes.
                activity.tvDelete.setVisibility(View.GONE);
                activity.setTitle2(activity.getString(R.string.device_setting_face_manager));
                FaceDownloadState facePresenter2 = activity.facePresenter;
                boolean z2 = activity.isManaging;
                FaceAdapter faceAdapter2 = (FaceAdapter) facePresenter2.adapter;
                faceAdapter2.editMode = z2;
                faceAdapter2.notifyDataSetChanged();
                break;
            default:
                int i = FaceManageActivity.defaultState;
                final FaceManageActivity activity = this.activity;
                // The OK button goes to SettingDialogClickListener on this activity, and cancel
                // goes to a DismissDialogClickListener.
                activity.deleteDialog = CommonUtils2.createTwoButtonDialog(activity, activity.getString(R.string.real_app_name), activity.getString(R.string.device_setting_face_delete_desc),
                        activity.getString(R.string.com_ok), new SettingDialogClickListener(activity, 11),
                        activity.getString(R.string.com_cancel), new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(24));
                activity.deleteDialog.show();
                break;
        }
    }
}
