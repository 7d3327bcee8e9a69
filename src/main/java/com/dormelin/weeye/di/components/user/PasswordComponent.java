/*
 * Declares a component whose inject method fills PasswordActivity's injected members using
 * bindings from PasswordModule.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.PasswordModule;
import com.dormelin.weeye.view.activity.user.PasswordActivity;

import dagger.Component;

@Component(modules = {PasswordModule.class})
public interface PasswordComponent {
    void inject(PasswordActivity passwordActivity);
}
