/*
 * Visits map entries and logs each key and value together as one error-level line; both must be
 * Strings, or the casts throw.
 */
package app.listener.share;

import java.util.function.BiConsumer;

import app.device.FileLogger;

public final class CacheEntryPrinter implements BiConsumer {
  @Override
  public final void accept(Object key, Object value) {
    String cacheKey = (String) key;
    String cacheValue = (String) value;
    String a = "获取缓存权限：Key: " + cacheKey + ", Value: " + cacheValue;
    FileLogger.logError("jdoe", a);
  }
}
