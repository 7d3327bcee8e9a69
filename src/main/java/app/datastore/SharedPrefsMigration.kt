/*
 * Moves shared-preferences entries into DataStore preferences without overwriting keys the store
 * already has. It reads the view's entries, copies any sets, and drops keys already present. It
 * then writes each value under a key of its matching type into an unfrozen copy of the current
 * data, and returns a frozen copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key as PrefKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

internal suspend fun migrateSharedPrefs(
    sharedPrefs: SharedPreferencesView,
    currentData: MutablePreferences
): MutablePreferences {
    // Example: if current data holds "theme" and the view holds "theme" and "volume", only
    // "volume" is migrated.
    val existingKeys = currentData.asMap().keys.map { it.name }
    // getAll() gives only the entries under the migrated keys (all of them when none are named).
    val prefsToMigrate = sharedPrefs.getAll()
        .mapValues { (_, value) ->
            /* All sets from shared prefs should be string sets. */
            if (value is Set<*>) {
                value.toSet()
            } else {
                value
            }
        }
        .filterKeys { !existingKeys.contains(it) }
    val mutablePreferences = MutablePreferences(currentData.asMap().toMutableMap(), false)
    // Values of any type other than the six handled below are skipped.
    prefsToMigrate.forEach { (key, value) ->
        when (value) {
            is Boolean -> mutablePreferences[booleanPreferencesKey(key)] = value
            is Float -> mutablePreferences[PrefKey<Float>(key)] = value
            is Int -> mutablePreferences[PrefKey<Int>(key)] = value
            is Long -> mutablePreferences[longPreferencesKey(key)] = value
            is String -> mutablePreferences[stringPreferencesKey(key)] = value
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST") val set = value as Set<String>
                mutablePreferences[stringSetPreferencesKey(key)] = set
            }
        }
    }
    // Built with the frozen flag set, so the returned preferences reject further writes.
    return MutablePreferences(mutablePreferences.asMap().toMutableMap(), true)
}
