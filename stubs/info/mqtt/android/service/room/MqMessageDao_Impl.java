// Stand-in for the Android MQTT service's Room-made MqMessageDao_Impl: the stored arrived messages of
// each client, in the table MqMessageDatabase keeps, over an androidx.sqlite connection. The static
// members are the bodies Room runs on a connection (what performBlocking hands its lambdas); the
// app's dispatchers call them with the connection they hold.
package info.mqtt.android.service.room;

import android.os.Parcel;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import info.mqtt.android.service.ParcelableMqttMessage;
import info.mqtt.android.service.room.entity.MqMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MqMessageDao_Impl implements MqMessageDao {
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MQMessageEntity (messageId TEXT PRIMARY KEY NOT NULL, "
            + "clientHandle TEXT NOT NULL, topic TEXT NOT NULL, mqttMessage BLOB NOT NULL, timestamp INTEGER NOT NULL)";

    private final SQLiteConnection connection;

    /** Over the given connection to the database, whose onCreate made the table. */
    public MqMessageDao_Impl(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public synchronized long insert(MqMessageEntity entity) {
        SQLiteStatement stmt = connection.prepare("INSERT OR REPLACE INTO MQMessageEntity "
                + "(messageId, clientHandle, topic, mqttMessage, timestamp) VALUES (?, ?, ?, ?, ?)");
        try {
            bind(stmt, entity);
            stmt.step();
        } finally {
            stmt.close();
        }
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    @Override
    public synchronized List<MqMessageEntity> allArrived(String clientHandle) {
        return OooO00o(clientHandle, this, connection);
    }

    @Override
    public synchronized int deleteId(String clientHandle, String messageId) {
        return OooO0o0(clientHandle, messageId, connection);
    }

    @Override
    public synchronized int deleteClientHandle(String clientHandle) {
        SQLiteStatement stmt = connection.prepare("DELETE FROM MQMessageEntity WHERE clientHandle = ?");
        try {
            stmt.bindText(1, clientHandle);
            stmt.step();
        } finally {
            stmt.close();
        }
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** All stored messages, of every client (the library's {@code all}). */
    public static List<MqMessageEntity> OooO0O0(MqMessageDao_Impl dao, SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("SELECT * FROM MQMessageEntity");
        try {
            return dao.readAll(stmt);
        } finally {
            stmt.close();
        }
    }

    /** The client's stored messages, oldest first ({@code allArrived}). */
    public static List<MqMessageEntity> OooO00o(String clientHandle, MqMessageDao_Impl dao, SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("SELECT * FROM MQMessageEntity WHERE clientHandle = ? ORDER BY timestamp ASC");
        try {
            stmt.bindText(1, clientHandle);
            return dao.readAll(stmt);
        } finally {
            stmt.close();
        }
    }

    /** Deletes one message of the client; the count deleted ({@code deleteId}). */
    public static int OooO0o0(String clientHandle, String messageId, SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("DELETE FROM MQMessageEntity WHERE clientHandle = ? AND messageId = ?");
        try {
            stmt.bindText(1, clientHandle);
            stmt.bindText(2, messageId);
            stmt.step();
        } finally {
            stmt.close();
        }
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Rewrites each given message's row, found by its id ({@code updateAll}). */
    public static void OooO0o(MqMessageDao_Impl dao, MqMessageEntity[] entities, SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("UPDATE OR ABORT MQMessageEntity SET messageId = ?, clientHandle = ?, "
                + "topic = ?, mqttMessage = ?, timestamp = ? WHERE messageId = ?");
        try {
            for (MqMessageEntity entity : entities) {
                dao.bind(stmt, entity);
                stmt.bindText(6, entity.messageId);
                stmt.step();
                stmt.reset();
            }
        } finally {
            stmt.close();
        }
    }

    /** Binds the entity's five columns at 1 to 5, the message as its parcel bytes. */
    private void bind(SQLiteStatement stmt, MqMessageEntity entity) {
        Parcel parcel = Parcel.obtain();
        try {
            entity.mqttMessage.writeToParcel(parcel, 0);
            stmt.bindText(1, entity.messageId);
            stmt.bindText(2, entity.clientHandle);
            stmt.bindText(3, entity.topic);
            stmt.bindBlob(4, parcel.marshall());
            stmt.bindLong(5, entity.timestamp);
        } finally {
            parcel.recycle();
        }
    }

    /** Every row of the stepped query as an entity. */
    private List<MqMessageEntity> readAll(SQLiteStatement stmt) {
        int messageId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "messageId");
        int clientHandle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "clientHandle");
        int topic = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "topic");
        int mqttMessage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mqttMessage");
        int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
        List<MqMessageEntity> list = new ArrayList<>();
        while (stmt.step()) {
            byte[] blob = stmt.getBlob(mqttMessage);
            Parcel parcel = Parcel.obtain();
            ParcelableMqttMessage message;
            try {
                parcel.unmarshall(blob, 0, blob.length);
                parcel.setDataPosition(0);
                message = new ParcelableMqttMessage(parcel);
            } finally {
                parcel.recycle();
            }
            list.add(new MqMessageEntity(stmt.getText(messageId), stmt.getText(clientHandle), stmt.getText(topic),
                    message, stmt.getLong(timestamp)));
        }
        return list;
    }
}
