package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the Wi-Fi sleep screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class WifiSleepPresenter extends SettingPresenter {
    private final WifiSleepContract.View view;

    @Inject
    public WifiSleepPresenter(WifiSleepContract.View view) {
        this.view = view;
    }
}
