/*
 * Base payment screen that ties a payment presenter to the activity lifecycle. An activity-result
 * callback is registered while the object is being built, and onCreate registers the screen with
 * CloudPackageUtils under its class name. The presenter sits in presenterLazy and is reached
 * through paymentHandler. onDestroy uses it to release the view model and unregister the payment
 * receiver before the superclass teardown runs.
 */
package app.cloud.devices

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.ProviderSupplier
import androidx.activity.result.ActivityResultLauncher
import app.util6.LazyValue
import contract.ResultContract
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity

abstract class AbstractPaymentActivity : BaseActivity(), CameraListView {
    /** The tag this screen logs and registers under: its class name. */
    val TAG: String = javaClass.simpleName

    val presenterLazy = LazyValue(ProviderSupplier(this as DiscountsCouponPageActivity, 7))

    init {
        // Registration happens during construction because AndroidX only accepts
        // registerForActivityResult before the activity reaches STARTED.
        registerForActivityResult(ResultContract(), CouponPageResultCallback(this as DiscountsCouponPageActivity, 0))
    }

    override fun getEventBus(): ActivityResultLauncher<Intent> {
        return (this as DiscountsCouponPageActivity).activityResultLauncher
    }

    override fun getFragmentActivity(): FragmentActivity {
        return this
    }

    /**
     * Each read goes through presenterLazy.value and casts the result to CloudPayPresenter.
     */
    val paymentHandler: CloudPayPresenter
        get() = presenterLazy.value as CloudPayPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        CloudPackageUtils.registerActivity(this, TAG)
    }

    override fun onDestroy() {
        val handler = paymentHandler
        handler.getViewModel().release()
        // Detach the payment listener from its registry before the activity goes away.
        val listener = handler.payReceiver
        if (listener != null) {
            handler.broadcastManager?.unregisterReceiver(listener)
        }
        // The superclass teardown runs last, so the presenter's cleanup above still sees a live
        // activity.
        super.onDestroy()
    }
}
