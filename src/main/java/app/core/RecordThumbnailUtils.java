/*
 * Returns null for a null rootSegment. Otherwise it passes a fixed prefix, the root and middle
 * segments and slash separators to o00O0O_2.OooO, appends lastSegment to its result and converts
 * that to a String.
 */
package app.core;

import androidx.camera.camera2.internal.o00O0O_2;

public abstract class RecordThumbnailUtils {
    public static String buildUrl(String rootSegment, String middleSegment, String lastSegment) {
        if (rootSegment == null) {
            return null;
        }
        return o00O0O_2.OooO("https://record_thumbnail/", rootSegment, "/", middleSegment, "/").append(lastSegment).toString();
    }
}
