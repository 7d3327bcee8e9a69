/*
 * Handles two results on the Wi-Fi selection screen. A dialog choice dismisses the dialog, posts a
 * delayed task on the activity handler, navigates to the main route and closes the screen. A
 * picker result with RESULT_OK and data restarts Wi-Fi setup for the returned network, but only
 * when its SSID differs from the one already configured.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.OooOOO0_2
import com.fenrofen.sdk.bean.WifiBean
import app.result.ActivityResultListener
import com.fenrofen.base.entity.app_bean.BaseData
import app.util.CommonUtils3
import app.util.ChoiceDialogListener
import logging.AppLogger

class WifiSelectHandler(private val activity: WifiSelectActivity) :
    ActivityResultListener, ChoiceDialogListener {
    override fun onChoice(dialog: DialogInterface?, vararg name: String?) {
        dialog?.dismiss()

        // The task runs 500 ms later on the activity's handler, after finish has already been
        // called below.
        activity.handler.postDelayed(OooOOO0_2(7), 500)

        CommonUtils3.navigate("/app/main/activity")
        activity.finish()
    }

    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        val intent: Intent? = result.data
        var resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK && intent != null) {

            var ssid = intent.extras?.getString("ssid")
            var password = intent.extras?.getString("pwd")

            val wifiBean = WifiBean()
            wifiBean.ssid = ssid
            wifiBean.pwd = password
            AppLogger.logWarn(
                activity.className,
                "WifiSelect-result-ssid: $ssid"
            )
            val selectedWifi =
                activity.viewModel.configWifiBean.getValue() as BaseData<WifiBean>?
            if (ssid != selectedWifi?.data?.ssid) {
                val savedWifiList =
                    activity.viewModel.wifiList0.getValue() as BaseData<List<WifiBean>>?
                val formSave = savedWifiList?.data?.any {
                    ssid == it.ssid
                }?:false

                AppLogger.logWarn(
                    activity.className,
                    "WifiSelect-result-fromSave: $formSave"
                )
                // State is reset before prepareConfigWifi starts the new configuration with this
                // bean and flag.
                activity.resetWifiState()
                activity.viewModel.prepareConfigWifi(wifiBean, formSave)
            }
        }
    }


}
