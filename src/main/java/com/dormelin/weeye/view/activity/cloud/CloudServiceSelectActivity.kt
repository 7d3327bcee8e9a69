/*
 * Builds and pays for a cloud service order. runAfterLoad takes the package type from the extras,
 * builds the pay methods and wires the counter, storage-kind, agreement and subscribe taps to
 * CloudServiceSelectClickListener. It then requests the package info, and the packageData observer
 * picks the packages and draws their price. applyCloudType, syncPackageSelection and
 * refreshPriceUi keep the view model's selection and the screen in step. Pay type 2 loads the card
 * page into paymentWebView with a JavaScript bridge, and other types create an order. The
 * companion's capturePayment leads to onPayResult and requestPay to openPayResult, which opens the
 * success page unless package type 2 shows its dialog first.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.cloud.callback.ActionHandler
import app.cloud.callback.CloudServiceClickListener
import app.cloud.callback.CloudServiceLinkSpan
import app.cloud.callback.CloudServiceSelectClickListener
import app.cloud.callback.CloudServiceSelectListener
import app.cloud.callback.CloudViewModel
import app.cloud.callback.PaymentWebCallback
import app.cloud.callback.PaypalJsBridge
import app.cloud.devices.CloudPayBaseActivity
import app.hunting.listener.DispatchTask
import app.util.DialogUtils
import app.util6.LazyValue
import contract.ResultContract
import com.dormelin.weeye.databinding.ActivityCloudServiceSelectBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.velrizo.smarteye.R

/**
 * 云服务选择
 * The cloud service of the plan chosen before: number of devices (add/reduce), storage kind
 * (month, year, subscription), its price, and the pay dialog with the PayPal page.
 */
class CloudServiceSelectActivity : BaseActivity() {
    /**
     * The view model is built through ActionHandler 1 only when first read; every getter below
     * goes through viewModel.
     */
    private val viewModelLazy = LazyValue(ActionHandler(this, 1))

    val viewModel: CloudViewModel
        get() = viewModelLazy.value as CloudViewModel

    /**
     * Aliases of viewModel under the names other code calls.
     */
    val cloudViewModel: CloudViewModel
        get() = viewModel

    fun getSelectViewModel(): CloudViewModel = viewModel

    fun payViewModel(): CloudViewModel = viewModel

    fun getPayInfo(): CloudViewModel = viewModel

