package app.datastore

import app.encoding.PathResolver
import app.prefs.SharedPrefsView
import app.reading.PrefKey
import app.reading.PrefsMap

internal suspend fun migrateSharedPrefs(
    sharedPrefs: SharedPrefsView,
    currentData: PrefsMap
): PrefsMap {
    // Keys already in the current data win: matching shared preference entries are dropped, not
    // overwritten.
    val existingKeys = currentData.asMap().keys.map { it.name }
    val prefsToMigrate = sharedPrefs.prefs.all
        .filter { (key, _) -> sharedPrefs.keys?.contains(key) ?: true }
        .mapValues { (_, value) ->
            /* All sets from shared prefs should be string sets. */
            if (value is Set<*>) {
                // Copied so the migrated value does not share the set instance returned by the
                // shared preferences.
                value.toSet()
            } else {
                value
            }
        }
        .filterKeys { !existingKeys.contains(it) }
    val mutablePreferences = PrefsMap(currentData.asMap().toMutableMap(), false)
    // Values of any other type match no branch and are silently skipped.
    prefsToMigrate.forEach { (key, value) ->
        when (value) {
            is Boolean -> mutablePreferences[PathResolver.booleanKey(key)] = value
            is Float -> mutablePreferences[PrefKey<Float>(key)] = value
            is Int -> mutablePreferences[PrefKey<Int>(key)] = value
            is Long -> mutablePreferences[PathResolver.longKey(key)] = value
            is String -> mutablePreferences[PathResolver.stringKey(key)] = value
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST") val set = value as Set<String>
                mutablePreferences[PathResolver.stringSetKey(key)] = set
            }
        }
    }
    // The result is rebuilt with the flag set to true, unlike the working copy created with false.
    return PrefsMap(mutablePreferences.asMap().toMutableMap(), true)
}
