package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.ZaldaVoModule;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import dagger.Component;

/**
 * Component that injects ZaldaVoActivity; the ZaldaVoModule must be supplied.
 */
@Component(modules = ZaldaVoModule.class)
public interface ZaldaVoComponent {
    void inject(ZaldaVoActivity activity);
}
