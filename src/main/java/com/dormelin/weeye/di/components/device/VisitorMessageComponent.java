/*
 * Calling inject with a VisitorMessageFragment fills that fragment's @Inject members, using what
 * VisitorMessageModule provides.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.VisitorMessageModule;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment;

import dagger.Component;

/**
 * Dagger component built from VisitorMessageModule.
 */
@Component(modules = VisitorMessageModule.class)
public interface VisitorMessageComponent {
    void inject(VisitorMessageFragment fragment);
}
