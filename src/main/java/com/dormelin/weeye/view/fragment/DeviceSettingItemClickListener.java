/*
 * Turns a tap in a settings bottom dialog into an IoT command: the tapped SettingItemInfo's value
 * is sent through the home fragment's viewModel for the camera fixed at construction, then the
 * dialog is dismissed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.dialog2.BottomDialog;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;

public final class DeviceSettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CameraInfo cameraInfo;
    public final BottomDialog dialog;
    public final HomeDeviceFragment homeFragment;

    public DeviceSettingItemClickListener(HomeDeviceFragment fragment, CameraInfo cameraInfo, BottomDialog dialog) {
        this.homeFragment = fragment;
        this.cameraInfo = cameraInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter item must be a SettingItemInfo, or the cast throws.
        SettingItemInfo itemInfo = (SettingItemInfo) adapter.getItem(position);
        this.homeFragment.viewModel.sendIotCommand(itemInfo.getValue(), this.cameraInfo);
        this.dialog.dismiss();
    }
}
