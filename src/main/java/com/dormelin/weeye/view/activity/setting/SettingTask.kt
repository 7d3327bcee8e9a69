/*
 * Runs one of several UI or network actions chosen by taskId, with target and payload passed
 * untyped and cast in each branch to the types that branch needs. The pairing differs by branch:
 * the EditText is the target in tasks 3 and 7 but the payload in 4, 9 and 10, so a mismatched pair
 * fails with ClassCastException at run time. Branches fill screens from fetched data, show the
 * soft keyboard, start a payment or send a network request. Nothing is returned; results go to
 * views, handlers or callbacks.
 */
package com.dormelin.weeye.view.activity.setting

import app.cache2.EventReporter
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alipay.sdk.app.PayTask
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.LockUserDetailBean
import com.fenrofen.sdk.bean.RefreshInfo
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager
import app.json.SafeJsonObject
import app.device.FileLogger

class SettingTask(
    val taskId: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // Task 0 fills the lock user detail screen; its target is the callback whose
                // activity owns the views.
                val callback = target as LockUserDetailCallback
                val bean = payload as LockUserDetailBean
                with(callback.activity as LockUserDetailActivity) {
                    tv_nick_name.text = bean.alias
                    // fingerprint
                    if (bean.fingerprint != null && bean.fingerprint.size > 0) {
                        tv_fingerprint.text = String.format(
                            getString(R.string.com_count2),
                            bean.fingerprint.size
                        )
                    } else {
                        tv_fingerprint.text = getString(R.string.device_not_setting)
                    }
                    // palm
                    if (bean.palm != null && bean.palm.size > 0) {
                        tv_palm_vein.text = String.format(
                            getString(R.string.com_count2),
                            bean.palm.size
                        )
                    } else {
                        tv_palm_vein.text = getString(R.string.device_not_setting)
                    }
                    // card
                    if (bean.iccard != null && bean.iccard.size > 0) {
                        tv_nfc.text = String.format(getString(R.string.com_count2), bean.iccard.size)
                    } else {
                        tv_nfc.text = getString(R.string.device_not_setting)
                    }
                    // Type 1 is shown as administrator and hides the visit time row and the delete
                    // button, while any other type is shown as ordinary user.
                    setTitle2(
                        getString(
                            if (bean.type == 1)
                                R.string.com_admin
                            else
                                R.string.com_ordinary_user
                        )
                    )

                    rl_visit_time.visibility = if (bean.type == 1) View.GONE else View.VISIBLE

                    // Authority values other than 1, 2 and 3 leave tv_time unchanged, and only 3
                    // also queries the device.
                    val authority: Int = bean.userinfo.authority
                    if (authority == 1) {
                        tv_time.text = getString(R.string.com_forever)
                    } else if (authority == 2) {
                        tv_time.text =
                            getString(R.string.device_setting_time_period)
                    } else if (authority == 3) {
                        tv_time.text = getString(R.string.com_times3)
                        // The loading indicator is turned on here, before the command is sent;
                        // LockUserDetailCallback type 0 turns it off when the reply comes back.
                        setLoadingVisible(true)
                        val userJson = SafeJsonObject()
                        userJson.put("id", userId)
                        userJson.put("authority", authority)
                        val deviceManager = DeviceManager.getInstance()
                        val resultCallback = LockUserDetailCallback(this, 0)
                        UserRequestManager.getInstance()
                        val snNum = deviceManager.cameraInfo.snNum
                        val commandJson = SafeJsonObject()
                        // The user object is sent under key 5054 for the current camera's serial
                        // number, and the reply goes to LockUserDetailCallback type 0.
                        commandJson.put("5054", userJson)
                        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, null, commandJson, resultCallback)
                    }

                    tv_delete.visibility = if (bean.type == 1) View.GONE else View.VISIBLE
                    // save
                    extras.putSerializable("LockUserDetail", bean)
                }
            }

            1 -> {
                val params = payload as DeviceParams
                with(target as WirelessChimeSettingActivity) {
                    val wirelessChimeVolume = params.wirelessChimeVolume
                    // Volume maps to three indicator positions: above 66 gives 2, 34 to 66 gives 1
                    // and anything lower gives 0; for example, 50 gives 1 and 33 gives 0.
                    indicatorView_volume.setIndicatorPos(
                        when {
                            wirelessChimeVolume > 66 -> 2
                            wirelessChimeVolume > 33 -> 1
                            else -> 0
                        }
                    )
                }
            }

            2 -> {
                val activity = target as CloudPayNewActivity
                val data = payload as String
                // Logs the order string through EventReporter before payment starts.
                EventReporter.reportPayError(
                    "alipay",
                    null,
                    data,
                    "unkown"
                )
                val aliPay = PayTask(activity)
                // payV2 returns only once the payment flow ends, and its result is passed to the
                // activity's handler as a Message with what 1.
                val aliPayResult = aliPay.payV2(data, true)
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = aliPayResult
                activity.handler.sendMessage(msg)
            }

            3 -> {
                val editText = target as EditText
                val data = payload as IgnorePacketAreaActivity
                // Tasks 3, 4, 7, 9 and 10 all make the field focusable in touch mode and request
                // focus before asking for the keyboard, because showSoftInput does not show the
                // keyboard for a view that is not focused.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val inputManager =
                    data.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }

            4 -> {
                val activity = target as IntercomSettingActivity
                val data = payload as EditText
                data.isFocusable = true
                data.isFocusableInTouchMode = true
                data.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(data, InputMethodManager.SHOW_FORCED)
            }

            5 -> {
                val activity = target as NightLightSettingActivity
                val color = payload as String
                val binding = activity.binding
                // Task 5 passes the colour string straight to the colour picker view.
                binding.hsvView.setColorRGB(color)
            }

            6 -> {
                val activity = target as NightLightSettingActivity
                val info = payload as RefreshInfo
                // Task 6 applies a refresh: it hides loading, logs Wi-Fi strength, light status
                // and siren timeout, and then updates the light switch.
                activity.dismissLoading()
                val wifiStrength = info.wifiStrength
                val nightLightStatus: Int = info.getLightStatus()
                val sirenTimeout: Int = info.getSirenTimeout()
                FileLogger.logWarn(
                    activity.className,
                    "refresh--wifiStrength: "
                            + wifiStrength
                            + "; lightStatus: "
                            + nightLightStatus
                            + "; sirenTimeout: "
                            + sirenTimeout
                )

                // An rgbLightStatus of -1 leaves the switch as it is, 1 turns it on and any other
                // value turns it off.
                if (info.rgbLightStatus != -1) {
                    activity.setSwitchStateSilentlyCompat(
                        activity.binding.lightSwitch,
                        info.rgbLightStatus == 1
                    )
                }
            }

            7 -> {
                val it = target as EditText
                val s = payload as PolygonRoiActivity
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                val inputManager =
                    s.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }

            // Task 8 hands the payload string to RelayManageActivity.callSuperShowToastMessage.
            8 -> RelayManageActivity.callSuperShowToastMessage(target as RelayManageActivity, payload as String)
            9 -> {
                val s = target as RoiActivity
                val it = payload as EditText
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                val inputManager =
                    s.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }

            10 -> {
                val s = target as VideoEncryptActivity
                val it = payload as EditText
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                val inputManager =
                    s.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }

            else -> {
                val it = target as WifiConnectViewModel
                val params = payload as String

                // Any other taskId sends payload as request 1288 through the network config store.
                // If netConfig or configStore is null, nothing is sent and the listener is never
                // called; an empty string fails the listener with -1 instead of sending.
                it.netConfig
                    ?.configStore
                    ?.let { config ->
                        val listener = IpSettingResultCallback2(it, 1)
                        if (TextUtils.isEmpty(params)) {
                            listener.onFail(-1, "empty params!")
                        } else {
                            config.sendRequest(
                                1288,
                                params,
                                listener
                            )
                        }
                    }
            }
        }
    }
}
