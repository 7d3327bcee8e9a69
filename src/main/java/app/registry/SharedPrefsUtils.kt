/*
 * Deletes a named SharedPreferences file via Context, returning whether deletion succeeded.
 */
package app.registry

import android.content.Context
import kotlin.jvm.JvmStatic

object SharedPrefsUtils {

    @JvmStatic
    fun deletePrefs(context: Context, name: String): Boolean {
        return context.deleteSharedPreferences(name)
    }

}
