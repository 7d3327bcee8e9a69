/*
 * Lazy provider for the information screen: mode 0 gives the default ViewModel factory, 1 the
 * store, others the extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.NvrInformationActivity

class InformationViewModelSource(
    private val activity: NvrInformationActivity,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
