package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PowerManagerContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that PowerManagerContract.View can be injected.
 */
@dagger.Module
public class PowerManagerModule {

    PowerManagerContract.View view;

    public PowerManagerModule(PowerManagerContract.View view) {
        this.view = view;
    }

    @Provides
    public PowerManagerContract.View provideView() {
        return view;
    }
}
