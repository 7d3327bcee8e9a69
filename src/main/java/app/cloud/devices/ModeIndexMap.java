/*
 * Builds a static int table sized by o00O0O_2.OooOOOo(5), mapping indices 0 to 4 onto 3, 1, 2, 4,
 * 5; for example indexMap[0] is 3. The returned array needs at least five entries.
 */
package app.cloud.devices;

import androidx.camera.camera2.internal.o00O0O_2;

public abstract class ModeIndexMap {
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
