/*
 * Maps ordinals 0, 1, 2 to 1, 2, 3; any other input yields 1.
 */
package app.encoding;

public abstract class OneBasedMatcher {
    public static int fromOrdinal(int i) {
        for (int i2 : new int[]{1, 2, 3}) {
            if (i2 - 1 == i) {
                return i2;
            }
        }
        return 1;
    }
}
