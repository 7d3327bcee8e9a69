/*
 * Returns one of the activity's view-model hooks on demand: extra 0 gives the default factory, 1
 * the view-model store, and any other value the default creation extras.
 */
package app.nvr.settings

import com.fenrofen.device.nvr.WatchPositionActivity

class WatchPositionViewModelAccessor(
	private val activity: WatchPositionActivity,
    val extra: Int
) : () -> Any {
	override fun invoke(): Any {
      return when (extra) {
         0 -> activity.defaultViewModelProviderFactory
         1 -> activity.viewModelStore
         else -> activity.defaultViewModelCreationExtras
      }
   }
}
