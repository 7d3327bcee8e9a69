/*
 * Dagger factory for SleepTimeAddPresenter. get resolves a view from the provider on every call,
 * and newInstance builds the presenter from a view that is already resolved.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepTimeAddPresenter_Factory implements Factory<SleepTimeAddPresenter> {
    private final Provider<SleepTimeAddContract.View> viewProvider;

    public SleepTimeAddPresenter_Factory(Provider<SleepTimeAddContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public SleepTimeAddPresenter get() {
        // Each call builds a new presenter, so no state is shared between calls.
        return newInstance(viewProvider.get());
    }

    public static SleepTimeAddPresenter_Factory create(Provider<SleepTimeAddContract.View> viewProvider){
        return new SleepTimeAddPresenter_Factory(viewProvider);
    }

    public static SleepTimeAddPresenter newInstance(SleepTimeAddContract.View view){
        return new SleepTimeAddPresenter(view);
    }
}
