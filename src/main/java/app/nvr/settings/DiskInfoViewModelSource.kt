/*
 * Lazy provider for the disk info screen: mode 0 gives the default ViewModel factory, 1 the
 * ViewModelStore, others the creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.NvrDiskInfoActivity

class DiskInfoViewModelSource(
    private val activity: NvrDiskInfoActivity,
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
