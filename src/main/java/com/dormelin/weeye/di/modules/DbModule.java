/*
 * Dagger module that builds the database stack in dependency order: the stored Application feeds
 * the open helper, and the helper plus a SqlBrite instance are combined into a BriteDatabase. All
 * four providers are @Singleton, so within one component each object is created once and then
 * shared.
 */
package com.dormelin.weeye.di.modules;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormelin.weeye.model.db.OpenHelper;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Singleton;

import dagger.Provides;
import rx.schedulers.Schedulers;

/**
 * Provides the app's database: the open helper and its SqlBrite wrapper.
 */
@dagger.Module
public class DbModule {

    private final Application application;

    public DbModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public SQLiteOpenHelper provideOpenHelper(Application application) {
        return OpenHelper.getInstance(application);
    }

    @Provides
    @Singleton
    public SqlBrite provideSqlBrite() {
        return SqlBrite.create();
    }

    @Provides
    @Singleton
    public BriteDatabase provideDatabase(SqlBrite sqlBrite, SQLiteOpenHelper openHelper) {
        // The io scheduler passed here is the one on which the wrapped database delivers its query
        // notifications.
        return sqlBrite.wrapDatabaseHelper(openHelper, Schedulers.io());
    }
}
