/*
 * Dagger component that uses SplashModule to supply the members it injects into a SplashActivity.
 */
package com.dormelin.weeye.di.components;

import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.di.modules.SplashModule;

import dagger.Component;

@Component(modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
