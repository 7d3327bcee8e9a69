/*
 * Double-precision rectangle with precomputed center and edge-inclusive containment test.
 */
package geometry;

public final class DoubleRect {

  public final double left;
  public final double right;
  public final double top;
  public final double bottom;

  public final double centerX;
  public final double centerY;

  /**
   * Argument order is left, right, top, bottom; (0, 10, 0, 4) gives center (5, 2).
   */
  public DoubleRect(
    final double left,
    final double right,
    final double top,
    final double bottom
  ) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.centerX = (left + right) / 2.0;
    this.centerY = (top + bottom) / 2.0;
  }

  public final boolean contains(
    final double x,
    final double y
  ) {
    // Edges count, so (10, 4) lies inside that rectangle.
    return
      this.left <= x &&
      x <= this.right &&
      this.top <= y &&
      y <= this.bottom;
  }
}
