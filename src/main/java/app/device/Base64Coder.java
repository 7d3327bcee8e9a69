/*
 * A second Base64 codec that decodes through a ByteArrayOutputStream and encodes into a
 * StringBuffer. decode wraps decodeTo, which maps characters with decodeChar and stops at padding.
 * encode puts a space after every fifteen groups, and decodeTo skips it because it ignores any
 * character at or below ' ' between groups.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Base64Coder {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Throws RuntimeException for any character outside the alphabet; '=' maps to 0 so a padded
     * group can still be summed.
     */
    public static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 65;
        }
        if (c >= 'a' && c <= 'z') {
            return c - 71;
        }
        if (c >= '0' && c <= '9') {
            return c + 4;
        }
        if (c != '/') {
            if (c != '=') {
                if (c == '+') {
                    return 62;
                }
                throw new RuntimeException("unexpected code: " + c);
            }
            return 0;
        }
        return 63;
    }

    public static void decodeTo(String str, ByteArrayOutputStream out) throws IOException {
        int i = 0;
        int length = str.length();
        while (true) {
            while (true) {
                // Whitespace and control characters are skipped only before a group, never inside
                // one.
                if (i < length && str.charAt(i) <= ' ') {
                    i++;
                } else {
                    if (i == length) {
                        return;
                    }
                    // Combines four 6-bit values into a 24-bit int; a final group shorter than
                    // four characters makes charAt throw StringIndexOutOfBoundsException.
                    int i2 = (decodeChar(str.charAt(i)) << 18) + (decodeChar(str.charAt(i + 1)) << 12) + (decodeChar(str.charAt(i + 2)) << 6) + decodeChar(str.charAt(i + 3));
                    out.write((i2 >> 16) & 255);
                    // '=' in the third slot ends decoding after one byte, and in the fourth after
                    // two; nothing after the padded group is read.
                    if (str.charAt(i + 2) == '=') {
                        return;
                    }
                    out.write((i2 >> 8) & 255);
                    if (str.charAt(i + 3) == '=') {
                        return;
                    }
                    out.write(i2 & 255);
                    i += 4;
                }
            }
        }
    }

    public static byte[] decode(String str) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            decodeTo(str, bOut);
            byte[] out = bOut.toByteArray();
            try {
                bOut.close();
                return out;
            } catch (IOException ioe) {
                System.err.println("Error while decoding BASE64: " + ioe.toString());
                return out;
            }
        } catch (IOException ioe2) {
            throw new RuntimeException();
        }
    }

    /**
     * A null array throws NullPointerException when its length is read; an empty one gives an
     * empty string.
     */
    public static String encode(byte[] pArray) {
        int iLen = pArray.length;
        // Only the initial capacity, since the buffer grows as needed.
        int oDataLen = (iLen * 3) / 2;
        StringBuffer out = new StringBuffer(oDataLen);
        int ip = 0;
        int end = iLen - 3;
        int i = 0;
        while (ip <= end) {
            int i2 = ((pArray[ip] & 255) << 16) | ((pArray[ip + 1] & 255) << 8) | (pArray[ip + 2] & 255);
            out.append(ALPHABET[(i2 >> 18) & 63]);
            out.append(ALPHABET[(i2 >> 12) & 63]);
            out.append(ALPHABET[(i2 >> 6) & 63]);
            out.append(ALPHABET[i2 & 63]);
            ip += 3;
            // a space after every 15 groups of four characters
            if (i >= 14) {
                out.append(" ");
                i = 0;
            } else {
                i++;
            }
        }
        // Two leftover bytes give three characters and one '='; one leftover byte gives two
        // characters and "==".
        if (ip == iLen - 2) {
            int i3 = ((pArray[ip] & 255) << 16) | ((pArray[ip + 1] & 255) << 8);
            out.append(ALPHABET[(i3 >> 18) & 63]);
            out.append(ALPHABET[(i3 >> 12) & 63]);
            out.append(ALPHABET[(i3 >> 6) & 63]);
            out.append("=");
        } else if (ip == iLen - 1) {
            int i4 = (pArray[ip] & 255) << 16;
            out.append(ALPHABET[(i4 >> 18) & 63]);
            out.append(ALPHABET[(i4 >> 12) & 63]);
            out.append("==");
        }
        return out.toString();
    }
}
