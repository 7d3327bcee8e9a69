/*
 * Each write builds a JSONObject and passes it to write, which makes the folder dir/sessionId when
 * needed and replaces the named file's contents with the JSON text in UTF-8. Failures are logged
 * as warnings and never thrown, so a caller gets no sign that a write failed.
 */
package metastore;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Keeps a session's user id and custom keys as JSON files under the session's folder. */
public class MetadataStore {
    private final File dir;

    public MetadataStore(File dir) {
        this.dir = dir;
    }

    public void writeValue(String sessionId, String userId) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null user id is stored as
            // JSONObject.NULL to keep "userId" present with a JSON null.
            json.put("userId", userId == null ? JSONObject.NULL : userId);
        } catch (Exception e) {
            Log.w("MetadataStore", "user id not written", e);
            return;
        }
        write(new File(new File(dir, sessionId), "user-data"), json);
    }

    public void writeKeys(String sessionId, Object internal, Map<String, String> keys) {
        // Only a Boolean true picks "internal-keys"; null, false or any other object picks "keys".
        String name = Boolean.TRUE.equals(internal) ? "internal-keys" : "keys";
        write(new File(new File(dir, sessionId), name), new JSONObject(keys));
    }

    private static void write(File file, JSONObject json) {
        // The result of mkdirs is ignored; if the folder can't be made, opening the stream throws
        // an IOException that the catch below logs.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("MetadataStore", "can't write " + file, e);
        }
    }
}
