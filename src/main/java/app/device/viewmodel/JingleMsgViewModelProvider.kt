/*
 * Returns one of the activity's ViewModel pieces by action code: 0 gives the default factory, 1
 * the ViewModelStore, and any other code the default creation extras. These are the three values a
 * lazily created androidx ViewModel asks for.
 */
package app.device.viewmodel

import com.fenrofen.device.jingle.ui.JingleMsgActivity

class JingleMsgViewModelProvider(private val activity: JingleMsgActivity, private val action: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }

            1 -> {
                return activity.viewModelStore
            }

            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
