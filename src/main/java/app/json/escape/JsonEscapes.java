package app.json.escape;

public abstract class JsonEscapes {

    public static final String[] escapeStrings;
    public static final byte[] escapeFlags;

    /**
     * Uses only the low four bits: 0–9 add 48 for '0'–'9' and 10–15 add 87 for 'a'–'f', so 11
     * gives 'b'.
     */
    public static final char toHexDigit(int i) {
        int i2 = i & 15;
        if (i2 < 10) {
            i2 += 48;
        } else {
            i2 += 87;
        }
        return (char) i2;
    }

    static {
        String[] strArr = new String[93];

        int i = 0;
        for (int i2 = 0; i2 < 32; i2++) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            sb.append(toHexDigit(i2 >> 12));
            sb.append(toHexDigit(i2 >> 8));
            sb.append(toHexDigit(i2 >> 4));
            sb.append(toHexDigit(i2));
            strArr[i2] = sb.toString();
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        escapeStrings = strArr;
        byte[] bArr = new byte[93];
        while (i < 32) {
            bArr[i] = 1;
            i++;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        escapeFlags = bArr;
    }
}
