/*
 * Routes a single-argument callback to one of several screen updates or database helper calls,
 * chosen by the integer arity fixed at construction. Inside the chosen branch, the two captured
 * values, target and arg1, are cast to the screen, view, dialog or DAO that branch works on. The
 * runtime argument supplies the new data: a flag, a list, a device parameter object, a request
 * result, a picked timestamp or a database connection. Most branches write to views or view-model
 * state and return Unit, while branches 0 and 25 to 28 return whatever the called helper returns.
 * No state is kept between calls beyond the three constructor values, so one instance can be
 * invoked any number of times.
 */
package com.fenrofen.scene.view.activity

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.loper7.date_time_picker.DateTimePicker
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.nvr.NvrQrcodeActivity
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.test.ReportDetailsActivity
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddBirthdayActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity

import info.mqtt.android.service.room.MqMessageDao_Impl
import info.mqtt.android.service.room.PingDao_Impl
import info.mqtt.android.service.room.entity.MqMessageEntity
import info.mqtt.android.service.room.entity.PingEntity

import java.util.Calendar
import java.util.Locale

import agetext.AgeTextUtils

import androidx.sqlite.SQLiteConnection

import app.callback11.DeviceManager
import com.fenrofen.sdk.UserRequestManager as UserRequestHelper

import app.cloud.callback.BasePaymentActivity as PlanPickerFragment
import app.cloud.callback.CloudPackageUtils as PlanPriceUtils

import app.cloud.devices.CloudPayBaseActivity as PlanSheetFragment
import app.cloud.devices.CloudPayPresenter as PlanSheetView

import app.core.QrCodeUtils

import app.device.viewmodel.DeviceViewModel

import app.bravorio.LogListAdapter as ReportDetailsAdapter
import app.bravorio.CaseListAdapter as ReportListAdapter

import smart.SmartItem

import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.BaseUtils as QrTokenCodec

/**
 * Shared single-argument callback: [arity] selects the behaviour, [target] and [arg1]
 * hold the captured values.
 */
class SwitchDispatchLambda(val arity: Int, val target: Any?, val arg1: Any?) : Function1<Any?, Any?> {

