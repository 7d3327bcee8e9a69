/*
 * Lets the user pick which cameras a discounted cloud package goes to, then either claims the
 * discount directly or pays for the package. runAfterLoad reads the order id, package type and
 * sale id from the intent, wires the list and buttons, observes the view model and asks for
 * package info; a non-null device list moves the screen to state 1. updateState rebuilds
 * selectedDevices from the checked items of playPager and gates the confirm button, and state 2
 * leaves through finishAndRefresh. Payment goes through the dialog of startScan and
 * openCloudService, and payment answers reaching handlePaymentResult close that dialog and open
 * the success page or show the message.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.cloud.callback.ActionHandler
import app.cloud.callback.CloudOrderHandler
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.CloudViewModel
import app.cloud.callback.DelayedUiTask
import app.cloud.callback.DeviceListAdapter
import app.cloud.callback.DiscountDialogListener
import app.cloud.callback.DiscountLinkSpan
import app.cloud.callback.DiscountSelectCallbacks
import app.cloud.callback.DiscountSelectClickListener
import app.cloud.callback.PaymentCallback
import app.cloud.callback.PaypalJsBridge3
import app.cloud.devices.CloudPayBaseActivity
import app.hunting.listener.DispatchTask
import app.util.DialogUtils
import app.util6.LazyValue
import contract.ResultContract
import com.dormelin.weeye.databinding.ActivityDiscountSelectDeviceBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R
import java.util.Locale
import java.util.Timer

/**
 * 优惠选择设备
 * The devices that a discount (free first month, trial or sale) can go to: checked in a list, the
 * agreement box, and confirming claims the discount for them or binds them to the paid order.
 */
class DiscountSelectDeviceActivity : BaseActivity() {
    val TAG = "DiscountSelectDeviceActivity"
    /**
     * The view model is built lazily through LazyValue over ActionHandler kind 2, so it exists
     * only from the first read of viewModel; every getter below returns that same instance cast to
     * CloudViewModel.
     */
    private val viewModelLazy = LazyValue(ActionHandler(this, 2))

    /**
     * JvmName renames the property getter, which would otherwise have the same JVM signature as
     * getViewModel(); getDiscountViewModel and getPayInfo are further names for the same object.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CloudViewModel
        get() = viewModelLazy.value as CloudViewModel

    fun getViewModel(): CloudViewModel = viewModel

    fun getDiscountViewModel(): CloudViewModel = viewModel

    fun getPayInfo(): CloudViewModel = viewModel

    lateinit var binding: ActivityDiscountSelectDeviceBinding
    lateinit var adapter: DeviceListAdapter
    /**
     * The adapter is built over this list, and updateState and confirmDiscount read each item's
     * isCheck from it.
     */
    val playPager = ArrayList<CameraInfo>()
    /**
     * A snapshot of the checked items, rebuilt only in updateState and confirmDiscount, so it can
     * differ from the checkboxes in between; createPaymentOrder sends whatever it held last.
     */
    var selectedDevices = ArrayList<CameraInfo>()
    val selectedCount: Int
        get() = adapter.countChecked()
    /**
     * Filled from the "orderId" extra; stays empty when the extra or the whole bundle is missing.
     */
    var orderId = ""
    var pendingOrderId = ""
    /**
     * Kept so that a second startScan while it shows does nothing and so that handlePaymentResult
     * can dismiss it.
     */
    var paypalDialog: Dialog? = null
    val batteryPercentView: Dialog?
        get() = paypalDialog
    /**
     * These three views are looked up in the pay dialog by startScan and stay null until then: the
     * agreement checkbox, the currency symbol and the price.
     */
    var previewLoadingView: CheckBox? = null
    var isPlaying: TextView? = null
    var toolBackView: TextView? = null
    /**
     * Assigned only in startScan, so getWebView and initPayPalWebView must not run before the pay
     * dialog has been built.
     */
    private lateinit var payWebView: WebView

    @get:JvmName("webViewValue")
    val webView: WebView
        get() = payWebView

    fun getWebView(): WebView = payWebView

    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(), DiscountSelectCallbacks(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because it reads binding.
        runAfterLoad()
    }

