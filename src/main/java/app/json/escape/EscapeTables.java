/*
 * Builds two lookup tables once at class load. escapeChars maps each escape letter to the
 * character code it stands for. charClasses gives character codes a small class number: codes
 * below 33 get Byte.MAX_VALUE unless a later assignment overrides them.
 */
package app.json.escape;

public final class EscapeTables {
    public static final char[] escapeChars = new char[117];
    public static final byte[] charClasses = new byte[126];

    static {
        int i = 0;
        for (int i2 = 0; i2 < 32; i2++) {

        }
        putEscape('b', 8);
        putEscape('t', 9);
        putEscape('n', 10);
        putEscape('f', 12);
        putEscape('r', 13);
        putEscape('/', '/');
        putEscape('\"', '\"');
        putEscape('\\', '\\');
        byte[] bArr = charClasses;
        while (true) {
            char[] cArr = escapeChars;
            // Fills charClasses only up to escapeChars.length (117), so slots 117 to 125 stay 0
            // except 123 and 125, which are set afterwards.
            if (i < cArr.length) {
                if (i < 33) {
                    bArr[i] = Byte.MAX_VALUE;
                } else {
                    bArr[i] = 0;
                }
                i++;
            } else {
                bArr[9] = 3;
                bArr[10] = 3;
                bArr[13] = 3;
                bArr[32] = 3;
                bArr[44] = 4;
                bArr[58] = 5;
                bArr[123] = 6;
                bArr[125] = 7;
                bArr[91] = 8;
                bArr[93] = 9;
                bArr[34] = 1;
                bArr[92] = 2;
                break;
            }
        }
    }

    /**
     * Stores escapeChars[c] = escape, so putEscape('n', 10) puts 10 at index 110; 'u' is skipped
     * because index 117 would overflow the array.
     */
    public static void putEscape(char c, int escape) {
        if (c != 'u') {
            escapeChars[c] = (char) escape;
        }
    }
}
