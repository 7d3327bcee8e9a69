package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the device-info screen; its contract asks nothing of it beyond holding the view
 * that Dagger hands in.
 */
public class DeviceInfoPresenter extends SettingPresenter implements DeviceInfoContract.Presenter {

    private final DeviceInfoContract.View view;

    @Inject
    public DeviceInfoPresenter(DeviceInfoContract.View view) {
        this.view = view;
    }
}
