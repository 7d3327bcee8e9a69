/*
 * Declares a component whose inject method fills InputAccountActivity's injected members from
 * InputAccountModule's bindings.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.InputAccountModule;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;

import dagger.Component;

@Component(modules = {InputAccountModule.class})
public interface InputAccountComponent {
    void inject(InputAccountActivity inputAccountActivity);
}
