/*
 * Marker interface with no members; CacheManager implements it and EventRecord keeps one as its
 * sink.
 */
package app.cache2;

public interface Cacheable {
}
