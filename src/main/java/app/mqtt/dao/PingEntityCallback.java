/*
 * Wraps a PingDao_Impl call with a stored PingEntity as a Kotlin Function1 over a SqliteStatement.
 * kind 0 calls OooO00o and any other kind calls OooO0Oo, each with the DAO, entity and statement.
 * The result is returned unchanged.
 */
package app.mqtt.dao;

import info.mqtt.android.service.room.PingDao_Impl;
import info.mqtt.android.service.room.entity.PingEntity;

import kotlin.jvm.functions.Function1;

import liveHandle.SqliteStatement;

public final class PingEntityCallback implements Function1 {
    // selects which DAO call to run
    public final int kind;
    public final PingDao_Impl dao;
    public final PingEntity entity;

    public PingEntityCallback(PingDao_Impl dao, PingEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * An argument that is not a SqliteStatement fails the cast with ClassCastException before any
     * DAO method runs.
     */
    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                PingEntity pingEntity = this.entity;
                PingDao_Impl pingDao_Impl = this.dao;
                SqliteStatement _stmt = (SqliteStatement) obj;
                return PingDao_Impl.OooO00o(pingDao_Impl, pingEntity, _stmt);
            }
            default: {
                PingEntity pingEntity = this.entity;
                PingDao_Impl pingDao_Impl = this.dao;
                SqliteStatement _stmt = (SqliteStatement) obj;
                return PingDao_Impl.OooO0Oo(pingDao_Impl, pingEntity, _stmt);
            }
        }
    }
}
