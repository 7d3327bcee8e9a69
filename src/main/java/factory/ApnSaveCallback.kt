package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory that ViewModelHelper shares (kind 1, the only kind built): each view model
 * is made with its public no-argument constructor, as androidx's NewInstanceFactory does.
 */
class ApnSaveCallback(@JvmField val kind: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    companion object {
        /** Made on the first ViewModelHelper.getViewModel call and reused by every later one. */
        @JvmField
        var sharedInstance: ApnSaveCallback? = null
    }
}
