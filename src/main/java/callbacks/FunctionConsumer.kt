package callbacks

import io.reactivex.functions.Consumer

/**
 * Hands each event it accepts to the wrapped function unchanged; kind is stored but never read here.
 */
class FunctionConsumer(
    @JvmField
    val function: Function1<Any?, Unit>,
    @JvmField
    val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
