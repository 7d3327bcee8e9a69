/*
 * Combines two untyped values into one untyped result through apply.
 */
package app.util.function;

public interface BinaryMapper {
    Object apply(Object left, Object right);
}
