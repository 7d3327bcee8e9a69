/*
 * Dagger Factory for RelayManagePresenter: each get() pulls a view from the provider at call time
 * and returns a new presenter, keeping no instance.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelayManagePresenter_Factory implements Factory<RelayManagePresenter> {
    private final Provider<RelayManageContract.View> viewProvider;

    public RelayManagePresenter_Factory(Provider<RelayManageContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RelayManagePresenter get() {
        return newInstance(viewProvider.get());
    }

    public static RelayManagePresenter_Factory create(
            Provider<RelayManageContract.View> viewProvider) {
        return new RelayManagePresenter_Factory(viewProvider);
    }

    /**
     * Static path that skips the provider and calls the presenter constructor directly.
     */
    public static RelayManagePresenter newInstance(RelayManageContract.View view) {
        return new RelayManagePresenter(view);
    }
}
