/*
 * Empty final class; CacheConfigHolder keeps one static instance of it.
 */
package app.cache4;

public final class CacheConfigCompanion {
}
