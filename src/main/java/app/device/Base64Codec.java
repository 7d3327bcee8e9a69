/*
 * Converts between bytes and standard Base64 text using two lookup tables built once in the static
 * initializer, and adds string helpers for blank or empty-JSON checks. decode strips whitespace,
 * checks each group of four through isBase64Char against DECODE_TABLE, and returns null on
 * malformed input; decodeOrSelf falls back to the original text in that case. encode reads
 * ENCODE_TABLE and pads with '=' when the byte count is not a multiple of three, and encodeString
 * feeds it the platform-default bytes of a string.
 */
package app.device;

public abstract class Base64Codec {
    /**
     * Indexed by ASCII code, with -1 marking characters outside the Base64 alphabet, so only codes
     * 0 to 127 can be looked up.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    public static final char[] ENCODE_TABLE = new char[64];

    static {
        // Every entry starts at -1 before the alphabet ranges overwrite their own slots.
        for(int i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }
        int i;
        // 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 (97 - 71 = 26), '0'..'9' to 52..61 (48 + 4 =
        // 52), '+' to 62 and '/' to 63.
        for(i = 90; i >= 65; --i) {
            DECODE_TABLE[i] = (byte)(i - 65);
        }
        for(i = 122; i >= 97; --i) {
            DECODE_TABLE[i] = (byte)(i - 71);
        }
        for(i = 57; i >= 48; --i) {
            DECODE_TABLE[i] = (byte)(i + 4);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // ENCODE_TABLE is the inverse mapping: offset counts from zero inside each letter or digit
        // range while i walks the table positions.
        for(i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char)(i + 65);
        }
        int offset = 0;
        for(i = 26; i <= 51; ++offset) {
            ENCODE_TABLE[i] = (char)(offset + 97);
            ++i;
        }
        offset = 0;
        for(i = 52; i <= 61; ++offset) {
            ENCODE_TABLE[i] = (char)(offset + 48);
            ++i;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * True only for the 64 alphabet characters, so '=' and whitespace return false; the range
     * check keeps a char of 128 or more from indexing past the table.
     */
    public static boolean isBase64Char(char c) {
        return c < 128 && DECODE_TABLE[(int)c] != -1;
    }

