package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RadioSignalContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that RadioSignalContract.View can be injected.
 */
@dagger.Module
public class RadioSignalModule {

    RadioSignalContract.View view;

    public RadioSignalModule(RadioSignalContract.View view) {
        this.view = view;
    }

    @Provides
    public RadioSignalContract.View provideView() {
        return view;
    }
}
