/*
 * Builds SdCardPresenter instances for Dagger. create wraps a view provider, and each get call
 * asks that provider for a view and passes it to newInstance. newInstance constructs a fresh
 * presenter, so no instance is cached.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdCardPresenter_Factory implements Factory<SdCardPresenter> {
    private final Provider<SdCardContract.View> viewProvider;

    public SdCardPresenter_Factory(Provider<SdCardContract.View> viewProvider){
        this.viewProvider = viewProvider;
    }

    @Override
    public SdCardPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static SdCardPresenter_Factory create(Provider<SdCardContract.View> viewProvider) {
        return new SdCardPresenter_Factory(viewProvider);
    }

    public static SdCardPresenter newInstance(SdCardContract.View view) {
        return new SdCardPresenter(view);
    }
}
