package app.cache3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key

/** Suspending action that stores [value] under [key] in the store it is invoked with. */
class PutValueLambda(val key: Key<Long>, val value: Long) : suspend (MutablePreferences) -> Unit {
    /**
     * Receiver is the store passed at each invoke, so one instance can write to several stores.
     */
    override suspend fun invoke(scope: MutablePreferences) {
        scope.set(key, value)
    }
}
