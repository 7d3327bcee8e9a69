/*
 * Turns the outcome of a device setting request into a result for SetMultiViewModel, tagged with
 * the SettingItemInfo that was changed. Mode 0 publishes to getResultLiveData and any other mode
 * to getCameraLiveData. It uses successResult on success, and failResult with the error code and
 * message on failure.
 */
package com.dormelin.weeye.view.activity.setting;

import androidx.lifecycle.MutableLiveData;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;

public final class SettingItemCallback implements ResultCallback {
    public final int mode;
    public final SetMultiViewModel owner;
    public final SettingItemInfo info;

    public SettingItemCallback(SetMultiViewModel settingPresenter, SettingItemInfo settingItemInfo, int i) {
        mode = i;
        owner = settingPresenter;
        this.info = settingItemInfo;
    }

    @Override
    public final void onSuccess() {
        // LiveData.setValue must be called on the main thread and delivers the value at once, so
        // this callback has to be invoked on the main thread.
        switch (mode) {
            case 0:
                SetMultiViewModel settingPresenter = owner;
                settingPresenter.getResultLiveData().setValue(settingPresenter.successResult(info));
                return;
            default:
                SetMultiViewModel settingPresenter2 = owner;
                ((MutableLiveData) settingPresenter2.getCameraLiveData()).setValue(settingPresenter2.successResult(info));
                return;
        }
    }

    @Override
    public final void onError2(int i, String str) {
        switch (mode) {
            case 0:
                SetMultiViewModel settingPresenter = owner;
                settingPresenter.getResultLiveData().setValue(settingPresenter.failResult(i, str, info));
                return;
            default:
                SetMultiViewModel settingPresenter2 = owner;
                ((MutableLiveData) settingPresenter2.getCameraLiveData()).setValue(settingPresenter2.failResult(i, str, info));
                return;
        }
    }

}
