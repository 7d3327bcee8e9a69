/*
 * Supplies a SqlBrite taken from DbModule.provideSqlBrite(), which needs no other inputs. This is
 * the same type the database factory asks its provider for.
 */
package com.dormelin.weeye.di.modules;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
    private final DbModule module;

    public DbModule_ProvideSqlBriteFactory(DbModule module) {
        this.module = module;
    }

    @Override
    public SqlBrite get() {
        return provideSqlBrite(module);
    }

    public static DbModule_ProvideSqlBriteFactory create(DbModule module){
        return new DbModule_ProvideSqlBriteFactory(module);
    }
    /**
     * A null from the module throws NullPointerException instead of being returned.
     */
    public static SqlBrite provideSqlBrite(DbModule module){
        return Preconditions.checkNotNullFromProvides(module.provideSqlBrite());
    }
}
