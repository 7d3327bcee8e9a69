/*
 * Supplies the EmailViewModel for AuthorizedLoginMainActivity. Each invoke builds a
 * ViewModelProvider over the activity and asks it for EmailViewModel. That provider returns the
 * instance already kept in the activity's ViewModelStore when there is one, so repeated calls
 * share it.
 */
package com.dormelin.weeye.view.activity.user;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class AuthViewModelProvider implements Function0 {
    public final AuthorizedLoginMainActivity activity;

    public AuthViewModelProvider(AuthorizedLoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = AuthorizedLoginMainActivity.initMarker;
        ViewModelProvider factory = new ViewModelProvider(activity);
        return factory.get(EmailViewModel.class);
    }
}
