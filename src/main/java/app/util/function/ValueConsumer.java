/*
 * An RxJava Consumer of Object whose accept no longer declares a checked Exception.
 */
package app.util.function;

public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
