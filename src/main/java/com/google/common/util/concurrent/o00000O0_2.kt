/*
 * Runs one of two jobs, chosen by o000oOoO, using five untyped slots that run() casts back by
 * kind. Kind 0 links an output SettableFuture to an input future once the task is done. If the
 * task is not done and a cancelled future is seen, it moves an AtomicReference from NOT_RUN to
 * CANCELLED and cancels the task. Any other kind fills the payment view model of a
 * DiscountsCouponPageFragment from string parameters, picks a service package and a device list,
 * then either handles pay type 8 or shows the pay dialog.
 */
package com.google.common.util.concurrent

import com.google.common.util.concurrent.ExecutionSequencer.RunningState
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.TrustedListenableFutureTask

import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import app.device.FileLogger

import app.util.CommonUtils3

import org.json.JSONArray

class o00000O0_2(
    @JvmField val OoooOOO: Any?,
    @JvmField val OoooOOo: Any?,
    @JvmField val OoooOo0: Any?,
    @JvmField val OoooOoO: Any?,
    @JvmField val OoooOoo: Any?,
    @JvmField val o000oOoO: Int
) : Runnable {

    override fun run() {
        // Only 0 takes the future path; every other value takes the payment path.
        when (o000oOoO) {
            0 -> {
                // Forward the input future unless the output is already done; on cancellation mark the state
                val token = OoooOOO as TrustedListenableFutureTask<*>
                val deviceInfo = OoooOOo as SettableFuture<Any?>
                val middlewareInfo = OoooOo0 as ListenableFuture<Any?>
                val activityId = OoooOoO as ListenableFuture<*>
                val playParams = OoooOoo as AtomicReference<Any?>

                // middlewareInfo goes to deviceInfo.setFuture only when token is already done.
                // Otherwise only cancellation of activityId is acted on.
                if (token.isDone) {
                    // After setFuture, the output takes on the input future's result, failure or
                    // cancellation.
                    deviceInfo.setFuture(middlewareInfo)
                } else if (activityId.isCancelled) {
                    // 优先试图标记为 CANCELLED，成功则取消 token
                    // Only the caller that moves the state from NOT_RUN to CANCELLED cancels
                    // token, so it is cancelled at most once.
                    if (playParams.compareAndSet(RunningState.NOT_RUN, RunningState.CANCELLED)) {
                        // The false argument means a task that is already running is not
                        // interrupted.
                        token.cancel(false)
                    }
                }
            }

            else -> {
                // Apply the discount page parameters and start the payment flow

                val fragment = OoooOOO as DiscountsCouponPageFragment
                // For this kind, OoooOo0 holds the device id JSON and OoooOoO holds the currency,
                // so the slot order differs from the order of the local variables.
                val activityId = OoooOOo as String
                val currency = OoooOoO as String
                val defaultServicePackageId = OoooOoo as String
                val deviceIds = OoooOo0 as String

                fragment.payment.successUrl = activityId
                fragment.payment.getViewModel()
                    .payFromWeb.value = true

                fragment.payment.getViewModel()
                    .userPolicyChecked.value = true
                fragment.payment.getViewModel().setFromDiscountPage(true)

                fragment.servicePackageBean = null
                if (null != fragment.packageInfo && null != fragment.packageInfo!!.packageList) {
                    // servicePackageBean is cleared beforehand, so with no match it stays null.
                    for (data in fragment.packageInfo!!.packageList) {
                        // The loop does not break, so if the id appears more than once, the last
                        // match wins.
                        if (defaultServicePackageId == data.id) {
                            fragment.servicePackageBean = data
                        }
                    }
                }

                var isAi = false
                // This list is searched second, so a match here replaces a packageInfo match and
                // sets isAi. For example, an id found in both lists ends with the
                // servicePackageInfo entry and isAi true.
                if (null != fragment.servicePackageInfo && null != fragment.servicePackageInfo!!.packageList) {
                    for (data in fragment.servicePackageInfo!!.packageList) {
                        if (defaultServicePackageId == data.id) {
                            fragment.servicePackageBean = data
                            isAi = true
                        }
                    }
                }

                if (fragment.servicePackageBean == null) {
                    // On this path only the flags set above have changed; no payment step starts.
                    FileLogger.logWarn("tag", "--->Discounts--initiatePayment--servicePackageBean is null")
                } else {
                    fragment.payment.getViewModel()
                        .applyPackageSettings(fragment.servicePackageBean!!)
                    fragment.payment.getViewModel().setCloudAiEnabled(isAi)

                    val packageModel = fragment.payment.getViewModel()
                    val deviceList = ArrayList<CameraInfo>()
                    try {
                        // Non-array text throws here and leaves the list empty. A failure partway
                        // through keeps the entries already added, and the list is published
                        // either way.
                        val jArr = JSONArray(deviceIds)
                        for (i in 0 until jArr.length()) {
                            val did = jArr.getString(i)
                            if (CommonUtils3.isValidString(did)) {
                                val info = CameraInfo()
                                info.setDeviceID(did)
                                deviceList.add(info)
                            }
                        }
                    } catch (e: Exception) {
                        FileLogger.logWarn(
                            "tag",
                            "--->Discounts--createDeviceList--数据解析异常：$e"
                        )
                    }
                    packageModel.deviceListData.value = deviceList

                    // The country code is overwritten only when the currency is not already among
                    // the selected tags.
                    if (!fragment.payment.getViewModel()
                            .selectedCountryTags.contains(currency)
                    ) {
                        fragment.payment.getViewModel()
                            .countryCodeData.value = currency
                    }

                    fragment.payment.getViewModel().selectDefaultPackage()

                    // In step two the pay type is set to 8 and payment is handled directly;
                    // otherwise the dialog is shown.
                    if (fragment.payment.getViewModel().isPayProcessStepTwo()) {
                        fragment.payment.getViewModel().setPayType(8)
                        // Selection repeats after the pay type is set to 8, so the order and
                        // payment follow the second selection.
                        fragment.payment.getViewModel().selectDefaultPackage()
                        fragment.payment.handlePayType()
                    } else {
                        // Products are queried only when some pay item has type 3, the valid
                        // activity id is non-empty and packageInfo is non-null; the dialog opens
                        // in every case.
                        if (fragment.payment.getViewModel()
                                .payItemList.any { it.type == 3 } && fragment.payment
                                .getViewModel().getValidActivityId().isNotEmpty()
                        ) {
                            fragment.packageInfo?.let { fragment.payment.getViewModel().queryProductList(it) }
                        }
                        fragment.payment.showPayDialog()
                    }
                }
            }
        }
    }
}
