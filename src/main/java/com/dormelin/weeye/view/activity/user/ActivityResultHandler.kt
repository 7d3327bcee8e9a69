/*
 * Routes an asynchronous response to one of three activities, with the branch fixed by `kind` at
 * construction. Kind 0 treats the response as a login result code for
 * `AuthorizedLoginMainActivity`, and kind 1 fills `DeviceExportSelectActivity`'s list with
 * cameras. Any other kind passes the first barcode's raw value to `ScanMainActivity`. Each branch
 * casts `activity` to its own type, so a `kind` that doesn't match the activity passed in throws
 * `ClassCastException`.
 */
package com.dormelin.weeye.view.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.mlkit.vision.barcode.common.Barcode
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.device.FileLogger

class ActivityResultHandler(
    val activity: BaseActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                val activity0 = activity as com.dormelin.weeye.view.activity.user.AuthorizedLoginMainActivity
                // The cast is nullable, so a null response matches neither code and lands in the
                // `else` branch with the failure toast.
                val responseCode = response as Int?

                when (responseCode) {
                    // On success the caller gets `RESULT_OK` with `needFinish` set to true, so it
                    // can close too, and then this screen finishes.
                    1001 -> {
                        activity0.showToastMessage(activity0.getString(R.string.toast_operation_success))
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putBoolean("needFinish", true)
                        intent.putExtras(bundle)
                        activity0.setResult(Activity.RESULT_OK, intent)
                        activity0.finish()
                    }

                    // expired code: offer a rescan instead
                    1207 -> {
                        (activity0.binding.tvScanResult as TextView).setText(activity0.getString(R.string.scan_qrcode_login_expired))
                        (activity0.binding.tvScanResult as TextView).setTextColor(activity0.getColor(R.color.red))
                        (activity0.binding.tvAuthorizedLogin as TextView).setText(
                            activity0.getString(
                                R.string.alert_search_bluetooth_rescan
                            )
                        )
                        (activity0.binding.tvAuthorizedLogin as TextView).setOnClickListener(
                            QrLoginClickListener(
                                activity0,
                                2
                            )
                        )
                        (activity0.binding.tvCancelAuthorized as TextView).visibility = View.GONE
                    }

                    else -> activity0.showToast(R.string.toast_fail)
                }
            }

            1 -> {
                val activity0 = activity as com.dormelin.weeye.view.activity.user.DeviceExportSelectActivity
                val devices = response as MutableList<com.fenrofen.sdk.bean.CameraInfo>?

                if (!devices.isNullOrEmpty()) {
                    activity0.binding.tvEmpty.visibility = View.GONE
                    // `selectedDevices` and the adapter share the same list instance, so changing
                    // one changes both.
                    activity0.selectedDevices = devices
                    activity0.adapter.items = devices
                    activity0.adapter.notifyDataSetChanged()
                } else {
                    activity0.binding.tvEmpty.visibility = View.VISIBLE
                }
            }

            else -> {
                val activity0 = activity as com.dormelin.weeye.view.activity.user.ScanMainActivity
                // This cast is non-null, so a null response throws here; only the first barcode in
                // the list is used.
                val results = response as List<Barcode>

                if (results.isNotEmpty()) {
                    FileLogger.logWarn("processPickPhotoResult", "success=" + results[0].rawValue.orEmpty())
                    activity0.handleScanResult(results[0].rawValue.orEmpty())
                } else {
                    FileLogger.logWarn("processPickPhotoResult", "empty")
                    // An empty result still calls `handleScanResult`, with an empty string, so the
                    // activity decides what "no code found" means.
                    activity0.handleScanResult("")
                }
            }
        }
    }

}
