/*
 * Supplies a SQLiteOpenHelper by taking an Application from the injected provider and handing it
 * to DbModule.provideOpenHelper(). The Application is resolved again on every get(), and nothing
 * is stored, so each call reaches the module anew.
 */
package com.dormelin.weeye.di.modules;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideOpenHelperFactory implements Factory<SQLiteOpenHelper> {
    private final DbModule module;
    private final Provider<Application> applicationProvider;

    public DbModule_ProvideOpenHelperFactory(DbModule module,  Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SQLiteOpenHelper get() {
        return provideOpenHelper(module, applicationProvider.get());
    }

    public static DbModule_ProvideOpenHelperFactory create(DbModule module, Provider<Application> applicationProvider){
        return new DbModule_ProvideOpenHelperFactory(module, applicationProvider);
    }

    /**
     * Throws NullPointerException when the module returns null, so callers of get() never see a
     * null helper.
     */
    public static SQLiteOpenHelper provideOpenHelper(DbModule module, Application application){
        return Preconditions.checkNotNullFromProvides(module.provideOpenHelper(application));
    }
}
