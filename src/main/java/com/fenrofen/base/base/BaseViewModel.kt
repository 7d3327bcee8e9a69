package com.fenrofen.base.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of the view-binding screens: it asks its screen for the loading dialog, a toast or
 * the next screen through three LiveData fields, which the screen assigns and observes
 * (BaseViewBindingModelActivity) before any of these methods is called.
 */
open class BaseViewModel : ViewModel() {

    lateinit var loading: MutableLiveData<Boolean>

    lateinit var toast: MutableLiveData<ToastData>

    lateinit var actionIntent: MutableLiveData<IntentData>

    // postValue, as request callbacks call these off the main thread.
    fun showLoading() {
        loading.postValue(true)
    }

    fun dismissLoading() {
        loading.postValue(false)
    }

    fun showToast(msg: String?) {
        toast.postValue(ToastData(toastStr = msg))
    }

    fun showToast(@StringRes resId: Int) {
        toast.postValue(ToastData(toastResId = resId))
    }

    /** A toast: the string resource, or the plain text when toastResId is 0. */
    class ToastData(val toastStr: String? = null, @StringRes val toastResId: Int = 0)

    /** The screen to open: the class, or the router path when targetClazz is null, with its extras. */
    class IntentData(
        val targetClazz: Class<*>? = null,
        val extra: Bundle? = null,
        val targetRouterPath: String? = null
    )
}
