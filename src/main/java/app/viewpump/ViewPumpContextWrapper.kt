/*
 * Wraps a context so that lookups of the layout inflater service return a ViewPumpLayoutInflater
 * bound to this wrapper. Other service lookups go to the base context.
 */
package app.viewpump

import android.content.Context
import android.content.ContextWrapper
import app.context.BaseContext
import app.viewpump.internal.ViewPumpLayoutInflater

class ViewPumpContextWrapper(base: BaseContext) : ContextWrapper(base) {
    
    /**
     * Created on the first inflater lookup, without locking, and reused by later lookups.
     */
    private val inflater: ViewPumpLayoutInflater by lazy(LazyThreadSafetyMode.NONE) { 
        ViewPumpLayoutInflater(this) 
    }
    
    override fun getSystemService(name: String): Any? {
        return if (Context.LAYOUT_INFLATER_SERVICE == name) {
            inflater
        } else {
            super.getSystemService(name)
        }
    }
    
    companion object
}
