/*
 * Holds one target object and an integer code, and runs one of many small actions on that target
 * when called as a no-argument function. invoke() switches on the code, casts the target to the
 * type that branch expects, and returns what the branch produces: a call result, a string array, a
 * flag, a new value, a picker, a list or a view model. The code is fixed at construction, so an
 * instance takes the same branch on every call. A target whose type does not match its code throws
 * ClassCastException only when invoke runs, not at construction.
 */
package androidx.lifecycle

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.cloudconfig.CloudConfigLoader
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity
import com.fenrofen.scene.view.activity.SceneDpTaskActivity
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.test.ReportDetailsActivity
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.cloud.CloudBindDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectTenDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.setting.AiSettingViewModel
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter
import com.dormelin.weeye.view.adapter.ValviViaPlanDayAdapter
import com.dormelin.weeye.view.adapter.ValviViaPlanWeekAdapter

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.jvm.functions.Function0

import app.cloud.callback.BasePaymentActivity
import app.cloud.callback.CloudViewModel
import picker.OptionsPicker
import app.bravorio.BravoRio
import app.receptacle.ui.TimerAddCallbacks as TimeSelectListener
import app.viewmodel.ViewModelHelper

/** Runs one of several bundled actions, chosen by [o000oOoO], against [OoooOOO]. */
class o000O00O_2(
    @JvmField val OoooOOO: Any,
    @JvmField val o000oOoO: Int,
) : Function0<Any?> {
    /**
     * The branch is evaluated again on each call, so branches 14 to 17 build a new object every
     * time.
     */
    override fun invoke(): Any? =
        when (o000oOoO) {
            // run() yields Unit, while branch 2 passes the Callable's own result back to the
            // caller.
            1 -> (OoooOOO as Runnable).run()
            2 -> (OoooOOO as Callable<*>).call()
            3 -> (OoooOOO as SceneDpTaskActivity).finish()
            4 -> (OoooOOO as ValviViaPlanDayAdapter).context.resources.getStringArray(R.array.WeekText)
            5 -> (OoooOOO as ValviViaPlanWeekAdapter).context.resources.getStringArray(R.array.WeekNum)
            6 -> CloudConfigLoader.isCustomerServiceSupported((OoooOOO as SettingMultiItemAdapter).context)
            // The delegate's result is dropped and Unit is returned instead, unlike branch 2.
            13 -> {
                (OoooOOO as Function0<*>).invoke()
                Unit
            }
            // Each call returns a new 36-character random UUID string.
            14 -> UUID.randomUUID().toString()
            // The new LiveData already holds [10, 20, 30], so an observer receives that list as
            // soon as it becomes active.
            15 -> MutableLiveData(listOf(*arrayOf(10, 20, 30)))
            16 -> {
                val activity = OoooOOO as BrideRelAddActivity
                OptionsPicker(activity).apply {
                    pickerOptions.enabled = true
                    // Both option LiveData values must already be set, because a null value fails
                    // the non-null ArrayList cast.
                    setOptions(
                        activity.firstOptions.value as ArrayList<Int?>,
                        activity.secondOptions.value as ArrayList<Int?>
                    )
                    // Preselects index 0 in both columns, which is the first entry of each list.
                    setSelectedOptions(0, 0)
                    // The listener is built around the same activity that supplied the option
                    // lists.
                    selectListener = TimeSelectListener(activity)
                }
            }
            17 -> {
                val activity = OoooOOO as BabyAddInfoActivity
                listOf(*
                    arrayOf(
                        SettingItemInfo().apply {
                            setName(activity.getString(R.string.com_take_photo))
                            // The values 1 and 2 identify the two choices to whoever reads the
                            // selection. Only the names come from localized resources.
                            setValue(1)
                        },
                        SettingItemInfo().apply {
                            setName(activity.getString(R.string.com_device_album))
                            setValue(2)
                        }
                    )
                )
            }
            18 -> {
                val activity = OoooOOO as CaseSelectDeviceActivity
                // ViewModelProvider returns the instance already in the activity's store if one
                // exists, so repeated calls share one view model. Branches 19 to 22 behave the
                // same way.
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            19 -> {
                val activity = OoooOOO as ReportDetailsActivity
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            20 -> {
                val activity = OoooOOO as ReportListActivity
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            21 -> {
                val activity = OoooOOO as AiAnalyzeCategoryCustomActivity
                ViewModelProvider(activity).get(AiSettingViewModel::class.java)
            }
            22 -> {
                val activity = OoooOOO as AiAnalyzeCategoryElveTixActivity
                ViewModelProvider(activity).get(AiSettingViewModel::class.java)
            }
            // This branch accepts any BasePaymentActivity, while branches 24 to 28 each require
            // one concrete activity class.
            23 -> ViewModelHelper.getViewModel(OoooOOO as BasePaymentActivity, CloudViewModel::class.java)
            24 -> {
                val activity = OoooOOO as CloudBindDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            25 -> {
                val activity = OoooOOO as CloudPaySuccessNewActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            26 -> {
                val activity = OoooOOO as CloudSelectDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            27 -> {
                val activity = OoooOOO as CloudSelectTenDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            28 -> {
                val activity = OoooOOO as CloudServiceDetailsActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            else -> {
                // Every code not matched above lands here, such as 0 or 7 through 12, so the
                // target must then be a CloudServiceListActivity.
                val activity = OoooOOO as CloudServiceListActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
        }
}
