/*
 * Runs one of two item syncs when invoked, and ignores the handler argument. Mode 0 launches work
 * on the database from DatabaseProvider with the wrapped item list, and any other mode defers to
 * AppState.syncItems.
 */
package app.cache3

import androidx.lifecycle.o00O0O_2
import app.core.launchSuspend
import androidx.datastore.core.CorruptionHandler
class ListSyncLambda(
    private val owner: AppState,
    private val items: List<Any?>,
    private val mode: Int,
) : suspend (CorruptionHandler) -> Any? {
    override suspend operator fun invoke(arg: CorruptionHandler): Any? = when (mode) {
        0 -> launchSuspend(DatabaseProvider.get(owner.context), o00O0O_2(items, null, 10))
        else -> AppState.syncItems(owner, items)
    }
}
