/*
 * Fills a static int table whose length comes from o00O0O_2.OooOOOo(5), setting slots 0 to 4 to 3,
 * 1, 2, 4, 5, so indexMap[3] gives 4. At least five entries are required.
 */
package app.cloud.devices;

import androidx.camera.camera2.internal.o00O0O_2;

public abstract class StatusIndexMap {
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
