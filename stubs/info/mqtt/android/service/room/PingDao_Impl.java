// Stand-in for the Android MQTT service's Room-made PingDao_Impl: the pings of the clients in table
// PingEntity, over an androidx.sqlite connection. The static member is the body Room runs on a
// connection (what performBlocking hands its lambda); the app's dispatcher calls it with its own.
package info.mqtt.android.service.room;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import info.mqtt.android.service.room.entity.PingEntity;

public class PingDao_Impl {
    /** Rewrites each given ping's row, found by its timestamp ({@code updateAll}). */
    public static void OooO0oO(PingDao_Impl dao, PingEntity[] entities, SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("UPDATE OR ABORT PingEntity SET timestamp = ?, clientId = ?, "
                + "serverURI = ?, success = ?, message = ? WHERE timestamp = ?");
        try {
            for (PingEntity entity : entities) {
                dao.bind(stmt, entity);
                stmt.bindLong(6, entity.timestamp);
                stmt.step();
                stmt.reset();
            }
        } finally {
            stmt.close();
        }
    }

    /** Binds the entity's five columns at 1 to 5; a missing text as NULL. */
    private void bind(SQLiteStatement stmt, PingEntity entity) {
        stmt.bindLong(1, entity.timestamp);
        bindTextOrNull(stmt, 2, entity.clientId);
        bindTextOrNull(stmt, 3, entity.serverURI);
        stmt.bindLong(4, entity.success ? 1 : 0);
        bindTextOrNull(stmt, 5, entity.message);
    }

    private static void bindTextOrNull(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindText(index, value);
        }
    }
}
