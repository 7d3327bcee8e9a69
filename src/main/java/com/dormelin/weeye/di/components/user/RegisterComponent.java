/*
 * Declares a component whose inject method fills RegisterActivity's injected members from
 * RegisterModule's bindings.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.RegisterModule;
import com.dormelin.weeye.view.activity.user.RegisterActivity;

import dagger.Component;

/**
 * @des 注册
 */

@Component(modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);

}
