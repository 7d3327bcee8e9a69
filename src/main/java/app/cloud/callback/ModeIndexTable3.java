/*
 * A static int array is sized by the array that o00O0O_2.OooOOOo(5) returns. Positions 0 to 4 get
 * case numbers 3, 1, 2, 4 and 5.
 */
package app.cloud.callback;

import androidx.camera.camera2.internal.o00O0O_2;

// Lookup table mapping the five constant positions to switch case numbers.
public abstract class ModeIndexTable3{
  public static final int[] indexMap = new int[o00O0O_2.OooOOOo(5).length];
  static {
    // Each store has its own try block, so a NoSuchFieldError skips only that entry.
    try {
      indexMap[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[2] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[0] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[4] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
