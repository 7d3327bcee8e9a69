/*
 * Applies view-model outcomes to the WiFi selection screen, with type choosing which observed
 * value is handled. Each branch casts the incoming value to the shape it expects and then toggles
 * layouts, shows toasts or dialogs, or calls back into the view model. The connection branch stops
 * the heart check and restores the WiFi list on most error codes before telling the user. The list
 * branches share the activity's savedWifiList and wifiList backing lists with their adapters: they
 * clear and refill a list, then call notifyDataSetChanged.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.WifiBean
import app.util.DialogUtils
import app.util.ToastLogUploader
import app.callback11.DeviceManager

/**
 * Observer for the WiFi selection screen; [type] selects which view model result is handled.
 */
class WifiSelectResultHandler(
    val activity: WifiSelectActivity2,
    val type: Int
) : Function1<Any?, Unit> {
    /**
     * The value must match the cast of its branch: a nullable Int for type 1 and BaseData for
     * every other type. Anything else throws a ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A failed result dismisses loading and shows the generic failure toast.
                val result0 = value as BaseData<*>
                // Loading is also dismissed on success, so each result code below runs with the
                // indicator hidden.
                if (result0.isSuccess) {
                    activity.dismissLoading()
                    val connectResult = result0.data as Int?
                    when (connectResult) {
                        // The codes 2021, 2020, 2010 and 2024 follow the same steps: stop the
                        // heart check, restore the WiFi list, then show a dialog titled with the
                        // ssid read from wifiHistoryList. They differ only in the message string
                        // and the DialogActionCallback argument, which is 16, 15, 14 and 17 in
                        // that order.
                        2021 -> {
                            activity.viewModel().stopHeartCheck()
                            activity.viewModel().restoreWifiList()
                            val wifiBeanValue = activity.viewModel().wifiHistoryList.value
                            // When wifiHistoryList holds null, the safe call gives the dialog a
                            // null title.
                            val connectWifiBean = wifiBeanValue as WifiBean?
                            DialogUtils.showSimpleDialog(
                                activity,
                                connectWifiBean?.ssid,
                                activity.getString(R.string.device_setting_video_encryption_wrong_pwd),
                                DialogActionCallback(16)
                            )
                        }
                        2020 -> {
                            activity.viewModel().stopHeartCheck()
                            activity.viewModel().restoreWifiList()
                            val wifiBeanValue2 = activity.viewModel().wifiHistoryList.value
                            val connectWifiBean2 = wifiBeanValue2 as WifiBean?
                            DialogUtils.showSimpleDialog(
                                activity,
                                connectWifiBean2?.ssid,
                                activity.getString(R.string.connect_device_error_code_msg6),
                                DialogActionCallback(15)
                            )
                        }
                        2010 -> {
                            activity.viewModel().stopHeartCheck()
                            activity.viewModel().restoreWifiList()
                            val wifiBeanValue3 = activity.viewModel().wifiHistoryList.value
                            val connectWifiBean3 = wifiBeanValue3 as WifiBean?
                            DialogUtils.showSimpleDialog(
                                activity,
                                connectWifiBean3?.ssid,
                                activity.getString(R.string.connect_device_error_code_msg4),
                                DialogActionCallback(14)
                            )
                        }
                        2024 -> {
                            activity.viewModel().stopHeartCheck()
                            activity.viewModel().restoreWifiList()
                            val wifiBeanValue4 = activity.viewModel().wifiHistoryList.value
                            val connectWifiBean4 = wifiBeanValue4 as WifiBean?
                            DialogUtils.showSimpleDialog(
                                activity,
                                connectWifiBean4?.ssid,
                                activity.getString(R.string.connect_device_error_code_msg8),
                                DialogActionCallback(17)
                            )
                        }
                        // Success stops the heart check but does not restore the list. Device type
                        // ID 20 gets a dialog whose button goes to WifiSelectResultCallback with
                        // type 2; its onChoice navigates to the main route and finishes the
                        // activity. Other device types only get a toast.
                        200 -> {
                            activity.viewModel().stopHeartCheck()
                            if (20 == DeviceManager.getInstance().cameraInfo.devTypeID) {
                                DialogUtils.showCommonDialog(
                                    activity,
                                    activity.getString(R.string.alert_tips),
                                    activity.getString(R.string.device_wifi_change_success),
                                    activity.getString(R.string.com_back_to_home),
                                    WifiSelectResultCallback(activity, 2),
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                activity.showToast(R.string.toast_operation_success)
                            }
                        }
                        // Codes 0 and -1 restore the list but, unlike the other failure codes,
                        // leave the heart check running.
                        0 -> {
                            activity.showToastMessage(activity.getString(R.string.toast_fail))
                            activity.viewModel().restoreWifiList()
                        }
                        -1 -> {
                            activity.showToast(R.string.connect_device_error_code_msg6)
                            activity.viewModel().restoreWifiList()
                        }
                        else -> {
                            // Any unlisted code, for example 2022, stops the heart check, shows
                            // the generic failure toast and restores the list.
                            activity.viewModel().stopHeartCheck()
                            activity.showToast(R.string.toast_fail)
                            activity.viewModel().restoreWifiList()
                        }
                    }
                } else {
                    activity.dismissLoading()
                    activity.showToast(R.string.toast_fail)
                }
                return
            }
            1 -> {
                val connectState = value as Int?
                // state 2: the BLE connection timed out
                if (connectState != null && connectState == 2) {
                    activity.dismissLoading()
                    ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_timeout_tip, activity.getString(R.string.com_ble_connect_timeout))
                }
                // Any other state, including null, changes nothing.
                return
            }
            2 -> {
                val result2 = value as BaseData<*>
                // A failed result or null data hides the whole current-WiFi panel.
                if (result2.isSuccess && result2.data != null) {
                    activity.binding.wifiInfoLayout.visibility = View.VISIBLE
                    activity.binding.ssidText.text = (result2.data as WifiBean).ssid
                    // An empty or null frequency hides the band label.
                    if (!TextUtils.isEmpty((result2.data as WifiBean).frequency)) {
                        activity.binding.frequencyText.visibility = View.VISIBLE
                        // Any frequency string containing the character 5 is labelled 5G and
                        // everything else 2.4G, so "5GHz" shows 5G and "2.4GHz" shows 2.4G.
                        activity.binding.frequencyText.text = if ((result2.data as WifiBean).frequency?.contains("5") == true) "5G" else "2.4G"
                    } else {
                        activity.binding.frequencyText.visibility = View.GONE
                    }
                } else {
                    activity.binding.wifiInfoLayout.visibility = View.GONE
                }
                return
            }
            3 -> {
                val recordAdapter = activity.savedWifiList
                val history = value as BaseData<*>
                if (history.isSuccess) {
                    // The cast is non-null, so a successful result must carry a list. An empty
                    // list hides the saved section but keeps the earlier entries in savedWifiList.
                    if ((history.data as List<WifiBean>).size > 0) {
                        // The backing list is cleared and refilled before notifyDataSetChanged, so
                        // the adapter redraws from one complete list.
                        recordAdapter.clear()
                        activity.binding.savedLayout.visibility = View.VISIBLE
                        recordAdapter.addAll(history.data as List<WifiBean>)
                        activity.saveWifiAdapter.notifyDataSetChanged()
                    } else {
                        activity.binding.savedLayout.visibility = View.GONE
                    }
                } else {
                    activity.binding.savedLayout.visibility = View.GONE
                }
                return
            }
            4 -> {
                val result4 = value as BaseData<*>
                // Loading is dismissed before the outcome is checked, so both toasts appear
                // without the indicator.
                activity.dismissLoading()
                val adapter2 = activity.savedWifiList
                if (result4.isSuccess) {
                    adapter2.clear()
                    // The result replaces the whole saved list rather than removing one entry, and
                    // the section is hidden once the refilled list is empty.
                    adapter2.addAll(result4.data as List<WifiBean>)
                    activity.saveWifiAdapter.notifyDataSetChanged()
                    if (adapter2.isEmpty()) {
                        activity.binding.savedLayout.visibility = View.GONE
                    }
                    activity.showToast(R.string.toast_delete_success)
                } else {
                    activity.showToast(R.string.toast_delete_failure)
                }
                return
            }
            5 -> {
                val wifiResult = value as BaseData<*>
                val adapter = activity.wifiList
                // The scan spinner is hidden whatever the outcome. A failure, null data or an
                // empty collection all switch to the empty layout.
                activity.binding.loadingLayout.visibility = View.GONE
                if (wifiResult.isSuccess && (wifiResult.data as Collection<*>?)?.isNotEmpty() == true) {
                    activity.binding.otherLayout.visibility = View.VISIBLE
                    activity.binding.emptyLayout.visibility = View.GONE
                    activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_n)
                    adapter.clear()
                    adapter.addAll(wifiResult.data as List<WifiBean>)
                    activity.otherWifiAdapter.notifyDataSetChanged()
                    activity.binding.otherTipText.visibility = View.VISIBLE
                    // ivSubmit is nullable, so it is shown or hidden only when it exists.
                    activity.ivSubmit?.visibility = View.VISIBLE
                } else {
                    activity.binding.otherLayout.visibility = View.GONE
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                    activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_n)
                    activity.binding.otherTipText.visibility = View.GONE
                    activity.ivSubmit?.visibility = View.GONE
                }
                return
            }
            else -> {
                // The default type covers every type above 5 and below 0.
                val result = value as BaseData<*>
                if (result.isSuccess) {
                    // Success only resets the scan retry timer and changes no views. Failure hides
                    // loading and shows the setting-failure toast.
                    activity.viewModel().resetScanRetryTimer()
                } else {
                    activity.dismissLoading()
                    activity.showToast(R.string.toast_setting_fail)
                }
                return
            }
        }
    }
}
