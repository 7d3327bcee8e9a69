/*
 * Base screen for buying a cloud-storage package: it opens a bottom payment dialog, sends the
 * chosen pay type to one of several flows, and turns the result code into success handling or an
 * error dialog. Order creation, in-app purchase, a separate card activity and a card web page in a
 * WebView inside the dialog are the flows. The CloudViewModel holds the package, price and
 * pay-type state that every method reads, and the dialog fields are reassigned each time the
 * dialog opens. showPaymentDialog must run before initWebView, because webView is only assigned
 * there.
 */
package app.cloud.callback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.provider.OooO0o_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter

import app.callback11.AppConfig2
import app.callback11.DeviceManager

import app.chime.DialogActionHandler
import app.dispatch6.ChimeRingCallback
import app.device.FileLogger
import app.device.callbacks.SwitchCheckedListener
import app.alarm.ui.ActionRunnable
import playback.ListenerAdapter
import app.util.ConfigUtils
import app.util.DialogUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import contract.ResultContract

abstract class BasePaymentActivity : BaseActivity() {

    /** The tag this screen logs and registers under: its class name. */
    val TAG: String = javaClass.simpleName

    /**
     * Set together with wechatPayReceiver on the first pay-type-7 attempt, and used again in
     * onDestroy to unregister it.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    var loadingView: MessageDialog? = null
    /**
     * Created at most once per activity, so later pay-type-7 attempts reuse the same registration.
     */
    var wechatPayReceiver: ListenerAdapter? = null
    /**
     * The dialog views are looked up again on each showPaymentDialog, so they always point at the
     * most recent dialog.
     */
    var symbolText: TextView? = null
    /**
     * The dialog that is showing now. Each pay path that starts work dismisses it.
     */
    var payDialog: Dialog? = null
    var policyCheckBox: CheckBox? = null
    var priceText: TextView? = null

    lateinit var webView: WebView
    var pendingUrl: String? = null

    /**
     * Created on first use through ViewModelProvider, so this activity gets the same
     * CloudViewModel instance across configuration changes.
     */
    val viewModel: CloudViewModel by lazy {
        ViewModelProvider(this)[CloudViewModel::class.java]
    }

    val payUrl = "${AppConfig2.userId}/html/paypalCardH5/dist/index.html"
    var paymentNote = ""

    val showPolicy: Boolean = true

    /**
     * The callbacks are built once per activity and handed to the view model and to the adapters
     * below.
     */
    val onPayCallback = ChimeRingCallback(this, 13)

    val onPayTypeSelected = MultiCallbackHandler(this, 0)

