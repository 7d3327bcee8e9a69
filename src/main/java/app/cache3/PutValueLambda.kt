package app.cache3

import reconnectionDescView.CacheKey
import reconnectionDescView.CacheStore

/** Suspending action that stores [value] under [key] in the store it is invoked with. */
class PutValueLambda(val key: CacheKey, val value: Long) : suspend (CacheStore) -> Unit {
    /**
     * Receiver is the store passed at each invoke, so one instance can write to several stores.
     */
    override suspend fun invoke(scope: CacheStore) {
        scope.put(key, value)
    }
}
