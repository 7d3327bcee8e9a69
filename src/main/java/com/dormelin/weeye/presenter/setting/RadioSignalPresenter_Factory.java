/*
 * Dagger Factory for RadioSignalPresenter: each get() reads the view provider at call time and
 * returns a fresh presenter, so no instance is shared.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioSignalPresenter_Factory implements Factory<RadioSignalPresenter> {
    private final Provider<RadioSignalContract.View> viewProvider;

    public RadioSignalPresenter_Factory(Provider<RadioSignalContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RadioSignalPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static RadioSignalPresenter_Factory create(
            Provider<RadioSignalContract.View> viewProvider) {
        return new RadioSignalPresenter_Factory(viewProvider);
    }

    /**
     * Static path that skips the provider and calls the presenter constructor directly.
     */
    public static RadioSignalPresenter newInstance(RadioSignalContract.View view) {
        return new RadioSignalPresenter(view);
    }
}
