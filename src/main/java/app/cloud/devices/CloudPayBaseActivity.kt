/*
 * Runs a cloud-storage purchase screen. onBeforeLoad copies launch extras into the shared
 * CloudPackageViewModel, and showPaymentDialog builds a bottom sheet that lists the pay methods.
 * processPayType and confirmPayment then start the flow for each method. Subclasses supply the
 * summary views through the abstract properties, and every step reads the selected package, pay
 * type and devices from the view model. Card payment runs in an embedded web page that
 * initPayWebView loads, and its script reaches the activity through a bridge object. Outcomes
 * arrive in onPaymentCompleted or onPayError, and onCreate registers the activity with
 * CloudPackageUtils so that a later step can close the whole purchase stack.
 */
package app.cloud.devices

import contract.ResultContract
import androidx.activity.result.ActivityResultLauncher
import app.cloud.devices.CloudStorageClickListener as ActivityCallback2
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.FunctionObserver
import app.cloud.callback.PageWebViewClient
import app.cloud.callback.ProviderSupplier
import app.alarm.ui.ActionRunnable
import app.main.callback.DialogClickListener
import app.customer.CustomerRecordHolder
import app.dispatch6.ChimeRingCallback
import playback.ListenerAdapter
import app.device.callbacks.SwitchCheckedListener
import app.hunting.listener.DispatchTask
import app.callback11.DeviceManager
import app.callback11.MultiCallback
import app.callback11.AppConfig2
import app.cache2.EventReporter
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.DialogUtils
import app.util.PromotionHelper
import app.device.FileLogger
import app.core.AiFeatureHelper
import app.heartbeat.DismissListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util6.LazyValue
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter
import com.dormelin.weeye.view.adapter.DialogClickListener2
import java.util.ArrayList
import java.util.Timer

abstract class CloudPayBaseActivity : BaseActivity() {
    /** The tag this screen logs and registers under: its class name. */
    val TAG: String = javaClass.simpleName

    /**
     * Each read of viewModel takes this holder's value and casts it to CloudPackageViewModel, so
     * the supplier must produce that type or every access throws ClassCastException.
     */
    private val viewModelLazy: LazyValue = LazyValue(ProviderSupplier(this, 6))
    /**
     * These three views are looked up from the payment dialog layout in showPaymentDialog, so they
     * stay null until the dialog has been shown once.
     */
    var userPolicyLayout: View? = null
    var userPolicyCheckBox: CheckBox? = null
    var userPolicyText: TextView? = null
    var symbolText: TextView? = null
    var priceText: TextView? = null
    /**
     * Holds the bottom sheet built by showPaymentDialog; the pay flows dismiss it once a method
     * has been started.
     */
    var payDialog: Dialog? = null
    var alertDialog: MessageDialog? = null
    /**
     * Assigned only in showPaymentDialog. selectPaymentItem and initPayWebView read it through
     * getPayWebView, so calling them before the dialog exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payWebView: WebView
    /**
     * Built once, when the instance is created, from AppConfig2.userId followed by the page path;
     * initPayWebView appends the query string to it.
     */
    val paypalBaseUrl: String = "${AppConfig2.userId}/html/paypalCardH5/dist/index.html"
    var pendingCode: String = ""
    var pendingCurrency: String? = null
    /**
     * Stays empty unless the launch extras carry successUrl.
     */
    var successUrl: String = ""
    /**
     * Fallback sale id from the launch extras, used by resolveSaleId when the selected package has
     * no valid sale id of its own.
     */
    var saleId = ""
    /**
     * Assigned in init because AndroidX requires activity-result launchers to be registered before
     * the activity is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent>

    val viewModel: CloudPackageViewModel
        get() {
            val value = viewModelLazy.value
            return value as CloudPackageViewModel
        }

    var payReceiver: ListenerAdapter? = null
    var broadcastManager: LocalBroadcastManager? = null
    /**
     * Passed as the purchase listener for pay type 3, both to launchPurchase directly and through
     * MultiCallback when the sale activity is checked first.
     */
    val payCallback: CustomerRecordHolder = CustomerRecordHolder(this, 10)
    /**
     * Passed to connectBilling at the start of onBeforeLoad.
     */
    val loadCallback: ChimeRingCallback = ChimeRingCallback(this, 15)
    /**
     * Starts at 1, but when extras exist and lack bindDeviceNum, Bundle.getInt returns 0 and
     * replaces it.
     */
    var bindDeviceNum = 1
    /**
     * Read by applyThemeStyle: 0 and 1 pick their own themes, and any other value picks the third
     * theme.
     */
    var themeIndex = 0

    /**
     * Supplied by each subclass and allowed to be null; every use here goes through a safe call.
     */
    abstract val priceHintView: TextView?
    abstract val secondPolicyCheckBox: CheckBox?
    abstract val firstPolicyCheckBox: CheckBox?
    abstract val cloudPanelView: View?
    abstract val cloudHintView: View?
    abstract val statusTextView: TextView?
    abstract val leftTextView: TextView?
    abstract val rightHintView: TextView?

