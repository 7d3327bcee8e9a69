/*
 * Lazily creates the subclass's view model and wires it to this screen before the base onCreate
 * runs. initViewModel gives the view model new loading, toast and actionIntent LiveData fields and
 * observes each one with this activity as lifecycle owner. The view model then only sets values on
 * them, and this activity shows or hides loading, shows a toast or starts the navigation.
 */
package com.fenrofen.base.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.util.ARouterUtil

abstract class BaseViewBindingModelActivity<V : ViewBinding,  M : BaseViewModel>: BaseViewBindingActivity<V>() {


    /**
     * Called at most once per activity instance, on the first read of viewModel.
     */
    abstract fun createViewModel(): M

    @Volatile
    private var cachedViewModel: M? = null

    /**
     * Double-checked locking: the volatile field lets later reads skip the lock, and the second
     * null check inside synchronized keeps two threads from both calling createViewModel.
     */
    private val vm : M
        get() = if (cachedViewModel == null) {
            synchronized(this) {
                if (cachedViewModel == null) {
                    cachedViewModel = createViewModel()
                }
            }
            cachedViewModel!!
        } else {
            cachedViewModel!!
        }

    protected val viewModel : M get() = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every creation, recreation included, and before super.onCreate so the LiveData
        // fields exist and are observed by this instance before anything in the base onCreate can
        // reach them.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // Each field gets a new LiveData with no value, so nothing posted before this point is
        // delivered to these observers.
        viewModel.loading = MutableLiveData()
        val load = viewModel.loading
        load.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        viewModel.toast = MutableLiveData()
        val toast = viewModel.toast
        toast.observe(this) {
            // A resource id of zero is taken to mean no string resource was given, so the plain
            // text is shown instead.
            if (it.toastResId == 0) {
                showToast(it.toastStr)
            } else {
                showToast(it.toastResId)
            }
        }
        viewModel.actionIntent = MutableLiveData()
        val actionIntent = viewModel.actionIntent
        actionIntent.observe(this) {
            // With no target class, navigation goes through ARouterUtil by router path. Otherwise
            // an explicit Intent is started, carrying the extras bundle if there is one.
            if (it.targetClazz == null) {
                ARouterUtil.goActivity(it.targetRouterPath, it.extra)
            } else {
                val intent = Intent(this, it.targetClazz)
                if (it.extra != null) {
                    intent.putExtras(it.extra!!)
                }
                startActivity(intent)
            }
        }
    }

}
