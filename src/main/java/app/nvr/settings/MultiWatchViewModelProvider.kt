/*
 * Supplies a ViewModel part of the position activity, chosen by type: 0 the default factory, 1 the
 * store, anything else the creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.MultiWatchPositionActivity

class MultiWatchViewModelProvider(
    @JvmField
    val activity: MultiWatchPositionActivity,
    @JvmField
    val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
