/*
 * Maps a MIME type string to a clipboard format constant.
 */
package app.restore;

import androidx.camera.camera2.internal.o00O0O_2;

public enum ClipboardContentFormat {
    PLAIN_TEXT;

    public static ClipboardContentFormat ofMimeType(String mimeType) throws NoSuchFieldException {
        for (ClipboardContentFormat format : values()) {
            // Only "text/plain" matches, returning the first constant; any other type, null
            // included, ends in the exception below.
            if ("text/plain".equals(mimeType)) {
                return format;
            }
        }
        throw new NoSuchFieldException(o00O0O_2.OooO0Oo("No such ClipboardContentFormat: ", mimeType));
    }
}