    init {
        val resultContract = ResultContract()
        resultLauncher = registerForActivityResult(resultContract,
            PaymentActivityResultHandler(this, 1)
        )
    }

    override fun onBeforeLoad() {
        // Pay items and billing are set up before any extras are read, so both run even when the
        // intent carries no extras.
        viewModel.buildPayItems(this)
        viewModel.connectBilling(this, loadCallback)

        var savedIntent = intent
        if (savedIntent.extras != null) {
            // Bundle.getInt returns 0 when the key is missing, so extras without
            // servicePackageType set the order type to 0.
            val packageType = savedIntent.extras!!.getInt("servicePackageType")
            viewModel.setOrderType(packageType)
        }

        savedIntent = intent
        if (savedIntent.extras != null) {
            // This runs after the servicePackageType read. When BuyServiceType is present it
            // wins; if that key is missing, the type read above is kept.
            val buyServiceType = savedIntent.extras!!.getInt("BuyServiceType", viewModel.getOrderType())
            viewModel.setOrderType(buyServiceType)
        }

        savedIntent = intent
        if (savedIntent.extras != null) {
            val fromSetting = savedIntent.extras!!.getBoolean("formSetting")
            viewModel.fromSetting.value = fromSetting
        }

        savedIntent = intent
        if (savedIntent.extras != null) {
            // The default of 6 applies only when extras exist but lack the from key.
            val fromSource = savedIntent.extras!!.getInt("from", 6)
            viewModel.fromSource.value = fromSource
        }

        val bundle = intent.extras
        if (bundle != null) {
            // The cast accepts null; a serializable of any other type throws ClassCastException.
            val cameraInfo = bundle.getSerializable("cameraInfo") as CameraInfo?
            if (cameraInfo != null) {
                viewModel.cameraInfoData.value = cameraInfo
                val oldCamera = viewModel.getCameraInfo()
                // A one-element device list is built only for device type 3, or for pet value 2
                // in the test region. Other cameras leave cameraListData untouched.
                if ((oldCamera?.getDevTypeID() == 3) || (oldCamera?.getPet() == 2 && ConfigUtils.isRegionTest())) {
                    val cameraList = ArrayList<CameraInfo>()
                    cameraList.add(viewModel.getCameraInfo()!!)
                    viewModel.cameraListData.value = cameraList
                }
            }
        }

        // Runs after both order-type reads, so the shared discountType gets the final value, for
        // example 1 when BuyServiceType=1 overrides servicePackageType=2.
        CloudPackageUtils.discountType = viewModel.getOrderType()

        val refreshIntent = intent
        if (refreshIntent.extras != null) {
            val uuid = refreshIntent.extras!!.getString("SCAN_CODE_UUID")
            if (uuid != null) {
                viewModel.scanCodeUuid.value = uuid
            }
        }
        val guideIntent = intent
        // With extras present but no showGuid key, getBoolean yields false, the same as the
        // no-extras branch.
        if (guideIntent.extras != null) {
            val slowDiscount = guideIntent.extras!!.getBoolean("showGuid")
            viewModel.setShowGuide(slowDiscount)
        } else {
            viewModel.setShowGuide(false)
        }

        val saleCouponIntent = intent
        if (saleCouponIntent.extras != null) {
            val saleCouponId = saleCouponIntent.extras!!.getString("saleCouponId")
            if (saleCouponId != null) {
                viewModel.saleCouponId.value = saleCouponId
            }
        }

        val discountEndTimeIntent = intent
        if (discountEndTimeIntent.extras != null) {
            // A missing key stores 0.
            val discountEndTime = discountEndTimeIntent.extras!!.getLong("discountEndTime")
            viewModel.discountEndTime.value = discountEndTime
        }

        val successUrlIntent = intent
        if (successUrlIntent.extras != null) {
            val url = successUrlIntent.extras!!.getString("successUrl")
            if (url != null) {
                successUrl = url
            }
        }

        // Logs the success URL, which is still empty here when no extra supplied one.
        FileLogger.log("tag", "--->Discounts--successUrl: $successUrl")

        val bannerIntent = intent
        if (bannerIntent.extras != null) {
            bannerIntent.extras!!.getBoolean("fromDiscountBanner")
            viewModel
        } else {
            viewModel
        }

        val dialogIntent = intent
        if (dialogIntent.extras != null) {
            dialogIntent.extras!!.getBoolean("fromDiscountDialog")
            viewModel
        } else {
            viewModel
        }

        val pageIntent = intent
        if (pageIntent.extras != null) {
            val fromPage = pageIntent.extras!!.getBoolean("fromDiscountPage")
            viewModel.fromDiscountPage = fromPage
        } else {
            viewModel
        }

        val saleIdIntent = intent
        if (saleIdIntent.extras != null) {
            val id = saleIdIntent.extras!!.getString("saleId")
            if (id != null) {
                saleId = id
            }
        }

        val policyIntent = intent
        if (policyIntent.extras != null) {
            // The checked flag is both stored in the LiveData and passed to updatePolicyChecked.
            val checked = policyIntent.extras!!.getBoolean("userPolicyChecked")
            viewModel.userPolicyChecked.value = checked
            viewModel.updatePolicyChecked(checked)
        }

        val webPayIntent = intent
        if (webPayIntent.extras != null) {
            val payFromWeb = webPayIntent.extras!!.getBoolean("payFromWeb")
            viewModel.payFromWeb.value = payFromWeb
        }

        val numIntent = intent
        if (numIntent.extras != null) {
            bindDeviceNum = numIntent.extras!!.getInt("bindDeviceNum")
        }

        val filterIntent = intent
        if (filterIntent.extras != null) {
            // Like bindDeviceNum, a missing key stores 0 as long as extras exist.
            noFilter = filterIntent.extras!!.getInt("noFilter")
        }

    }

