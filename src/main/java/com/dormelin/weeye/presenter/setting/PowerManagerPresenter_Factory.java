/*
 * Dagger Factory for PowerManagerPresenter: each get() pulls a view from the provider at call time
 * and returns a new presenter, keeping no instance.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerManagerPresenter_Factory implements Factory<PowerManagerPresenter> {
    private final Provider<PowerManagerContract.View> viewProvider;

    public PowerManagerPresenter_Factory(Provider<PowerManagerContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public PowerManagerPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static PowerManagerPresenter_Factory create(
            Provider<PowerManagerContract.View> viewProvider) {
        return new PowerManagerPresenter_Factory(viewProvider);
    }

    /**
     * Static path that skips the provider and calls the presenter constructor directly.
     */
    public static PowerManagerPresenter newInstance(PowerManagerContract.View view) {
        return new PowerManagerPresenter(view);
    }
}
