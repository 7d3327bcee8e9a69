package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import app.device.Base64Coder;

public abstract class GzipUtils {

    /**
     * Expects Base64-encoded gzip data; null and empty input are returned unchanged.
     */
    public static String decompress(String str) throws IOException {
        if (str == null || str.isEmpty()) {
            return str;
        }
        byte[] sourceBytes = Base64Coder.decode(str);

        // Create byte array output stream to store decompressed data
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(sourceBytes);

        // Use try-with-resources statement to ensure the stream is closed
        try (GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream)) {
            byte[] buffer = new byte[4096]; // Define buffer size
            int len;
            // Loop to read decompressed data until the end
            while ((len = gZIPInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
        }

        // Decodes with the platform default charset, so non-ASCII output depends on the device
        // setting.
        return byteArrayOutputStream.toString();
    }


}
