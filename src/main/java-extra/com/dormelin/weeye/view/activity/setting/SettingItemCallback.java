package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/**
 * Result callback for a setting item. Mode 0 posts to resultLiveData; any other mode posts to
 * cameraLiveData.
 */
public final class SettingItemCallback implements ListenerHub.ResultCallback {
    public final int mode;
    public final SettingPresenter owner;
    public final SettingItemInfo info;

    public SettingItemCallback(SettingPresenter settingPresenter, SettingItemInfo settingItemInfo, int i) {
        mode = i;
        owner = settingPresenter;
        this.info = settingItemInfo;
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                SettingPresenter settingPresenter = owner;
                // setValue must be called on the main thread, so this callback has to arrive
                // there.
                settingPresenter.resultLiveData.setValue(settingPresenter.successResult(info));
                return;
            default:
                SettingPresenter settingPresenter2 = owner;
                settingPresenter2.cameraLiveData.setValue(settingPresenter2.successResult(info));
                return;
        }
    }

    @Override
    public final void onError2(int i, String str) {
        switch (mode) {
            case 0:
                SettingPresenter settingPresenter = owner;
                // The failure keeps the error code, the message and the item, so observers can
                // tell which setting failed.
                settingPresenter.resultLiveData.setValue(settingPresenter.failResult(i, str, info));
                return;
            default:
                SettingPresenter settingPresenter2 = owner;
                settingPresenter2.cameraLiveData.setValue(settingPresenter2.failResult(i, str, info));
                return;
        }
    }

}
