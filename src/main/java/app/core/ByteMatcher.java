package app.core;

import app.format.FormatMatcher;

public abstract class ByteMatcher implements FormatMatcher {

    /**
     * Compares the first four bytes with i in big-endian order. bArr must hold at least four
     * bytes, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static boolean matchesBigEndianInt(int i, byte[] bArr) {
        return bArr[0] == ((byte) (i >>> 24)) && bArr[1] == ((byte) ((i >>> 16) & 255)) && bArr[2] == ((byte) ((i >>> 8) & 255)) && bArr[3] == ((byte) (i & 255));
    }

    public static String toHexByte(byte b) {
        // A negative byte is sign-extended, so -128 gives "ffffff80". The last two characters are
        // kept, giving "80".
        String hexString = Integer.toHexString(b);
        int length = hexString.length();
        if (length == 1) {
            // A single digit is padded, so 10 gives "0a".
            return "0".concat(hexString);
        }
        return length != 2 ? hexString.substring(hexString.length() - 2) : hexString;
    }
}
