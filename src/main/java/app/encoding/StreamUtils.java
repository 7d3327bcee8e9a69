/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a queue of growing
 * buffers, and concatBuffers then copies them in order into a single array of exactly the bytes
 * read.
 */
package app.encoding;

import java.io.InputStream;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtils {

    // Joins the queued buffers into a single array of totalLen bytes.
    public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) bufs.remove();
        if (first.length == totalLen) {
            return first;
        }
        // If the data ended inside the first buffer, remaining is negative, the loop is skipped
        // and copyOf just truncates.
        int remaining = totalLen - first.length;
        byte[] result = Arrays.copyOf(first, totalLen);
        int offset = totalLen;
        int remaining2 = remaining;
        while (remaining2 > 0) {
            byte[] buf = (byte[]) bufs.remove();
            int chunkLen = Math.min(remaining2, buf.length);
            // Writes just after the bytes copied so far. Example: totalLen 700 with buffers of 128
            // and 512 bytes: 512 bytes land at 128, then 60 at 640.
            int offset2 = offset - remaining2;
            System.arraycopy(buf, 0, result, offset2, chunkLen);
            remaining2 -= chunkLen;
        }
        return result;
    }

    // Reads the whole stream into growing buffers, up to the largest allowed array size.
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        int outputSize = 8192;
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first buffer holds 128 bytes. Later sizes are 512, 2048,
        // 8192, 16384: quadrupling below 4096 and doubling after that.
        int outputSize2 = Math.min(outputSize, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // The total is capped at Integer.MAX_VALUE − 8, and each buffer is shortened so the total
        // never goes past it.
        while (totalRead < 2147483639) {
            int read = Math.min(outputSize2, 2147483639 - totalRead);
            byte[] buf = new byte[read];
            bufs.add(buf);
            int n = 0;
            while (n < buf.length) {
                int readResult = inputStream.read(buf, n, read - n);
                if (readResult != -1) {
                    n += readResult;
                    totalRead += readResult;
                } else {
                    return concatBuffers(bufs, totalRead);
                }
            }
            long newSize = outputSize2 * (outputSize2 < 4096 ? 4L : 2L);
            if (newSize > 2147483647L) {
                outputSize2 = Integer.MAX_VALUE;
            } else if (newSize < -2147483648L) {
                outputSize2 = Integer.MIN_VALUE;
            } else {
                outputSize2 = (int) newSize;
            }
        }
        // At the cap, reading one more byte decides the outcome: end of stream returns the full
        // array, and any further data means the input is too large.
        if (inputStream.read() == -1) {
            return concatBuffers(bufs, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
