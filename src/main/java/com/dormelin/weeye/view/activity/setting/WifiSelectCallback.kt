/*
 * Updates the wifi selection screen from results that arrive as a single Any? value; the
 * constructor's caseId fixes how that value is cast and read, so each instance serves one result
 * source. Cases 0 to 5 expect a BaseData wrapper and check isSuccess before touching the
 * activity's binding views, its savedWifiList and otherWifiList with their adapters, and its
 * presenter. Any other caseId expects a bare Int. Case 0 fills the current-network row, cases 1
 * and 2 refresh the saved list, case 3 refreshes the other-network list, case 4 reacts to a
 * Boolean result, and case 5 maps a result code to toasts, dialogs and presenter calls.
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

// caseId selects which result of the wifi screen this callback handles
class WifiSelectCallback(
    private val activity: WifiSelectActivity,
    private val caseId: Int
) : (Any?) -> Unit {

    /**
     * The generic arguments of BaseData are not checked at runtime, so a payload of the wrong
     * element type fails only when its data is first used, not at the cast.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val data_wifiSelectViewModel = value as BaseData<WifiBean>
                val isSuccess = (data_wifiSelectViewModel as BaseData<*>).isSuccess()

                // The current-network row is shown only for a successful result that carries a
                // bean; a failure or missing data takes the else branch and hides all three views.
                if (isSuccess && data_wifiSelectViewModel.getData() != null) {
                    activity.binding.tvTitleCurrent.visibility = View.VISIBLE
                    activity.binding.layoutWifiCurrent.visibility = View.VISIBLE
                    activity.binding.lineCurrent.visibility = View.VISIBLE

                    val wifiBean = data_wifiSelectViewModel.getData()

                    if (wifiBean == null) return 

                    // A bean with an empty or null SSID counts as no current network and hides the
                    // row that was just made visible.
                    if (TextUtils.isEmpty(wifiBean!!.getSsid())) {
                        activity.binding.tvTitleCurrent.visibility = View.GONE
                        activity.binding.layoutWifiCurrent.visibility = View.GONE
                        activity.binding.lineCurrent.visibility = View.GONE 
                    } else {
                        activity.binding.tvSsid.text = wifiBean!!.getSsid()

                        // Any positive wpa value shows ivWpa; zero or a negative value hides it.
                        if (wifiBean!!.getWpa() > 0) {
                            activity.binding.ivWpa.visibility = View.VISIBLE
                        } else {
                            activity.binding.ivWpa.visibility = View.GONE
                        }

                        // The level picks one of four icons through strict greater-than thresholds
                        // checked from the top: 90 gives wifi, 70 gives wifi1, 50 gives wifi2, and
                        // exactly 40 or less falls through to wifi3.
                        if (wifiBean!!.getLevel() > 85) {
                            activity.binding.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi)
                        } else if (wifiBean!!.getLevel() > 60) {
                            activity.binding.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi1)
                        } else if (wifiBean!!.getLevel() > 40) {
                            activity.binding.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi2)
                        } else {
                            activity.binding.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi3)
                        }
                    }
                } else {
                    activity.binding.tvTitleCurrent.visibility = View.GONE
                    activity.binding.layoutWifiCurrent.visibility = View.GONE
                    activity.binding.lineCurrent.visibility = View.GONE 
                }
            }
            1 -> {
                val savedWifiList = activity.savedWifiList 

                val data = value as BaseData<List<WifiBean>>
                val isSuccess = (data as BaseData<*>).isSuccess()

                val wifiList = data.getData()

                // The saved list is replaced only on success with at least one entry; on failure
                // or an empty result the views are hidden, but savedWifiList keeps its earlier
                // contents and the adapter is not notified.
                if (isSuccess && wifiList.size > 0) {
                    // savedWifiList must be non-null here; clear runs before addAll so entries are
                    // replaced, not appended.
                    savedWifiList!!.clear()
                    activity.binding.tvTitleSaved.visibility = View.VISIBLE
                    activity.binding.saveWifiRecyclerView.visibility = View.VISIBLE
                    savedWifiList.addAll(wifiList)
                    activity.saveWifiAdapter.notifyDataSetChanged()
                } else {
                    activity.binding.tvTitleSaved.visibility = View.GONE
                    activity.binding.saveWifiRecyclerView.visibility = View.GONE
                }
            }
            2 -> {
                val data_wifiSelectViewModel = value as BaseData<List<WifiBean>>
                val isSuccess = (data_wifiSelectViewModel as BaseData<*>).isSuccess()

                // Loading is dismissed before the result is checked, so it closes on both the
                // success and the failure path.
                activity.dismissLoading()

                val savedWifiList = activity.savedWifiList
                if (isSuccess) {
                    val wifiList = data_wifiSelectViewModel.getData() 

                    // As in case 1, the saved section stays shown while entries remain and is
                    // hidden once the list is empty.
                    if (wifiList.size > 0) {
                        activity.binding.tvTitleSaved.visibility = View.VISIBLE
                        activity.binding.saveWifiRecyclerView.visibility = View.VISIBLE
                    } else {
                        activity.binding.tvTitleSaved.visibility = View.GONE
                        activity.binding.saveWifiRecyclerView.visibility = View.GONE
                    }
                    // Unlike case 1, the list is replaced even when the new result is empty, so
                    // the adapter shows no rows once the last entry is gone.
                    savedWifiList!!.clear()
                    savedWifiList.addAll(data_wifiSelectViewModel.getData())
                    activity.saveWifiAdapter.notifyDataSetChanged()

                    activity.showToast(R.string.toast_delete_success)
                } else {
                    activity.showToast(R.string.toast_delete_failure)
                }
            }
            3 -> {
                val data_wifiSelectViewModel = value as BaseData<List<WifiBean>>
                val isSuccess = (data_wifiSelectViewModel as BaseData<*>).isSuccess()

                activity.dismissLoading()

                val otherWifiList = activity.otherWifiList
                // On success the no-wifi label is hidden whatever the list size; on failure the
                // old otherWifiList entries and the adapter are left as they were and only the
                // label is shown.
                if (isSuccess) {
                    activity.binding.tvNoWifi.visibility = View.GONE
                    otherWifiList.clear()
                    otherWifiList.addAll(data_wifiSelectViewModel.getData())
                    activity.otherWifiAdapter.notifyDataSetChanged()
                } else {
                    activity.binding.tvNoWifi.visibility = View.VISIBLE
                }
            }
            4 -> {
                val data_wifiSelectViewModel = value as BaseData<Boolean>
                val isSuccess = (data_wifiSelectViewModel as BaseData<*>).isSuccess()

                // Loading is dismissed only on failure; on success it stays open while the
                // presenter resets its scan retry timer.
                if (isSuccess) {
                    activity.presenter().resetScanRetryTimer()
                } else {
                    activity.dismissLoading()
                    activity.showToast(R.string.toast_setting_fail)
                }
            }
            5 -> {
                var integer_wifiSelectViewModel: Int?

                val data_wifiSelectViewModel = value as BaseData<Int>
                val isSuccess = (data_wifiSelectViewModel as BaseData<*>).isSuccess()

                // An unsuccessful BaseData is ignored here: there is no toast, no presenter call,
                // and the ivCheck animation keeps running.
                if (isSuccess) {
                    activity.binding.ivCheck.clearAnimation() 
                    activity.binding.ivCheck.setImageResource(R.drawable.ic_dialog_selected)

                    integer_wifiSelectViewModel = data_wifiSelectViewModel.getData()

                    // Codes -1 and 0 only toast and restore the wifi list without calling
                    // stopHeartCheck; every other code below calls it.
                    if (integer_wifiSelectViewModel == -1) {
                        activity.showToast(R.string.connect_device_error_code_msg6) 

                        activity.presenter().restoreWifiList()
                    } else if (integer_wifiSelectViewModel == 0) {
                        activity.showToastMessage(activity.getString(R.string.toast_fail)) 

                        activity.presenter().restoreWifiList()
                    } else if (integer_wifiSelectViewModel == 200) {
                        // For 200 the wifi list is not restored; when the current camera's device
                        // type ID is 20 a common dialog wired to WifiSelectHandler is shown,
                        // otherwise only a success toast appears.
                        activity.presenter().stopHeartCheck()

                        if (DeviceManager.getInstance().cameraInfo
                                .getDevTypeID() == 20
                        ) {
                            DialogUtils.showCommonDialog(
                                activity, activity.getString(
                                    R.string.alert_tips
                                ), activity.getString(R.string.device_wifi_change_success), activity.getString(
                                    R.string.com_back_to_home
                                ), WifiSelectHandler(activity), null, null, false
                            )
                        } else {
                            activity.showToast(R.string.toast_operation_success)
                        }
                    } else if (integer_wifiSelectViewModel == 2010) {
                        // Codes 2010, 2020, 2021 and 2024 run the same steps and differ only in
                        // the message text and the DialogActionCallback id, 10 through 13.
                        activity.presenter().stopHeartCheck()

                        activity.presenter().restoreWifiList()

                        // The dialog title is the SSID of the presenter's wifiHistoryList value
                        // cast to WifiBean?; a null value gives a null title, while a non-null
                        // value of another type throws ClassCastException.
                        val wifiBean = activity.presenter().wifiHistoryList.value as WifiBean?

                        DialogUtils.showSimpleDialog(
                            activity,
                            wifiBean?.getSsid(),
                            activity.getString(R.string.connect_device_error_code_msg4),
                            DialogActionCallback(10)
                        )
                    } else if (integer_wifiSelectViewModel == 2020) {
                        activity.presenter().stopHeartCheck()

                        activity.presenter().restoreWifiList()

                        val wifiBean = activity.presenter().wifiHistoryList.value as WifiBean?

                        DialogUtils.showSimpleDialog(
                            activity,
                            wifiBean?.getSsid(),
                            activity.getString(R.string.connect_device_error_code_msg6),
                            DialogActionCallback(11)
                        )
                    } else if (integer_wifiSelectViewModel == 2021) {
                        activity.presenter().stopHeartCheck()

                        activity.presenter().restoreWifiList()

                        val wifiBean = activity.presenter().wifiHistoryList.value as WifiBean?

                        DialogUtils.showSimpleDialog(
                            activity,
                            wifiBean?.getSsid(),
                            activity.getString(R.string.device_setting_video_encryption_wrong_pwd),
                            DialogActionCallback(12)
                        )
                    } else if (integer_wifiSelectViewModel == 2024) {
                        activity.presenter().stopHeartCheck()

                        activity.presenter().restoreWifiList()

                        val wifiBean = activity.presenter().wifiHistoryList.value as WifiBean?

                        DialogUtils.showSimpleDialog(
                            activity,
                            wifiBean?.getSsid(),
                            activity.getString(R.string.connect_device_error_code_msg8),
                            DialogActionCallback(13)
                        )
                    } else {
                        // An unlisted code still stops the heart check and restores the list, with
                        // a generic failure toast.
                        activity.presenter().stopHeartCheck()

                        activity.showToast(R.string.toast_fail) 

                        activity.presenter().restoreWifiList()
                    }
                }
            }
            else -> {
                // A caseId outside 0 to 5 expects a nullable Int; only the value 2 dismisses
                // loading and shows the centered timeout image toast, and any other value,
                // including null, does nothing.
                val integer_wifiSelectViewModel = value as Int?
                if (integer_wifiSelectViewModel == 2) {
                    activity.dismissLoading()
                    ToastLogUploader.getInstance().showCenterImageToast(
                        R.drawable.ic_timeout_tip,
                        activity.getString(R.string.com_ble_connect_timeout)
                    )
                }
            }
        }
    }
}