    /**
     * Reports the click, checks the policy and parameters, then asks the server to create an
     * order. The result goes to PaymentOrderCallback.
     */
    fun confirmPayment() {
        // The first report sends the click with pay mode, package and sale data. Its final
        // argument is the fixed value 5.
        val deviceIds = viewModel.joinDeviceIds()
        var requestParams = viewModel.getPaymentMode()
        val selectedPackageId = viewModel.getSelectedPackage()?.getId()
        val paramElements = viewModel.getSelectedPackage()?.getPackageName()

        EventReporter.reportSerpageFull(
            deviceIds,
            requestParams,
            selectedPackageId,
            paramElements,
            viewModel.getMealType4(),
            viewModel.getCountryCode2(),
            viewModel.getCouponId(),
            viewModel.getValidActivityId(),
            resolveSaleId(),
            5
        )

        // Stops only when the package is a subscription and the dialog checkbox exists and is
        // unchecked. If the checkbox is null, the safe call gives null, the comparison is false
        // and payment continues.
        if (viewModel.isPackageSubscribed() && userPolicyCheckBox?.isChecked == false) {
            runOnUiThread(ActionRunnable(this, 4))
            return
        }

        // When checkParamsEmpty(1) reports missing parameters, the screen closes instead of
        // creating an order.
        if (viewModel.checkParamsEmpty(1)) {
            finish()
            return
        }

        // The loading indicator is shown before the asynchronous order request;
        // PaymentOrderCallback receives the reply.
        setLoadingVisible(true)

        val includeList = viewModel.getDeviceIdList()
        val jsonString = CommonUtils2.toJsonArrayString(includeList)
        val monthCount = viewModel.getSelectedPackage()?.getId()
        val packageType = viewModel.getMealType4()

        EventReporter.reportOrderPay(
            jsonString,
            monthCount,
            packageType,
            5,
            viewModel.getCountryCode2(),
            viewModel.getCouponId(),
            viewModel.getValidActivityId()
        )

        val orderType = viewModel.getPaymentMode()
        // The value from getOrderPrice("0") is passed as the second argument of requestAddDevice.
        val currency = viewModel.getOrderPrice("0")
        val payType = viewModel.getCurrentPayType()
        val featureId = viewModel.getSelectedPackage()?.getId()
        val devices = viewModel.getDeviceIdList()
        val symbol = viewModel.getSelectedPackage()?.getCurrencySymbol()

        DeviceManager.getInstance().requestAddDevice(
            orderType,
            currency,
            payType,
            featureId,
            devices,
            symbol,
            viewModel.getPayUrl(),
            viewModel.getValidActivityId(),
            PaymentOrderCallback(this, 1)
        )
    }

    /**
     * Uses userPolicyText with a non-null assertion, so for a subscription package it must run
     * after showPaymentDialog has found the dialog views.
     */
    fun refreshUserPolicyView() {
        if (viewModel.isPackageSubscribed()) {
            if (userPolicyLayout != null) {
                userPolicyLayout!!.visibility = View.VISIBLE
            }
            if (userPolicyCheckBox != null) {
                // The box starts checked exactly when isNeedVerify is true.
                userPolicyCheckBox!!.isChecked = viewModel.isNeedVerify()
            }
            if (userPolicyCheckBox != null) {
                userPolicyCheckBox!!.setOnCheckedChangeListener(CheckedChangeHandler(this, 2))
            }
            bindAgreementText(R.color.color_main, userPolicyText!!)
        } else {
            if (userPolicyLayout != null) {
                // INVISIBLE rather than GONE keeps the policy row's space, so the dialog height
                // does not change between package kinds.
                userPolicyLayout!!.visibility = View.INVISIBLE
            }
        }
    }

    fun gotoPaySuccess(data: Bundle) {
        // Pay type 8 skips the success page. It schedules DeviceRefreshTask on a new Timer after
        // 5000 ms, opens the service list and closes every activity registered with
        // CloudPackageUtils.
        if (viewModel.getCurrentPayType() == 8) {
            Timer().schedule(DeviceRefreshTask(this, 0), 5000.toLong())
            val intent = Intent()
            intent.setClass(this@CloudPayBaseActivity, CloudServiceListActivity::class.java)
            startActivity(intent)
            CloudPackageUtils.finishAllActivities()
            return
        }

        // These keys are written into the caller's bundle before it becomes the success screen's
        // extras.
        data.putInt("servicePackageType", viewModel.getOrderType())
        data.putBoolean("openVideo", true)

        val intent =
            Intent(this@CloudPayBaseActivity, CloudPaySuccessNewActivity::class.java)
        intent.putExtras(data)
        startActivity(intent)

        // The purchase screen finishes so that back navigation from the success screen does not
        // return to it.
        finish()
    }

