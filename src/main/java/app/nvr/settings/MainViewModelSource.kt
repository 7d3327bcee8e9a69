/*
 * Lazy provider for the main screen: mode 0 gives the default factory, 1 the ViewModelStore,
 * others the creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.NvrMainActivity

class MainViewModelSource(
    private val activity: NvrMainActivity,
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
