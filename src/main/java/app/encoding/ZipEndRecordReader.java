/*
 * Finds a zip file's end of central directory record by scanning backward for its signature, then
 * returns the central directory's size and offset.
 */
package app.encoding;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

import app.zip.CentralDirectory;

public abstract class ZipEndRecordReader {
    public static CentralDirectory readEndRecord(RandomAccessFile in) throws IOException {
        // 22 bytes is the length of the end record without a comment, so this is the last position
        // where the record can start.
        long scanOffset = in.length() - 22;
        if (scanOffset >= 0) {
            // the end record may be followed by a comment of up to 0xffff bytes
            long start = scanOffset - 65536;
            if (start < 0) {
                start = 0;
            }
            // Reversed because readInt reads big-endian while zip fields are little-endian.
            int endSig = Integer.reverseBytes(101010256);
            do {
                in.seek(scanOffset);
                if (in.readInt() == endSig) {
                    // Skips the four 2-byte disk and entry-count fields to reach the size and
                    // offset.
                    in.skipBytes(2);
                    in.skipBytes(2);
                    in.skipBytes(2);
                    in.skipBytes(2);
                    CentralDirectory record = new CentralDirectory();
                    // Masked to an unsigned value, so values above 2^31 stay positive.
                    record.size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    record.offset = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    return record;
                }
                scanOffset--;
            } while (scanOffset >= start);
            throw new ZipException("End Of Central Directory signature not found");
        }
        throw new ZipException("File too short to be a zip file: " + in.length());
    }
}
