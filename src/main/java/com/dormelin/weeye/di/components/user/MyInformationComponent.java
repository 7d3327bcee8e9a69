/*
 * Declares a component whose inject method fills MyInformationActivity's injected members from
 * MyInformationModule's bindings.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.MyInformationModule;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;

import dagger.Component;

@Component(modules = {MyInformationModule.class})
public interface MyInformationComponent {
    void inject(MyInformationActivity myInformationActivity);
}
