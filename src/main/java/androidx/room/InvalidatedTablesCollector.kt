package androidx.room

import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// Passes on the names of tables whose version changed since the previous emission;
// the first emission passes on all tables.
class InvalidatedTablesCollector(
    val lastVersions: Ref.ObjectRef<IntArray?>,
    val collector: FlowCollector<Set<String>>,
    val tableNames: Array<String>,
    val tableIds: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        emitChangedTables(value)
    }

    /**
     * Example: with tables ["a","b"] and ids [3,5], version 3 changes from 1 to 2 and version 5
     * stays equal, so only {"a"} is emitted. If nothing changed, nothing is emitted.
     */
    suspend fun emitChangedTables(newVersions: IntArray) {
        val oldVersions = lastVersions.element
        if (oldVersions == null) {
            val result = tableNames.toSet()
            collector.emit(result)
        } else {
            val invalidatedTables = ArrayList<String>()
            tableNames.forEachIndexed { i, tableName ->
                val oldVersionsCopy = lastVersions.element ?: throw IllegalStateException("Required value was null.")
                // tableIds needs an id for every name, and each id must be a valid index into both
                // version arrays.
                val tableId = tableIds[i]
                if (oldVersionsCopy[tableId] != newVersions[tableId]) {
                    invalidatedTables.add(tableName)
                }
            }
            if (invalidatedTables.isNotEmpty()) {
                val result = invalidatedTables.toSet()
                collector.emit(result)
            }
        }
        // The versions are stored only after emit returns. If emit throws, the next call compares
        // against the older versions again.
        lastVersions.element = newVersions
    }
}
