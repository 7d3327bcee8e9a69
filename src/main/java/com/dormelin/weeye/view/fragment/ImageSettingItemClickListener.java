/*
 * Handles a tap in the resolution list dialog. It shows a progress dialog, passes the tapped
 * SettingItemInfo to setDeviceResolution, and then dismisses the list dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class ImageSettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ImageSettingFragment fragment;

    public ImageSettingItemClickListener(ImageSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ImageSettingFragment imageSettingFragment = this.fragment;
        imageSettingFragment.startProgressDialog();
        // The item is cast to SettingItemInfo, so the adapter must hold only SettingItemInfo
        // items.
        imageSettingFragment.setDeviceResolution((SettingItemInfo) adapter.getItem(i));
        imageSettingFragment.listResolutionDialogView.dismiss();
    }
}
