/*
 * An RxJava Predicate of Object whose test no longer declares a checked Exception.
 */
package app.util.function;

public interface ValuePredicate extends io.reactivex.functions.Predicate<Object> {
    boolean test(Object value);
}