    lateinit var binding: ActivityCloudServiceSelectBinding
    /**
     * The pay dialog once built; both onPayResult and requestPay dismiss it.
     */
    var paymentDialog: Dialog? = null
    val dialog: Dialog?
        get() = paymentDialog
    /**
     * Views of the pay dialog, null until it is built; refreshPriceUi writes to them only when
     * they are present.
     */
    var policyCheckBox: CheckBox? = null
    var symbolText: TextView? = null
    var priceText: TextView? = null
    var discountText: TextView? = null
    /**
     * Must be assigned before showCreditCardForm or initWebView runs; reading a lateinit property
     * earlier throws.
     */
    lateinit var paymentWebView: WebView
    val webView: WebView
        get() = paymentWebView
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingOrderId = ""
    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; results go to CloudServiceSelectListener.
     */
    val paypalLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(), CloudServiceSelectListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServiceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called right after setContentView so the binding exists before runAfterLoad uses it.
        runAfterLoad()
    }

    override fun runAfterLoad() {
        binding.toolBar.tvTitle.text = getString(R.string.cloud_storage_service)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        // Without extras payTypeData keeps its current value; with extras but no key it becomes 0.
        intent.extras?.let { viewModel.payTypeData.value = it.getInt("servicePackageType") }
        viewModel.buildPaymentMethods(this)
        binding.tvPrivacyAgreement.setOnClickListener(CloudServiceSelectClickListener(this, 1))
        binding.ivReduce.setOnClickListener(CloudServiceSelectClickListener(this, 3))
        binding.ivAdd.setOnClickListener(CloudServiceSelectClickListener(this, 4))
        binding.tvMonthTitle.setOnClickListener(CloudServiceSelectClickListener(this, 5))
        binding.layoutYear.setOnClickListener(CloudServiceSelectClickListener(this, 6))
        binding.layoutSubscribe.setOnClickListener(CloudServiceSelectClickListener(this, 7))
        binding.btnSubscribe.setOnClickListener(CloudServiceSelectClickListener(this, 8))
        // A null answer only ends the loading. On success the packages are picked before the
        // redraw, so refreshPriceUi shows the chosen one; on failure the error code is shown.
        viewModel.packageData.observe(this) {
            dismissLoading()
            if (it == null) return@observe
            if (it.isSuccess) {
                viewModel.selectPackages()
                refreshPriceUi()
            } else {
                showErrorCode(it.code)
            }
        }
        // Loading stays on until the packageData observer calls dismissLoading.
        setLoadingVisible(true)
        viewModel.requestPackageInfo(null)
    }

    /** Storage kind 0 month, 1 year, 2 subscription: the package of that kind is picked. */
    fun applyCloudType(type: Int) {
        // One of the three rows is marked selected; a type outside 0 to 2 marks none, but the view
        // model still receives it.
        binding.tvMonthTitle.isSelected = type == 0
        binding.layoutYear.isSelected = type == 1
        binding.layoutSubscribe.isSelected = type == 2
        viewModel.setCloudType(type)
        viewModel.resetPaymentState()
        viewModel.selectPackages()
    }

    /** Number of devices, the package's price and its symbol. */
    fun refreshPriceUi() {
        binding.tvNumber.text = viewModel.bindDeviceNum.toString()
        // Symbol and amount are joined with no space; for example, "$" and "9.99" give "$9.99".
        // The year and subscription rows show the same text.
        val price = viewModel.currencySymbol + viewModel.payAmount
        binding.tvYearPrice.text = price
        binding.tvSubscribePrice.text = price
        // The discount tag shows only for a discount package.
        binding.tvDiscount.visibility = if (viewModel.isDiscountPackage) View.VISIBLE else View.GONE
        symbolText?.text = viewModel.currencySymbol
        priceText?.text = viewModel.payAmount
    }

    /** The pay method at that row: its pay type becomes the order's. */
    fun syncPackageSelection(position: Int) {
        val items = viewModel.cardItemList
        // Out-of-range positions are ignored and payType keeps its value; for example, position 3
        // with three items changes nothing.
        if (position in items.indices) viewModel.payType = items[position].type
    }

    fun onPayTypeSelected(position: Int) {
        syncPackageSelection(position)
        // Type 2 opens the card page at once; other types only record the choice here.
        if (viewModel.payType == 2) {
            setLoadingVisible(true)
            showCreditCardForm()
        }
    }

    /**
     * Same as setupPolicyText, under another name.
     */
    fun setAgreementLinks(textView: TextView) {
        setupPolicyText(textView)
    }

    /** "《auto renewal agreement》《user agreement》", each part a link. */
    fun setupPolicyText(textView: TextView) {
        val linkColor = ForegroundColorSpan(getColor(R.color.color_main))
        val sb = SpannableStringBuilder()
        // Each part is wrapped in 《 》 and passed to appendSpans with a colour span and a
        // CloudServiceLinkSpan: 0 for the renewal agreement, 1 for the user agreement.
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_deduction_agreement)}\u300b", linkColor,
            CloudServiceLinkSpan(this, 0)
        )
        // A new colour span is used, because setting the same span object again on a Spannable
        // moves it rather than adding a second one.
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_user_agreement)}\u300b",
            ForegroundColorSpan(getColor(R.color.color_main)), CloudServiceLinkSpan(this, 1)
        )
        // LinkMovementMethod is what lets the clickable spans receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = sb
    }

    fun showAgreementDialog(which: Int) {
        DialogUtils.showFormattedConfirmDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            CloudServiceClickListener(this, which),
            CloudServiceClickListener(which, this),
            CloudServiceSelectListener(this)
        )
    }

    /**
     * Alias of showAgreementDialog.
     */
    fun showAgreementTip(which: Int) {
        showAgreementDialog(which)
    }

    /** PayPal by card pays on its page; the other pay types create the order. */
    fun submitPayment() {
        // Same type 2 branch as onPayTypeSelected, so the card page can open either on choosing
        // the type or on paying.
        if (viewModel.payType == 2) {
            setLoadingVisible(true)
            showCreditCardForm()
        } else {
            submitOrder()
        }
    }

    fun onPayTypeChosen() {
        submitPayment()
    }

    /**
     * Shows loading, then lets the view model create the order.
     */
    fun submitOrder() {
        setLoadingVisible(true)
        viewModel.createOrder()
    }

    /**
     * Alias of submitOrder.
     */
    fun onOrderCreated() {
        submitOrder()
    }

    fun showCreditCardForm() {
        initWebView()
    }

    fun initWebView() {
        // The view is made visible, and scripts and DOM storage are enabled before the page loads;
        // the bridge is exposed to the page's script as NativeBridge.
        paymentWebView.visibility = View.VISIBLE
        paymentWebView.settings.javaScriptEnabled = true
        paymentWebView.settings.domStorageEnabled = true
        paymentWebView.addJavascriptInterface(PaypalJsBridge(this), "NativeBridge")
        val pkg = viewModel.currentPackage
        // subscribed picks the page mode: subscription or createOrder.
        val type = if (viewModel.subscribed) "subscription" else "createOrder"
        // The query also carries the current package's currency code and client id.
        paymentWebView.loadUrl(
            "${AppConfig2.userId}/html/paypalCardH5/dist/index.html?paypalType=$type&currency=${pkg?.currencyCode}&clientId=${pkg?.clientId}"
        )
    }

    /** 1001 and 0 are a paid order: the result page follows; any other code is shown. */
    fun onPayResult(code: Int, msg: String?, bundle: Bundle) {
        // The pay dialog closes whatever the code.
        paymentDialog?.dismiss()
        // For example, code 0 opens the result page, and code 5 shows msg, or the payment-failed
        // text when msg is null.
        if (code == 1001 || code == 0) {
            openPayResult(bundle)
        } else {
            showMessage(msg ?: getString(R.string.apple_pay_payment_failed))
        }
    }

    fun openPayResult(bundle: Bundle) {
        // Package type 2 shows the pay-success dialog first; its confirm opens the result page.
        if (viewModel.packageType == 2) { runOnUiThread(DispatchTask(20, this, bundle)); return }
        // Other package types pass the type to the success page in the same bundle.
        bundle.putInt("servicePackageType", viewModel.packageType)
        val intent = Intent(this, CloudPaySuccessNewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // finish removes this screen, so back from the success page does not return here.
        finish()
    }

    fun showLoadingDialog(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }

    companion object {
        const val playController = 0

        /** Captures the paid order of that third-party token; the answer goes to onPayResult. */
        @JvmStatic
        fun capturePayment(activity: CloudServiceSelectActivity, token: String?) {
            // The capture takes the package type, the current pay type and the sale id from the
            // view model.
            activity.setLoadingVisible(true)
            DeviceManager.getInstance().capturePayment(
                activity.viewModel.packageType, token, activity.viewModel.currentPayType,
                activity.viewModel.getSaleId(),
                PaymentWebCallback(activity, 0)
            )
        }

        /** A WeChat order paid: the result page follows with its order id. */
        @JvmStatic
        fun requestPay(activity: CloudServiceSelectActivity, orderId: String?) {
            // No result code is checked here. The bundle carries only the order id, and
            // openPayResult adds the package type or shows the dialog.
            activity.paymentDialog?.dismiss()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            activity.openPayResult(bundle)
        }
    }
}
