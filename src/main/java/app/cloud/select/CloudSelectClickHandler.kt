/*
 * Handles clicks on the device selection screen, with kind choosing the action: 0 pays by the
 * selected method, 1 opens the storage or AI privacy agreement page, 2 starts adding a device, 3
 * opens the pay dialog for the checked devices, and any other kind dismisses the pay dialog. Kinds
 * 0 and 3 ignore fast repeat clicks. For subscriptions, both also require a policy or card box to
 * be checked before going on, and show a deduction confirmation otherwise.
 */
package app.cloud.select

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import api.config.ApiConfig
import app.device.SdkUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class CloudSelectClickHandler(
    val activity: CloudSelectDevice2Activity,
    val kind: Int,
): View.OnClickListener {

    override fun onClick(v: View) {
        val self = activity
        when (kind) {
            0 -> {
                // A click flagged by isFastClick is dropped before any other check.
                if (CommonUtils3.isFastClick()) return
                if(self.viewModel.isSubscribe) {
                    // Only an unchecked box stops the payment; when policyCheckBox is null the
                    // comparison is false and payment goes ahead.
                    if (self.policyCheckBox?.isChecked == false) {
                        self.showDeductionConfirm(1)
                        return
                    }
                }
                self.payBySelectedMethod()
            }
            1->{
                // 获取渠道
                val channelName: String = CommonUtils2.getMetaData(self, "APP_STORE_CHANNEL")
                when (self.viewModel.selectedPayTypeOrZero) {
                    // A pay type of 1 shows the AI privacy agreement under the API host
                    // (ApiConfig.userId, the same host as webBaseUrl); Chinese is used only off the
                    // google channel with a "zh" language code.
                    1 -> {
                        val agreementLink =
                            if (channelName == "google") {
                                ("${ApiConfig.userId}/html/cloudstorage/dist/ai_privacy_agreement_en.html")
                            } else if (SdkUtils.getLanguageCode(self) == "zh") {
                                ("${ApiConfig.userId}/html/cloudstorage/dist/ai_privacy_agreement_cn.html")
                            } else {
                                ("${ApiConfig.userId}/html/cloudstorage/dist/ai_privacy_agreement_en.html")
                            }
                        CommonWebViewActivity.startWebViewWithType(
                            1, self,
                            agreementLink, self.resources
                                .getString(R.string.device_cloud_storage_desc_key)
                        )
                    }
                    else -> {
                        // Type 0 passes only a file name. One specific app label gets its own
                        // page. Otherwise the google channel, or any language other than zh, gives
                        // the English page, so Chinese shows only for zh off the google channel.
                        CommonWebViewActivity.startWebViewWithType(
                            0, self, if ("Arenti" == CommonUtils.getAppLabel(self)) {
                                "arenti_velrizo_storage_server.html"
                            } else if (channelName == "google" || SdkUtils.getLanguageCode(
                                    self
                                ) != "zh"
                            ) {
                                "velrizo_storage_server_en.html"
                            } else {
                                "velrizo_storage_server_zh.html"
                            }, self.resources
                                .getString(R.string.device_cloud_storage_desc_key)
                        )
                    }
                }
            }
            2 -> {
                // The test-region check matters only outside the South Asia region; both non-test
                // paths open AddSeriesTypeActivity.
                if (ConfigUtils.isSouthAsiaRegion()) {
                    val deviceIntent = Intent()
                    deviceIntent.setClass(
                        self,
                        AddSeriesTypeActivity::class.java
                    )
                    self.startActivity(deviceIntent)
                } else{
                    val deviceIntent = Intent()
                    if(ConfigUtils.isRegionTest()){
                        deviceIntent.setClass(
                            self,
                            AddSeriesTypeByServerActivity::class.java
                        )
                    }else{
                        deviceIntent.setClass(
                            self,
                            AddSeriesTypeActivity::class.java
                        )
                    }
                    self.startActivity(deviceIntent)
                }
            }
            3 ->{
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // With no checked devices, the click does nothing.
                if (self.adapterSelectDevice.getCheckedDevices().size > 0) {
                    // Here the card layout, cast to CheckBox, must be checked, and the
                    // confirmation is shown with 0 rather than the 1 used by kind 0.
                    if (self.viewModel.isSubscribe && (self.binding.cardLayout as CheckBox).isChecked != true) {
                        self.showDeductionConfirm(0)
                        return
                    }
                    self.showPayDialog()
                }
            }
            else->{
                // A null payDialog makes this a no-op.
                if (self.payDialog != null) {
                    self.payDialog!!.dismiss()
                }
            }
        }
    }
}