    override fun runAfterLoad() {
        binding.toolBar.tvTitle.text = getString(R.string.cloud_service_bind_select_device)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        // With no extras nothing is set; with a bundle lacking "servicePackageType", getInt's
        // default sets the pay type data to 0.
        intent.extras?.let {
            orderId = it.getString("orderId") ?: ""
            viewModel.payTypeData.value = it.getInt("servicePackageType")
            it.getString("saleId")?.let { id -> viewModel.payTypeLiveData.value = id }
        }
        adapter = DeviceListAdapter(this, playPager)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The confirm button stays disabled until updateState sees state 1 with at least one
        // checked device.
        binding.OoooOOo.isEnabled = false
        binding.OoooOOo.setOnClickListener(DiscountSelectClickListener(this, 2))
        binding.tvAddDevice.setOnClickListener(DiscountSelectClickListener(this, 1))
        setAgreementText(binding.tvUserPolicy)
        updateState(0)
        viewModel.buildPaymentMethods(this)
        viewModel.phoneCodeData.observe(this) { CloudOrderHandler(this, 0).invoke(it) }
        // Loading is cleared on every answer, null or not; only a non-null list goes to
        // CloudOrderHandler kind 1 and moves the screen to state 1.
        viewModel.purchasableDeviceData.observe(this) {
            dismissLoading()
            if (it != null) {
                CloudOrderHandler(this, 1).invoke(it)
                updateState(1)
            }
        }
        viewModel.purchaseSelectData.observe(this) { CloudOrderHandler(this, 2).invoke(it) }
        viewModel.mealTypeData.observe(this) { CloudOrderHandler(this, 3).invoke(it) }
        // Paired with the dismissLoading in the purchasableDeviceData observer.
        setLoadingVisible(true)
        viewModel.requestPackageInfo(null)
    }

    /** 0 nothing loaded, 1 devices listed, 2 discount claimed (the list is done with). */
    fun updateState(state: Int) {
        // Example: three devices with two checked gives selectedDevices of size 2, the label ends
        // in "(2)", and in state 1 the button turns on.
        selectedDevices = ArrayList(playPager.filter { it.isCheck })
        // The empty view shows only once the list has loaded (state 1) with no devices, not during
        // the state-0 load.
        binding.OoooOoO.visibility = if (state == 1 && playPager.isEmpty()) View.VISIBLE else View.GONE
        // A fixed locale keeps the count's digits the same whatever the device language.
        binding.Ooooo0o.text = String.format(
            Locale.CHINA, getString(R.string.cloud_service_bind_select_device_num) + "(%d)",
            selectedDevices.size
        )
        binding.OoooOOo.isEnabled = state == 1 && selectedDevices.isNotEmpty()
        // State 2 first refreshes the label and button, then finishes and schedules the refresh.
        if (state == 2) finishAndRefresh()
    }

