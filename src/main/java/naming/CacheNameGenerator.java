/*
 * generate hashes the whole URL and then adds the URL's extension only when it is short and sits
 * in the last path segment.
 */
package naming;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names a cached video file after the MD5 of its URL, keeping the URL's extension. */
public final class CacheNameGenerator {
    public final int kind;

    public CacheNameGenerator(int kind) {
        this.kind = kind;
    }

    public String generate(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            // The 128-bit digest is padded to 32 hex digits so that leading zero bytes still count
            // toward the length.
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        // The last dot must come after the last slash and have at most 4 characters after it:
        // "a/clip.mp4" keeps "mp4", "a/clip.mp4?t=1" keeps nothing, and "a/b." gives an empty
        // extension and so the bare hash.
        String extension = dot != -1 && dot > slash && dot + 2 + 4 > url.length() ? url.substring(dot + 1) : "";
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
