/*
 * Adapts a MqMessageDao_Impl call to a Kotlin Function1 that receives a SqliteStatement, binding
 * the stored DAO and MqMessageEntity so the call can run later. kind 0 routes to OooO0OO and any
 * other value to OooO0oO. The static method's result is returned as is.
 */
package app.mqtt.dao;

import info.mqtt.android.service.room.MqMessageDao_Impl;
import info.mqtt.android.service.room.entity.MqMessageEntity;

import kotlin.jvm.functions.Function1;

import liveHandle.SqliteStatement;

public final class MqMessageDaoCallback implements Function1 {

    // selects which DAO call to run
    public final int kind;
    public final MqMessageDao_Impl mqMessageDao;
    public final MqMessageEntity mqMessageEntity;

    public MqMessageDaoCallback(MqMessageDao_Impl mqMessageDao, MqMessageEntity mqMessageEntity, int kind) {
        this.kind = kind;
        this.mqMessageDao = mqMessageDao;
        this.mqMessageEntity = mqMessageEntity;
    }

    @Override
    public Object invoke(Object sqliteStatement) {
        switch (kind) {
            case 0: {
                MqMessageEntity mqMessageEntity = this.mqMessageEntity;
                MqMessageDao_Impl mqMessageDao = this.mqMessageDao;
                SqliteStatement sqliteStatement2 = (SqliteStatement) sqliteStatement;
                return MqMessageDao_Impl.OooO0OO(mqMessageDao, mqMessageEntity, sqliteStatement2);
            }
            default: {
                MqMessageEntity mqMessageEntity = this.mqMessageEntity;
                MqMessageDao_Impl mqMessageDao = this.mqMessageDao;
                SqliteStatement sqliteStatement2 = (SqliteStatement) sqliteStatement;
                return MqMessageDao_Impl.OooO0oO(mqMessageDao, mqMessageEntity, sqliteStatement2);
            }
        }
    }
}
