/*
 * Applies the image rate picked from a list dialog in the image setting fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class ImageRateItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ImageSettingFragment fragment;

    public ImageRateItemClickListener(ImageSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ImageSettingFragment fragment = this.fragment;
        // The progress dialog starts before setImageRate runs. The list dialog closes only after
        // the chosen item has been passed on.
        fragment.startProgressDialog();
        // The adapter's items must be SettingItemInfo, or this cast throws.
        SettingItemInfo settingItemInfo = (SettingItemInfo) adapter.getItem(i);
        fragment.setImageRate(settingItemInfo);
        fragment.listImageDialogView.dismiss();
    }
}
