/*
 * Creates a static int table sized by the array from o00O0O_2.OooOOOo(5) and stores 3, 1, 2, 4, 5
 * at indices 0 to 4, so indexMap[1] is 1. That array must hold five or more entries.
 */
package app.cloud.select;

import androidx.camera.camera2.internal.o00O0O_2;

public abstract class OrientationMap {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[o00O0O_2.OooOOOo(5).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        indexMap = iArr;
    }
}
