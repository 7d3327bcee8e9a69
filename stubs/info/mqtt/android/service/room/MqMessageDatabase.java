// Stand-in for the Android MQTT service's MqMessageDatabase: an SQLite file holding the arrived
// messages until each client has taken them.
package info.mqtt.android.service.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;

import info.mqtt.android.service.ParcelableMqttMessage;
import info.mqtt.android.service.room.entity.MqMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MqMessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "MQMessageEntity";

    private final MqMessageDao dao = new Dao();

    public MqMessageDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (messageId TEXT PRIMARY KEY NOT NULL, clientHandle TEXT NOT NULL, "
                + "topic TEXT NOT NULL, mqttMessage BLOB NOT NULL, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public MqMessageDao persistenceDao() {
        return dao;
    }

    private final class Dao implements MqMessageDao {

        @Override
        public long insert(MqMessageEntity entity) {
            Parcel parcel = Parcel.obtain();
            try {
                entity.mqttMessage.writeToParcel(parcel, 0);
                ContentValues values = new ContentValues();
                values.put("messageId", entity.messageId);
                values.put("clientHandle", entity.clientHandle);
                values.put("topic", entity.topic);
                values.put("mqttMessage", parcel.marshall());
                values.put("timestamp", entity.timestamp);
                return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } finally {
                parcel.recycle();
            }
        }

        @Override
        public List<MqMessageEntity> allArrived(String clientHandle) {
            List<MqMessageEntity> list = new ArrayList<>();
            try (Cursor c = getReadableDatabase().query(TABLE, null, "clientHandle = ?", new String[]{clientHandle},
                    null, null, "timestamp ASC")) {
                while (c.moveToNext()) {
                    byte[] blob = c.getBlob(c.getColumnIndexOrThrow("mqttMessage"));
                    Parcel parcel = Parcel.obtain();
                    ParcelableMqttMessage message;
                    try {
                        parcel.unmarshall(blob, 0, blob.length);
                        parcel.setDataPosition(0);
                        message = new ParcelableMqttMessage(parcel);
                    } finally {
                        parcel.recycle();
                    }
                    list.add(new MqMessageEntity(c.getString(c.getColumnIndexOrThrow("messageId")), clientHandle,
                            c.getString(c.getColumnIndexOrThrow("topic")), message,
                            c.getLong(c.getColumnIndexOrThrow("timestamp"))));
                }
            }
            return list;
        }

        @Override
        public int deleteId(String clientHandle, String messageId) {
            return getWritableDatabase().delete(TABLE, "clientHandle = ? AND messageId = ?",
                    new String[]{clientHandle, messageId});
        }

        @Override
        public int deleteClientHandle(String clientHandle) {
            return getWritableDatabase().delete(TABLE, "clientHandle = ?", new String[]{clientHandle});
        }
    }
}
