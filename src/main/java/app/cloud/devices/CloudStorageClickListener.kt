/*
 * Click handler for the cloud-storage payment screen whose behaviour depends on the kind fixed at
 * construction. Kind 0 opens an agreement or service web page chosen from the payment mode, store
 * channel, app label and language. Kinds 1 and 2 dismiss the owner's pay dialog. Kind 3 reports a
 * purchase event, then either asks about auto-deduction or goes on to payment. Any other kind
 * opens an activation-code dialog. The bottom sheet built here gives its close button a new
 * instance of this class with kind 1, so the owner's payDialog field is state shared between the
 * sheet and those handlers.
 */
package app.cloud.devices

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.config.ApiConfig
import app.cache2.EventReporter
import app.device.SdkUtils
import app.nvr.settings.ClickDispatcher
import app.text2.MiscUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import kotlin.jvm.internal.Ref

class CloudStorageClickListener(
    private val owner: CloudPayBaseActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val channel = CommonUtils2.getMetaData(owner, "APP_STORE_CHANNEL")
                // Payment mode 1 shows the AI privacy agreement. The English page is used for the
                // google channel or any language other than "zh". The Chinese page is used only
                // for a non-google channel with language "zh".
                if (owner.viewModel.getPaymentMode() == 1) {
                    val path = when {
                        channel == "google" -> "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                        SdkUtils.getLanguageCode(owner) != "zh" -> "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                        else -> "/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                    }
                    CommonWebViewActivity.startWebViewWithType(
                        1,
                        owner,
                        MiscUtils.concat(ApiConfig.userId, path),
                        owner.resources.getString(R.string.device_cloud_storage_desc_key)
                    )
                    // Returning here keeps the service page below from opening as well.
                    return
                }

                // The order of checks decides the page. An app labelled "Arenti" always gets its
                // own page. Otherwise the google channel forces English, so channel "google" with
                // language "zh" still gets the _en page.
                val page = when {
                    "Arenti" == CommonUtils.getAppLabel(owner) -> "arenti_velrizo_storage_server.html"
                    channel == "google" -> "velrizo_storage_server_en.html"
                    SdkUtils.getLanguageCode(owner) == "zh" -> "velrizo_storage_server_zh.html"
                    else -> "velrizo_storage_server_en.html"
                }
                CommonWebViewActivity.startWebViewWithType(
                    0,
                    owner,
                    page,
                    owner.resources.getString(R.string.device_cloud_storage_desc_key)
                )
            }

            1 -> {
                owner.payDialog?.dismiss()
            }

            2 -> {
                owner.payDialog?.dismiss()
            }

            3 -> {
                // Repeated fast taps are dropped, so the event is not reported twice and payment
                // is not started twice.
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // The report is sent before the branch below, so it goes out even when the
                // auto-deduction dialog appears instead of payment.
                EventReporter.reportSerpageFull(
                    owner.viewModel.joinDeviceIds(),
                    owner.viewModel.getPaymentMode(),
                    owner.viewModel.selectedPackage?.id,
                    owner.viewModel.selectedPackage?.packageName,
                    owner.viewModel.getMealType4(),
                    owner.viewModel.getCountryCode2(),
                    owner.viewModel.getCouponId(),
                    owner.viewModel.getValidActivityId(),
                    owner.resolveSaleId(),
                    owner.viewModel.payType
                )
                // For a subscribed package the user must see the auto-deduction dialog when the
                // policy checkbox exists and is unchecked. With no checkbox, or a checked one,
                // payment continues directly.
                if (owner.viewModel.isPackageSubscribed() && owner.userPolicyCheckBox != null && !owner.userPolicyCheckBox!!.isChecked) {
                    owner.showAutoDeductionDialog(1)
                } else {
                    owner.processPayType()
                }
            }

            else -> {
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // Example: mode 0 with ai 1 and pet 0 opens the local type chooser. Pet 2, ai 0,
                // missing camera info (read as ai 0) or any other mode goes to the owner's dialog
                // with the mode.
                if (owner.viewModel.getPaymentMode() == 0 &&
                    (owner.viewModel.getCameraInfo()?.ai ?: 0) > 0 &&
                    (owner.viewModel.getCameraInfo()?.pet ?: 0) != 2
                ) {
                    showActivationDialog()
                } else {
                    owner.showActivationDialog(owner.viewModel.getPaymentMode())
                }
            }
        }
    }

    // Bottom sheet that lets the user pick the activation code type.
    private fun showActivationDialog() {
        // An open sheet is left as it is, so taps do not stack dialogs. A dialog that exists but
        // is hidden is replaced by a new one.
        if (owner.payDialog != null && owner.payDialog!!.isShowing) {
            return
        }
        owner.payDialog = Dialog(owner)
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        owner.payDialog!!.requestWindowFeature(1)
        owner.payDialog?.setContentView(R.layout.dialog_select_active_code_type)
        owner.payDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        owner.payDialog?.show()
        // The layout parameters are changed after show() and assigned back through
        // window.attributes. Editing the returned object alone does not apply them.
        val window = owner.payDialog?.window
        val params = window!!.attributes
        params.gravity = 81
        params.width = -1
        params.height = -2
        params.y = 0
        window.attributes = params
        window.setWindowAnimations(R.style.mystyle)
        val imgClose = owner.payDialog?.findViewById<ImageView>(R.id.iv_close)
        val btnOk = owner.payDialog?.findViewById<TextView>(R.id.btnOk)
        val layoutItem0 = owner.payDialog?.findViewById<View>(R.id.layoutItem0)
        val layoutItem1 = owner.payDialog?.findViewById<View>(R.id.layoutItem1)
        val ivCheck0 = owner.payDialog?.findViewById<ImageView>(R.id.ivCheck0)
        val ivCheck1 = owner.payDialog?.findViewById<ImageView>(R.id.ivCheck1)
        imgClose?.setOnClickListener(CloudStorageClickListener(owner, 1))
        // The same IntRef goes to both item listeners and the OK button's dispatcher, so all three
        // share one selection value, which starts at 0.
        val type = Ref.IntRef()
        layoutItem0?.setOnClickListener(
            ViewToggleListener(
                type,
                owner,
                ivCheck0,
                ivCheck1,
                btnOk,
                0
            )
        )
        // The arguments mirror the first item: this item's check icon first, the other icon
        // second, and index 1.
        layoutItem1?.setOnClickListener(ViewToggleListener(type, owner, ivCheck1, ivCheck0, btnOk, 1))
        owner.applyThemeStyle(ivCheck0, ivCheck1, btnOk)
        btnOk?.setOnClickListener(ClickDispatcher(27, owner, type))
    }
}
