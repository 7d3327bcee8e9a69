/*
 * On each invoke, returns the activity's view model store for type 0, or its default view model
 * creation extras for any other type.
 */
package app.main.callback

import com.dormelin.weeye.view.activity.BasicControlsActivity

class BasicControlsViewModelLambda constructor(val activity: BasicControlsActivity, val viewModelType: Int) : () -> Any {
    override fun invoke(): Any {
        when (viewModelType) {
            0 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