    fun applyThemeStyle(
        badge: ImageView?,
        iconAnchor: ImageView?,
        ctaLabel: TextView?,
    ) {
        // Example: themeIndex 1 gives the p_1 badge, the theme-1 button and font_service_theme_1_0
        // text; themeIndex 5 falls to the last branch with white text.
        if (themeIndex == 0) {
            badge?.setImageResource(R.drawable.ic_service_package_p_0)
            ctaLabel?.setBackgroundResource(R.drawable.btn_service_theme_0)
            ctaLabel?.setTextColor(getColor(R.color.font_service_theme_0_0))
        } else if (themeIndex == 1) {
            badge?.setImageResource(R.drawable.ic_service_package_p_1)
            ctaLabel?.setBackgroundResource(R.drawable.btn_service_theme_1)
            ctaLabel?.setTextColor(getColor(R.color.font_service_theme_1_0))
        } else {
            badge?.setImageResource(R.drawable.ic_service_package_p_2)
            ctaLabel?.setBackgroundResource(R.drawable.btn_service_theme_2)
            ctaLabel?.setTextColor(getColor(R.color.font_white))
        }
        // The second icon gets the same image whatever the theme.
        iconAnchor?.setImageResource(R.drawable.ic_service_package_n)
    }

    fun processPayType() {
        // Guards every pay type: with missing parameters the screen closes before any flow starts.
        if (viewModel.checkParamsEmpty(1)) {
            finish()
            return
        }

        // Only types 1, 2, 3, 6, 7 and 8 have branches. Any other value does nothing, and the
        // dialog stays open.
        when (viewModel.getCurrentPayType()) {
            1 -> {
                val intent = Intent()
                intent.setClass(this@CloudPayBaseActivity, CloudPayNewActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("CameraInfo", viewModel.getCameraInfo())
                bundle.putStringArrayList(
                    "deviceIdList",
                    viewModel.getDeviceIdList()
                )
                // The package id is sent as its string form, so a missing package gives the text
                // "null".
                bundle.putString("packageId", viewModel.getSelectedPackage()?.getId().toString())
                bundle.putString("deviceId", viewModel.getCameraInfo()?.getDeviceID())
                bundle.putString("mealType", viewModel.getMealType4())
                bundle.putString("uuid", viewModel.getPayUrl())
                bundle.putInt("quantity", 1)
                bundle.putString("money", viewModel.getProductDesc())
                bundle.putInt("servicePackageType", viewModel.getPaymentMode())
                bundle.putInt(
                    "bindDeviceNum",
                    viewModel.getSelectedPackage()?.getBindDeviceNum() ?: 1
                )
                bundle.putString(
                    "currencySymbol",
                    viewModel.getSelectedPackage()?.getCurrencySymbol() ?: ""
                )
                bundle.putInt("PayType", 1)
                bundle.putInt("newSuccess", 1)
                bundle.putString("saleId", viewModel.getValidSaleId())
                intent.putExtras(bundle)
                EventReporter.reportPayError(
                    "alipay",
                    "${viewModel.getSelectedPackage()?.getId()}--${viewModel.getSelectedPackage()?.getCurrencySymbol() ?: ""}${viewModel.getProductDesc()}",
                    (viewModel.getSelectedPackage()?.getBindDeviceNum() ?: 1).toString(),
                    "unknown"
                )
                // Request code 40 identifies this launch when the result comes back through
                // onActivityResult.
                this.startActivityForResult(intent, 40)
                payDialog?.dismiss()
            }

            2 -> {
                // For type 2 with the CREDIT_CARD tag nothing starts here, because that method is
                // paid inside the embedded web view set up by selectPaymentItem.
                if (viewModel.selectedCreditTag != "CREDIT_CARD") {
                    setLoadingVisible(true)
                    viewModel.startPay()
                    payDialog?.dismiss()
                }
            }

            3 -> {
                val productBean = viewModel.getSelectedPackage()
                // A subscription package with getSubState() == 1 shows a toast and stops, so no
                // second purchase is started for it.
                if (productBean != null && productBean.isSubscribe() && productBean.getSubState() == 1) {
                    showToastMessage(getString(R.string.apple_pay_subscription_exist))
                    return
                }
                setLoadingVisible(true)

                val listener: CustomerRecordHolder = payCallback

                // A valid store product id goes straight to the billing flow. Otherwise, the sale
                // activity is checked first, and MultiCallback 5 then starts billing with the same
                // listener.
                if (CommonUtils3.isValidString(viewModel.getProductId(viewModel.getSelectedPackage()))) {
                    viewModel.launchPurchase(this, listener)
                } else {
                    DeviceManager.getInstance().checkActivity(
                        viewModel.getPaymentMode(),
                        viewModel.getCurrentPayType(),
                        viewModel.getOrderPrice("0"),
                        viewModel.getSelectedPackage()?.getId(),
                        viewModel.getDeviceIdList(),
                        viewModel.getSelectedPackage()?.getCurrencySymbol(),
                        viewModel.getValidActivityId(),
                        MultiCallback(this, this, listener, 5)
                    )
                }
                payDialog?.dismiss()
            }

            6 -> {
                setLoadingVisible(true)
                viewModel.startPay()
                payDialog?.dismiss()
            }

            7 -> {
                setLoadingVisible(true)

                // The local receiver is registered only once per activity, even if this branch
                // runs again; onDestroy unregisters it.
                if (payReceiver == null) {
                    payReceiver =
                        ListenerAdapter(
                            this,
                            7
                        )
                    val filter = IntentFilter("fenrofen.user.wechart.pay")
                    broadcastManager = LocalBroadcastManager.getInstance(this)
                    broadcastManager?.registerReceiver(
                        payReceiver!!, filter
                    )
                }
                viewModel.startPay()
                payDialog?.dismiss()
            }

            8 -> {
                setLoadingVisible(true)
                viewModel.startPay()
                payDialog?.dismiss()
            }
        }
    }

    fun selectPaymentItem(position: Int) {
        viewModel.selectedPosition.value = position
        // position indexes payItemList, and the item there must be a BaseItemInfo. Its type
        // becomes both the view model's pay type and the payTypeData value before the price is
        // refreshed.
        viewModel.setPayType((viewModel.payItemList[position] as BaseItemInfo).getType())
        viewModel.payTypeData.value = (viewModel.payItemList[position] as BaseItemInfo).getType()
        viewModel.refreshPrice()

        // Only an item tagged CREDIT_CARD shows the embedded web view; every other item clears the
        // tag and hides the view.
        val isAmazonPay = (viewModel.payItemList[position] as BaseItemInfo).getTag() == "CREDIT_CARD"
        if (isAmazonPay) {
            viewModel.selectedCreditTag = "CREDIT_CARD"
            // isCreditEnabled decides whether the page is already prepared. When it is false, the
            // loading indicator is shown and initPayWebView loads the page.
            if (viewModel.isCreditEnabled) {
                getPayWebView().visibility = View.VISIBLE
            } else {
                setLoadingVisible(true)
                getPayWebView().visibility = View.VISIBLE
                initPayWebView()
            }
        } else {
            viewModel.selectedCreditTag = ""
            getPayWebView().visibility = View.GONE
        }
    }

    fun onPayError(
        code: Int,
        message: String?,
        payData: Bundle?,
    ) {
        // Codes 1001 and 1213 count as success: the message is posted to payResult and the normal
        // completion path runs.
        if (code == 1001 || code == 1213) {
            viewModel.payResult.postValue(message)
            onPaymentCompleted(payData)
        } else {
            var errorMsg: String

            when (code) {
                1212 -> {
                    // For code 1212 under pay type 6, the review message has its "Paypal" text
                    // replaced case-insensitively with "yooMoney".
                    errorMsg = getString(R.string.pay_paypal_review)
                    if (viewModel.getCurrentPayType() == 6) {
                        errorMsg = errorMsg.replace("Paypal", "yooMoney", true)
                    }
                }

                1240 -> errorMsg = getString(R.string.error_1240)
                1242 -> errorMsg = getString(R.string.error_1242)
                else -> errorMsg = getString(R.string.apple_pay_payment_failed)
            }

            // Any other code, for example 500, falls back to the generic payment-failed message.
            DialogUtils.showSimpleDialog(this, null, errorMsg, DismissListener(4))
        }
        // Both reports run for success and failure codes alike, carrying the raw code.
        EventReporter.reportOrderActivity(
            CommonUtils2.toJsonArrayString(
                viewModel.getDeviceIdList()
            ),
            viewModel.getSelectedPackage()?.getId(),
            viewModel.getMealType4(),
            viewModel.getCurrentPayType(),
            viewModel.getCountryCode2(),
            viewModel.getCouponId(),
            viewModel.getValidActivityId(),
            code
        )
        EventReporter.reportResultReason("$code $message", "paypal")
    }

    fun resolveSaleId(): String? {
        // A valid sale id on the selected package wins; otherwise the saleId taken from the launch
        // extras is returned.
        return if (CommonUtils3.isValidString(viewModel.getSelectedPackage()?.getSaleId()))
            viewModel.getSelectedPackage()?.getSaleId()
        else
            saleId
    }

    fun getPayWebView(): WebView {
        return payWebView
    }

    fun bindCloudSwitch(
        container: View,
        toggle: SwitchButton,
        hint: TextView,
    ) {
        // The switch row shows only when all of these hold: a camera is set, the entry allows
        // cloud storage, getEvt2() is above 0, cloud status is not 3, and PromotionHelper agrees.
        if (viewModel.getCameraInfo() != null && viewModel.isCloudStorageEnabledForEntry() && viewModel.getCameraInfo()!!
                .getEvt2() > 0 && viewModel.getCameraInfo()!!
                .getCloudStatus() != 3 && PromotionHelper.isCloudStorageEnabled(
                viewModel.getCameraInfo()
            )
        ) {
            // This cast requires the concrete activity to be CloudServicePlan3Activity; any other
            // subclass throws ClassCastException here.
            val activity = this as CloudServicePlan3Activity
            viewModel.cloudUploadData.observe(
                this,
                FunctionObserver(SwitchDispatchLambda(21, activity, toggle), 4)
            )
            container.visibility = View.VISIBLE

            val params: DeviceParams? = DeviceManager.getInstance().deviceParams
            if (params != null) {
                val uploadVideo = params.getUploadVideo()
                // The switch reflects uploadVideo == 1. Its state is set before the listener below
                // is attached, so this initial value never reaches that listener.
                setSwitchStateSilently(toggle, uploadVideo == 1)
            }

            toggle.setOnCheckedChangeListener(
                SwitchCheckedListener(
                    activity,
                    14
                )
            )

            hint.text = "*" + getString(R.string.device_service_basic_cloud_storage_tip)
            // The tip is visible only for order type 2.
            if (viewModel.getOrderType() == 2) {
                hint.visibility = View.VISIBLE
            } else {
                hint.visibility = View.GONE
            }
        } else {
            container.visibility = View.GONE
        }
    }

    fun setupActivationCodeEntry() {
        // The activation-code entry shows only when the activation-code button config is 1.
        if (ConfigUtils.getCloudStorageActivationCodeBtn(this@CloudPayBaseActivity) != 1) {
            return
        }
        if (viewModel.isCloudStorageEnabledForEntry()) {
            // rightText is the title bar's right-hand text, and it becomes the activation-code
            // exchange entry.
            rightText?.visibility = View.VISIBLE
            rightText?.text =
                getString(R.string.device_cloud_activation_code_exchange)
            if (viewModel.getOrderType() == 0) {
                rightText?.setTextColor(
                    resources.getColor(
                        R.color.font_service_activation_code,
                        null
                    )
                )
            } else {
                rightText?.setTextColor(
                    resources.getColor(
                        R.color.font_service_activation_code,
                        null
                    )
                )
            }
            rightText?.textSize = 14f
            rightText?.setOnClickListener(ActivityCallback2(this, 4))
            viewModel.activationCodeResult.observe(this, FunctionObserver(PaymentResultCallback(this, 2), 4))
        }
    }

    /**
     * anchor is a color resource id; bindAgreementText uses it to color the agreement links in
     * both texts.
     */
    fun refreshPaymentViews(anchor: Int) {
        statusTextView?.setOnClickListener(ActivityCallback2(this, 0))
        priceHintView?.setOnClickListener(ActivityCallback2(this, 0))
        viewModel.policyRefreshData.observe(this, FunctionObserver(PaymentResultCallback(this, 0), 4))
        bindAgreementText(anchor, rightHintView)
        bindAgreementText(anchor, leftTextView)
        // In pay step two the cloud panel and hint replace the status text and price hint;
        // otherwise the reverse is shown.
        if (viewModel.isPayProcessStepTwo()) {
            cloudPanelView?.visibility = View.VISIBLE
            cloudHintView?.visibility = View.VISIBLE
            statusTextView?.visibility = View.GONE
            priceHintView?.visibility = View.GONE
        } else {
            cloudPanelView?.visibility = View.GONE
            cloudHintView?.visibility = View.GONE
            statusTextView?.visibility = View.VISIBLE
            priceHintView?.visibility = View.VISIBLE
        }
    }

    fun showActivationDialog(deviceId: Int) {
        // The dialog is kept in alertDialog, and deviceId is handed to the activate button's
        // listener.
        alertDialog = CommonUtils2.showCustomTwoButton(
            this,
            getString(R.string.alert_tips),
            getString(R.string.device_cloud_activation_please),
            getString(R.string.alert_siren_activate), DialogClickListener2(
                this,
                deviceId,
                2
            ),
            getString(R.string.com_cancel), DialogClickListener(7),
            true
        )
    }

    fun showAutoDeductionDialog(transactionId: Int) {
        // The same transactionId goes to both DeviceChoiceListener instances, which are built with
        // their constructor arguments in opposite orders.
        DialogUtils.showFormattedConfirmDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            DeviceChoiceListener(this, transactionId),
            DeviceChoiceListener(transactionId, this),
            PaymentActivityResultHandler(
                this,
                0
            )
        )
    }

