package app.cache3

import androidx.datastore.preferences.core.MutablePreferences as CacheStore
import androidx.datastore.preferences.core.Preferences.Key as CacheKey

/** Suspending action that stores [value] under [key] in the store it is invoked with. */
class PutValueLambda(val key: CacheKey<Long>, val value: Long) : suspend (CacheStore) -> Unit {
    /**
     * Receiver is the store passed at each invoke, so one instance can write to several stores.
     */
    override suspend fun invoke(scope: CacheStore) {
        scope.set(key, value)
    }
}
