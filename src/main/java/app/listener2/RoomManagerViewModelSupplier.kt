/*
 * Returns the activity's default ViewModel factory for type 0, its ViewModelStore for type 1, and
 * its default creation extras for any other value.
 */
package app.listener2

import com.fenrofen.family.activity.RoomManagerActivity

class RoomManagerViewModelSupplier(
    private val activity: RoomManagerActivity,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
