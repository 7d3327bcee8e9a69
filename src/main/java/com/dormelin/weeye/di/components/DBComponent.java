/*
 * Exposes the SQLite helper, SqlBrite and BriteDatabase that DbModule provides. @Singleton lets
 * singleton-scoped providers share one instance per built component.
 */
package com.dormelin.weeye.di.components;

import android.database.sqlite.SQLiteOpenHelper;

import com.dormelin.weeye.di.modules.DbModule;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Dagger component that hands out the app's database objects.
 */
@Singleton
@Component(modules = DbModule.class)
public interface DBComponent {
    SQLiteOpenHelper getSQLiteOpenHelper();

    SqlBrite getSqlBrite();

    BriteDatabase getBriteDatabase();
}
