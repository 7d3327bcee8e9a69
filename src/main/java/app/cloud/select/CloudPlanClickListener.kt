/*
 * Handles clicks on the cloud service plan screen, with the constructor's type choosing the
 * action. Type 0 is the pay path: it is throttled, reports a pay-entry event and, for
 * subscriptions, demands the policy checkbox before device selection starts. Type 1 opens the
 * activation dialog and keeps it in activity.activationDialog, where
 * CloudPlanCallbacks.onActivityResult later writes a scanned code. Any other type opens an
 * agreement web page chosen by pay type, app label, store channel and language.
 */
package app.cloud.select

import android.content.Intent
import android.view.View
import api.config.ApiConfig
import app.chime.DialogActionHandler
import app.device.SdkUtils
import app.main.callback.DialogClickListener
import app.cache2.EventReporter
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

class CloudPlanClickListener(
    private val activity: CloudServicePlan2Activity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // isFastClick drops rapid repeat taps on the pay and activation paths; the
                // agreement-page branch has no such guard.
                if (!CommonUtils3.isFastClick()) {
                    // The event is reported before the agreement check, so it fires even when the
                    // flow stops at the dialog below.
                    EventReporter.reportPayEntry(
                        activity.getViewModel().selectedPayTypeOrZero,
                        activity.getViewModel().getSelectedPackage()?.id,
                        activity.getViewModel().getSelectedPackage()?.packageName,
                        activity.getViewModel().mealType3,
                        activity.getViewModel().getSelectedPackage()?.saleId,
                        1
                    )
                    // Only subscriptions require the checkbox; other packages go straight to
                    // device selection.
                    if (activity.getViewModel().isSubscribe) {
                        if (!activity.binding.policyCheckBox.isChecked) {
                            // On agreement, CloudPlanCallbacks.onChoice ticks the box and launches
                            // device selection itself, so the return below keeps that screen from
                            // being launched twice.
                            DialogUtils.showFormattedConfirmDialog(
                                activity,
                                activity.getString(R.string.com_confirmation_agreement),
                                activity.getString(R.string.user_automatic_deduction_protocol),
                                activity.getString(R.string.com_agree_pay),
                                CloudPlanCallbacks(activity),
                                DialogActionHandler(28),
                                CloudPlanCallbacks(activity)
                            )
                            return
                        }
                    }
                    // This goes through the activity's activityResultLauncher, the same launcher
                    // that onChoice uses.
                    val intent = Intent(activity, CloudSelectDevice2Activity::class.java)
                    activity.activityResultLauncher.launch(intent)
                }
            }
            1 -> {
                if (!CommonUtils3.isFastClick()) {
                    // The returned dialog is stored so that a later scan result can fill its input
                    // while it is showing.
                    activity.activationDialog = CommonUtils2.showCustomTwoButton(
                        activity,
                        activity.getString(R.string.alert_tips),
                        activity.getString(R.string.device_cloud_activation_please),
                        activity.getString(R.string.alert_siren_activate),
                        ChimeDialogClickListener(activity, 19),
                        activity.getString(R.string.com_cancel),
                        DialogClickListener(6),
                        true
                    )
                }
            }
            else -> {
                val channelStr =
                    CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL")
                // Pay type 1 opens the AI privacy agreement, using English by default.
                if (activity.getViewModel().selectedPayTypeOrZero == 1) {
                    var aiUrl = "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                    if (channelStr != "google") {
                        // The Chinese page is used only when the channel is not "google" and the
                        // language code is "zh"; channel "google" with language "zh" still gets
                        // the English page.
                        if ("zh" == SdkUtils.getLanguageCode(activity)) {
                            aiUrl = "/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                        }
                    }
                    // Web type 1 receives ApiConfig.userId with the page path appended, unlike the
                    // bare file name passed in the other branch.
                    CommonWebViewActivity.startWebViewWithType(
                        1,
                        activity,
                        ApiConfig.userId + aiUrl,
                        activity.resources.getString(R.string.device_cloud_storage_desc_key)
                    )
                } else {
                    var subUrl: String? = null
                    // A matching app label takes priority over channel and language and selects
                    // its own storage page.
                    if ("Arenti" == CommonUtils.getAppLabel(activity)) {
                        subUrl = "arenti_velrizo_storage_server.html"
                    } else {
                        // Otherwise the rule matches the AI page: channel "google" always gets
                        // English, and any other channel gets the zh page only for language code
                        // "zh".
                        subUrl = if (channelStr == "google") {
                            "velrizo_storage_server_en.html"
                        } else {
                            if ("zh" == SdkUtils.getLanguageCode(activity)) {
                                "velrizo_storage_server_zh.html"
                            } else {
                                "velrizo_storage_server_en.html"
                            }
                        }
                    }
                    // Web type 0 is passed only the page file name, with the same title resource
                    // as the AI page.
                    CommonWebViewActivity.startWebViewWithType(
                        0,
                        activity,
                        subUrl,
                        activity.resources.getString(R.string.device_cloud_storage_desc_key)
                    )
                }
            }
        }
    }
}
