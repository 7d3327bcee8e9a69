/*
 * Holds one shared CacheConfigCompanion, created at class initialization.
 */
package app.cache4;

public final class CacheConfigHolder {
    public static final CacheConfigCompanion Companion = new CacheConfigCompanion();
}
