/*
 * Dagger Factory for RegularlyPatrolPresenter: every get() asks the view provider for a view at
 * that moment and builds a new presenter, caching nothing.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularlyPatrolPresenter_Factory implements Factory<RegularlyPatrolPresenter> {
    private final Provider<RegularlyPatrolContract.View> viewProvider;

    public RegularlyPatrolPresenter_Factory(Provider<RegularlyPatrolContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RegularlyPatrolPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static RegularlyPatrolPresenter_Factory create(
            Provider<RegularlyPatrolContract.View> viewProvider) {
        return new RegularlyPatrolPresenter_Factory(viewProvider);
    }

    public static RegularlyPatrolPresenter newInstance(RegularlyPatrolContract.View view) {
        return new RegularlyPatrolPresenter(view);
    }
}
