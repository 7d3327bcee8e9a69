/*
 * Lets the user check the cameras a cloud package is bought for and pay for it in a bottom dialog.
 * runAfterLoad wires the list, buttons and agreement text, shows the selected package from
 * CloudPlanViewModel and waits on deviceCanBuyLive, whose answer goes to DeviceListCallback kind
 * 0. updateSelectedCount turns tipsText on only while a device is checked; showPayDialog builds
 * the dialog, selectPaymentItem picks its pay row, and payBySelectedMethod opens the PayPal page
 * or submits the order. Payment answers reaching handlePayResult close the dialog and open
 * CloudPaySuccessNewActivity on codes 1001 and 0.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.cloud.callback.ActionHandler
import app.cloud.callback.CloudPackageUtils
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.select.ClickableLinkSpan
import app.cloud.select.CloudDeviceSelectAdapter
import app.cloud.select.CloudPlanViewModel
import app.cloud.select.CloudSelectClickHandler
import app.cloud.select.CloudSelectDeviceListener
import app.cloud.select.DeviceListCallback
import app.cloud.select.DialogConfirmListener
import app.cloud.select.PaymentWebCallback
import app.cloud.select.PaypalJsBridge
import app.cloud.select.SelectAllCheckListener
import app.dispatch7.CallbackDispatcher
import app.ui.binding.CloudSelectDeviceBinding
import app.util.DialogUtils
import app.util6.LazyValue
import contract.ResultContract
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.velrizo.smarteye.R

/**
 * 云服务选择设备（2）
 * The devices that a cloud service package can be bought for, checked in a list, the package's
 * price, the policy box and the pay dialog (PayPal page, card or the other pay types).
 */
class CloudSelectDevice2Activity : BaseActivity() {
    val TAG = "CloudSelectDevice2Activity"
    /**
     * Built lazily through LazyValue over ActionHandler kind 4, so the view model exists only from
     * its first read.
     */
    private val viewModelLazy = LazyValue(ActionHandler(this, 4))

