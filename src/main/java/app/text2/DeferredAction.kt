/*
 * Function reference whose invoke picks an action by mode: modes 0 and 1 both call notifyChanged
 * on an OnPlanChangeObserver receiver, and any other mode passes the receiver to
 * `_access$onClosed`.
 */
package app.text2

import kotlin.jvm.internal.FunctionReferenceImpl

class DeferredAction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val mode: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> (receiver as OnPlanChangeObserver).notifyChanged()
            1 -> (receiver as OnPlanChangeObserver).notifyChanged()
            else -> androidx.room.o000O0o_2.`_access$onClosed`(receiver as androidx.room.o000O0o_2)
        }
    }
}
