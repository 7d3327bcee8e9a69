/*
 * Maps one untyped value to another untyped value through apply.
 */
package app.util.function;

public interface Transformer {
    Object apply(Object value);
}
