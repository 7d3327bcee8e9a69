package app.cloud.callback

import androidx.lifecycle.ViewModelProvider
import app.cloud.devices.CloudPackageViewModel
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import app.photography.TimeLapseViewModel
import com.dormelin.weeye.view.activity.cloud.cloud3.BasePayFragment
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity
import java.lang.ref.WeakReference

/**
 * The lazily built helpers of the payment screens, chosen by kind: 6 the cloud package view model
 * of a CloudPayBaseActivity, 7 and 8 the payment presenter of a DiscountsCouponPageActivity or a
 * BasePayFragment (the screen is its view), 16 the time-lapse view model of
 * AddPhotographyTaskActivity.
 */
class ProviderSupplier(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> ViewModelProvider(owner as CloudPayBaseActivity).get(CloudPackageViewModel::class.java)
        7 -> {
            val activity = owner as DiscountsCouponPageActivity
            CloudPayPresenter(activity, WeakReference(activity))
        }
        8 -> {
            val fragment = owner as BasePayFragment
            CloudPayPresenter(fragment.requireContext(), WeakReference(fragment))
        }
        else -> ViewModelProvider(owner as AddPhotographyTaskActivity).get(TimeLapseViewModel::class.java)
    }
}
