/*
 * Declares a component whose one inject method fills an AccountFragment's injected members from
 * AccountModule's bindings.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.AccountModule;
import com.dormelin.weeye.view.fragment.AccountFragment;

import dagger.Component;

@Component(modules = {AccountModule.class})
public interface AccountComponent {
    void inject(AccountFragment accountFragment);
}
