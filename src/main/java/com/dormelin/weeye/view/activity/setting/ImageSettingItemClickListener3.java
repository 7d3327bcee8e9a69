/*
 * Handles a pick from the rate selection list. When the camera's vns value is positive, it sends
 * the chosen SettingItemInfo at once and closes the dialog; otherwise it first asks the user to
 * confirm a camera mode switch.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.util.DialogUtils;
import app.callback11.DeviceManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class ImageSettingItemClickListener3 implements BaseQuickAdapter.OnItemClickListener {
    public final ImageSettingActivity activity;

    public ImageSettingItemClickListener3(ImageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // vns is read from the shared DeviceManager camera info at click time, so it follows
        // whichever device is current.
        int vns = DeviceManager.getInstance().cameraInfo.getVns();
        ImageSettingActivity activity = this.activity;
        if (vns > 0) {
            activity.setLoadingVisible(true);
            activity.sendSettingRequest((SettingItemInfo) baseQuickAdapter.getItem(i));
            activity.rateSelectDialog.dismiss();
            return;
        }
        // The dialog has an empty title. Its confirm action is built from this listener, the
        // adapter, the position and 1, and its cancel action is DialogActionCallback 4.
        DialogUtils.showTwoButtonConfirmDialog(activity, "", activity.getString(R.string.device_setting_camera_mode_switch),
                activity.getString(R.string.com_ok), activity.getString(R.string.com_cancel),
                new com.facebook.imagepipeline.producers.o0OoOo0(this, baseQuickAdapter, i, 1), new DialogActionCallback(4));
    }
}
