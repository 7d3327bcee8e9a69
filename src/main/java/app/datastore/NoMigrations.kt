/*
 * Migrations producer that ignores the context and returns an empty list.
 */
package app.datastore

import android.content.Context

object NoMigrations : (Context) -> List<Any?> {
    override fun invoke(ignored: Context): List<Any?> = emptyList()
}
