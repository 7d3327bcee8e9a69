/*
 * Looks up a DataStore key and returns the given default when the key is absent.
 */
package app.core

import java.io.Serializable
import androidx.datastore.preferences.core.Preferences.Key
import androidx.datastore.preferences.core.Preferences

fun Preferences.getOrDefault(key: Key<*>, default: Serializable?): Any? = get(key) ?: default
