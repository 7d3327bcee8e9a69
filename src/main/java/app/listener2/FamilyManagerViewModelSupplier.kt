/*
 * Returns the family manager activity's default view-model factory for kind 0, its view-model
 * store for kind 1, or its default creation extras for any other kind.
 */
package app.listener2

import com.fenrofen.family.activity.FamilyManagerActivity

class FamilyManagerViewModelSupplier(
    private val activity: FamilyManagerActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
