/*
 * Runs a deferred piece of UI or housekeeping work, posted as a Runnable, whose kind is picked by
 * an integer code and which receives two untyped values. The caller must pair each code with the
 * types that branch casts target and argument to, because every branch casts them unchecked and a
 * mismatch throws at run time rather than being skipped. Most branches reach into a screen's
 * views, either directly or through a callback's target, so they are meant to run on the thread
 * that owns those views. No state is kept between runs apart from the three constructor values.
 */
package com.fenrofen.module_map_google.fragemnt

import android.app.job.JobParameters
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.maps.model.PolylineOptions
import com.fenrofen.device.hunting.view.ContactUSActivity
import com.fenrofen.device.hunting.view.HuntAlarmMoveActivity
import com.fenrofen.device.hunting.view.HuntBatteryManagerActivity
import com.fenrofen.device.hunting.view.HuntDevInfoActivity
import com.fenrofen.family.activity.CreateFamilyActivity
import com.fenrofen.sdk.bean.CloudInfoBean
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.dormelin.weeye.view.activity.debug.BleDeviceListener as BleDeviceCallback
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity

import android.os.strictmode.Violation

import app.bridge.AlarmModeCallback as AlarmMoveParamsCallback

import app.util.StorageManager
import org.apache.commons.lang3.StringUtils

import maps.delegate.CallbackDispatcher as BatteryParamsCallback

import app.callback8.CallbackAdapter as DeviceInfoCallback

// Runs one of several deferred actions, chosen by actionId, on target and argument.
class ActionRunnable(
    @JvmField val actionId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * The fields are read only here, so the same instance can be run more than once with the same
     * effect; a null target or argument fails the first cast of any branch that casts it to a
     * non-null type.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                MapHuntFragment.addRouterPolyline(
                    target as MapHuntFragment,
                    argument as PolylineOptions
                )
            }

            // Both focus flags are set before requestFocus, since a view that is not focusable
            // ignores the request and the keyboard would open with no view to type into.
            1 -> {
                val context = target as NetworkDiagnosticActivity
                val view = argument as EditText
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 2)
            }

            2 -> {
                val messages = argument as java.util.ArrayList<DeviceAlarmMessage>
                val urls = ArrayList<String>()
                for (message in messages) {
                    val imageUrl1 = message.imageUrl1
                    if (StringUtils.isNotEmpty(imageUrl1) && !imageUrl1.startsWith("http")) {
                        urls.add(imageUrl1)
                    }
                    val imageUrl2 = message.imageUrl2
                    if (StringUtils.isNotEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                        urls.add(imageUrl2)
                    }
                }
                StorageManager.deleteFiles(urls)
            }

            // Same collection and deletion as action 2, so either code gives the same result for
            // the same list.
            3 -> {
                val messages = argument as java.util.ArrayList<DeviceAlarmMessage>
                val urls = ArrayList<String>()
                for (message in messages) {
                    val imageUrl1 = message.imageUrl1
                    if (StringUtils.isNotEmpty(imageUrl1) && !imageUrl1.startsWith("http")) {
                        urls.add(imageUrl1)
                    }
                    val imageUrl2 = message.imageUrl2
                    if (StringUtils.isNotEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                        urls.add(imageUrl2)
                    }
                }
                StorageManager.deleteFiles(urls)
            }

            // The violation is logged first because the throw that follows ends the run on the
            // posting thread.
            4 -> {
                val fragmentName = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }

            // selectedDevice is stored before connecting so the activity already knows which
            // device the connection belongs to when its results arrive; no second argument is
            // passed to connectDevice.
            12 -> {
                val callback = target as BleDeviceCallback
                val device = argument as FenrofenBleDevice
                val activity = callback.target as HuntBleSearchActivity
                activity.selectedDevice = device
                activity.bleScanner.connectDevice(device, null)
            }

            // The priority is changed on the thread that calls run, before the wrapped runnable
            // starts, so all of that runnable's work runs at the new priority.
            13 -> {
                val runnable = argument as Runnable
                try {
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                    // lowering the priority is best effort
                }
                runnable.run()
            }

            // Reports the job as done with false for the reschedule flag, so the scheduler does
            // not run this job again.
            14 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }

            // Mirrors action 1 but with the view and activity swapped between target and argument,
            // and with a different showSoftInput flag.
            23 -> {
                val view = target as EditText
                val context = argument as CreateFamilyActivity
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }

            // The phone row is only ever made visible here, never hidden, so an empty phone leaves
            // it in whatever state the layout already had.
            25 -> {
                val activity = target as ContactUSActivity
                val info = argument as CloudInfoBean.AfterSaleInfoDTO
                activity.tvEmail.text = info.email
                activity.tvPhone.text = info.phone
                if (!TextUtils.isEmpty(activity.tvPhone.text)) {
                    activity.layoutPhone.visibility = View.VISIBLE
                }
            }

            26 -> {
                val callback = target as AlarmMoveParamsCallback
                (callback.target as HuntAlarmMoveActivity).showToastMessage(argument as String)
            }

            // The PIR setting is the inverse of the timing-shot switch: switch on gives
            // setPirEnabled(false).
            27 -> {
                val callback = target as AlarmMoveParamsCallback
                val params = argument as DeviceParams
                val timingShotSwitch = params.isTimingShotSwitch
                val activity = callback.target as HuntAlarmMoveActivity
                activity.setPirEnabled(!timingShotSwitch)
            }

            // The percent row is always shown; chargeStatus 1 shows the charging text, 2 shows a
            // fixed "100%", and any other value hands batteryPercent and "%" to OooO00o_2.OooOOOO
            // with percentText.
            28 -> {
                val callback = target as BatteryParamsCallback
                val params = argument as DeviceParams
                val powerType = params.powerType
                val activity = callback.target as HuntBatteryManagerActivity
                activity.percentLayout.visibility = View.VISIBLE
                val batteryPercent = params.batteryPercent
                if (params.chargeStatus == 1) {
                    activity.percentText.text = activity.getString(R.string.device_charge)
                } else if (params.chargeStatus == 2) {
                    activity.percentText.text = "100%"
                } else {
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(batteryPercent, activity.percentText, "%")
                }
                // Only powerType 1 selects the power style; 0 and every other value, such as 2 or
                // -1, show the battery style.
                if (powerType == 0) {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_battery)
                } else if (powerType == 1) {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_power)
                } else {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_battery)
                }
            }

            else -> {
                // Every code not matched above, such as 5 or 99, lands here, so such a code must
                // carry a DeviceInfoCallback and DeviceParams or the casts throw.
                val callback = target as DeviceInfoCallback
                val params = argument as DeviceParams
                val activity = callback.target as HuntDevInfoActivity
                activity.macText.text = params.mac
                val firmwareVersion = params.firmwareVersion
                if (!TextUtils.isEmpty(firmwareVersion)) {
                    // the last "-" separated part is shown; trailing empty parts are dropped
                    val parts = firmwareVersion.split("-").dropLastWhile { it.isEmpty() }
                    // A version made only of separators, such as "-", splits to ["", ""], which
                    // all get dropped, so the raw string "-" is shown; "V1-2-3" shows "3".
                    if (parts.isEmpty()) {
                        activity.versionText.text = firmwareVersion
                    } else {
                        activity.versionText.text = parts[parts.size - 1]
                    }
                }
            }
        }
    }
}
