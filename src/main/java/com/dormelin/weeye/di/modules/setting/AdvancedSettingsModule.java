package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.AdvancedSettingsContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that AdvancedSettingsContract.View can be injected.
 */
@dagger.Module
public class AdvancedSettingsModule {

    AdvancedSettingsContract.View view;

    public AdvancedSettingsModule(AdvancedSettingsContract.View view) {
        this.view = view;
    }

    @Provides
    public AdvancedSettingsContract.View provideView() {
        return view;
    }
}
