package app.event

/**
 * kotlin.Result for Java callers, which can reach neither its constructor nor its value: box
 * wraps a value (a failure made by createFailure stays a failure), the others read a boxed Result.
 */
object ResultBox {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)

    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

    @JvmStatic
    fun getOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()
}
