/*
 * Interleaves two strings character by character, starting with the first string. The first must
 * be as long as the second or one character longer, so "ace" and "bd" give "abcde".
 */
package app.encoding;

public abstract class StringInterleaver {
    public static String interleave(String hws, String hwh) {
        if (hws.length() - hwh.length() < 0 || hws.length() - hwh.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder s = new StringBuilder(hwh.length() + hws.length());
        for (int i = 0; i < hws.length(); i++) {
            s.append(hws.charAt(i));
            if (hwh.length() > i) {
                s.append(hwh.charAt(i));
            }
        }
        return s.toString();
    }
}