    private fun setAgreementText(textView: TextView) {
        // Two bracketed, colored, clickable parts: DiscountLinkSpan kind 0 opens from the
        // deduction agreement, kind 1 from the user agreement.
        val sb = SpannableStringBuilder()
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_deduction_agreement)}\u300b",
            ForegroundColorSpan(getColor(R.color.color_main)), DiscountLinkSpan(this, 0)
        )
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_user_agreement)}\u300b",
            ForegroundColorSpan(getColor(R.color.color_main)), DiscountLinkSpan(this, 1)
        )
        // Without LinkMovementMethod the clickable spans draw but ignore taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = sb
    }

    /** The agreement text of the confirmation dialog. */
    fun onConfirmDialogShown(textView: TextView) {
        setAgreementText(textView)
    }

    /** Asks for the agreement first; the dialog then goes on with that step. */
    fun handleStep(step: Int) {
        // The step reaches both DiscountDialogListener instances, with the arguments in opposite
        // order; openCloudService passes step 2.
        DialogUtils.showFormattedConfirmDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            DiscountDialogListener(this, step),
            DiscountDialogListener(step, this),
            DiscountSelectCallbacks(this, 0)
        )
    }

    /** Claims the discount (sale trial) for the checked devices. */
    fun confirmDiscount() {
        // Re-reads the checkboxes instead of relying on the last updateState snapshot; the answer
        // goes to PaymentCallback kind 2.
        selectedDevices = ArrayList(playPager.filter { it.isCheck })
        setLoadingVisible(true)
        DeviceManager2.requestSaleTrial(viewModel.getSaleId(), selectedDevices, PaymentCallback(this, 2))
    }

    /** Opens the pay dialog of the discounted package (price, agreement box, PayPal page). */
    fun startScan() {
        // Stops repeated taps from stacking dialogs; after a dismiss the dialog is built again
        // from scratch.
        if (paypalDialog?.isShowing == true) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_payment_new)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        paypalDialog = dialog
        isPlaying = dialog.findViewById(R.id.tvSymbolDialog)
        toolBackView = dialog.findViewById(R.id.tvPriceDialog)
        previewLoadingView = dialog.findViewById(R.id.cbx_user_policy)
        // The dialog's box starts from the screen's OoooOo0 box; later changes in the dialog are
        // not copied back.
        previewLoadingView?.isChecked = binding.OoooOo0.isChecked
        payWebView = dialog.findViewById(R.id.web_view)
        dialog.findViewById<TextView>(R.id.tv_user_policy)?.let { setAgreementText(it) }
        dialog.findViewById<View>(R.id.iv_close)?.setOnClickListener(DiscountSelectClickListener(this, 3))
        dialog.findViewById<View>(R.id.btnPayDialog)?.setOnClickListener { openCloudService() }
        isPlaying?.text = viewModel.currencySymbol
        // A discount package shows 0.00 instead of payAmount; the symbol is the same either way.
        toolBackView?.text = if (viewModel.isDiscountPackage) "0.00" else viewModel.payAmount
        dialog.show()
        // Window attributes are set after show(), docking the dialog full width at the bottom.
        dialog.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM or Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    /** Pays the package: PayPal (pay type 2) on its page, the others by creating the order. */
    fun openCloudService() {
        // For a subscription the dialog's agreement box must be ticked, otherwise the agreement
        // dialog of step 2 shows and nothing is paid; a null box does not match false, so it
        // passes.
        if (viewModel.subscribed && previewLoadingView?.isChecked == false) {
            handleStep(2)
            return
        }
        setLoadingVisible(true)
        if (viewModel.payType == 2) initPayPalWebView() else createPaymentOrder()
    }

    private fun initPayPalWebView() {
        // JavaScript and DOM storage are on for the PayPal page, which calls back into
        // PaypalJsBridge3 under the name NativeBridge.
        payWebView.visibility = View.VISIBLE
        payWebView.settings.javaScriptEnabled = true
        payWebView.settings.domStorageEnabled = true
        payWebView.addJavascriptInterface(PaypalJsBridge3(this), "NativeBridge")
        val pkg = viewModel.currentPackage
        // With no current package, currency and clientId enter the URL as the text "null".
        val type = if (viewModel.subscribed) "subscription" else "createOrder"
        payWebView.loadUrl(
            "${AppConfig2.userId}/html/paypalCardH5/dist/index.html?paypalType=$type&currency=${pkg?.currencyCode}&clientId=${pkg?.clientId}"
        )
    }

    fun createPaymentOrder() {
        // Hands the last updateState snapshot to the view model before the order is created.
        viewModel.setDeviceList(selectedDevices)
        viewModel.createOrder()
    }

    /**
     * A position outside cardItemList leaves payType as it was.
     */
    fun onPositionChanged(position: Int) {
        val items = viewModel.cardItemList
        if (position in items.indices) viewModel.payType = items[position].type
    }

    fun onResultReceived(code: Int, msg: String?, bundle: Bundle) {
        handlePaymentResult(code, msg, bundle)
    }

    /** 1001 and 0 are a paid order: the success page follows; any other code is shown. */
    fun handlePaymentResult(code: Int, msg: String?, bundle: Bundle) {
        // Dismissed for every result code, success or failure.
        paypalDialog?.dismiss()
        if (code == 1001 || code == 0) {
            // Package type 2 shows the pay-success dialog first; its confirm opens the success page.
            if (viewModel.packageType == 2) runOnUiThread(DispatchTask(21, this, bundle)) else openPaySuccess(bundle)
        } else {
            // Example: code 5 with a null msg shows the apple_pay_payment_failed string.
            showMessage(msg ?: getString(R.string.apple_pay_payment_failed))
        }
    }

    /**
     * The result bundle (such as orderId) is copied into the success page's intent, and this
     * screen finishes so that back does not return here.
     */
    private fun openPaySuccess(bundle: Bundle) {
        val intent = Intent(this, CloudPaySuccessNewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Refreshes the device list after 5 s (DelayedUiTask kind 1, as the pay-success step does),
     * closes the cloud-purchase screens registered in CloudPackageUtils, then this one.
     */
    fun finishAndRefresh() {
        // A new java.util.Timer runs DelayedUiTask kind 1 on its own thread after 5000 ms, after
        // this activity has finished.
        Timer().schedule(DelayedUiTask(this, 1), 5000L)
        CloudPackageUtils.finishAllActivities()
        finish()
    }

    companion object {
        @JvmStatic
        fun onFirstChoice(activity: DiscountSelectDeviceActivity, dialog: DialogInterface?) {
            dialog?.dismiss()
            activity.finishAndRefresh()
        }

        @JvmStatic
        fun onSecondChoice(activity: DiscountSelectDeviceActivity, dialog: DialogInterface?) {
            dialog?.dismiss()
            activity.updateState(2)
        }

        @JvmStatic
        fun openPaySuccessAfterDismiss(bundle: Bundle, activity: DiscountSelectDeviceActivity, di: DialogInterface?) {
            di?.dismiss()
            activity.openPaySuccess(bundle)
        }

        /** Captures the paid PayPal order of that token; the answer goes to handlePaymentResult. */
        @JvmStatic
        fun capturePaymentOrder(activity: DiscountSelectDeviceActivity, token: String?) {
            // Loading is shown before the capture request.
            activity.setLoadingVisible(true)
            DeviceManager.getInstance().capturePayment(
                activity.viewModel.packageType, token, activity.viewModel.currentPayType,
                activity.viewModel.getSaleId(), PaymentCallback(activity, 0)
            )
        }

        /** A WeChat order paid: the success page follows with its order id. */
        @JvmStatic
        fun requestPay(activity: DiscountSelectDeviceActivity, orderId: String?) {
            // Goes through handlePaymentResult with code 0, so this path gets the same dialog
            // dismissal and package-type-2 handling as the other paid orders.
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            activity.handlePaymentResult(0, null, bundle)
        }
    }
}
