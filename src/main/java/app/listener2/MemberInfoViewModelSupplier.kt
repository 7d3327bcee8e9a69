/*
 * Returns one piece of MemberInfoActivity's ViewModel setup chosen by mode: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras. Each call to
 * invoke reads the value from the activity again rather than caching it.
 */
package app.listener2

import com.fenrofen.family.activity.MemberInfoActivity
import kotlin.jvm.internal.Lambda

class MemberInfoViewModelSupplier(activity: MemberInfoActivity, mode: Int) : Lambda<Any>(0), Function0<Any> {

    private val activity = activity
    private val mode = mode

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
