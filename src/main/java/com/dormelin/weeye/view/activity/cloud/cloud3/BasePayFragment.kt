/*
 * Base fragment that gives CameraListView users a CloudPayPresenter, read from a LazyValue over
 * ProviderSupplier, and an activity-result launcher that is registered once when the fragment is
 * constructed.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import app.cloud.callback.ProviderSupplier
import app.cloud.devices.CameraListView
import app.cloud.devices.CloudPayPresenter
import app.listener2.ActivityCallbacks
import contract.ResultContract
import app.util6.LazyValue
import com.fenrofen.base.base.BaseFragment

open class BasePayFragment : BaseFragment(), CameraListView{

    private val paymentLazy = LazyValue(ProviderSupplier(this, 8))

    /**
     * registerForActivityResult has to run before the fragment reaches CREATED, which is why it
     * sits in a field initializer.
     */
    private val resultLauncher = registerForActivityResult(ResultContract(), ActivityCallbacks(this, 24))
    /**
     * The cast throws if the value held by the LazyValue is not a CloudPayPresenter.
     */
    val payment: CloudPayPresenter get() = paymentLazy.value as CloudPayPresenter
    override fun getEventBus() = resultLauncher

    override fun getFragmentActivity() = requireActivity()
}
