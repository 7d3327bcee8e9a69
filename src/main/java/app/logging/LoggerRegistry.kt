package app.logging

/**
 * The loggers registered for the app's static log calls; app.zaldavo.MultiLogger's log methods
 * run once per entry.
 */
object LoggerRegistry {
    @JvmField
    val loggers = ArrayList<Any>()
}
