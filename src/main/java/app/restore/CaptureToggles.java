/*
 * Immutable triple of an integer mode and two boolean flags, set once at construction.
 */
package app.restore;

public final class CaptureToggles {
  public final int mode;
  public final boolean enabledFlag;
  public final boolean reverseFlag;

  public CaptureToggles(int mode, boolean enabledFlag, boolean reverseFlag) {
    this.mode = mode;
    this.enabledFlag = enabledFlag;
    this.reverseFlag = reverseFlag;
  }
}
