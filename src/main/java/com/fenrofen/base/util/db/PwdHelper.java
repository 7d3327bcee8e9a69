/*
 * SQLiteOpenHelper that creates the ACCOUNT_PWD table, with an auto id, a unique account and a
 * password, the first time its database is opened, and does nothing on upgrade.
 */
package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenrofen.sdk.utils.Logger;

public class PwdHelper extends SQLiteOpenHelper {


    public PwdHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                     int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // CREATE_TABLE_LOGIN is only logged while sql is executed, so both strings must be edited
        // together for the log to match what runs.
        String CREATE_TABLE_LOGIN = "create table ACCOUNT_PWD (" + "id integer PRIMARY KEY AUTOINCREMENT, "
                + "account " + "varchar UNIQUE, " + "password " + "varchar)";

        //执行SQL
        String sql = "create table " + "ACCOUNT_PWD" + " (" + "id integer PRIMARY KEY AUTOINCREMENT, "
                + "account " + "varchar UNIQUE, " + "password " + "varchar)";

        Logger.d("sql===", "sql 语句：" + CREATE_TABLE_LOGIN);
        db.execSQL(sql);
    }

    /**
     * Raising the version leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
