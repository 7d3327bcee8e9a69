package app.util.function;

/**
 * Yes-or-no test on a single untyped value.
 */
public interface ValuePredicate {
    boolean test(Object value);
}