    /**
     * Treats null, whitespace-only text, the literal "null", and exactly "{}" or "{ }" as empty;
     * other spacing inside the braces is not matched.
     */
    public static boolean isEmptyJson(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str) || str.equals("") || str.equals("{}") || str.equals("{ }");
    }

    /**
     * Same test as isEmptyJson without the two brace forms.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str) || str.equals("");
    }

    /**
     * Returns null for null input, for a length not divisible by four once whitespace is removed,
     * for any non-alphabet character, for '=' anywhere but the last group's final one or two
     * slots, and for padding whose unused bits are not zero.
     */
    public static byte[] decode(String str) {
        byte[] data = null;
        if (str != null) {
            char[] base64Data = str.toCharArray();
            int len;
            if (base64Data == null) {
                len = 0;
            } else {
                len = 0;
                // Compacts the array in place, dropping tab, newline, carriage return and space;
                // len ends as the count of kept characters and anything past it is ignored.
                for (char ch : base64Data) {
                    switch (ch) {
                        case '\t': case '\n': case '\r': case ' ':
                            break;
                        default:
                            base64Data[len++] = ch;
                    }
                }
            }
            if (len % 4 == 0) {
                int charArrayLength = len / 4;
                // Input made only of whitespace gives an empty array rather than null.
                if (charArrayLength == 0) {
                    return new byte[0];
                }
                // Sized for full groups; the padded branches copy into a shorter array.
                byte[] decodedData = new byte[charArrayLength * 3];
                int index = 0;
                int dataIndex = 0;
                int encodedIndex = 0;
                while (true) {
                    // Every group before the last must be four alphabet characters, since only the
                    // last one is examined for padding.
                    if (index >= charArrayLength - 1) {
                        // last group of four, which may carry padding
                        char first = base64Data[dataIndex];
                        if (isBase64Char(first)) {
                            char second = base64Data[dataIndex + 1];
                            if (!isBase64Char(second)) {
                                return data;
                            }
                            byte b1 = DECODE_TABLE[first];
                            byte b2 = DECODE_TABLE[second];
                            char third = base64Data[dataIndex + 2];
                            char fourth = base64Data[dataIndex + 3];
                            if (isBase64Char(third) && isBase64Char(fourth)) {
                                byte b3 = DECODE_TABLE[third];
                                byte b4 = DECODE_TABLE[fourth];
                                decodedData[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                                decodedData[encodedIndex + 1] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
                                decodedData[encodedIndex + 2] = (byte) (b4 | (b3 << 6));
                                return decodedData;
                            }
                            // Two '=' leave one byte, accepted only when the low four bits of the
                            // second value are zero.
                            if (third == '=' && fourth == '=') {
                                if ((b2 & 15) != 0) {
                                    return data;
                                }
                                byte[] result = new byte[index * 3 + 1];
                                System.arraycopy(decodedData, 0, result, 0, index * 3);
                                result[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                                return result;
                            }
                            // '=' in the third slot with a non-padding fourth character is
                            // rejected.
                            if (third == '=') {
                                return null;
                            }
                            // Example "TWE=": T=19, W=22, E=4; 4 & 3 is 0, so the bytes are
                            // (19<<2)|(22>>4) = 77 and (6<<4)|1 = 97, giving "Ma".
                            if (fourth == '=') {
                                byte b3 = DECODE_TABLE[third];
                                if ((b3 & 3) != 0) {
                                    return data;
                                }
                                data = new byte[index * 3 + 2];
                                System.arraycopy(decodedData, 0, data, 0, index * 3);
                                data[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                                data[encodedIndex + 1] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                                return data;
                            }
                        }
                        return data;
                    }
                    char c = base64Data[dataIndex];
                    if (!isBase64Char(c)) {
                        return data;
                    }
                    char c5 = base64Data[dataIndex + 1];
                    if (!isBase64Char(c5)) {
                        return data;
                    }
                    char c6 = base64Data[dataIndex + 2];
                    if (!isBase64Char(c6)) {
                        return data;
                    }
                    char c7 = base64Data[dataIndex + 3];
                    if (!isBase64Char(c7)) {
                        return data;
                    }
                    dataIndex += 4;
                    byte b = DECODE_TABLE[c];
                    byte b3 = DECODE_TABLE[c5];
                    byte b5 = DECODE_TABLE[c6];
                    byte b6 = DECODE_TABLE[c7];
                    // Packs four 6-bit values into three bytes: 6+2 bits, then 4+4 bits, then 2+6
                    // bits.
                    decodedData[encodedIndex] = (byte) ((b << 2) | (b3 >> 4));
                    decodedData[encodedIndex + 1] = (byte) (((b3 & 15) << 4) | ((b5 >> 2) & 15));
                    decodedData[encodedIndex + 2] = (byte) ((b5 << 6) | b6);
                    encodedIndex += 3;
                    index++;
                }
            }
        }
        return data;
    }

    /**
     * Null gives null and an empty array gives an empty string.
     */
    public static String encode(byte[] data) {
        if(data == null) {
            return null;
        } else {
            int tempLen = data.length * 8;
            if(tempLen == 0) {
                return "";
            } else {
                // fillChar is the bit count left after whole 3-byte groups, so 0, 8 or 16; any
                // remainder adds one padded group of four characters, so 4 bytes give 8
                // characters.
                int fillChar = tempLen % 24;
                int triplets = tempLen / 24;
                char[] out = new char[fillChar != 0?(triplets + 1) * 4:triplets * 4];
                int x1 = 0;
                int x2 = 0;
                char[] alphabet = ENCODE_TABLE;

                for(int i = 0; i < triplets; ++i) {
                    byte b1 = data[x1++];
                    byte b2 = data[x1++];
                    byte b3 = data[x1++];
                    byte l = (byte)(b2 & 15);
                    byte k = (byte)(b1 & 3);
                    // Shifting a negative byte copies its sign bit, so XOR with 192, 240 or 252
                    // clears the copied bits and keeps each index in 0..63; for b1 = -1, -1 >> 2
                    // is -1 and ^192 leaves 63.
                    byte b1Temp = (b1 & -128) == 0?(byte)(b1 >> 2):(byte)(b1 >> 2 ^ 192);
                    byte b2Temp = (b2 & -128) == 0?(byte)(b2 >> 4):(byte)(b2 >> 4 ^ 240);
                    byte b3Temp = (b3 & -128) == 0?(byte)(b3 >> 6):(byte)(b3 >> 6 ^ 252);
                    out[x2++] = alphabet[b1Temp];
                    out[x2++] = alphabet[b2Temp | k << 4];
                    out[x2++] = alphabet[l << 2 | b3Temp];
                    out[x2++] = alphabet[b3 & 63];
                }

                // One leftover byte gives its top six bits, then its low two bits shifted up, then
                // "==" (61 is '='); 'M' (77) encodes as "TQ==".
                if(fillChar == 8) {
                    byte b1 = data[x1];
                    byte k = (byte)(b1 & 3);
                    byte b1Temp = (b1 & -128) == 0?(byte)(b1 >> 2):(byte)(b1 >> 2 ^ 192);
                    out[x2++] = alphabet[b1Temp];
                    out[x2++] = alphabet[k << 4];
                    out[x2++] = 61;
                    out[x2] = 61;
                } else if(fillChar == 16) {
                    byte b1 = data[x1++];
                    byte b2 = data[x1];
                    byte l = (byte)(b2 & 15);
                    byte k = (byte)(b1 & 3);
                    byte b1Temp = (b1 & -128) == 0?(byte)(b1 >> 2):(byte)(b1 >> 2 ^ 192);
                    byte b2Temp = (b2 & -128) == 0?(byte)(b2 >> 4):(byte)(b2 >> 4 ^ 240);
                    out[x2++] = alphabet[b1Temp];
                    out[x2++] = alphabet[b2Temp | k << 4];
                    out[x2++] = alphabet[l << 2];
                    out[x2] = 61;
                }

                return new String(out);
            }
        }
    }

    /**
     * Decodes with the platform default charset and returns the input itself when decode gives
     * null, so text that happens to be valid Base64, such as "abcd", is decoded while "hello"
     * comes back unchanged.
     */
    public static String decodeOrSelf(String str) {
        String result;
        byte[] decodeByte = decode(str);
        if (decodeByte != null) {
            result = new String(decodeByte);
        } else {
            result = str;
        }
        return result;
    }

    /**
     * Null or empty input gives an empty string instead of going through encode; the bytes come
     * from the platform default charset.
     */
    public static String encodeString(String str) {
        if (str != null && !"".equals(str)) {
            return encode(str.getBytes());
        }
        return "";
    }
}
