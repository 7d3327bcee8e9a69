/*
 * Does the executor-side work for HeartbeatManager, choosing by kind. Kind 0 reads every stored
 * entry, queues an o00000OO_2 job on the store's task queue, and returns the entries as gzipped,
 * Base64-encoded JSON. Any other kind queues a HeartbeatUpdater that records the current time's
 * date key under a string-set key named by the scheduler's serial. Both paths lock the manager
 * first and then the store, in that order.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import androidx.room.o00000OO_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import androidx.datastore.preferences.core.PreferencesKeys;

import app.push.notification.DeviceSelectAdapter;

import androidx.datastore.preferences.core.Preferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {

    public final int kind;
    public final HeartbeatManager manager;

    public HeartbeatTask(HeartbeatManager heartbeatManager, int i) {
        kind = i;
        manager = heartbeatManager;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch(kind) {
            default:
                HeartbeatManager heartbeatManager = manager;
                synchronized(heartbeatManager) {
                    ContextualComponent contextualComponent =
                            (ContextualComponent) heartbeatManager.database.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The serial becomes the name of the string-set key whose set collects this
                    // agent's date keys.
                    String s = ((DeviceSelectAdapter) heartbeatManager.scheduler.get()).getSerial();
                    synchronized(contextualComponent) {
                        String s2 = contextualComponent.getDateKey(currentTimeMillis);
                        Preferences.Key cacheKey = PreferencesKeys.stringSetKey(s);
                        // The update is handed to the store's task queue, and null is returned
                        // regardless of its outcome.
                        contextualComponent.taskQueue.execute(new HeartbeatUpdater(contextualComponent, s2, s, cacheKey));
                    }
                }
                return null;
            case 0:
                HeartbeatManager heartbeatManager1 = manager;
                synchronized(heartbeatManager1) {
                    ContextualComponent contextualComponent =
                            (ContextualComponent) heartbeatManager1.database.get();
                    ArrayList list = contextualComponent.getEntries();
                    synchronized(contextualComponent) {
                        contextualComponent.taskQueue.execute(new o00000OO_2(contextualComponent, 13));
                    }
                    JSONArray jsonarray = new JSONArray();
                    for(int i = 0; i < list.size(); i++) {
                        HeartbeatEntry heartbeatEntry = (HeartbeatEntry) list.get(i);
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("agent", heartbeatEntry.agentName);
                        // Produces e.g.
                        // {"heartbeats":[{"agent":"a","dates":["d1","d2"]}],"version":"2"} before
                        // compression.
                        JSONArray jsonarray1 = new JSONArray(heartbeatEntry.dates);
                        jsonobject.put("dates", jsonarray1);
                        jsonarray.put(jsonobject);
                    }

                    JSONObject jsonobject1 = new JSONObject();
                    jsonobject1.put("heartbeats", jsonarray);
                    jsonobject1.put("version", "2");
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    // Bytes flow through gzip, then Base64, into the buffer; closing the resources
                    // in reverse order flushes the gzip trailer and the final Base64 bytes, so the
                    // buffer is complete only after the try block, which is why toString follows
                    // it.
                    try (Base64OutputStream base64outputstream = new
                            Base64OutputStream(bytearrayoutputstream, 11);
                         OutputStream gzipoutputstream = new GZIPOutputStream(base64outputstream)) {
                        gzipoutputstream.write(jsonobject1.toString()
                                .getBytes("UTF-8"));
                    }
                    return bytearrayoutputstream.toString("UTF-8");
                }
        }
    }

}
