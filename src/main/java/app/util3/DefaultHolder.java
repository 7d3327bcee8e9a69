/*
 * Exposes a shared instance in INSTANCE, created when the class initializes; it declares nothing
 * else.
 */
package app.util3;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