    /**
     * JvmName renames the property getter, which would otherwise have the same JVM signature as
     * getViewModel(); viewModel() and getViewModel() return the same instance.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CloudPlanViewModel
        get() = viewModelLazy.value as CloudPlanViewModel

    fun viewModel(): CloudPlanViewModel = viewModel

    fun getViewModel(): CloudPlanViewModel = viewModel

    lateinit var binding: CloudSelectDeviceBinding
    lateinit var adapterSelectDevice: CloudDeviceSelectAdapter
    /**
     * The adapter is built over this list, and refreshDeviceChecks and updateServicePackage read
     * it.
     */
    val deviceList = ArrayList<CameraInfo>()
    var payDialog: Dialog? = null
    var policyCheckBox: CheckBox? = null
    var symbolView: TextView? = null
    var priceView: TextView? = null
    lateinit var webView: WebView
    var saleId = ""
    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity is started.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(), CloudSelectDeviceListener(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CloudSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root as RelativeLayout)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.cloud_service_bind_select_device))
        adapterSelectDevice = CloudDeviceSelectAdapter(this, deviceList)
        // Adapter events go to CallbackDispatcher kind 7.
        adapterSelectDevice.listener = CallbackDispatcher(this, 7)
        val list = binding.recyclerView as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapterSelectDevice
        // Stays disabled until updateSelectedCount counts at least one checked device.
        binding.tipsText.isEnabled = false
        binding.tipsText.setOnClickListener(CloudSelectClickHandler(this, 3))
        binding.usedDataText.setOnClickListener(CloudSelectClickHandler(this, 1))
        binding.root.findViewById<View>(R.id.layout_empty).setOnClickListener(CloudSelectClickHandler(this, 2))
        (binding.cardLayout as CheckBox).setOnCheckedChangeListener(SelectAllCheckListener(this, 0))
        // The card row is shown only for a subscription.
        binding.layoutCard.visibility = if (viewModel.isSubscribe) View.VISIBLE else View.GONE
        setAgreementText(binding.toServiceIcon as TextView)
        updateSelectedCount()
        // Runs before any device list arrives; with no selected package both fields read "--".
        updatePrice(viewModel.getSelectedPackage())
        setLoadingVisible(true)
        viewModel.deviceCanBuyLive.observe(this) { DeviceListCallback(this, 0).invoke(it) }
    }

    /** Checks the devices that the view model holds as selected (all when none is held yet). */
    fun refreshDeviceChecks() {
        // Matches by deviceID; an empty selection in the view model checks every device.
        val selected = viewModel.selectedDeviceList.map { it.deviceID }
        for (camera in deviceList) {
            camera.isCheck = selected.isEmpty() || selected.contains(camera.deviceID)
            // The limit is tested after each item is set, so the loop stops once countChecked
            // reaches maxCount, and the devices after that point keep whatever isCheck they had.
            if (adapterSelectDevice.countChecked() >= adapterSelectDevice.maxCount) break
        }
    }

    fun updateSelectedCount() {
        val count = adapterSelectDevice.countChecked()
        // No locale is passed, so the number follows the device's default locale.
        binding.cardNumText.text = String.format(
            getString(R.string.cloud_service_bind_select_device_num) + "(%d)", count
        )
        // One or more checked devices enable tipsText.
        binding.tipsText.isEnabled = count > 0
    }

    /** The package's name and price, "--" while there is none. */
    fun updatePrice(packageBean: ServicePackageBean?) {
        if (packageBean == null) {
            binding.serviceDateText.text = "--"
            binding.residualDataText.text = "--"
            return
        }
        binding.residualDataText.text = packageBean.packageName
        // Symbol, displayed original price and unit text are joined with no separator.
        binding.serviceDateText.text = packageBean.currencySymbol +
            CloudPackageUtils.getDisplayOriginalPrice(packageBean) +
            CloudPackageUtils.getMealUnitText(this, packageBean)
    }

    /** Shows the package row only while a package and devices are there. */
    fun updateServicePackage() {
        // The package row needs both devices and a package; the 4G row needs only devices.
        val show = deviceList.isNotEmpty() && viewModel.getSelectedPackage() != null
        binding.basicCloudLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.layout4gOld.visibility = if (deviceList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** "I agree to 《auto renewal agreement》 and 《user agreement》", each part a link. */
    fun setAgreementText(textView: TextView) {
        // ClickableLinkSpan kind 0 is the deduction agreement and kind 1 the user agreement;
        // LinkMovementMethod makes the spans answer taps.
        val linkColor = getColor(R.color.color_main)
        val sb = SpannableStringBuilder()
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_deduction_agreement)}\u300b",
            ForegroundColorSpan(linkColor), ClickableLinkSpan(this, 0)
        )
        CloudPayBaseActivity.appendSpans(
            sb, "\u300a${getString(R.string.com_user_agreement)}\u300b",
            ForegroundColorSpan(linkColor), ClickableLinkSpan(this, 1)
        )
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = sb
    }

    fun showDeductionConfirm(which: Int) {
        // `which` reaches both DialogConfirmListener instances, with the arguments in opposite
        // order.
        DialogUtils.showFormattedConfirmDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            DialogConfirmListener(this, which),
            DialogConfirmListener(which, this),
            CloudSelectDeviceListener(this, 0)
        )
    }

    /** The pay dialog: price, policy box, the PayPal page and the pay button. */
    fun showPayDialog() {
        // Stops repeated taps from stacking dialogs; after a dismiss the dialog is built again.
        if (payDialog?.isShowing == true) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_payment_new)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        payDialog = dialog
        symbolView = dialog.findViewById(R.id.tvSymbolDialog)
        priceView = dialog.findViewById(R.id.tvPriceDialog)
        policyCheckBox = dialog.findViewById(R.id.cbx_user_policy)
        webView = dialog.findViewById(R.id.web_view)
        // The dialog's box starts from the screen's cardLayout box and gets its own
        // SelectAllCheckListener kind 1.
        policyCheckBox?.isChecked = (binding.cardLayout as CheckBox).isChecked
        policyCheckBox?.setOnCheckedChangeListener(SelectAllCheckListener(this, 1))
        dialog.findViewById<TextView>(R.id.tv_user_policy)?.let { setAgreementText(it) }
        dialog.findViewById<View>(R.id.iv_close)?.setOnClickListener(CloudSelectClickHandler(this, 4))
        val payButton = dialog.findViewById<TextView>(R.id.btnPayDialog)
        payButton?.setOnClickListener(CloudSelectClickHandler(this, 0))
        val pkg = viewModel.getSelectedPackage()
        symbolView?.text = pkg?.currencySymbol ?: ""
        // With no package the price reads "--", the symbol is empty and the pay button is
        // disabled.
        priceView?.text = if (pkg == null) "--" else CloudPackageUtils.getDisplayOriginalPrice(pkg)
        payButton?.isEnabled = pkg != null
        // Every opening resets the pay method to row 0 before the dialog shows.
        selectPaymentItem(0)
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

    /** Picks the pay method at that row of the dialog (the YooMoney rows keep their tag). */
    fun selectPaymentItem(position: Int) {
        val items = viewModel.yooItemList
        // An in-range position leaves exactly one row checked; an out-of-range one unchecks all
        // rows and leaves selectedTagLive unchanged.
        for (i in items.indices) items[i].setCheck(i == position)
        if (position in items.indices) viewModel.selectedTagLive.value = items[position].getTag()
        // The pay type is set to defaultPayType whichever row was picked.
        viewModel.setPayType(viewModel.defaultPayType)
    }

    /** PayPal (pay type 2) pays on its page; the other pay types create an order first. */
    fun payBySelectedMethod() {
        // Only the PayPal branch shows loading here; createPaymentOrder shows its own.
        if (viewModel.selectedPayType == 2) {
            setLoadingVisible(true)
            initPayPalWebView()
        } else {
            createPaymentOrder()
        }
    }

    fun createPaymentOrder() {
        setLoadingVisible(true)
        viewModel.submitPayOrder()
    }

    fun initPayPalWebView() {
        // JavaScript and DOM storage are on for the PayPal page, which calls back into
        // PaypalJsBridge under the name NativeBridge.
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(PaypalJsBridge(this), "NativeBridge")
        val pkg = viewModel.getSelectedPackage()
        // With no selected package, currency and clientId enter the URL as the text "null".
        val type = if (viewModel.isSubscribe) "subscription" else "createOrder"
        webView.loadUrl(
            "${AppConfig2.userId}/html/paypalCardH5/dist/index.html?paypalType=$type&currency=${pkg?.currencyCode}&clientId=${pkg?.clientId}"
        )
    }

    /** 1001 and 0 are a paid order: the success page follows; any other code is shown. */
    fun handlePayResult(code: Int, msg: String?, bundle: Bundle) {
        // Dismissed for every result code; a failure with a null msg shows the
        // apple_pay_payment_failed string as a toast.
        payDialog?.dismiss()
        if (code == 1001 || code == 0) {
            goToPaySuccess(this, bundle)
        } else {
            showToastMessage(msg ?: getString(R.string.apple_pay_payment_failed))
        }
    }

    companion object {
        const val DEFAULT_SERVICE_TYPE = 0

        @JvmStatic
        fun goToPaySuccess(activity: CloudSelectDevice2Activity, bundle: Bundle?) {
            val intent = Intent(activity, CloudPaySuccessNewActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }

        @JvmStatic
        fun openPaySuccessAfterDismiss(bundle: Bundle, activity: CloudSelectDevice2Activity, di: DialogInterface?) {
            di?.dismiss()
            goToPaySuccess(activity, bundle)
        }

        /** Captures the paid order of that third-party token; the answer goes to handlePayResult. */
        @JvmStatic
        fun requestPaymentOrder(activity: CloudSelectDevice2Activity, thirdToken: String?) {
            // Loading is shown first; cloudType, selectedPayType and saleId all come from the view
            // model.
            activity.setLoadingVisible(true)
            val viewModel = activity.viewModel
            DeviceManager.getInstance().capturePayment(
                viewModel.cloudType, thirdToken, viewModel.selectedPayType, viewModel.saleId,
                PaymentWebCallback(activity, 0)
            )
        }
    }
}
