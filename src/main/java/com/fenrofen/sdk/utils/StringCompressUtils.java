package com.fenrofen.sdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/** Unpacks strings that the server sends gzip-compressed and Base64-encoded. */
public class StringCompressUtils {
    /** The text of a Base64 gzip payload; null when it is empty. Text that is not Base64 gzip throws. */
    public static String gunzip(String compressed) throws IOException {
        if (compressed == null || compressed.isEmpty()) {
            return null;
        }
        byte[] data = BaseUtils.decode(compressed);
        if (data == null) {
            throw new IOException("not Base64");
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
