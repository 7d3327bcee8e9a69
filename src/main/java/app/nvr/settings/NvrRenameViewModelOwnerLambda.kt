/*
 * Returns one of the activity's view-model pieces by caseIndex: 0 gives the default factory, 1 the
 * store, and others the creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.NvrRenameActivity

class NvrRenameViewModelOwnerLambda(
    private val activity: NvrRenameActivity,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
