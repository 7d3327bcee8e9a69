package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BatteryLockContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that BatteryLockContract.View can be injected.
 */
@dagger.Module
public class BatteryLockModule {

    BatteryLockContract.View view;

    public BatteryLockModule(BatteryLockContract.View view) {
        this.view = view;
    }

    @Provides
    public BatteryLockContract.View provideView() {
        return view;
    }
}
