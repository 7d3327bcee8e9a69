package app.dispatch3;

import android.util.TypedValue;

/**
 * The per-thread TypedValue that resource lookups (drawables, colours) borrow, as androidx's
 * ResourcesCompat keeps it; callers read it under each of these names, which are one value.
 */
public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
    public static final ThreadLocal<TypedValue> VALUE = threadLocal;
    public static final ThreadLocal<TypedValue> tempValue = threadLocal;
    public static final ThreadLocal<TypedValue> LOCAL = threadLocal;
    public static final ThreadLocal<TypedValue> sharedLocal = threadLocal;

    private ThreadLocalHolder() {
    }
}
