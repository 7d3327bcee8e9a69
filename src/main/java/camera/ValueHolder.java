/*
 * Immutable wrapper carrying one object reference, which may be null.
 */
package camera;

public final class ValueHolder {
  public final Object value;

  public ValueHolder(final Object value) {
    this.value = value;
  }
}