    /**
     * Registered as a field initializer because AndroidX only accepts result registration before
     * the activity reaches STARTED.
     */
    val activityResultLauncher = registerForActivityResult(ResultContract(), ServiceListListener(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered under TAG. onDestroy removes the same key.
        CloudPackageUtils.registerActivity(this, TAG)
    }

    final override fun onDestroy() {
        // Payment state is reset before the registration is removed, so a new instance starts with
        // no leftover state.
        viewModel.resetPaymentState()
        CloudPackageUtils.removeActivity(TAG)
        super.onDestroy()
        wechatPayReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
    }

    fun setupRightAction() {
        // The exchange action appears only when the config flag is exactly 1, and only for
        // auto-renew packages or package type 2.
        if (ConfigUtils.getCloudStorageActivationCodeBtn(this) != 1) {
            return
        }
        if (viewModel.isAutoRenew() || viewModel.packageType == 2) {
            rightText?.visibility = View.VISIBLE
            rightText?.text = getString(R.string.device_cloud_activation_code_exchange)
            // Package type 0 gets the dark font colour. Package type 2 and the other auto-renew
            // packages get the main colour.
            val color = if (viewModel.packageType == 0) {
                resources.getColor(R.color.font_new_dark, null)
            } else {
                resources.getColor(R.color.color_main, null)
            }
            rightText?.setTextColor(color)
            rightText?.textSize = 15f
            rightText?.setOnClickListener(CloudOptionClickListener(this, 1))
            viewModel.cloudTypeData.observe(this, FunctionObserver(PayOrderCallback(this, 0), 25))
        }
    }

    fun onPayTypeChosen() {
        // Pay type 1 opens the card payment page, 3 goes through the in-app purchase flow, the others create an order
        when (viewModel.payType) {
            7 -> {
                setLoadingVisible(true)
                // The receiver is registered once. The filter action string has to match the
                // broadcast sender exactly.
                if (wechatPayReceiver == null) {
                    wechatPayReceiver = ListenerAdapter(this, 3)
                    val filter = IntentFilter("fenrofen.user.wechart.pay")
                    localBroadcastManager = LocalBroadcastManager.getInstance(this)
                    localBroadcastManager?.registerReceiver(wechatPayReceiver!!, filter)
                }
                viewModel.createOrder()
                payDialog?.dismiss()
            }
            2 -> {
                // With the CREDIT_CARD tag nothing happens here, because showPaymentDialog has
                // already loaded the card web page for that case.
                if (viewModel.creditCardTag != "CREDIT_CARD") {
                    setLoadingVisible(true)
                    viewModel.createOrder()
                    payDialog?.dismiss()
                }
            }
            6 -> {
                setLoadingVisible(true)
                viewModel.createOrder()
                payDialog?.dismiss()
            }
            3 -> {
                val plan = viewModel.currentPackage
                // An active subscription stops a second purchase: a toast is shown, and the dialog
                // stays open with no loading view.
                if (plan != null && plan.isSubscribe && plan.getSubState() == 1) {
                    showToastMessage(getString(R.string.apple_pay_subscription_exist))
                    return
                }
                setLoadingVisible(true)
                viewModel.launchPurchase(this, onPayCallback)
                payDialog?.dismiss()
            }
            1 -> {
                val intent = Intent().apply {
                    setClass(this@BasePaymentActivity, CloudPayNewActivity::class.java)
                }
                val bundle = Bundle().apply {
                    putSerializable("CameraInfo", viewModel.currentCamera)
                    putStringArrayList("deviceIdList", viewModel.deviceIds)
                    // The id goes through toString, so a missing package is passed as the text
                    // "null" and not as an absent extra.
                    putString("packageId", viewModel.currentPackage?.id.toString())
                    putString("deviceId", viewModel.currentCamera?.deviceID)
                    putString("mealType", viewModel.mealType2)
                    putString("uuid", viewModel.getSaleId())
                    putInt("quantity", 1)
                    putString("money", viewModel.priceText)
                    putInt("servicePackageType", viewModel.packageType)
                    putInt("bindDeviceNum", viewModel.currentPackage?.bindDeviceNum ?: 1)
                    putString("currencySymbol", viewModel.currentPackage?.currencySymbol ?: "")
                    putInt("PayType", 1)
                    putInt("newSuccess", 1)
                    putString("saleId", viewModel.discountSaleId)
                }
                intent.putExtras(bundle)
                // The card activity returns its result with request code 40.
                startActivityForResult(intent, 40)
                payDialog?.dismiss()
            }
        }
    }

    fun onPayResult(code: Int, orderSaleId: String, result: Bundle) {
        val errorMessage = when (code) {
            // Both codes store the sale id and post PaySuccessTask on the UI thread. Its variant
            // is 0 for package type 2 and 1 otherwise, and no dialog follows.
            1001, 1213 -> {
                viewModel.setSaleId(orderSaleId)
                if (viewModel.packageType == 2) {
                    runOnUiThread(PaySuccessTask(this, result, 0))
                } else {
                    runOnUiThread(PaySuccessTask(this, result, 1))
                }
                return
            }

            1240 -> getString(R.string.error_1240)
            1212 -> {
                var message = getString(R.string.pay_paypal_review)
                if (viewModel.payType == 6) {
                    // For pay type 6, the word is replaced without regard to case, so "PayPal" and
                    // "paypal" also match.
                    message = message.replace("Paypal", "yooMoney", true)
                }
                message
            }

            1242 -> getString(R.string.error_1242)
            else -> getString(R.string.apple_pay_payment_failed)
        }
        // Every code not listed above ends here with the generic payment-failed text.
        DialogUtils.showSimpleDialog(this, null, errorMessage, DialogActionHandler(12))
    }

    /**
     * Uses the webView assigned by showPaymentDialog. If it runs first, the lateinit access
     * throws.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        webView.setWebViewClient(PageWebViewClient(0))
        // Page scripts reach PaypalJsBridge2 through the global object NativeBridge.
        webView.addJavascriptInterface(PaypalJsBridge2(this), "NativeBridge")
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        val webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setMixedContentMode(0)
        webSettings.setDomStorageEnabled(true)
        // Subscribed packages load the page with paypalType=subscription, and others with
        // createOrder. Currency and client id come from the current package.
        val url = if (viewModel.subscribed) {
            "$payUrl?paypalType=subscription&currency=${viewModel.currentPackage?.currencyCode}&clientId=${viewModel.currentPackage?.clientId}"
        } else {
            "$payUrl?paypalType=createOrder&currency=${viewModel.currentPackage?.currencyCode}&clientId=${viewModel.currentPackage?.clientId}"
        }
        FileLogger.logWarn("tag", "--->WebView--initWebView--url$url")
        webView.loadUrl(url)
    }

    /**
     * The same type is passed to both confirm listeners, so agreeing and declining both know which
     * flow asked.
     */
    fun showAgreementDialog(type: Int) {
        DialogUtils.showFormattedConfirmDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            ConfirmClickListener(this, type),
            ConfirmClickListener(type, this),
            ServiceListListener(this, 0)
        )
    }

