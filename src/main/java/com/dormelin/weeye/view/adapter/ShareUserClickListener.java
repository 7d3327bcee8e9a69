/*
 * Opens the permission dialog for a tapped share user, unless accessType is "2". It reads the
 * user's id, access sign and customer access. Then it goes through the adapter's shareCallback to
 * the DeviceSettingShareActivity behind it. Outside edit mode, the activity's single
 * SharePermissionDialog is created if needed and updated with those values and the device. It is
 * then shown.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import java.util.List;

import app.AppSession;
import app.dispatch7.CallbackDispatcher;
import app.alarm.ui.SharePermissionDialog;
import dispatch6.EnableCallback;

/**
 * 分享用户点击监听器
 * 处理分享用户列表项的点击事件
 */
public final class ShareUserClickListener implements View.OnClickListener {
    // 设置分享界面适配器引用
    public final DeviceSettingShareAdapter adapter;
    // 访问类型字符串
    public final String accessType;
    // 分享用户信息
    public final ShareUserInfo shareInfo;

    public ShareUserClickListener(DeviceSettingShareAdapter adapter, String accessType, ShareUserInfo shareInfo) {
        // 初始化适配器引用
        this.adapter = adapter;
        // 初始化访问类型
        this.accessType = accessType;
        // 初始化分享用户信息
        this.shareInfo = shareInfo;
    }

    // 点击事件处理方法
    @Override
    public final void onClick(View view) {
        // 如果不是"2"类型的访问
        if (!"2".equals(accessType)) {
            // 获取分享回调
            EnableCallback task = adapter.shareCallback;
            // 获取分享用户信息
            ShareUserInfo info = shareInfo;
            // These are read before the edit-mode check, but they are used only when the dialog
            // opens.
            long shareUserID = info.getShareUserID();
            int shareAccessSign = info.getShareAccessSign();
            String shareCustomerAccess = info.getShareCustomerAccess();
            // The callback's target must be a DeviceSettingShareActivity, because the cast assumes
            // it.
            DeviceSettingShareActivity activity = (DeviceSettingShareActivity) task.target;
            // Nothing happens while the list is in multi-select delete mode.
            if (!activity.editMode) {
                SharePermissionDialog permissionDialog = activity.shareHelper;
                int i = 0;
                // 首次使用时创建权限弹窗
                if (permissionDialog == null) {
                    activity.shareHelper = new SharePermissionDialog(activity, 0, new CallbackDispatcher(activity, 15));
                }
                // 使用设备列表中同一设备的最新信息
                List list = AppSession.getInstance().deviceList;
                CameraInfo camera = activity.mSharePresenter.cameraInfo;
                // The loop does not stop at a match, so the last entry with the same device ID
                // wins. If no entry matches, the presenter's camera is used.
                for (; i < list.size(); i++) {
                    CameraInfo listedCamera = (CameraInfo) list.get(i);
                    if (camera.getDeviceID().equals(listedCamera.getDeviceID())) {
                        camera = listedCamera;
                    }
                }
                // The dialog is reused across taps, so it must be updated with this user's values
                // before it is shown.
                activity.shareHelper.updatePermissions(shareAccessSign, camera, shareUserID, shareCustomerAccess);
                activity.shareHelper.show();
            }
        }

    }
}
