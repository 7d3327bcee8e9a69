package app.camera.dispatch

import app.bean.QueryResult
import app.bean.SettingListenerExt
import app.command.CommandRequestWrapper
import app.command.CommandSource
import javax.inject.Provider as PtzTouchListener
import javax.inject.Provider as ValueProvider
import location.internal.ListenerRegistration
import app.callback10.DataCallback as ResultCallback
import app.callback10.DataCallback as ActivityCallback

/**
 * Second copy of CallbackDispatcher, outside the build: the javax.inject provider of a command
 * request, the chain of Play services listener registrations, and onData's types 14 and others,
 * whose classes exist nowhere and which no type the app constructs uses.
 */
class CallbackDispatcher(@JvmField var target: Any?, @JvmField val type: Int) : PtzTouchListener<Any> {
    override fun get(): Any {
        val source = (target as ValueProvider<*>).get() as CommandSource
        return CommandRequestWrapper(source)
    }


    fun updateState(success: Boolean?) {
        // Each call wraps the previous target, so target becomes a chain of registrations with the
        // newest first; target must be a ListenerRegistration or null beforehand.
        target = ListenerRegistration(10, success, target as ListenerRegistration?)
    }

    fun onData(data: Any?) {
        when (this.type) {
            14 -> {
                val request = data as QueryResult
                (target as ResultCallback).onData(request)
            }
            else -> {
                val setting = data as SettingListenerExt
                (target as ActivityCallback).onData(setting)
            }
        }
    }
}
