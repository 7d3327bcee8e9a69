/*
 * MemoryCache subtype that adds no members of its own.
 */
package app.cache4;

public interface PlaybackCallback extends MemoryCache {
}
