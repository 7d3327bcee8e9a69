/*
 * Handles clicks on the device-name field and its icon in IxneLixSettingActivity, using the icon's
 * tag as a two-state flag: "false" while the name is being edited (confirm icon shown) and "true"
 * otherwise (edit icon shown). Mode 0 is attached to the name field and only enters the editing
 * state. Any other mode is attached to the icon and either enters editing or, when already
 * editing, validates the typed name and asks DeviceManager to rename the device.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.text.TextUtils;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;

import app.util.NameValidator;

import app.callback11.DeviceManager;

import app.dispatch6.ChannelHolder;

import app.ixnelix.IxneLixSettingPresenter;

public final class DeviceNameClickListener implements View.OnClickListener {
    /**
     * 0 selects the name-field branch; any other value takes the icon branch, and
     * IxneLixSettingActivity passes 1.
     */
    public final int mode;
    public final IxneLixSettingActivity activity;

    public DeviceNameClickListener(IxneLixSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                //设置昵称点击
                IxneLixSettingActivity activity = this.activity;
                activity.ivSetDeviceName.setImageResource(R.drawable.set_img_ok);
                activity.ivSetDeviceName.setTag("false");
                return;
            }
            default: {
                //确认昵称点击
                IxneLixSettingActivity mActivity = this.activity;
                // The tag is compared as a string, so any tag other than "true", including
                // "false", goes on to the commit path below.
                if (mActivity.ivSetDeviceName.getTag().equals("true")) {
                    //点击了昵称右边"edit"的图标
                    mActivity.ivSetDeviceName.setImageResource(R.drawable.set_img_ok);
                    mActivity.ivSetDeviceName.setTag("false");
                    return;
                }

                mActivity.ivSetDeviceName.setImageResource(R.drawable.set_img_edit);
                mActivity.ivSetDeviceName.setTag("true");

                // 检查更新设备昵称
                String deviceName = OooO0o_2.OooO(mActivity.etDeviceName);
                // Checks run in order: empty text, then NameValidator, then equality with the
                // stored name; only a new, valid name reaches the update call.
                if (TextUtils.isEmpty(deviceName)) {
                    mActivity.showToast(R.string.toast_null_nickname);
                } else if (NameValidator.isInvalid(deviceName)) {
                    mActivity.showToastMessage(mActivity.getString(R.string.toast_name_format_error));
                } else if (mActivity.presenter.getCameraInfo().getDeviceName().equals(deviceName)) {
                    mActivity.etDeviceName.setText(deviceName);
                    mActivity.etDeviceName.setSelection(deviceName.length());
                    mActivity.showToast(R.string.device_update_name_success);
                } else {
                    // The loading indicator is switched on here and is not switched off in this
                    // method; updateDeviceName receives a ChannelHolder holding the presenter and
                    // the new name.
                    mActivity.setLoadingVisible(true);
                    IxneLixSettingPresenter presenter = mActivity.presenter;
                    presenter.getClass();
                    DeviceManager manager = DeviceManager.getInstance();
                    String deviceId = presenter.cameraInfo.getDeviceID();
                    int devTypeId = presenter.cameraInfo.getDevTypeID();
                    manager.updateDeviceName(deviceId, devTypeId, deviceName, new ChannelHolder(19, presenter, deviceName));
                }
                return;
            }
        }
    }
}
