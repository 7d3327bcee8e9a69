package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the battery lock screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class BatteryLockPresenter extends SettingPresenter {
    private final BatteryLockContract.View view;

    @Inject
    public BatteryLockPresenter(BatteryLockContract.View view) {
        this.view = view;
    }
}