    fun showPaymentDialog() {
        // If the dialog is already open, nothing is rebuilt and the view-model state is left as it
        // is.
        if (payDialog != null && payDialog!!.isShowing) {
            return
        }
        // The PayPal button's loaded flag is cleared every time the dialog opens.
        viewModel.loaded = false
        payDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_select_payment_new)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        payDialog?.show()
        symbolText = payDialog?.findViewById(R.id.tvSymbolDialog)
        priceText = payDialog?.findViewById(R.id.tvPriceDialog)
        val closeBtn = payDialog?.findViewById<ImageView>(R.id.iv_close)
        val submitBtn = payDialog?.findViewById<TextView>(R.id.btnPayDialog)
        val cardRecycler = payDialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)

        val policyLayout = payDialog?.findViewById<View>(R.id.layout_user_policy)
        policyCheckBox = payDialog?.findViewById(R.id.cbx_user_policy)
        val policyText = payDialog?.findViewById<TextView>(R.id.tv_user_policy)
        // Only subscriptions need the user to accept the policy. Otherwise the hidden checkbox is
        // pre-checked, so the check in submitOrder always passes.
        if (viewModel.subscribed && showPolicy) {
            policyLayout?.visibility = View.VISIBLE
            // The checkbox state comes from viewModel.isPurchasing, so reopening the dialog keeps
            // what the user chose before.
            policyCheckBox?.isChecked = viewModel.isPurchasing
            policyCheckBox?.setOnCheckedChangeListener(SwitchCheckedListener(this, 10))
            setAgreementLinks(policyText!!)
        } else {
            policyCheckBox?.isChecked = true
            policyLayout?.visibility = View.GONE
        }

        // Assigned on every open, so initWebView always drives the WebView of the current dialog.
        webView = payDialog!!.findViewById(R.id.web_view)

        val adapter = SinglePurchaseAdapter(viewModel.cardItemList, this)
        cardRecycler?.adapter = adapter
        if (cardRecycler != null) {
            OooO0o_2.OooOoO0(cardRecycler)
        }
        adapter.showDivider = true
        // The list starts with the stored type, or the default one, already selected.
        adapter.selectItem(viewModel.storageTypeOrDefault)
        adapter.checkListener = ServiceListListener(this, 3)

        closeBtn?.setOnClickListener(CloudOptionClickListener(this, 2))

        // The pay type is reset on each open: the observed country value if there is one,
        // otherwise countryPayType.
        viewModel.payType = viewModel.countryCodeData.value ?: viewModel.countryPayType
        viewModel.selectDefaultPackage()

        symbolText?.text = viewModel.currencySymbol
        // A package with a free trial shows 0.00 in place of its price.
        priceText?.text = if (CloudPackageUtils.hasFreeTrial(viewModel.currentPackage)) {
            "0.00"
        } else {
            viewModel.priceText
        }
        // "--" stands for a price that is not loaded yet, and the button stays disabled while it
        // is shown.
        submitBtn?.isEnabled = viewModel.priceText != "--"

        viewModel.purchaseSelectData.observe(this, FunctionObserver(SwitchDispatchLambda(19, this, submitBtn), 25))

        viewModel.mealTypeData.observe(this, FunctionObserver(PayOrderCallback(this, 1), 25))

        submitBtn?.setOnClickListener(CloudOptionClickListener(this, 0))

        val window = payDialog?.window
        val params = window!!.attributes
        // The window is placed at the bottom and spans the full width, so the dialog opens as a
        // bottom sheet.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.y = 0
        window.attributes = params
        window.setWindowAnimations(R.style.mystyle)

        // The card page is loaded as soon as the dialog opens. The loading view stays until the
        // page handles it.
        if (viewModel.payType == 2 && viewModel.creditCardTag == "CREDIT_CARD") {
            setLoadingVisible(true)
            initWebView()
        }
    }

    /**
     * Example: if the protocol text comes out as "Read 《A》 and 《B》", the parts are "Read ", "《A》",
     * " and " and "《B》". The two titles are coloured as links and open their own agreement.
     */
    fun setAgreementLinks(textView: TextView) {
        val normalColor = ForegroundColorSpan(getColor(R.color.font_light))
        val linkColor = ForegroundColorSpan(getColor(R.color.color_main))
        val userAgreementSpan = ActionClickSpan(this, 1)
        val deductionSpan = ActionClickSpan(this, 0)
        val userAgreement = "《${getString(R.string.com_user_agreement)}》"
        val deductionAgreement = "《${getString(R.string.com_deduction_agreement)}》"
        val formatted = String.format(getString(R.string.user_automatic_deduction_protocol), userAgreement, deductionAgreement)
        // Split the protocol text around the two agreement titles so each part can be styled separately
        val parts = formatted.split(userAgreement.toRegex())
        // Trailing empty strings are dropped, as Java's String.split does. A title at the very end
        // of the text therefore yields one part.
        val firstMatch = parts.dropLastWhile { it.isEmpty() }.toTypedArray()

        val builder = SpannableStringBuilder()
        var before: String = firstMatch[0]
        val between: String
        // One part means the user-agreement title was missing or came last, so the text is split
        // on the deduction title to find the two plain pieces.
        if (firstMatch.size == 1) {
            val trailing = firstMatch[0].split(deductionAgreement.toRegex())
            val split = trailing.dropLastWhile { it.isEmpty() }.toTypedArray()
            before = split[0]
            between = split[1]
        } else {
            val trailing = firstMatch[1].split(deductionAgreement.toRegex())
            between = trailing.dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        appendSpans(builder, before, normalColor)
        appendSpans(builder, userAgreement, linkColor, userAgreementSpan)
        // New span objects are needed here: setting a span object that is already attached only
        // moves it, and the first part would lose its colour.
        appendSpans(builder, between, ForegroundColorSpan(normalColor.foregroundColor))
        appendSpans(builder, deductionAgreement, ForegroundColorSpan(linkColor.foregroundColor), deductionSpan)
        // LinkMovementMethod lets the ActionClickSpan parts receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
    }

    fun submitOrder() {
        // An unticked policy box on a subscription posts ActionRunnable and stops before the
        // loading view or any request.
        if (viewModel.subscribed && policyCheckBox != null && !policyCheckBox!!.isChecked) {
            runOnUiThread(ActionRunnable(this, 1))
            return
        }
        setLoadingVisible(true)
        // The credit card order: the pay type the user chose goes as yooPayType, useCreditCard "1".
        app.callback11.UserRequestManager.getInstance().createPaymentOrder(
            viewModel.packageType,
            viewModel.priceText,
            viewModel.payType,
            viewModel.currentPackage?.id,
            viewModel.deviceIds,
            viewModel.currentPackage?.currencySymbol, "", "1",
            viewModel.creditCardPayTypeData.value?.toString() ?: "",
            viewModel.discountSaleId, "", "",
            PaymentCallback2(this, 1), DeviceManager.getInstance()
        )
    }

    companion object {
        @JvmStatic
        fun processPaymentOrder(activity: BasePaymentActivity, orderId: String) {
            // The loading view stays on until PaymentCallback2 handles the order result.
            activity.setLoadingVisible(true)
            // Captures the given order with the current package type, pay type and discount sale
            // id. The loading view is turned on first.
            DeviceManager.getInstance().capturePayment(
                activity.viewModel.packageType,
                orderId,
                activity.viewModel.payType,
                activity.viewModel.discountSaleId,
                PaymentCallback2(activity, 0)
            )
        }

        /** Appends [text] to [builder] and applies every span to the appended range. */
        @JvmStatic
        fun appendSpans(builder: SpannableStringBuilder, text: String, vararg spans: Any) {
            // Example: with "Read " already in the builder, appending "《A》" gives start 5 and end
            // 8. EXCLUSIVE_EXCLUSIVE keeps later appends outside the span.
            val start = builder.toString().length
            builder.append(text)
            val end = start + text.length
            for (span in spans) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
