/*
 * Combines three untyped values into one untyped result through apply.
 */
package app.util.function;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
