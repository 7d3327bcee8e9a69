package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the device-upgrade screen; its contract asks nothing of it beyond holding the view
 * that Dagger hands in.
 */
public class DeviceUpgradePresenter extends SettingPresenter implements DeviceUpgradeContract.Presenter {

    private final DeviceUpgradeContract.View view;

    @Inject
    public DeviceUpgradePresenter(DeviceUpgradeContract.View view) {
        this.view = view;
    }
}
