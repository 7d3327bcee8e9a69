package app.pool;

/**
 * A key of app.dispatch6.CallbackAdapter's type-21 pool that comes from a pool of its own: when the
 * pool already holds an equal key, the one passed in is handed back with recycle().
 */
public interface PoolableKey {
    void recycle();
}
