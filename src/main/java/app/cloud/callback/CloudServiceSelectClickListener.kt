/*
 * Handles clicks on the cloud service selection screen, with the action fixed by actionId when the
 * listener is built. Id 1 opens an agreement web page chosen by package type, store channel and
 * language. Id 2 submits payment after a policy check. Ids 3 and 4 step the bound-device count
 * down or up, restyle the buttons and reprice. Ids 5 to 7 switch the cloud type, and any other id
 * builds the payment dialog. The dialog branch stores paymentDialog, policyCheckBox, symbolText
 * and priceText on the activity, and its pay button is another instance of this class with id 2,
 * which reads that stored checkbox.
 */
package app.cloud.callback

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import api.config.ApiConfig
import app.device.SdkUtils
import app.device.callbacks.SwitchCheckedListener
import ui.overlay.DrawableUtils
import app.nvr.settings.ClickDispatcher
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter
import kotlin.jvm.internal.Ref

/**
 * Click handler for the cloud service selection screen; [actionId] selects which action runs.
 */
class CloudServiceSelectClickListener(val activity: CloudServiceSelectActivity, val actionId: Int, ) :
    View.OnClickListener {
    /**
     * Reads and writes state held on the activity and its cloudViewModel; the listener itself
     * keeps no state beyond its two constructor values.
     */
    override fun onClick(view: View) {
        when (actionId) {
            1 -> {
                // The "google" store channel always selects English pages, whatever the device
                // language.
                val metaDataString = CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL")
                // Package type 1 opens the AI privacy agreement under webBaseUrl with web type 1;
                // other types pass a bare page name with web type 0.
                if (activity.cloudViewModel.packageType == 1) {
                    val str = if (metaDataString == "google") {
                        "${ApiConfig.webBaseUrl}/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                    } else {
                        // Chinese is used only when the language code is exactly "zh"; for
                        // example, a device set to English gets the _en page.
                        if (SdkUtils.getLanguageCode(activity).equals("zh")) {
                            "${ApiConfig.webBaseUrl}/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                        } else {
                            "${ApiConfig.webBaseUrl}/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                        }
                    }
                    CommonWebViewActivity.startWebViewWithType(
                        1,
                        activity,
                        str,
                        activity.resources.getString(R.string.device_cloud_storage_desc_key)
                    )
                } else {
                    // An app label of "Arenti" picks its own page before channel or language are
                    // checked; otherwise English is used for the google channel or any non-"zh"
                    // language.
                    CommonWebViewActivity.startWebViewWithType(
                        0,
                        activity,
                        if ("Arenti".equals(
                                CommonUtils.getAppLabel(
                                    activity
                                )
                            )
                        ) "arenti_velrizo_storage_server.html" else if (metaDataString == "google" || !SdkUtils.getLanguageCode(
                                activity
                            ).equals("zh")
                        ) "velrizo_storage_server_en.html" else "velrizo_storage_server_zh.html",
                        activity.resources.getString(R.string.device_cloud_storage_desc_key)
                    )
                }
            }
            2 -> {
                // Taps that isFastClick reports as too quick are dropped, so a double tap cannot
                // submit twice.
                if (!CommonUtils3.isFastClick()) {
                    val policyCheckBox = activity.policyCheckBox
                    // The unchecked-policy tip blocks payment only when the plan is subscribed and
                    // a policy checkbox has been stored; with no stored checkbox, payment goes
                    // ahead.
                    if (activity.cloudViewModel.subscribed && policyCheckBox != null && !policyCheckBox.isChecked) {
                        activity.showAgreementTip(1)
                    } else {
                        activity.submitPayment()
                    }
                }
            }
            3 -> {
                val cloudViewModel = activity.cloudViewModel
                // Steps down only while bindDeviceNum exceeds the device list size; for example,
                // with 2 devices listed and bindDeviceNum 4, bindDeviceCount becomes 3.
                if (cloudViewModel.bindDeviceNum > cloudViewModel.getDeviceList().size) {
                    cloudViewModel.bindDeviceCount = cloudViewModel.bindDeviceNum - 1
                    // bindDeviceNum is read again after the assignment; the reduce icon stays
                    // active while it still exceeds the list size and switches to the _d drawable
                    // otherwise.
                    val i = cloudViewModel.bindDeviceNum
                    if (i > cloudViewModel.getDeviceList().size) {
                        activity.binding.ivReduce.setImageDrawable(
                            DrawableUtils.loadDrawable(
                                R.drawable.cloud_device_reduce,
                                activity
                            )
                        )
                    } else {
                        activity.binding.ivReduce.setImageDrawable(
                            DrawableUtils.loadDrawable(
                                R.drawable.cloud_device_reduce_d,
                                activity
                            )
                        )
                    }
                    // After a step down, the add icon is always reset to its active drawable.
                    activity.binding.ivAdd.setImageDrawable(
                        DrawableUtils.loadDrawable(
                            R.drawable.cloud_device_add,
                            activity
                        )
                    )
                    // Payment state is reset and packages are reselected before the price UI is
                    // redrawn, so the UI shows prices for the new device count.
                    cloudViewModel.resetPaymentState()
                    cloudViewModel.selectPackages()
                    activity.refreshPriceUi()
                }
            }
            4 -> {
                val cloudViewModel2 = activity.cloudViewModel
                // Mirror of the step down: steps up only while bindDeviceNum is below the model's
                // device limit, then shows the add icon as active or as the _d drawable by the
                // same recheck.
                if (cloudViewModel2.bindDeviceNum < cloudViewModel2.getDeviceCountLimit()) {
                    cloudViewModel2.bindDeviceCount = cloudViewModel2.bindDeviceNum + 1
                    val i2 = cloudViewModel2.bindDeviceNum
                    if (i2 < cloudViewModel2.getDeviceCountLimit()) {
                        activity.binding.ivAdd.setImageDrawable(
                            DrawableUtils.loadDrawable(
                                R.drawable.cloud_device_add,
                                activity
                            )
                        )
                    } else {
                        activity.binding.ivAdd.setImageDrawable(
                            DrawableUtils.loadDrawable(
                                R.drawable.cloud_device_add_d,
                                activity
                            )
                        )
                    }
                    // After a step up, the reduce icon is always reset to its active drawable.
                    activity.binding.ivReduce.setImageDrawable(
                        DrawableUtils.loadDrawable(
                            R.drawable.cloud_device_reduce,
                            activity
                        )
                    )
                    cloudViewModel2.resetPaymentState()
                    cloudViewModel2.selectPackages()
                    activity.refreshPriceUi()
                }
            }
            // Ids 5, 6 and 7 map to cloud types 0, 1 and 2; each redraws the price afterwards.
            5 -> {
                activity.applyCloudType(0)
                activity.refreshPriceUi()
            }
            6 -> {
                activity.applyCloudType(1)
                activity.refreshPriceUi()
            }
            7 -> {
                activity.applyCloudType(2)
                activity.refreshPriceUi()
            }
            else -> {
                // Opens the payment method dialog unless it is already showing
                val cloudViewModel3 = activity.cloudViewModel
                val dialog = activity.paymentDialog
                if (dialog == null || !dialog.isShowing) {
                    // The PayPal button counts as not loaded until the bridge reports "buttonInit".
                    cloudViewModel3.loaded = false
                    // A new Dialog replaces any earlier, no longer showing one stored on the
                    // activity.
                    activity.paymentDialog = Dialog(activity)
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    activity.paymentDialog!!.requestWindowFeature(1)
                    activity.paymentDialog?.setContentView(R.layout.dialog_select_payment_new)
                    activity.paymentDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    activity.paymentDialog?.show()
                    // Price views are kept on the activity so price updates can reach the open
                    // dialog.
                    activity.symbolText =
                        activity.paymentDialog?.findViewById(R.id.tvSymbolDialog)
                    activity.priceText =
                        activity.paymentDialog?.findViewById(R.id.tvPriceDialog)
                    val iv_close = activity.paymentDialog?.findViewById<ImageView>(R.id.iv_close)
                    val tvPayDialog =
                        activity.paymentDialog?.findViewById<TextView>(R.id.btnPayDialog)
                    val recyclerViewPayment =
                        activity.paymentDialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)
                    val layout_user_policy =
                        activity.paymentDialog?.findViewById<View>(R.id.layout_user_policy)
                    activity.policyCheckBox =
                        activity.paymentDialog?.findViewById(R.id.cbx_user_policy)
                    val tv_user_policy =
                        activity.paymentDialog?.findViewById<TextView>(R.id.tv_user_policy)
                    // The policy row shows only for subscribed plans; its checkbox starts from
                    // isPurchasing and reports changes to SwitchCheckedListener with id 11. The !!
                    // on tv_user_policy throws if the layout lacks that view.
                    if (cloudViewModel3.subscribed) {
                        layout_user_policy?.setVisibility(View.VISIBLE)
                        activity.policyCheckBox?.setChecked(cloudViewModel3.isPurchasing)
                        activity.policyCheckBox?.setOnCheckedChangeListener(
                            SwitchCheckedListener(
                                activity,
                                11
                            )
                        )
                        activity.setupPolicyText(tv_user_policy!!)
                    } else {
                        layout_user_policy?.setVisibility(View.GONE)
                    }
                    activity.paymentWebView =
                        activity.paymentDialog!!.findViewById(R.id.web_view)
                    val singlePurchaseAdapter =
                        SinglePurchaseAdapter(cloudViewModel3.cardItemList, activity)
                    recyclerViewPayment?.setAdapter(singlePurchaseAdapter)
                    recyclerViewPayment?.let { OooO0o_2.OooOoO0(it) }
                    singlePurchaseAdapter.showDivider = true
                    // storageTypeOrDefault is used as an index into cardItemList, both here and in
                    // the type check below.
                    singlePurchaseAdapter.selectItem(cloudViewModel3.storageTypeOrDefault)
                    val ref = Ref.BooleanRef()
                    // With storage type 1, mealType2 "Y" and at least 2 bound devices, payType is
                    // forced to 2 and Google Pay (type 3), which has no such package, is locked;
                    // ref records this for the close handler.
                    if (cloudViewModel3.storageType1 != 1 || cloudViewModel3.mealType2 != "Y" || cloudViewModel3.bindDeviceNum < 2) {
                        singlePurchaseAdapter.setEnableForType3(true)
                    } else {
                        ref.element = true
                        cloudViewModel3.payType = 2
                        singlePurchaseAdapter.setEnableForType3(false)
                    }
                    // When payType differs from the selected card's type, for example payType
                    // forced to 2 while a type 3 card is selected, the package selection is synced
                    // to match.
                    if (cloudViewModel3.payType != (cloudViewModel3.cardItemList[cloudViewModel3.storageTypeOrDefault] as BaseItemInfo).type) {
                        activity.syncPackageSelection(cloudViewModel3.storageTypeOrDefault)
                    }
                    singlePurchaseAdapter.checkListener =
                        CloudServiceSelectListener(activity)
                    // The close button gets dispatcher action 24 together with ref, which records
                    // whether payType was forced above.
                    iv_close?.setOnClickListener(
                        ClickDispatcher(
                            24,
                            activity,
                            ref
                        )
                    )
                    activity.symbolText?.setText(cloudViewModel3.currencySymbol)
                    // A discount package shows a price of "0.00" instead of the model's price
                    // text.
                    activity.priceText?.setText(if (cloudViewModel3.isDiscountPackage) "0.00" else cloudViewModel3.priceText)
                    // Both observers are tied to the activity's lifecycle and use FunctionObserver
                    // code 29; the handler mode is 0 for purchase selection and 1 for meal type.
                    cloudViewModel3.purchaseSelectData.observe(
                        activity,
                        FunctionObserver(SelectResultHandler(activity, 0), 29)
                    )
                    cloudViewModel3.mealTypeData.observe(
                        activity,
                        FunctionObserver(SelectResultHandler(activity, 1), 29)
                    )
                    // The pay button reuses this class with id 2, so it gets the same debounce and
                    // policy check.
                    tvPayDialog?.setOnClickListener(
                        CloudServiceSelectClickListener(
                            activity,
                            2
                        )
                    )
                    val window = activity.paymentDialog?.window
                    val attributes = window!!.attributes
                    // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, and width -1 and height -2 are
                    // MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width at the
                    // bottom of the screen.
                    attributes.gravity = 81
                    attributes.width = -1
                    attributes.height = -2
                    attributes.y = 0
                    window.setAttributes(attributes)
                    window.setWindowAnimations(R.style.mystyle)
                    // With payType 2 and the "CREDIT_CARD" tag, the card form opens at once and
                    // loading is turned on first.
                    if (cloudViewModel3.payType == 2 && cloudViewModel3.creditCardTag == "CREDIT_CARD") {
                        activity.setLoadingVisible(true)
                        activity.showCreditCardForm()
                    }
                }
            }
        }
    }
}