    /**
     * cont is the single runtime argument. Its expected type depends on arity: a Boolean,
     * Response, SQLiteConnection, PrefsEditor, List, DeviceParams, BaseData or Long.
     */
    override fun invoke(cont: Any?): Any? {
        // Every branch casts target, arg1 and cont to the types it expects, so an instance built
        // with mismatched captured values fails with a cast exception when invoked, not when
        // constructed.
        return when (arity) {
            // Forwards the selected flag for the captured item to the adapter's static handler and
            // returns that handler's result unchanged.
            0 -> SceneSceneTaskActivity.SelectSmartAdapter.onItemSelected(
                target as SceneSceneTaskActivity.SelectSmartAdapter,
                arg1 as SmartItem,
                cont as Boolean
            )


            11 -> {
                val receiver = target as DeviceViewModel
                val liveData = arg1 as androidx.lifecycle.MutableLiveData<Any?>
                // A null argument fails this non-null cast, so the caller must pass a list, even
                // an empty one, when nothing is found.
                val list: List<*> = cont as List<*>
                // Loading is hidden before the list is posted, so the loading indicator stops
                // even when the list is empty.
                receiver.hideLoading()
                // Assigning value directly rather than posting means this branch must run on the
                // main thread, as LiveData requires for setValue.
                liveData.value = list
                Unit
            }

            12 -> {
                val activity: NvrQrcodeActivity = target as NvrQrcodeActivity
                val imageView: ImageView = arg1 as ImageView
                // Unlike the list branches, a null parameter object is accepted here; the token
                // and the channel count then both resolve to null.
                val deviceParams: DeviceParams? = cont as DeviceParams?
                val token = deviceParams?.nvrNeutralParams?.getQrCodeToken()
                DeviceManager.getInstance()
                UserRequestHelper.getInstance()
                Logger.d("UserRequestManager", "--->createNvrTokenQRCode")
                Logger.d("UserRequestManager", "--->createNvrTokenQRCode")
                // The stored token is first decoded by the codec helper and then rendered as a 284
                // by 284 pixel QR bitmap, with null passed for the logo argument.
                imageView.setImageBitmap(QrCodeUtils.encodeWithLogo(QrTokenCodec.getDecodeString(token), 284, 284, null))
                // Only a positive maximum replaces the activity's channel number; zero, a negative
                // value or a missing parameter object leaves the previous number in place.
                deviceParams?.nvrNeutralParams?.getMaxChannelNumber()?.let {
                    if (it > 0) { activity.channelNumber = it }
                }
                // The hint is refreshed in every case, so it shows either the new count or
                // whatever number the activity already held.
                activity.showChannelHint(activity.channelNumber)
                Unit
            }

            14 -> {
                val babyAddBirthdayActivity: BabyAddBirthdayActivity =
                    target as BabyAddBirthdayActivity
                val dateTimePicker: DateTimePicker =
                    arg1 as com.loper7.date_time_picker.DateTimePicker
                // The picked time arrives as epoch milliseconds and is split into calendar fields
                // in the device's default time zone.
                val timestamp: Long = (cont as Long)
                java.util.Calendar.getInstance().run {
                    setTimeInMillis(timestamp)
                    babyAddBirthdayActivity.birthYear = get(java.util.Calendar.YEAR)
                    // Calendar months are zero-based, so one is added to store them as 1 to 12;
                    // the month difference below adds one to the base calendar's month for the
                    // same reason.
                    babyAddBirthdayActivity.birthMonth = get(java.util.Calendar.MONTH) + 1
                    babyAddBirthdayActivity.birthDay = get(java.util.Calendar.DAY_OF_MONTH)
                }
                (babyAddBirthdayActivity.binding.titleView as TextView).text =
                    run {
                        val context: Context = dateTimePicker.context
                        // The age is measured against the activity's base calendar rather than the
                        // current moment, so the label depends on whatever that calendar holds.
                        val current = babyAddBirthdayActivity.baseCalendar
                        val birthYear = babyAddBirthdayActivity.birthYear
                        val birthMonth = babyAddBirthdayActivity.birthMonth
                        val birthDay = babyAddBirthdayActivity.birthDay
                        // Raw field differences can be negative and are normalised below: days
                        // borrow from months first, then months borrow from years.
                        var diffYear: Int = current.get(java.util.Calendar.YEAR) - birthYear
                        var diffMonth: Int = current.get(java.util.Calendar.MONTH) + 1 - birthMonth
                        var diffDay = current[java.util.Calendar.DAY_OF_MONTH] - birthDay

                        val sb = StringBuilder()

                        // A picked date equal to the base date yields the birth text instead of an
                        // age made of zero units.
                        if (diffYear == 0 && diffMonth == 0 && diffDay == 0) {
                            context.getString(com.velrizo.smarteye.R.string.com_birth)
                        } else {
                            var yearStr = ""
                            var monthStr = ""
                            var dayStr = ""
                            if (diffDay < 0) {
                                // Each borrow uses the length of the next earlier month, starting
                                // with the month before the base date, until the day count is positive.
                                val tmpCal = current.clone() as java.util.Calendar
                                // Example: base day 10 and birth day 25 give -15; if the month
                                // before the base has 30 days, the loop adds 30, leaving 15 days,
                                // and diffMonth drops by one.
                                while (diffDay <= 0) {
                                    tmpCal.add(java.util.Calendar.MONTH, -1)
                                    diffDay += tmpCal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                                    diffMonth -= 1
                                }
                                // Values above one take the plural resource and exactly one takes
                                // the singular; both format with a fixed locale rather than the
                                // device default.
                                dayStr = if (diffDay > 1) {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_days),
                                        diffDay
                                    )
                                } else {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_day),
                                        diffDay
                                    )
                                }
                            }


                            // This also covers the case with no borrow, where the day difference
                            // was positive from the start; an original day difference of zero
                            // leaves dayStr empty.
                            if (diffDay > 0) {
                                dayStr = if (diffDay > 1) {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_days),
                                        diffDay
                                    )
                                } else {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_day),
                                        diffDay
                                    )
                                }
                            }
                            // Example: a month difference of -3 after day borrowing becomes 9
                            // months, and the year difference drops by one.
                            if (diffMonth < 0) {
                                diffMonth += 12
                                diffYear -= 1
                            }
                            // A zero month difference gives an empty string, so only non-zero
                            // units can reach the label.
                            monthStr = if (diffMonth > 0) {
                                if (diffMonth > 1) {

                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_months),
                                        diffMonth
                                    )
                                } else {

                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_month),
                                        diffMonth
                                    )
                                }
                            } else {
                                ""
                            }
                            if (diffYear > 0) {
                                yearStr = if (diffYear > 1) {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_years),
                                        diffYear
                                    )
                                } else {
                                    java.lang.String.format(
                                        Locale.CHINA,
                                        context.getString(com.velrizo.smarteye.R.string.com_num_year),
                                        diffYear
                                    )
                                }
                            }
                            // Parts are joined with a comma and space, and a separator is added
                            // only when some text already precedes the new part.
                            if (!TextUtils.isEmpty(yearStr)) {
                                sb.append(yearStr)
                            }
                            if (!TextUtils.isEmpty(monthStr)) {
                                if (!TextUtils.isEmpty(sb)) {
                                    sb.append(", ")
                                }
                                sb.append(monthStr)
                            }
                            // Days are shown only when years or months are missing, so at most two
                            // units appear. For example, 2 years, 3 months and 4 days shows "2
                            // years, 3 months", while 2 years, 0 months and 4 days shows years and
                            // days.
                            if (!TextUtils.isEmpty(dayStr) && (TextUtils.isEmpty(yearStr) || TextUtils.isEmpty(
                                    monthStr
                                ) )
                            ) {
                                if (!TextUtils.isEmpty(sb)) {
                                    sb.append(", ")
                                }
                                sb.append(dayStr)
                            }
                            sb.toString()
                        }
                    }
                Unit
            }

            15 -> {
                val reportDetailsActivity: ReportDetailsActivity = target as ReportDetailsActivity
                val itemAdapter: ReportDetailsAdapter = arg1 as ReportDetailsAdapter
                // Null and empty lists take the same path, which shows the root layout and hides
                // the list without clearing the items the activity holds.
                val list: List<*>? = cont as List<*>?
                if (list != null && list.size > 0) {
                    reportDetailsActivity.binding.run {
                        rootLayout.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        reportDetailsActivity.items.run {
                            // Clearing before adding replaces the shown items rather than
                            // appending, and the adapter then redraws every row because no finer
                            // change notice is sent.
                            clear()
                            addAll(list as Collection<Nothing>)
                        }
                        itemAdapter.notifyDataSetChanged()
                    }
                } else {
                    reportDetailsActivity.binding.run {
                        rootLayout.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                }
                Unit
            }

            16 -> {
                val reportListActivity: ReportListActivity = target as ReportListActivity
                val itemAdapter: ReportListAdapter = arg1 as ReportListAdapter
                // Same handling as the details screen: a non-empty list replaces the activity's
                // items and shows the recycler view, while anything else shows the root layout
                // instead.
                val list: List<*>? = cont as List<*>?
                if (list != null && list.size > 0) {
                    reportListActivity.binding.run {
                        rootLayout.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        reportListActivity.items.run {
                            clear()
                            addAll(list as Collection<Nothing>)
                        }
                        itemAdapter.notifyDataSetChanged()
                    }
                } else {
                    reportListActivity.binding.run {
                        rootLayout.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                }
                Unit
            }

            17 -> {
                val dialog: Dialog = target as Dialog
                val activity: AiAnalyzeCategoryCustomActivity = arg1 as AiAnalyzeCategoryCustomActivity
                (cont as BaseData<*>?)?.let {
                    if (it.isSuccess()) {
                        // On success the dialog closes and the category list reloads. On failure
                        // the dialog stays open, the loading indicator is removed and a failure
                        // toast appears.
                        dialog.dismiss()
                        activity.getViewModel().loadCategories()
                    } else {
                        activity.dismissLoading()
                        activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.toast_fail))
                    }
                    // The save result is reset after both success and failure, so the same result
                    // is not handled again.
                    activity.getViewModel().saveResult.value = null
                }
                Unit
            }

            18 -> {
                val dialog: Dialog = target as Dialog
                val activity: AiAnalyzeCategoryElveTixActivity = arg1 as AiAnalyzeCategoryElveTixActivity
                (cont as BaseData<*>?)?.let {
                    if (it.isSuccess()) {
                        dialog.dismiss()
                        activity.getViewModel().loadCategories()
                    } else {
                        activity.dismissLoading()
                        activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.toast_fail))
                    }
                    // Clearing the result after either outcome keeps an already handled result
                    // from being processed again, as the custom category branch also does.
                    activity.getViewModel().addCustomAiResult.value = null
                }
                Unit
            }

            19 -> {
                val fragment: PlanPickerFragment = target as PlanPickerFragment
                val confirmView: TextView? = arg1 as TextView?
                fragment.symbolText?.text = fragment.viewModel.currencySymbol
                // A package with a free trial always shows 0.00, whatever price text the view
                // model holds.
                fragment.priceText?.text =
                    if (PlanPriceUtils.hasFreeTrial(fragment.viewModel.currentPackage)) "0.00"
                    else fragment.viewModel.priceText

                // The confirm control is enabled from the view model's price text, not the shown
                // text, so a free-trial package whose price text is "--" shows 0.00 with confirm
                // disabled.
                confirmView?.let { it.isEnabled = fragment.viewModel.priceText != "--" }
                Unit
            }

            20 -> {
                val activity: CloudSelectDevice2Activity = target as CloudSelectDevice2Activity
                val confirmView: TextView? = arg1 as TextView?
                activity.symbolView?.text =
                    activity.getViewModel().getSelectedPackage()?.currencySymbol ?: ""
                // With no package selected, the symbol is blank. The price falls back to the view
                // model's plan text unless the selected package has a free trial.
                activity.priceView?.text = if (PlanPriceUtils.hasFreeTrial(activity.getViewModel().getSelectedPackage())) "0.00"
                else activity.getViewModel().getPlanDisplayText()
                // As in the payment base branch, only the "--" placeholder disables confirm, and a
                // null confirm view is skipped.
                confirmView?.let { it.isEnabled = activity.getViewModel().getPlanDisplayText() != "--" }
                Unit
            }

            21 -> {
                val cloudServicePlan3Activity: CloudServicePlan3Activity =
                    target as CloudServicePlan3Activity
                val switchButton: SwitchButton = arg1 as SwitchButton
                // A null result fails this non-null cast, unlike the nullable casts in the
                // category branches.
                val baseData: BaseData<*> = cont as BaseData<*>
                // Loading is dismissed before the result is checked, so it ends on both success
                // and failure; success does nothing further here.
                cloudServicePlan3Activity.dismissLoading()
                if (!baseData.isSuccess()) {
                    cloudServicePlan3Activity.showToastMessage(
                        cloudServicePlan3Activity.getString(
                            com.velrizo.smarteye.R.string.toast_setting_fail
                        )
                    )
                    // On failure, the switch is set back through the activity's silent setter to
                    // the device's stored upload setting, which counts as on only when it equals
                    // 1. If no device parameters are held, the switch is left as it is.
                    DeviceManager.getInstance().deviceParams?.let {
                        cloudServicePlan3Activity.setSwitchStateSilently(
                            switchButton,
                            it.getUploadVideo() == 1
                        )
                    }
                }
                Unit
            }

            22 -> {
                val fragment: PlanSheetFragment = target as PlanSheetFragment
                val confirmView: TextView? = arg1 as TextView?
                fragment.symbolText?.text = fragment.viewModel.getSymbolText()
                // Unlike the other payment branches, no free-trial check happens here; the view
                // model's display price is shown as given, and "--" disables confirm.
                fragment.priceText?.text = fragment.viewModel.getDisplayPrice()
                confirmView?.let { it.isEnabled = fragment.viewModel.getDisplayPrice() != "--" }
                Unit
            }

            23 -> {
                val sheetView: PlanSheetView = target as PlanSheetView
                val confirmView: TextView? = arg1 as TextView?
                sheetView.symbolText?.text = sheetView.getViewModel().getSymbolText()
                // Same handling as the payment base branch, with the view model read through its
                // getter on each access.
                sheetView.priceText?.text = sheetView.getViewModel().getDisplayPrice()
                confirmView?.let { it.isEnabled = sheetView.getViewModel().getDisplayPrice() != "--" }
                Unit
            }

            24 -> {
                val petAddAgeActivity: PetAddAgeActivity = target as PetAddAgeActivity
                val petPickerView: DateTimePicker = arg1 as DateTimePicker
                val timestamp: Long = cont as Long

                // Fields are stored exactly as in the baby birthday branch, but the age text is
                // built by the shared helper, which also receives the pet's name.
                Calendar.getInstance().run {
                    setTimeInMillis(timestamp)
                    petAddAgeActivity.birthYear = get(Calendar.YEAR)
                    petAddAgeActivity.birthMonth = get(Calendar.MONTH) + 1
                    petAddAgeActivity.birthDay = get(Calendar.DAY_OF_MONTH)
                }
                (petAddAgeActivity.binding.titleView as TextView).text =
                    AgeTextUtils.formatAge(
                        petPickerView.context,
                        petAddAgeActivity.name,
                        petAddAgeActivity.birthYear,
                        petAddAgeActivity.birthMonth,
                        petAddAgeActivity.birthDay
                    )
                Unit
            }

            // Each database branch passes its captured values plus the supplied connection
            // straight to a static DAO helper and returns that helper's result unchanged.
            25 -> MqMessageDao_Impl.OooO00o(
                target as String,
                arg1 as MqMessageDao_Impl,
                cont as SQLiteConnection
            )

            26 -> MqMessageDao_Impl.OooO0o0(
                target as String,
                arg1 as String,
                cont as SQLiteConnection
            )

            // The entity array is passed whole; this branch checks neither its length nor its
            // contents.
            27 -> MqMessageDao_Impl.OooO0o(
                target as MqMessageDao_Impl,
                arg1 as Array<MqMessageEntity>,
                cont as SQLiteConnection
            )

            // The ping DAO follows the same pattern, with its own instance and entity array
            // captured at construction.
            28 -> PingDao_Impl.OooO0oO(
                target as PingDao_Impl,
                arg1 as Array<PingEntity>,
                cont as SQLiteConnection
            )

            // The other arities' branches stand in the second copy, outside the build: nothing
            // constructs them.
            else -> throw IllegalArgumentException("No branch for arity $arity")
        }
    }
}
