package app.core

import java.io.Serializable
import app.cache.CacheKey
import app.cache.CacheStore

/**
 * A key stored with a null value also returns the default, the same as a missing key.
 */
fun CacheStore.getOrDefault(key: CacheKey, default: Serializable?): Any? = get(key) ?: default
