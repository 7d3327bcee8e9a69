/*
 * A Value that also exposes its component values as an array.
 */
package app.model.value;

public interface MultiValue extends Value {
    Value[] getValues();
}
