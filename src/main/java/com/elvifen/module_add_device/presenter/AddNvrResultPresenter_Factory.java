/*
 * Builds AddNvrResultPresenter instances for Dagger from a view Provider. get() asks the provider
 * for a view on every call and returns a new presenter each time, so any sharing of one instance
 * has to come from scoping outside this class.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.AddNvrResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNvrResultPresenter_Factory implements Factory<AddNvrResultPresenter> {
    private final Provider<AddNvrResultContract.View> viewProvider;

    public AddNvrResultPresenter_Factory(Provider<AddNvrResultContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public AddNvrResultPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static AddNvrResultPresenter_Factory create(Provider<AddNvrResultContract.View> viewProvider) {
        return new AddNvrResultPresenter_Factory(viewProvider);
    }

    public static AddNvrResultPresenter newInstance(AddNvrResultContract.View view) {
        return new AddNvrResultPresenter(view);
    }
}
