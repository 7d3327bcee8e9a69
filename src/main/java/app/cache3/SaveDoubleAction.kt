/*
 * Saves a double under a string key, wrapped as a CacheKey, by calling put inside launchSuspend on
 * the scope that SessionProvider returns for the holder's context.
 */
package app.cache3

import app.core.launchSuspend
import reconnectionDescView.CacheKey

class SaveDoubleAction(
        val key: String,
        val holder: ContextHolder,
        val value: Double,
    ) {
        suspend fun save() {
            val cacheKey = CacheKey(key)
            val scope = SessionProvider.provide(holder.context)
            scope.launchSuspend { put(cacheKey, value) }
        }
    }
