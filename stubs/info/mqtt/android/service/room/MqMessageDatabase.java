// Stand-in for the Android MQTT service's MqMessageDatabase: an SQLite file holding the arrived
// messages until each client has taken them; its dao is MqMessageDao_Impl over the file's connection.
package info.mqtt.android.service.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.driver.AndroidSQLiteConnection;

public class MqMessageDatabase extends SQLiteOpenHelper {
    private MqMessageDao_Impl dao;
    private SQLiteDatabase db;

    public MqMessageDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MqMessageDao_Impl.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS MQMessageEntity");
        onCreate(db);
    }

    public synchronized MqMessageDao persistenceDao() {
        if (dao == null) {
            db = getWritableDatabase();
            dao = new MqMessageDao_Impl(new AndroidSQLiteConnection(db));
        }
        return dao;
    }

    /** Whether the file is open: opened by the first dao call, until close(). */
    public synchronized boolean isOpen() {
        return db != null && db.isOpen();
    }
}
