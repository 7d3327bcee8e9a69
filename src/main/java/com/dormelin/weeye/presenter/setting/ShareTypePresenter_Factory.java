/*
 * Dagger factory for ShareTypePresenter. get asks the injected provider for a view each time it is
 * called, and newInstance builds the presenter from a view that is already resolved.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTypePresenter_Factory implements Factory<ShareTypePresenter> {
    private final Provider<ShareTypeContract.View> viewProvider;

    public ShareTypePresenter_Factory(Provider<ShareTypeContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public ShareTypePresenter get() {
        // Each call builds a new presenter; nothing is cached in this factory.
        return newInstance(viewProvider.get());
    }

    public static ShareTypePresenter_Factory create(Provider<ShareTypeContract.View> viewProvider){
        return new ShareTypePresenter_Factory(viewProvider);
    }

    public static ShareTypePresenter newInstance(ShareTypeContract.View view){
        return new ShareTypePresenter(view);
    }
}
