package app.encoding;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteReader {

    /**
     * Reads pos bytes; little-endian puts byte i at bits 8*i. Bytes 01 02 give 0x0201
     * little-endian and 0x0102 big-endian. More than four bytes overflow the int.
     */
    public static final int readInt(InputStream inputStream, int pos, boolean isLittleEndian) {
        try {
            int result = 0;
            for (int i = 0; i < pos; i++) {
                int bytePos = inputStream.read();
                // Running out of input surfaces as an unchecked-looking IOException through
                // sneakyThrow.
                if (bytePos == -1) {
                    throw new IOException("no more bytes");
                }
                if (isLittleEndian) {
                    result |= (bytePos & 0xFF) << (8 * i);
                } else {
                    result = result << 8;
                    result |= (bytePos & 0xFF);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
