/*
 * Factory that supplies the Application held by a DbModule; get delegates to the static
 * provideApplication, which callers can also use directly without building a factory instance.
 */
package com.dormelin.weeye.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideApplicationFactory implements Factory<Application> {
    private final DbModule module;

    public DbModule_ProvideApplicationFactory(DbModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static DbModule_ProvideApplicationFactory create(DbModule module) {
        return new DbModule_ProvideApplicationFactory(module);
    }

    public static Application provideApplication(DbModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
        // absent Application fails here rather than later.
        return Preconditions.checkNotNullFromProvides(module.provideApplication());
    }
}
