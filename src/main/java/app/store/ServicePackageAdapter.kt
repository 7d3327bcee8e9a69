package app.store

import androidx.lifecycle.ViewModelStore

/**
 * The view-model stores that ViewModelHelper shares, one per view model class name (kind 1, the
 * only kind built). LifecycleCallbackDispatcher removes and clears a class's store when the last
 * owner using that class is destroyed outside a configuration change.
 */
class ServicePackageAdapter(@JvmField val kind: Int) {
    @JvmField
    val entries: HashMap<String, ViewModelStore> = HashMap()
}
