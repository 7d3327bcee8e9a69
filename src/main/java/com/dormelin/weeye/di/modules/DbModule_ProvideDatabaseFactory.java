/*
 * Builds a BriteDatabase for injection. get() first pulls a SqlBrite and a SQLiteOpenHelper from
 * the two providers, then passes both to DbModule.provideDatabase(). The static provideDatabase
 * does the same step for a caller that already holds both objects. create() is a static equivalent
 * of the constructor.
 */
package com.dormelin.weeye.di.modules;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDatabaseFactory implements Factory<BriteDatabase> {
    private final DbModule module;
    private final Provider<SqlBrite> sqlBriteProvider;
    private final Provider<SQLiteOpenHelper> helperProvider;

    public DbModule_ProvideDatabaseFactory(DbModule module, Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
        this.module = module;
        this.sqlBriteProvider = sqlBriteProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Java evaluates arguments left to right, so on each call the SqlBrite provider is asked
     * before the helper provider, and no result is kept.
     */
    @Override
    public BriteDatabase get() {
        return provideDatabase(module,  sqlBriteProvider.get(), helperProvider.get());
    }

    public static DbModule_ProvideDatabaseFactory create(DbModule module, Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider){
        return new DbModule_ProvideDatabaseFactory(module, sqlBriteProvider, helperProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here, so a null database is never
     * passed on.
     */
    public static BriteDatabase provideDatabase(DbModule module,SqlBrite sqlBrite, SQLiteOpenHelper openHelper){
        return Preconditions.checkNotNullFromProvides(module.provideDatabase( sqlBrite, openHelper));
    }
}
