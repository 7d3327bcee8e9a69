/*
 * Keeps an ordered list of view interceptors and one shared instance for the process. The caller's
 * interceptors are copied into allInterceptors, and a ViewPumpInterceptor is added after them.
 * get() returns the stored instance, or builds one with an empty list and keeps it.
 */
package app.viewpump

import app.util5.ListUtils2
import app.viewpump.internal.Interceptor
import app.viewpump.internal.ReflectiveFallbackViewCreator
import app.viewpump.internal.ViewPumpInterceptor

class ViewPump(internal val interceptors: List<Interceptor>) {
    
    /**
     * Capacity is size + 1 to fit the added ViewPumpInterceptor. That interceptor is always the
     * final entry, even when the caller passes no interceptors.
     */
    val allInterceptors: ArrayList<Interceptor> = 
        ListUtils2.toArrayList(ArrayList<Interceptor>(interceptors.size + 1).apply {
            addAll(interceptors)
            add(ViewPumpInterceptor())
        })
    
    companion object {
        private val reflectiveFallbackViewCreator: FallbackViewCreator by lazy {
            ReflectiveFallbackViewCreator()
        }
        
        var instance: ViewPump? = null
            private set
        
        // Returns the shared instance, creating one with no interceptors on first use
        fun get(): ViewPump {
            val current = instance
            if (current != null) {
                return current
            }
            val newInstance = ViewPump(ListUtils2.toList(ArrayList<Interceptor>()))
            instance = newInstance
            return newInstance
        }
    }
}
