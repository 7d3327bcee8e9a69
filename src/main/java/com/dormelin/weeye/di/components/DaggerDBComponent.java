/*
 * Builds the database object graph from one DbModule: the Application feeds an SQLiteOpenHelper,
 * and that helper with a SqlBrite instance feeds a BriteDatabase. Every provider is wrapped in
 * DoubleCheck, so each object is created on first request and reused for the life of this
 * component. The three getters return the same instances the database was built from.
 */
package com.dormelin.weeye.di.components;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormelin.weeye.di.modules.DbModule;
import com.dormelin.weeye.di.modules.DbModule_ProvideApplicationFactory;
import com.dormelin.weeye.di.modules.DbModule_ProvideDatabaseFactory;
import com.dormelin.weeye.di.modules.DbModule_ProvideOpenHelperFactory;
import com.dormelin.weeye.di.modules.DbModule_ProvideSqlBriteFactory;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDBComponent implements DBComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<SQLiteOpenHelper> provideOpenHelperProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private DaggerDBComponent(DbModule dbModuleParam) {

    initialize(dbModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. The open-helper factory takes provideApplicationProvider, and the database
   * factory takes the SqlBrite and open-helper providers. Those fields must be assigned before the
   * factories that read them, or the factories would hold null.
   */
  private void initialize(final DbModule dbModuleParam) {
    this.provideApplicationProvider =
        DoubleCheck.provider(DbModule_ProvideApplicationFactory.create(dbModuleParam));
    this.provideOpenHelperProvider =
        DoubleCheck.provider(DbModule_ProvideOpenHelperFactory.create(dbModuleParam, provideApplicationProvider));
    this.provideSqlBriteProvider = DoubleCheck.provider(DbModule_ProvideSqlBriteFactory.create(dbModuleParam));
    this.provideDatabaseProvider =
        DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(dbModuleParam, provideSqlBriteProvider, provideOpenHelperProvider));
  }

  @Override
  public SQLiteOpenHelper getSQLiteOpenHelper() {
    // The first call creates the Application and the helper; later calls, and the BriteDatabase,
    // reuse that cached helper.
    return provideOpenHelperProvider.get();
  }

  @Override
  public SqlBrite getSqlBrite() {
    return provideSqlBriteProvider.get();
  }

  @Override
  public BriteDatabase getBriteDatabase() {
    return provideDatabaseProvider.get();
  }

  public static final class Builder {
    private DbModule dbModule;

    private Builder() {
    }

    public Builder dbModule(DbModule dbModule) {
      // A null module throws NullPointerException here rather than at build time.
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public DBComponent build() {
      // build throws if dbModule was never set, so no component exists without a module.
      Preconditions.checkBuilderRequirement(dbModule, DbModule.class);
      return new DaggerDBComponent(dbModule);
    }
  }
}
