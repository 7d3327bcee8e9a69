/*
 * Sends the video cache's warnings to the Android log under the VideoCache tag.
 */
package videocache;

import android.util.Log;

/** The video cache's logger. */
public final class VideoStorage {

    public static final VideoStorage logger = new VideoStorage();

    public void warn(String message) {
        Log.w("VideoCache", message);
    }
}
