/*
 * Declares an abstract base type that has only a public no-argument constructor and no state.
 */
package app.device.base;

public abstract class BaseViewHolder2 {
  public BaseViewHolder2() {
  }
}
