/*
 * Resolves, on demand, a screen-specific object for a target chosen by a numeric id: a view model,
 * a payment presenter, a view, or a list of option items. Each instance pairs one target with one
 * id. Because it implements Function0<Any>, it can be passed wherever a () -> Any lambda is
 * expected, and the lookup waits until invoke. invoke casts the target to the screen type its id
 * expects, so a mismatched id and target throws ClassCastException. Any id outside 0 to 21 returns
 * the target unchanged, and the caller must cast the Any result to the type its id produces.
 */
package app.cloud.callback

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.cloud.devices.AbstractPaymentActivity
import app.cloud.devices.CloudPackageViewModel
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import app.cloud.select.CloudPlanViewModel
import java.util.Arrays
import app.photography.TimeLapseViewModel
import app.viewmodel.ViewModelHelper
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.OrderNewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import com.dormelin.weeye.view.activity.cloud.cloud3.BasePayFragment
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity
import com.dormelin.weeye.view.activity.pet.PetInfoActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanEditActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanSetDayActivity
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyAlbumListActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyVideoInfoActivity
import com.dormelin.weeye.view.activity.setting.photography.PlayPhotographyVideoActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The pairing is fixed at construction and read on every call, so repeated invokes repeat the
 * lookup; the presenter and list ids build a new object each time.
 */
class ActionHandler(val target: Any, val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when(id) {
            // Ids 0 to 3 take four different cloud screens but all request the same CloudViewModel
            // class, each passed its own activity.
            0 -> {
                ViewModelHelper.getViewModel(
                    target as CloudServicePlanActivity,
                    CloudViewModel::class.java
                )
            }

            1 -> {
                ViewModelHelper.getViewModel(
                    target as CloudServiceSelectActivity,
                    CloudViewModel::class.java
                )
            }

            2 -> {
                ViewModelHelper.getViewModel(
                    target as DiscountSelectDeviceActivity,
                    CloudViewModel::class.java
                )
            }

            3 -> {
                ViewModelHelper.getViewModel(
                    target as OrderNewActivity,
                    CloudViewModel::class.java
                )
            }

            // Ids 4 and 5 share CloudPlanViewModel, while id 6 requests CloudPackageViewModel
            // through the payment base activity.
            4 -> {
                ViewModelHelper.getViewModel(
                    target as CloudSelectDevice2Activity,
                    CloudPlanViewModel::class.java
                )
            }

            5 -> {
                ViewModelHelper.getViewModel(
                    target as CloudServicePlan2Activity,
                    CloudPlanViewModel::class.java
                )
            }

            6 -> {
                ViewModelHelper.getViewModel(
                    target as CloudPayBaseActivity,
                    CloudPackageViewModel::class.java
                )
            }

            7 -> {
                // The activity is handed to the new presenter twice: as its context and as the
                // owner held through a WeakReference.
                val activity = target as DiscountsCouponPageActivity
                CloudPayPresenter(activity, WeakReference(activity))
            }

            8 -> {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this id must only be invoked after attachment; the fragment itself is passed
                // only weakly.
                val fragment = target as BasePayFragment
                CloudPayPresenter(fragment.requireContext(), WeakReference(fragment))
            }
            9 -> {
                // Here the target is a presenter, and its context is read back; that context must
                // be an AbstractPaymentActivity or a MainActivity, otherwise the cast to
                // MainActivity throws ClassCastException.
                val context = ((target as CloudPayPresenter).context)
                ViewModelHelper.getViewModel(
                    if (context is AbstractPaymentActivity) context else context as MainActivity,
                    CloudPackageViewModel::class.java
                )
            }
            10 -> {
                val activity = target as SeeHelpActivity
                // findViewById searches the activity's current content, so the layout must already
                // be set when this id is invoked.
                activity.findViewById<TextView>(R.id.tv_2_5)
            }
            11 -> {
                val activity = target as PetAddInfoActivity
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries;
                // value 1 marks the take-photo choice and value 2 the device-album choice.
                Arrays.asList(
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_take_photo)
                        value = 1
                    },
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_device_album)
                        value = 2
                    }
                )
            }
            12 -> {
                // Same two choices and values as id 11, built for the pet info screen.
                val activity = target as PetInfoActivity
                Arrays.asList(
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_take_photo)
                        value = 1
                    },
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_device_album)
                        value = 2
                    }
                )
            }
            13 -> {
                // Same two choices and values as ids 11 and 12, built for the pet case screen.
                val activity = target as PetCaseAddActivity
                Arrays.asList(
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_take_photo)
                        value = 1
                    },
                    SettingItemInfo().apply {
                        name = activity.getString(R.string.com_device_album)
                        value = 2
                    }
                )
            }
            14 -> {
                val activity = target as ValviViaPlanEditActivity
                // Unlike the photo choices, this list is a mutable ArrayList.
                ArrayList<SettingItemInfo>().apply {
                    // 1 until 13 excludes 13, giving twelve entries for values 1 to 12.
                    for (i in 1 until 13) {
                        add(
                            SettingItemInfo().apply {
                                // For i = 1 the singular serving string is formatted with 1; for i
                                // = 3 the plural string is formatted with 3, and value is 3.
                                // Locale.CHINA fixes how the number is formatted.
                                this.name = String.format(
                                    Locale.CHINA,
                                    activity.getString(if (i == 1) R.string.com_serving else R.string.com_servings),
                                    i
                                )
                                this.value = i
                            }
                        )
                    }
                }
            }
            // Returns the raw String array resource, not SettingItemInfo objects, so the caller
            // casts to Array<String>.
            15 -> {
                (target as ValviViaPlanSetDayActivity).resources.getStringArray(R.array.WeekPlan)
            }
            16 -> {
                val activity = target as AddPhotographyTaskActivity
                // ViewModelProvider returns the TimeLapseViewModel kept in this activity's
                // ViewModelStore, creating it on first request and returning the same instance on
                // later requests.
                ViewModelProvider(activity).get(TimeLapseViewModel::class.java)
            }
            17 -> {
                val activity = target as PhotographyAlbumListActivity
                ViewModelProvider(activity).get(TimeLapseViewModel::class.java)
            }
            18 -> {
                val activity = target as PhotographyDetailsActivity
                // Ids 18 and 21 go through ViewModelHelper instead of ViewModelProvider for the
                // same TimeLapseViewModel class.
                ViewModelHelper.getViewModel(activity, TimeLapseViewModel::class.java)
            }
            19 -> {
                val activity = target as PhotographyVideoInfoActivity
                ViewModelProvider(activity).get(TimeLapseViewModel::class.java)
            }
            20 -> {
                val activity = target as PlayPhotographyVideoActivity
                ViewModelProvider(activity).get(TimeLapseViewModel::class.java)
            }
            21 -> {
                val activity = target as TimeLapsePhotographyActivity
                ViewModelHelper.getViewModel(activity, TimeLapseViewModel::class.java)
            }
            else -> target
        }
    }
}
