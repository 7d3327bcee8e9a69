/*
 * Reports the outcome of one image setting change back to ImageSettingFragment by posting a
 * message code to its handler. The type chosen at construction selects the setting: 0 uses codes
 * 2017/2018, 1 uses 2019/2020, and any other value uses 2021/2022. On success, the progress dialog
 * is stopped and the SettingItemInfo is stored into the matching fragment field before the message
 * is sent. On error, only the message is sent.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;

public final class ImageSettingCallback implements ResultCallback {
    public final ImageSettingFragment fragment;
    public final SettingItemInfo info;
    /**
     * 0 writes settingImageItemInfo, 1 writes settingRateItemInfo, and any other value writes
     * settingResolutionItemInfo.
     */
    public final int type;

    public ImageSettingCallback(ImageSettingFragment fragment, SettingItemInfo info, int i) {
        this.type = i;
        this.fragment = fragment;
        this.info = info;
    }

    @Override // callback.ResultCallback
    public final void onError2(int code, String result) {
        switch (this.type) {
            case 0: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                // A null handler drops the error report. The error path does not call
                // stopProgressDialog itself.
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.handler.sendEmptyMessage(2018);
                }
                return;
            }
            case 1: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.handler.sendEmptyMessage(2020);
                }
                return;
            }
            default: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.handler.sendEmptyMessage(2022);
                }
                return;
            }
        }
    }

    @Override // callback.ResultCallback
    public final void onSuccess() {
        switch (this.type) {
            case 0: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                // The dialog is stopped even when the handler is null. The info is stored only
                // when a message is sent, so the field and the message stay in step.
                imageSettingFragment.stopProgressDialog();
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.settingImageItemInfo = this.info;
                    imageSettingFragment.handler.sendEmptyMessage(2017);
                }
                return;
            }
            case 1: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                imageSettingFragment.stopProgressDialog();
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.settingRateItemInfo = this.info;
                    imageSettingFragment.handler.sendEmptyMessage(2019);
                }
                return;
            }
            default: {
                ImageSettingFragment imageSettingFragment = this.fragment;
                imageSettingFragment.stopProgressDialog();
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.settingResolutionItemInfo = this.info;
                    imageSettingFragment.handler.sendEmptyMessage(2021);
                }
                return;
            }
        }
    }
}