    fun showPaymentDialog() {
        // Builds a new dialog only when none exists or the previous one is no longer showing,
        // which prevents a second sheet from stacking on the first.
        if (payDialog == null || !payDialog!!.isShowing) {
            EventReporter.reportSerpage(
                viewModel.getPaymentMode(),
                viewModel.getSelectedPackage()?.getId(),
                viewModel.getSelectedPackage()?.getPackageName(),
                viewModel.getMealType4(),
                viewModel.getCountryCode2(),
                viewModel.getCouponId(),
                viewModel.getValidActivityId(),
                resolveSaleId()
            )
            // Pay items are rebuilt on each opening, and isCreditEnabled is reset so that the new
            // web view has to load its page again.
            viewModel.buildPayItems(this)

            viewModel.isCreditEnabled = false

            payDialog = Dialog(this)
            payDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            payDialog!!.setContentView(R.layout.dialog_select_payment_new)
            payDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            payDialog!!.show()
            // All the view lookups come before selectPaymentItem and refreshUserPolicyView,
            // because both read these fields.
            symbolText = payDialog!!.findViewById<TextView>(R.id.tvSymbolDialog)
            priceText = payDialog!!.findViewById<TextView>(R.id.tvPriceDialog)
            val closeBtn = payDialog!!.findViewById<ImageView>(R.id.iv_close)
            val payBtn = payDialog!!.findViewById<TextView>(R.id.btnPayDialog)
            val paymentList = payDialog!!.findViewById<RecyclerView>(R.id.recyclerViewPayment)
            userPolicyLayout = payDialog!!.findViewById<View>(R.id.layout_user_policy)
            userPolicyCheckBox = payDialog!!.findViewById<CheckBox>(R.id.cbx_user_policy)
            userPolicyText = payDialog!!.findViewById<TextView>(R.id.tv_user_policy)
            payWebView = payDialog!!.findViewById<WebView>(R.id.web_view)
            val paySuccessAdapter = SinglePurchaseAdapter(viewModel.payItemList, this)
            paymentList?.setAdapter(paySuccessAdapter)
            if (paymentList != null) {
                (paymentList.getItemAnimator() as SimpleItemAnimator?)!!.supportsChangeAnimations =
                    false
            }
            // The default pay-type code serves both as the adapter's selected item and as the list
            // position passed to selectPaymentItem.
            paySuccessAdapter.selectItem(viewModel.getDefaultPayTypeCode())

            selectPaymentItem(viewModel.getDefaultPayTypeCode())

            refreshUserPolicyView()

            paySuccessAdapter.checkListener = PaymentActivityResultHandler(this, 3)
            closeBtn?.setOnClickListener(ActivityCallback2(this, 2))
            // A pay type already held in payTypeData takes priority; the default applies only when
            // it is null.
            viewModel.setPayType(
                (viewModel.payTypeData.value as Int?) ?: viewModel.getDefaultPayType()
            )

            viewModel.refreshPrice()

            symbolText?.setText(viewModel.getSymbolText())
            priceText?.setText(viewModel.getDisplayPrice())

            // A display price of "--" means no price is available yet, so the pay button starts
            // out disabled.
            payBtn?.isEnabled = !("--" == viewModel.getDisplayPrice())

            viewModel.payButtonEnabled.observe(this, FunctionObserver(SwitchDispatchLambda(22, this, payBtn), 4))
            viewModel.payResultEvent.observe(this, FunctionObserver(PaymentResultCallback(this, 1), 4))
            payBtn?.setOnClickListener(ActivityCallback2(this, 3))

            val win = payDialog!!.window
            val params = win!!.attributes
            // The sheet is anchored to the bottom, uses the full width and wraps its content
            // height.
            params.gravity = Gravity.BOTTOM or Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.y = 0
            win.attributes = params
            win.setWindowAnimations(R.style.mystyle)

            if (viewModel.getCurrentPayType() == 2 && viewModel.selectedCreditTag == "CREDIT_CARD") {
                setLoadingVisible(true)
                initPayWebView()
            }
        }
    }

