/*
 * Dagger module that keeps the Context handed to its constructor and returns that same reference
 * whenever a Context is injected.
 */
package com.dormelin.weeye.di.modules;

import android.content.Context;

import dagger.Provides;

/**
 * Provides the application Context given at construction.
 */
@dagger.Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context providerContext() {
        return context;
    }
}
