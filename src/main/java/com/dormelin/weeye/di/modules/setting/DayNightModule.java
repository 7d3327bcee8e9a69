package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DayNightContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that DayNightContract.View can be injected.
 */
@dagger.Module
public class DayNightModule {

    DayNightContract.View view;

    public DayNightModule(DayNightContract.View view) {
        this.view = view;
    }

    @Provides
    public DayNightContract.View provideView() {
        return view;
    }
}
