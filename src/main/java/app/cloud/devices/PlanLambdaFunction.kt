/*
 * Implements one two-argument function whose behavior type selects, with obj supplying the context
 * each case needs. Type 0 takes an inclusive range of visible positions on the plan activity and
 * reports those packages as a JSON array. Types 1 and 2 search text from a start index for any of
 * several strings or characters and return the hit's index and length. Any other type is a fold
 * step that compares one element of an emission's coroutine context with the collector's context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cloud.devices

import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.cache2.EventReporter
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.device.FileLogger

class PlanLambdaFunction(@JvmField val obj: Any, @JvmField val type: Int) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (type) {
            0 -> {
                FileLogger.logInfo(
                    "VisibleItems",
                    "当前可见项: $p1 - $p2"
                )
                val items = mutableListOf<ServicePackageBean>()
                // The range p1..p2 is inclusive. Indices are checked against packageAdapter.items
                // and read from packageItems, the list that adapter was built over.
                for (i in (p1 as Int)..(p2 as Int)) {
                    // Positions at or past the adapter's size are skipped, so a range that runs
                    // beyond the list adds nothing for those indices.
                    if (i < (obj as CloudServicePlan3Activity).packageAdapter.items.size)
                        items.add((obj as CloudServicePlan3Activity).packageItems[i])
                }
                if (items.isNotEmpty()) {
                    val paymentType = (obj as CloudServicePlan3Activity).viewModel.getPaymentMode()
                    val packageBeans = if (items.isNotEmpty()) {
                        val jsonArray = SafeJsonArray()
                        // Each entry carries the product id, the meal type, the current payment
                        // mode as serpage, and the package name.
                        items.map {
                            jsonArray.put(
                                SafeJsonObject().apply {
                                    put("prodid", it.productId)
                                    put("mealtype", it.mealType)
                                    put("serpage", paymentType)
                                    put("packagename", it.packageName)
                                })
                        }
                        jsonArray.toString()
                    } else {
                        ""
                    }
                    // The JSON text goes to OooOo00.OooOo00 together with EventReporter.reportData
                    // and the key packages.
                    OooOo00.OooOo00(EventReporter.reportData, "packages", packageBeans)
                }
                return Unit
            }
            1 -> {
                // Matching is case-sensitive and returns null when nothing matches; for example,
                // "abcde" with ["cd"] from index 0 gives Pair(2, 2).
                return (p1 as CharSequence).findAnyOf(obj as Collection<String>, p2 as Int, false)?.let { Pair(it.first, it.second.length) }
            }
            2 -> {
                // indexOfAny gives -1 when nothing matches, and that becomes null; "abc" with
                // ['c'] from index 0 gives Pair(2, 1).
                return (p1 as CharSequence).indexOfAny(obj as CharArray, p2 as Int, false).takeIf { it >= 0 }?.let { Pair(it, 1) }
            }
            else -> {
                val collector = obj as SafeCollector<*>
                val count = p1 as Int
                val def = p2 as CoroutineContext.Element
                val key = def.key
                val previous = collector.collectContext[key]
                // The emitter's job must sit under the collector's job with only ScopeCoroutine
                // layers between them, or error throws IllegalStateException.
                if (key === Job) {
                    val expected = previous as Job?
                    var result: Job? = def as Job
                    // Walk up through scope coroutines until the collector's job or another job is reached
                    while (result != null && result !== expected && result is ScopeCoroutine<*>) {
                        result = result.parent
                    }
                    if (result !== expected) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $result, expected child of $expected.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A job adds to the count only when the collector has one too.
                    return if (expected != null) count + 1 else count
                }
                // Any other element must be the same instance the collector holds, and a mismatch
                // returns Integer.MIN_VALUE. With a collector job J and a dispatcher D that both
                // match, a fold starting at 0 ends at 2.
                return if (def !== previous) {
                    Integer.MIN_VALUE
                } else {
                    count + 1
                }
            }
        }
    }

}
