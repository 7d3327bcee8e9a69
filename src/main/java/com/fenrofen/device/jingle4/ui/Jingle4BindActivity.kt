/*
 * Binding-based screen whose view model comes from the activity's own ViewModelStore through the
 * default factory, so the same instance is kept across configuration changes.
 */
package com.fenrofen.device.jingle4.ui

import androidx.lifecycle.ViewModelLazy
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.device.databinding.ActivityJingle4BindBinding

class Jingle4BindActivity : BaseViewBindingModelActivity<ActivityJingle4BindBinding, Jingle4BindViewModel>() {

    override fun getViewBinding(): ActivityJingle4BindBinding =
        ActivityJingle4BindBinding.inflate(layoutInflater)

    override fun createViewModel(): Jingle4BindViewModel {
        // Reading value creates the instance or returns the stored one.
        return ViewModelLazy(
            Jingle4BindViewModel::class,
            { this.viewModelStore },
            { defaultViewModelProviderFactory }).value
    }
}
