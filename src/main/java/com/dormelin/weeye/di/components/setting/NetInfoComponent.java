/*
 * Declares the single inject method for NetInfoActivity; DaggerNetInfoComponent implements it
 * using NetInfoModule's view provider.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.NetInfoModule;
import com.dormelin.weeye.view.activity.setting.NetInfoActivity;

import dagger.Component;

/**
 * Dagger component built from NetInfoModule.
 */
@Component(modules = NetInfoModule.class)
public interface NetInfoComponent {
    void inject(NetInfoActivity activity);
}
