package androidx.room

import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// Passes on the names of tables whose version changed since the previous emission;
// the first emission passes on all tables.
class o00O0OO0_2(
    val o000oOoO: Ref.ObjectRef<IntArray?>,
    val OoooOOO: FlowCollector<Set<String>>,
    val OoooOOo: Array<String>,
    val OoooOo0: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        OooO00o(value)
    }

    /**
     * Example: with tables ["a","b"] and ids [3,5], version 3 changes from 1 to 2 and version 5
     * stays equal, so only {"a"} is emitted. If nothing changed, nothing is emitted.
     */
    suspend fun OooO00o(newVersions: IntArray) {
        val oldVersions = o000oOoO.element
        if (oldVersions == null) {
            val result = OoooOOo.toSet()
            OoooOOO.emit(result)
        } else {
            val invalidatedTables = ArrayList<String>()
            OoooOOo.forEachIndexed { i, tableName ->
                val oldVersionsCopy = o000oOoO.element ?: throw IllegalStateException("Required value was null.")
                // OoooOo0 needs an id for every name, and each id must be a valid index into both
                // version arrays.
                val tableId = OoooOo0[i]
                if (oldVersionsCopy[tableId] != newVersions[tableId]) {
                    invalidatedTables.add(tableName)
                }
            }
            if (invalidatedTables.isNotEmpty()) {
                val result = invalidatedTables.toSet()
                OoooOOO.emit(result)
            }
        }
        // The versions are stored only after emit returns. If emit throws, the next call compares
        // against the older versions again.
        o000oOoO.element = newVersions
    }
}
