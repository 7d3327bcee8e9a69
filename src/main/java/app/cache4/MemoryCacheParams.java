/*
 * Immutable cache limits: byte and entry caps overall and for evictable content, plus an expiry in
 * milliseconds.
 */
package app.cache4;

public final class MemoryCacheParams {
    public final int maxSize;
    public final int maxEntries;
    public final int maxEvictableSize;
    public final int maxEvictableEntries;
    public final long expiryMs;

    /**
     * Argument order differs from field order: expiryMs comes first, then maxSize, maxEntries,
     * maxEvictableSize and maxEvictableEntries.
     */
    public MemoryCacheParams(long expiryMs, int maxSize, int maxEntries, int maxEvictableSize, int maxEvictableEntries) {
        this.expiryMs = expiryMs;
        this.maxSize = maxSize;
        this.maxEntries = maxEntries;
        this.maxEvictableSize = maxEvictableSize;
        this.maxEvictableEntries = maxEvictableEntries;
    }
}
