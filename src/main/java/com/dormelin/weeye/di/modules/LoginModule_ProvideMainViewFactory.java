/*
 * Supplies the LoginContract.View that LoginModule returns. The factory keeps only the module
 * passed to its constructor and asks it again on every get().
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideMainViewFactory implements Factory<LoginContract.View> {
    private final LoginModule module;
    public LoginModule_ProvideMainViewFactory(LoginModule module){
        this.module = module;
    }
    @Override
    public LoginContract.View get() {
        return provideMainView(module);
    }

    public static LoginModule_ProvideMainViewFactory create(LoginModule module){
        return new LoginModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null, so injection fails at this point
     * rather than passing on a null view.
     */
    public static LoginContract.View provideMainView(LoginModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
