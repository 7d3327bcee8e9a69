/*
 * Hands out one ViewModel per class, shared by all lifecycle owners, by giving each class name its
 * own ViewModelStore in stores. The first request from an owner stores it in instances under its
 * toString id, increments that class's count in classCounts and attaches a
 * LifecycleCallbackDispatcher carrying the class name. Both methods are synchronized on the object
 * and create the three containers lazily on first use; getViewModel also reuses one shared
 * ApnSaveCallback as the factory.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import java.util.HashMap

import app.zaldavo.CallbackAdapter
import app.text2.LifecycleCallbackDispatcher

import factory.ApnSaveCallback

import androidx.lifecycle.ViewModelProvider

import app.dispatch7.CallbackDispatcher

import app.store.ServicePackageAdapter

object ViewModelHelper {

    @JvmStatic
    lateinit var stores: ServicePackageAdapter

    @JvmStatic
    lateinit var instances: CallbackDispatcher

    @JvmStatic
    lateinit var classCounts: CallbackAdapter

    @JvmStatic
    @Synchronized
    fun getViewModel(
        owner: LifecycleOwner,
        c: Class<*>
    ): ViewModel {
        // The default factory is built once and reused by all later calls.
        if (ApnSaveCallback.sharedInstance == null) {
            ApnSaveCallback.sharedInstance = ApnSaveCallback(1)
        }
        return createViewModel(
            owner,
            c,
            ApnSaveCallback.sharedInstance!!
        )
    }

    @JvmStatic
    @Synchronized
    fun createViewModel(
        owner: LifecycleOwner,
        modelClass: Class<*>,
        factory: ApnSaveCallback
    ): ViewModel {
        if (!this::stores.isInitialized) {
            stores = ServicePackageAdapter(1)
        }
        if (!this::classCounts.isInitialized) {
            classCounts = CallbackAdapter(9)
        }
        if (!this::instances.isInitialized) {
            instances = CallbackDispatcher(4)
        }
        // Local and anonymous classes have no canonical name, so they are rejected before any
        // owner is registered.
        val key = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Registration is keyed by the owner's toString, so repeat requests from the same owner
        // add no count and no second observer.
        val id = owner.toString()
        if ((instances.target as HashMap<String, Any?>)[id] == null) {
            (instances.target as HashMap<String, Any?>)[id] = owner
            // count how many owners currently use a view model of this class
            synchronized(classCounts) {
                val counts = classCounts.target as HashMap<String, Int>
                // A class seen for the first time gets count 1; a second owner asking for it
                // raises it to 2.
                counts[key] = (counts[key] ?: 0) + 1
            }
            val observer = LifecycleCallbackDispatcher()
            observer.target = key
            owner.lifecycle.addObserver(observer)
        }
        var store = stores.entries[key]
        if (store == null) {
            store = ViewModelStore()
            stores.entries[key] = store
        }
        // The provider sits on the class-wide store, so the factory is used only when that store
        // has no instance yet.
        val provider= ViewModelProvider(store,factory, CreationExtras.Empty)
        val modelKClass = modelClass.kotlin
        val qualifiedName = modelKClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the default prefix ViewModelProvider uses for get(Class), followed by
        // the qualified name.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass as Class<ViewModel>)
    }
}
