/*
 * Wraps a PingDao_Impl static call that takes a boolean and a SqliteStatement. kind 0 runs OooO0o
 * and any other kind runs OooO0O0, both with the stored flag and the cast argument.
 */
package app.mqtt.dao;

import info.mqtt.android.service.room.PingDao_Impl;

import kotlin.jvm.functions.Function1;

import liveHandle.SqliteStatement;

public final class PingFlagCallback implements Function1 {

    // selects which DAO call to run
    public final int kind;
    public final boolean flag;

    public PingFlagCallback(boolean z, int kind) {
        this.kind = kind;
        this.flag = z;
    }

    /**
     * The argument must be a SqliteStatement, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        switch (kind) {
            case 0:
                return PingDao_Impl.OooO0o(this.flag, (SqliteStatement) object);
            default:
                return PingDao_Impl.OooO0O0(this.flag, (SqliteStatement) object);
        }
    }
}
