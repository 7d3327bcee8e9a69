/*
 * Pairs a SharedPreferences instance with an optional set of keys.
 */
package app.registry

import android.content.SharedPreferences

class PrefsAccessor(
    val prefs: SharedPreferences,
    val keys: Set<*>?,
)
