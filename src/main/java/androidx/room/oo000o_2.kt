/*
 * Adapts one FlowCollector type to several forwarding behaviours chosen by the mode o000oOoO, with
 * OoooOOO and OoooOOo holding that mode's two collaborators. Modes 0, 1, 3 and 4 cast OoooOOO to
 * the downstream collector and decide for each value whether and what to pass on. Mode 2 hands
 * each value to a WorkSpecStore instead of emitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.builders.SetBuilder
import observing.ObservedTables
import observing.TableEntry
import predicates.EmitPredicate
import kotlinx.coroutines.flow.internal.AbortFlowException
import sets.SetBuilderUtils
import text.StringUtils
import workstore.EmitContinuation
import workstore.WorkSpecStore

class oo000o_2(
    val o000oOoO: Int,
    val OoooOOO: Any?,
    val OoooOOo: Any?,
) : FlowCollector<Any?> {

    /**
     * Both secondary constructors fix the mode and order the pair so that OoooOOO is the
     * downstream collector: mode 4 takes a side action and mode 3 takes a predicate.
     */
    constructor(collector: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : this(4, collector, transform)

    constructor(predicate: EmitPredicate, collector: FlowCollector<Any?>) : this(3, collector, predicate)

    override suspend fun emit(value: Any?) {
        when (o000oOoO) {
            0 -> {
                // Forwards the watched tables that match one of the invalidated tables
                val invalidatedTables = value as Set<String>
                val watchedTables = OoooOOo as Array<String>
                // Collecting into a set drops duplicates, so a watched name matched by several
                // invalidated tables is emitted once; watched [a, b] with invalidated {b, c}
                // yields {b} when StringUtils.matches accepts only b.
                val builder = SetBuilder<String>()
                for (tableName in watchedTables) {
                    for (invalidated in invalidatedTables) {
                        if (StringUtils.matches(tableName, invalidated)) {
                            builder.add(tableName)
                        }
                    }
                }
                val result = SetBuilderUtils.emptyOrSelf(builder)
                if (result.isNotEmpty()) {
                    (OoooOOO as FlowCollector<Any?>).emit(result)
                }
            }
            1 -> {
                // Forwards the first non-null entry
                val observedTables = value as ObservedTables
                val tables = observedTables.tables as Iterable<*>
                val found = tables.firstOrNull { it != null }
                // A first non-null element that is not a TableEntry is dropped; later elements are
                // not searched.
                val entry = found as? TableEntry
                if (entry != null) {
                    (OoooOOO as FlowCollector<Any?>).emit(entry)
                }
            }
            2 -> {
                val workSpec = OoooOOO as WorkSpecStore
                val continuation = OoooOOo as WorkSpec
                workSpec.saveWorkSpec(continuation, value as EmitContinuation)
            }
            3 -> {
                // Forwards the value while the predicate holds, otherwise aborts
                val predicate = OoooOOo as EmitPredicate
                val shouldEmit = predicate.invoke(value) as Boolean
                if (shouldEmit) {
                    (OoooOOO as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner, so the enclosing flow
                    // operation can tell its own abort apart, and no later values reach
                    // downstream.
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // Runs the action, then forwards the value unchanged
                val transform = OoooOOo as suspend (Any?) -> Any?
                transform.invoke(value)
                (OoooOOO as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
