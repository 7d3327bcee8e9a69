package app.core

import java.io.Serializable
import androidx.datastore.preferences.core.Preferences.Key as CacheKey
import androidx.datastore.preferences.core.Preferences as CacheStore

/**
 * A key stored with a null value also returns the default, the same as a missing key.
 */
fun CacheStore.getOrDefault(key: CacheKey<*>, default: Serializable?): Any? = get(key) ?: default
