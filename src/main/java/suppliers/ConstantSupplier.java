/*
 * get returns the same reference on each call; kind is stored but get never reads it.
 */
package suppliers;

import com.facebook.common.internal.Supplier;

/** Supplies the value it was made with. */
public final class ConstantSupplier<T> implements Supplier<T> {
    public final T value;
    public final int kind;

    public ConstantSupplier(T value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public T get() {
        return value;
    }
}
