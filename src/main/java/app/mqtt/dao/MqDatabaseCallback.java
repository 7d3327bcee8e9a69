/*
 * Defers a call on MqMessageDatabase_Impl as a Kotlin Function0. kind 0 runs OooO0OO with the
 * stored database, and any other kind runs OooO0O0. The static method's result is returned
 * unchanged.
 */
package app.mqtt.dao;

import info.mqtt.android.service.room.MqMessageDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class MqDatabaseCallback implements Function0 {
    // selects which database call to run
    public final int kind;
    public final MqMessageDatabase_Impl mqMessageDatabase;

    public MqDatabaseCallback(MqMessageDatabase_Impl mqMessageDatabase, int kind) {
        this.kind = kind;
        this.mqMessageDatabase = mqMessageDatabase;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return MqMessageDatabase_Impl.OooO0OO(this.mqMessageDatabase);
            default:
                return MqMessageDatabase_Impl.OooO0O0(this.mqMessageDatabase);
        }
    }
}
