/*
 * Throws NullPointerException naming the first null among objArr's first i slots, for example "at
 * index 2".
 */
package app.encoding;

public abstract class NullElementChecks {
    public static void checkElementsNotNull(int i, Object[] objArr) {
        // An i of zero or less checks nothing. An i past the array length throws
        // ArrayIndexOutOfBoundsException unless a null comes first.
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(i2);
                throw new NullPointerException(sb.toString());
            }
        }
    }
}