    fun bindAgreementText(highlightColor: Int, target: TextView?) {
        // Both policy checkboxes are forced to checked when isNeedVerify is true; otherwise they
        // mirror userPolicyChecked, with null treated as false.
        firstPolicyCheckBox?.setChecked(if (viewModel.isNeedVerify()) true else viewModel.userPolicyChecked.value ?: false)
        firstPolicyCheckBox
            ?.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

        secondPolicyCheckBox?.setChecked(if (viewModel.isNeedVerify()) true else viewModel.userPolicyChecked.value ?: false)

        secondPolicyCheckBox
            ?.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))

        val dimColor = ForegroundColorSpan(getColor(R.color.font_service_agreement))
        val linkColor = ForegroundColorSpan(getColor(highlightColor))

        // Each agreement title is wrapped in CJK double angle brackets, and the bracketed string
        // is used both as a format argument and as the split marker.
        val userAgreement = "\u300a${getString(R.string.com_user_agreement)}\u300b"
        val autoDeductionAgreement = "\u300a${getString(R.string.com_deduction_agreement)}\u300b"

        val protocolTemplate =
            getString(R.string.user_automatic_deduction_protocol)
        val formatted = String.format(
            protocolTemplate,
            userAgreement,
            autoDeductionAgreement
        )

        // Example: if the template formats to "Read 《A》 and 《B》", splitting on 《A》 gives ["Read ",
        // " and 《B》"]. Splitting the second part on 《B》 gives [" and ", ""], and dropping the
        // trailing empty string leaves [" and "]. So the prefix is "Read " and the suffix is " and
        // ".
        val userAgreementParts =
            formatted.split(userAgreement.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

        var prefixText = userAgreementParts[0]
        val suffixText: String

        val spannable = SpannableStringBuilder()

        // With a single part the user-agreement marker was not found. That part is then split on
        // the deduction marker, and its first and second pieces become the prefix and suffix.
        if (userAgreementParts.size == 1) {
            val autoDeductionParts =
                userAgreementParts[0].split(autoDeductionAgreement.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            prefixText = autoDeductionParts[0]
            suffixText = autoDeductionParts[1]
        } else {
            val autoDeductionParts =
                userAgreementParts[1].split(autoDeductionAgreement.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            prefixText = userAgreementParts[0]
            suffixText = autoDeductionParts[0]
        }

        appendSpans(spannable, prefixText, dimColor)
        appendSpans(spannable, userAgreement, linkColor, AgreementLinkSpan(this, 1))
        // New ForegroundColorSpan objects with the same colors are created here, because setting
        // an existing span object again on a Spannable moves it rather than copying it.
        appendSpans(spannable, suffixText, ForegroundColorSpan(dimColor.foregroundColor))
        appendSpans(
            spannable,
            autoDeductionAgreement,
            ForegroundColorSpan(linkColor.foregroundColor),
            AgreementLinkSpan(this, 0)
        )

        // LinkMovementMethod lets the clickable spans in the text respond to taps.
        target?.movementMethod = LinkMovementMethod.getInstance()
        target?.text = spannable
    }

    fun initPayWebView() {
        val webView = getPayWebView()
        // A zero color and zero background alpha make the web view transparent over the dialog.
        webView.setBackgroundColor(0)
        webView.background.alpha = 0

        webView.webViewClient = PageWebViewClient(4)

        // The page's script can call PaypalJsBridge methods through the global name NativeBridge;
        // JavaScript is enabled below for that to work.
        webView.addJavascriptInterface(
            PaypalJsBridge(this),
            "NativeBridge"
        )
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        val webSettings = webView.settings
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setMixedContentMode(0)
        webSettings.setDomStorageEnabled(true)

        // Subscription packages load the page in subscription mode and others in createOrder mode.
        // Example: "…index.html?paypalType=createOrder&currency=USD&clientId=abc". A null package
        // puts "null" into both values.
        val targetUrl =
            if (viewModel.isPackageSubscribed()) {
                paypalBaseUrl + "?paypalType=subscription" + "&currency=" + viewModel.getSelectedPackage()?.getCurrencyCode() + "&clientId=" + viewModel.getSelectedPackage()
                    ?.getClientId()
            } else {
                paypalBaseUrl + "?paypalType=createOrder" + "&currency=" + viewModel.getSelectedPackage()
                    ?.getCurrencyCode() + "&clientId=" + viewModel.getSelectedPackage()?.getClientId()
            }

        FileLogger.log("tag", "--->WebView--initWebView--url$targetUrl")
        webView.loadUrl(targetUrl)
    }

    fun onPaymentCompleted(data: Bundle?) {
        var payType = viewModel.getCurrentPayType()
        //PayType为2且selectedCreditTag为CREDIT_CARD时按5上报
        if (viewModel.getCurrentPayType() == 2 && viewModel.selectedCreditTag == "CREDIT_CARD") {
            payType = 5
        }
        EventReporter.reportSerpageFullB(
            viewModel.joinDeviceIds(),
            viewModel.getPaymentMode(),
            viewModel.getSelectedPackage()?.getId(),
            viewModel.getSelectedPackage()?.getPackageName(),
            viewModel.getMealType4(),
            viewModel.getCountryCode2(),
            viewModel.getCouponId(),
            viewModel.getValidActivityId(),
            resolveSaleId(),
            payType
        )

        // Success handling is posted to the UI thread with the result bundle, because this method
        // can be reached from callbacks.
        runOnUiThread(DispatchTask(22, this, data))

        AiFeatureHelper.customAiEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering under TAG is what lets CloudPackageUtils.finishAllActivities close this
        // screen from a success path.
        CloudPackageUtils.registerActivity(this, TAG)
    }

    override fun onDestroy() {
        // The view model is released and the registry entry is removed before the base teardown
        // runs.
        viewModel.release()
        CloudPackageUtils.removeActivity(TAG)
        super.onDestroy()
        // payReceiver is non-null only after pay type 7 has registered it, so only that case
        // unregisters.
        if (payReceiver != null) {
            broadcastManager?.unregisterReceiver(payReceiver!!)
        }
    }

    companion object {
        @JvmStatic
        fun requestPay(
            act: CloudPayBaseActivity,
            mealType: String?,
        ) {
            // Used to submit an order for an existing sale. PaymentOrderCallback with 0 handles the
            // reply.
            act.setLoadingVisible(true)
            DeviceManager.getInstance().capturePayment(
                act.viewModel.getPaymentMode(),
                mealType,
                act.viewModel.getCurrentPayType(),
                act.viewModel.getValidSaleId(),
                PaymentOrderCallback(act, 0)
            )
        }

        @JvmStatic
        fun appendSpans(
            sb: SpannableStringBuilder,
            text: String,
            vararg spans: Any,
        ) {
            // The span range starts at the builder's current length. Example: after "Read " (5
            // chars), appending "《A》" gives spans over 5 to 8.
            val start = sb.toString().length
            sb.append(text)
            val end = start + text.length
            for (span in spans) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on this
                // range's spans.
                sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Set from the noFilter extra in onBeforeLoad; it stays 0 when there are no extras.
     */
    var noFilter = 0
}
