package app.listener2

import com.fenrofen.family.activity.FamilySettingsActivity

/**
 * Supplies the activity's default view-model factory, view-model store or default creation extras, chosen by type.
 */
class ViewModelSupplier(val activity: FamilySettingsActivity, val type: Int) : Function0<Any> {

    /**
     * Type 0 returns the factory, type 1 the store, and any other type the default creation
     * extras.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
        }
        return activity.defaultViewModelCreationExtras
    }
}
