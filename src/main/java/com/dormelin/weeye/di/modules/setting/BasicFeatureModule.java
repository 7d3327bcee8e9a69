package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BasicFeatureContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that BasicFeatureContract.View can be injected.
 */
@dagger.Module
public class BasicFeatureModule {

    BasicFeatureContract.View view;

    public BasicFeatureModule(BasicFeatureContract.View view) {
        this.view = view;
    }

    @Provides
    public BasicFeatureContract.View provideView() {
        return view;
    }
}
