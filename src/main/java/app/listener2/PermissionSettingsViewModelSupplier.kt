/*
 * Supplies one piece of the activity's ViewModel setup by type: 0 gives the default factory, 1
 * gives the ViewModelStore, and any other value gives the default creation extras.
 */
package app.listener2

import com.fenrofen.family.activity.PermissionSettingsActivity

class PermissionSettingsViewModelSupplier(
    private val activity: PermissionSettingsActivity,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
