/*
 * Returns one of three ViewModel objects from the channel-setting activity, picked by actionType.
 * 0 gives the default provider factory, 1 gives the ViewModel store, and any other value gives the
 * default creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.NvrChannelSettingActivity

class NvrChannelSettingViewModelLambda(
    private val activity: NvrChannelSettingActivity,
    private val actionType: Int
) : Function0<Any> {
    private companion object {
        private const val DEFAULT_FACTORY_ACTION = 0

        private const val VIEW_MODEL_STORE_ACTION = 1
    }

    override fun invoke(): Any =
        when (actionType) {
            DEFAULT_FACTORY_ACTION -> activity.defaultViewModelProviderFactory
            VIEW_MODEL_STORE_ACTION -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
