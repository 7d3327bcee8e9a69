/*
 * Runs the cloud-service payment sheet for a camera list screen. showPayDialog builds a bottom
 * dialog with a payment-method list, price labels, an agreement checkbox and an embedded WebView,
 * and attaches listeners created with this presenter. Choosing a method goes through onItemClick,
 * and handlePayType switches on the view model's current pay type: it opens a separate activity,
 * starts a store billing purchase, defers to the WebView card form or starts a server order.
 * Results come back through onPayResult, which reports events and, on success codes, hands the
 * bundle to a DispatchTask on the UI thread. Package, device and pay-type state all live in the
 * view model that getViewModel returns. The view is held weakly, so every viewRef.get()? call is
 * skipped once it has been collected.
 */
package app.cloud.devices

import app.callback11.AppConfig2
import app.cache2.EventReporter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dispatch6.CallbackDispatcher2 as BillingBindCallback
import dispatch6.EnableCallback as PayCallback
import api.config.ApiConfig
import app.callback11.DeviceManager2
import app.callback11.MultiCallback
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.chime.DialogActionHandler
import app.cloud.devices.PolicyLinkSpan as AgreementClickSpan
import app.cloud.devices.ConfirmChoiceListener as ChoiceDialogListener
import app.cloud.devices.PackageOptionClickListener as DialogClickListener
import app.cloud.devices.PackageActionListener as SelectionListener
import java.lang.ref.WeakReference
import java.util.Timer
import app.util6.LazyValue as LazyHolder
import app.cloud.devices.CloudPackageViewModel as CloudServicePlanViewModel
import app.device.callbacks.SwitchCheckedListener
import app.device.FileLogger
import app.callback7.GooglePayHelper
import playback.ListenerAdapter
import app.alarm.ui.ActionRunnable
import app.callback11.SettingsHelper
import app.cloud.callback.ActionHandler
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.DelayedUiTask
import app.cloud.callback.FunctionObserver
import app.cloud.callback.ServiceCallbackHandler as OnPlanChangeObserver
import app.cloud.devices.AbstractPaymentActivity as CloudPayActivity
import app.cloud.callback.PageWebViewClient
import app.hunting.listener.DispatchTask
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.DialogUtils

/**
 * context must be an AbstractPaymentActivity (imported as CloudPayActivity) or a MainActivity.
 * observeUserState and showPayDialog cast it to one of these two to get a lifecycle owner, so any
 * other Context throws ClassCastException there.
 */
class CloudPayPresenter(
    val context: Context,
    val viewRef: WeakReference<CameraListView>
) {

    /**
     * A new dialog is built by each showPayDialog call made while no dialog is showing.
     * handlePayType dismisses it once a payment path has started.
     */
    var payDialog: Dialog? = null

    /**
     * This is assigned only in showPayDialog. onItemClick and initWebView must not run before the
     * first dialog exists, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var payWebView: WebView

    /**
     * These views are looked up from the current payDialog. They stay null until showPayDialog
     * runs, and afterwards they point at the most recently built dialog.
     */
    var symbolText: TextView? = null
    var priceText: TextView? = null
    var userPolicyCheckBox: CheckBox? = null
    var userPolicyLayout: View? = null
    var userPolicyText: TextView? = null

    /**
     * Both fields are set together on the first WeChat payment in handlePayType. A non-null
     * payReceiver is what keeps later WeChat payments from registering again.
     */
    var broadcastManager: LocalBroadcastManager? = null
    var payReceiver: ListenerAdapter? = null

    /**
     * The view model sits behind a LazyHolder built from ActionHandler. getViewModel reads its
     * value and casts it.
     */
    @JvmField
    val viewModel = LazyHolder(ActionHandler(this, 9))

    /**
     * This is the base address of the hosted card form, fixed from AppConfig2.userId when the
     * presenter is created. initWebView appends the query that picks subscription or one-time
     * order mode.
     */
    val payPageUrl: String = AppConfig2.userId + "/html/paypalCardH5/dist/index.html"
    var pendingSaleId: String = ""

    /**
     * Filled from the successUrl intent extra in handleIntentExtras. It stays empty when that
     * extra is absent.
     */
    var successUrl = ""

    /**
     * This is the sale id from the saleId intent extra. currentSaleId falls back to it only when
     * the selected package's own sale id fails CommonUtils3.isValidString.
     */
    var saleId = ""

    /** The third-party order id of the WeChat payment under way. */
    var orderId = ""

    /**
     * The same listener object goes to launchPurchase and to MultiCallback in the pay type 3
     * branch, so both billing routes report to it.
     */
    val payCallback = PayCallback(this, 18)

    /**
     * Passed to connectBilling when handleIntentExtras runs.
     */
    val bindCallback = BillingBindCallback(this, 25)

    /**
     * The selected package's sale id wins whenever it passes isValidString. Otherwise the
     * intent-provided saleId is returned. The page, dialog and success events all take their sale
     * id from here.
     */
    fun currentSaleId(): String? {
        val pkg = getViewModel().selectedPackage
        return if (CommonUtils3.isValidString(pkg?.getSaleId())) {
            getViewModel().selectedPackage?.getSaleId()
        } else {
            saleId
        }
    }

    /**
     * This starts the credit card order. It first sends the full page event, then stops in two
     * cases. A subscription package whose agreement box exists and is unchecked posts
     * ActionRunnable to the UI thread. Parameters flagged by checkParamsEmpty(1) close the
     * activity. Otherwise it shows loading, logs the order event and asks UserRequestManager to
     * create the order, and PaymentOrderCallback2(this, 1) receives the reply.
     */
    fun startPay() {
        val deviceListStr = getViewModel().joinDeviceIds()
        val servicePackageType = getViewModel().getPaymentMode()
        val packageId = getViewModel().selectedPackage?.getId()
        val packageName = getViewModel().selectedPackage?.getPackageName()
        val mealType = getViewModel().getMealType4()
        val countryCode = getViewModel().getCountryCode2()
        val couponId = getViewModel().getCouponId()
        val activityId = getViewModel().getValidActivityId()
        val effectiveSaleId = currentSaleId()
        // The last argument is 5, the same code reportPaySuccess uses for pay type 2 with the card
        // tag, so card page events and card success events carry matching types.
        EventReporter.reportSerpageFull(
            deviceListStr, servicePackageType, packageId, packageName, mealType, countryCode, couponId, activityId,
            effectiveSaleId, 5
        )

        // A dialog whose layout has no checkbox never blocks payment here, because the check
        // requires a non-null box.
        if (getViewModel().isPackageSubscribed() && userPolicyCheckBox != null && !userPolicyCheckBox!!.isChecked) {
            viewRef.get()?.fragmentActivity?.runOnUiThread(ActionRunnable(this, 5))
            return
        }

        if (getViewModel().checkParamsEmpty(1)) {
            viewRef.get()?.closeActivity()
            return
        }

        showLoading()
        // The order event takes the device ids as a JSON array string, while the page event above
        // used joinDeviceIds.
        val listToJsonString = CommonUtils2.toJsonArrayString(getViewModel().getDeviceIdList())
        val pkg = getViewModel().selectedPackage
        EventReporter.reportOrderPay(
            listToJsonString, pkg?.getId(), getViewModel().getMealType4(),
            5, getViewModel().getCountryCode2(), getViewModel().getCouponId(), getViewModel().getValidActivityId()
        )
        // The credit card order, as the view model's startPay sends it, with useCreditCard "1".
        app.callback11.UserRequestManager.getInstance().createPaymentOrder(
            getViewModel().getPaymentMode(),
            getViewModel().getOrderPrice("0"),
            getViewModel().getCurrentPayType(),
            getViewModel().selectedPackage?.getId(),
            getViewModel().getDeviceIdList(),
            getViewModel().selectedPackage?.getCurrencySymbol(),
            getViewModel().getPayUrl(), "1", "", getViewModel().getValidSaleId(), getViewModel().getCouponId(),
            getViewModel().getValidActivityId(),
            PaymentOrderCallback2(this, 1), app.callback11.DeviceManager.getInstance()
        )
    }

    /**
     * The agreement row is shown only for subscription packages. INVISIBLE rather than GONE keeps
     * the row's space, so the dialog keeps its height when the package changes. The checkbox
     * starts from isNeedVerify and gets a fresh listener on each call. userPolicyText is
     * force-unwrapped, so this must run after showPayDialog has looked it up.
     */
    fun updatePolicyView() {
        if (getViewModel().isPackageSubscribed()) {
            userPolicyLayout?.visibility = View.VISIBLE
            userPolicyCheckBox?.isChecked = getViewModel().isNeedVerify()
            userPolicyCheckBox?.setOnCheckedChangeListener(SwitchCheckedListener(this, 15))
            setAgreementText(userPolicyText!!)
        } else {
            userPolicyLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Pay type 8 goes to the service list. A DelayedUiTask is scheduled on a new Timer five
     * seconds later, the list activity starts and CloudPackageUtils.finishAllActivities runs.
     * Every other type adds servicePackageType and openVideo to the caller's bundle, opens the
     * success page with it and closes the current activity.
     */
    fun openPaySuccess(successBundle: Bundle) {
        val currentPayType = getViewModel().getCurrentPayType()
        if (currentPayType == 8) {
            Timer().schedule(
                DelayedUiTask(this, 4), 5000L
            )
            val intent = Intent().apply {
                setClass(context, CloudServiceListActivity::class.java)
            }
            context.startActivity(intent)
            CloudPackageUtils.finishAllActivities()
        } else {
            successBundle.putInt("servicePackageType", getViewModel().getPaymentMode())
            successBundle.putBoolean("openVideo", true)
            val intent = Intent(context, CloudPaySuccessNewActivity::class.java).apply {
                putExtras(successBundle)
            }
            context.startActivity(intent)
            viewRef.get()?.closeActivity()
        }
    }

    /**
     * Index i picks both the list row and the pay type from payItemList, so it must be in range or
     * the lookup throws. Changing the type also resets the package through selectDefaultPackage.
     * If the row is tagged as the card option, the WebView is shown. When isCreditEnabled is
     * already set, the page already loaded is reused; otherwise loading is shown and initWebView
     * loads the form. Any other row clears selectedCreditTag and removes the WebView from the
     * layout with GONE.
     */
    fun onItemClick(i: Int) {
        Log.i("tag", "setItemClickListener--")
        getViewModel().selectedPosition.value = i
        getViewModel().setPayType(getViewModel().payItemList[i].type)
        getViewModel().payTypeData.value = getViewModel().payItemList[i].type

        getViewModel().selectDefaultPackage()

        if (getViewModel().payItemList[i].tag == "CREDIT_CARD") {
            getViewModel().selectedCreditTag = "CREDIT_CARD"
            if (getViewModel().isCreditEnabled) {
                payWebView.visibility = View.VISIBLE
            } else {
                showLoading()
                payWebView.visibility = View.VISIBLE
                initWebView()
            }
        } else {
            getViewModel().selectedCreditTag = ""
            payWebView.visibility = View.GONE
        }
    }

    /**
     * The same parameter check as startPay runs first. The method then switches on
     * getCurrentPayType: 1 opens CloudPayNewActivity for a result, 3 goes through billing, and 2,
     * 6, 7 and 8 start the order through the view model's startPay. Any other value does nothing
     * and leaves the dialog open.
     */
    fun handlePayType() {
        if (getViewModel().checkParamsEmpty(1)) {
            viewRef.get()?.closeActivity()
            return
        }

        when (getViewModel().getCurrentPayType()) {
            1 -> {
                // Alipay
                val intent = Intent().apply {
                    setClass(context, CloudPayNewActivity::class.java)
                }
                // The bundle carries everything CloudPayNewActivity needs to place the order
                // itself. quantity is fixed at 1, and bindDeviceNum defaults to 1 when no package
                // is selected.
                val bundle = Bundle().apply {
                    putSerializable("CameraInfo", getViewModel().selectedCamera)
                    putStringArrayList("deviceIdList", getViewModel().getDeviceIdList())
                    // With no selected package, toString on the null id puts the text "null" into
                    // the bundle.
                    putString("packageId", getViewModel().selectedPackage?.getId().toString())
                    putString("deviceId", getViewModel().selectedCamera?.getDeviceID())
                    putString("mealType", getViewModel().getMealType4())
                    putString("uuid", getViewModel().getPayUrl())
                    putInt("quantity", 1)
                    putString("money", getViewModel().getProductDesc())
                    putInt("servicePackageType", getViewModel().getPaymentMode())
                    putInt("bindDeviceNum", getViewModel().selectedPackage?.getBindDeviceNum() ?: 1)
                    putString("currencySymbol", getViewModel().selectedPackage?.getCurrencySymbol() ?: "")
                    putInt("PayType", 1)
                    putInt("newSuccess", 1)
                    putString("saleId", getViewModel().getValidSaleId())
                }
                intent.putExtras(bundle)

                val pkgId = getViewModel().selectedPackage?.getId()
                val currency = getViewModel().selectedPackage?.getCurrencySymbol() ?: ""
                val newPayPlan = OooO00o_2.OooOO0(pkgId, "--", currency, getViewModel().getProductDesc())
                val bindDeviceNum = getViewModel().selectedPackage?.getBindDeviceNum() ?: 1
                // The event is sent before the activity starts, so it is recorded even if that
                // page never returns a result.
                EventReporter.reportPayError("alipay", newPayPlan, bindDeviceNum.toString(), "unknown")
                // Request code 40 is how the hosting activity's onActivityResult recognises this
                // page's result.
                viewRef.get()?.fragmentActivity?.startActivityForResult(intent, 40)
                payDialog?.dismiss()
            }
            2 -> {
                // When the card tag is set, payment runs through the WebView form instead. The
                // button then does nothing here, and the dialog stays open.
                if (getViewModel().selectedCreditTag != "CREDIT_CARD") {
                    showLoading()
                    getViewModel().startPay()
                    payDialog?.dismiss()
                }
            }
            3 -> {
                val pkg = getViewModel().selectedPackage
                // An active subscription (sub state 1) is refused with a toast, before any loading
                // is shown or the dialog is dismissed.
                if (pkg != null && pkg.isSubscribe) {
                    if (getViewModel().selectedPackage?.getSubState() == 1) {
                        CommonUtils2.showToast(context.getString(R.string.apple_pay_subscription_exist), true)
                        return
                    }
                }
                showLoading()
                val fragmentManager = viewRef.get()?.fragmentActivity
                if (fragmentManager != null) {
                    val callback = payCallback
                    // A package with a valid store product id launches billing directly.
                    if (CommonUtils3.isValidString(getViewModel().getProductId(getViewModel().selectedPackage))) {
                        getViewModel().launchPurchase(fragmentManager, callback)
                    } else {
                        val servicePackageType = getViewModel().getPaymentMode()
                        val payType = getViewModel().getCurrentPayType()
                        val orderPrice = getViewModel().getOrderPrice("0")
                        val pkgId = getViewModel().selectedPackage?.getId()
                        val deviceIdList = getViewModel().getDeviceIdList()
                        val symbol = getViewModel().selectedPackage?.getCurrencySymbol()
                        val activityId = getViewModel().getValidActivityId()
                        // As CloudPayBaseActivity's Google Pay path: the sale activity is checked, then
                        // MultiCallback's presenter branch starts billing with the same listener.
                        app.callback11.DeviceManager.getInstance().checkActivity(
                            servicePackageType, payType, orderPrice, pkgId, deviceIdList, symbol, activityId,
                            MultiCallback(this, fragmentManager, callback, 6)
                        )
                    }
                }
                // The dialog is dismissed even when the activity reference is gone, and in that
                // case no purchase starts.
                payDialog?.dismiss()
            }
            6 -> {
                showLoading()
                getViewModel().startPay()
                payDialog?.dismiss()
            }
            7 -> {
                // WeChat Pay: the result arrives as a local broadcast
                showLoading()
                // Only the first WeChat payment registers the receiver for this action. Later
                // payments reuse it.
                if (payReceiver == null) {
                    payReceiver = ListenerAdapter(this, 8)
                    val intentFilter = IntentFilter("fenrofen.user.wechart.pay")
                    broadcastManager = LocalBroadcastManager.getInstance(context)
                    broadcastManager?.registerReceiver(payReceiver!!, intentFilter)
                }
                getViewModel().startPay()
                payDialog?.dismiss()
            }
            8 -> {
                showLoading()
                getViewModel().startPay()
                payDialog?.dismiss()
            }
        }
    }

    /**
     * On a success code, the message is posted to payResult and success is reported. Any other
     * code picks an error text and shows a simple dialog. In both cases an order event with the
     * code and a result-reason event follow. For example, code 1212 with pay type 6 shows the
     * review text with "Paypal" replaced by "yooMoney", ignoring case.
     */
    fun onPayResult(code: Int, message: String?, successBundle: Bundle) {
        // 1001 and 1213 are the success codes
        if (code != 1001 && code != 1213) {
            val errorText = when (code) {
                1212 -> {
                    val review = context.getString(R.string.pay_paypal_review)
                    if (getViewModel().getCurrentPayType() == 6) {
                        review.replace("Paypal", "yooMoney", true)
                    } else {
                        review
                    }
                }
                1240 -> context.getString(R.string.error_1240)
                1242 -> context.getString(R.string.error_1242)
                else -> context.getString(R.string.apple_pay_payment_failed)
            }
            DialogUtils.showSimpleDialog(context, null, errorText, DialogActionHandler(12))
        } else {
            getViewModel().payResult.postValue(message)
            reportPaySuccess(successBundle)
        }
        val deviceIdsJson = CommonUtils2.toJsonArrayString(getViewModel().getDeviceIdList())
        EventReporter.reportOrderActivity(
            deviceIdsJson, getViewModel().selectedPackage?.getId(), getViewModel().getMealType4(),
            getViewModel().getCurrentPayType(), getViewModel().getCountryCode2(), getViewModel().getCouponId(),
            getViewModel().getValidActivityId(), code
        )
        // The reason event is labelled paypal for every pay type and code, and its reason text is
        // the code and message joined by a space.
        EventReporter.reportResultReason("$code $message", "paypal")
    }

    fun dismissLoading() {
        viewRef.get()?.dismissLoading()
    }

    /**
     * The cast throws if the holder's value is not a CloudPackageViewModel. Every view model
     * access in this class goes through here.
     */
    fun getViewModel(): CloudServicePlanViewModel {
        return viewModel.value as CloudServicePlanViewModel
    }

    /**
     * The agreement sentence is built from a format template holding both agreement names, each
     * wrapped in 《》. When the split on the user agreement name gives two parts, the lead text
     * comes before that name and the middle text is what lies between it and the deduction name.
     * With one part, that name either ends the text (trailing empty pieces are dropped) or is
     * missing. In that case the lead and middle both come from splitting the single part on the
     * deduction name, which then must be followed by text, or subParts[1] throws.
     */
    fun setAgreementText(textView: TextView?) {
        val blackSpan = ForegroundColorSpan(context.getColor(R.color.font_service_agreement))
        val colorSpan = ForegroundColorSpan(context.getColor(R.color.color_main))
        val userAgreementSpan = AgreementClickSpan(this, 1)
        val autoPaidSpan = AgreementClickSpan(this, 0)
        val userAgreement = "《" + context.getString(R.string.com_user_agreement) + "》"
        val autoPaidAgreement = "《" + context.getString(R.string.com_deduction_agreement) + "》"
        val template = context.getString(R.string.user_automatic_deduction_protocol)
        val startStr = String.format(template, userAgreement, autoPaidAgreement)

        // Cut the text into the plain parts around both agreement names
        val parts = startStr.split(userAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var autoPaid = parts[0]
        val autoPaidProtocol: String
        if (parts.size == 1) {
            val subParts = parts[0].split(autoPaidAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            autoPaid = subParts[0]
            autoPaidProtocol = subParts[1]
        } else {
            autoPaidProtocol =
                parts[1].split(autoPaidAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        // The output always reads lead, user agreement, middle, deduction agreement, and any text
        // beyond those four pieces is dropped. Both names get the main color and a click span,
        // each with its own type value.
        val spannableString = SpannableStringBuilder()
        appendSpans(spannableString, autoPaid, blackSpan)
        appendSpans(spannableString, userAgreement, colorSpan, userAgreementSpan)
        // A span object can cover only one range, since setSpan on an attached span moves it. That
        // is why the second plain and colored pieces get new ForegroundColorSpan copies of the
        // same colors.
        appendSpans(spannableString, autoPaidProtocol, ForegroundColorSpan(blackSpan.foregroundColor))
        appendSpans(spannableString, autoPaidAgreement, ForegroundColorSpan(colorSpan.foregroundColor), autoPaidSpan)
        // LinkMovementMethod is what lets the click spans on the two names receive taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = spannableString
    }

    @SuppressLint("AddJavascriptInterface")
    fun initWebView() {
        payWebView.setBackgroundColor(Color.TRANSPARENT)
        // A transparent color and zero background alpha leave the dialog's own background visible
        // behind the page.
        payWebView.background.alpha = 0
        payWebView.webViewClient = PageWebViewClient(6)
        payWebView.addJavascriptInterface(DeviceInfoContext(context, this), "NativeBridge")
        payWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = payWebView.settings
        // Support JS
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.setSupportZoom(false)
        // Whether the zoom buttons are displayed.
        webSettings.builtInZoomControls = true
        // Automatically fit screen size to screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Do not load http content into an https page
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Enable DOM storage
        webSettings.domStorageEnabled = true

        // The query selects subscription or createOrder mode from the package type and passes the
        // package's currency code and client id. With no selected package, both values become the
        // text "null" through string concatenation.
        val url =
            if (getViewModel().isPackageSubscribed()) payPageUrl + "?paypalType=subscription&currency=" + getViewModel().selectedPackage?.getCurrencyCode() + "&clientId=" + getViewModel().selectedPackage?.getClientId()
            else payPageUrl + "?paypalType=createOrder&currency=" + getViewModel().selectedPackage?.getCurrencyCode() + "&clientId=" + getViewModel().selectedPackage?.getClientId()
        FileLogger.logWarn("tag", "--->WebView--initWebView--url$url")
        payWebView.loadUrl(url)
    }

    /**
     * This reads the launch extras into the view model after building the pay items and connecting
     * billing. When both servicePackageType and BuyServiceType are given, BuyServiceType wins
     * because it is applied second. An absent int key reads as 0 and still overwrites the order
     * type.
     */
    fun handleIntentExtras(intent: Intent) {
        getViewModel().buildPayItems(context)
        getViewModel().connectBilling(context, bindCallback)

        val extras = intent.extras
        if (extras != null) {
            val servicePackageType = extras.getInt("servicePackageType")
            getViewModel().setOrderType(servicePackageType)
        }
        val extras2 = intent.extras
        if (extras2 != null) {
            val cloudServicerOrder = extras2.getInt("BuyServiceType")
            getViewModel().setOrderType(cloudServicerOrder)
        }
        val extras3 = intent.extras
        if (extras3 != null) {
            val formSetting = extras3.getBoolean("formSetting")
            getViewModel().fromSetting.value = formSetting
        }
        val extras4 = intent.extras
        if (extras4 != null) {
            // from defaults to 6 when the extra is missing.
            val from = extras4.getInt("from", 6)
            getViewModel().fromSource.value = from
        }
        val extras5: Bundle? = intent.extras
        extras5?.let {
            // A cameraInfo extra is stored as the camera data. If the selected camera has device
            // type 3, or has pet value 2 in a test region, it also becomes the only entry of the
            // camera list.
            val serializable = extras5.getSerializable("cameraInfo")
            serializable?.let {
                getViewModel().cameraInfoData.value = serializable as CameraInfo
                if (getViewModel().selectedCamera?.getDevTypeID() == 3 ||
                    (getViewModel().selectedCamera?.getPet() == 2 && ConfigUtils.isRegionTest())
                ) {
                    val cameraList = ArrayList<CameraInfo>()
                    cameraList.add(getViewModel().selectedCamera!!)
                    getViewModel().cameraListData.value = cameraList
                }
            }
        }
        // This is copied after the order type extras are applied, so it sees the order type those
        // extras set.
        CloudPackageUtils.discountType = getViewModel().getPaymentMode()
        val extras6 = intent.extras
        if (extras6 != null) {
            val scanCodeUUID = extras6.getString("SCAN_CODE_UUID")
            if (scanCodeUUID != null) {
                getViewModel().scanCodeUuid.value = scanCodeUUID
            }
        }
        val extras7 = intent.extras
        // showGuide ends up false when there are no extras and also when the key is missing, since
        // getBoolean defaults to false.
        if (extras7 != null) {
            val renewAuto = extras7.getBoolean("showGuid")
            getViewModel().setShowGuide(renewAuto)
        } else {
            getViewModel().setShowGuide(false)
        }
        val extras8 = intent.extras
        if (extras8 != null) {
            val saleCouponId = extras8.getString("saleCouponId")
            if (saleCouponId != null) {
                getViewModel().saleCouponId.value = saleCouponId
            }
        }
        val extras9 = intent.extras
        if (extras9 != null) {
            // A missing discountEndTime reads as 0 and is still stored.
            val discountEndTime = extras9.getLong("discountEndTime")
            getViewModel().discountEndTime.value = discountEndTime
        }

        val extras10: Bundle? = intent.extras
        extras10?.let {
            val successUrlValue = extras10.getString("successUrl")
            successUrlValue?.let {
                successUrl = successUrlValue
            }
        }
        FileLogger.logWarn("tag", "--->Discounts--successUrl: $successUrl")

        val extras11 = intent.extras
        if (extras11 != null) {
            val fromDiscountBanner = extras11.getBoolean("fromDiscountBanner")
            getViewModel()
        } else {
            getViewModel()
        }
        val extras12 = intent.extras
        if (extras12 != null) {
            val fromDiscountDialog = extras12.getBoolean("fromDiscountDialog")
            getViewModel()
        } else {
            getViewModel()
        }
        val extras13 = intent.extras
        if (extras13 != null) {
            val fromDiscountPage = extras13.getBoolean("fromDiscountPage")
            // fromDiscountPage is stored in the view model's fromDiscountPage.
            getViewModel().fromDiscountPage = fromDiscountPage
        } else {
            getViewModel()
        }
        val extras14 = intent.extras
        if (extras14 != null) {
            // Only a present saleId string replaces the field, so a value set earlier survives
            // when this extra is missing.
            val saleId = extras14.getString("saleId")
            saleId?.let {
                this.saleId = saleId
            }
        }
        val extras15 = intent.extras
        extras15?.let {
            // The flag is stored as LiveData and also passed through updatePolicyChecked.
            val userPolicyChecked = extras15.getBoolean("userPolicyChecked")
            getViewModel().userPolicyChecked.value = userPolicyChecked
            getViewModel().updatePolicyChecked(userPolicyChecked)
        }
        val extras16 = intent.extras
        extras16?.let {
            getViewModel().payFromWeb.value = extras16.getBoolean("payFromWeb")
        }
        val extras17 = intent.extras
        extras17?.let {
            val deviceNum = extras17.getInt("bindDeviceNum")
        }
        val extras18 = intent.extras
        extras18?.let {
            val payCreatCameraProv = extras18.getInt("noFilter")
        }
    }

    /**
     * The discount observer is bound to the hosting activity's lifecycle. The cast here is one
     * reason context must be one of the two activity types.
     */
    fun observeUserState() {
        val activity: BaseActivity = if (context is CloudPayActivity) context else context as MainActivity
        getViewModel().discountData.observe(
            activity,
            FunctionObserver(OnPlanChangeObserver(this, 4), 6)
        )
    }

    /**
     * Pay type 2 with the card tag is reported as 5, which separates card payments from other type
     * 2 payments in the event. The success bundle then goes to a DispatchTask on the UI thread.
     * SettingsHelper.customAiEnabled is set even when the activity is already gone.
     */
    fun reportPaySuccess(successBundle: Bundle) {
        var payType = getViewModel().getCurrentPayType()
        if (getViewModel().getCurrentPayType() == 2 && getViewModel().selectedCreditTag == "CREDIT_CARD") {
            payType = 5
        }
        val joinDeviceIds = getViewModel().joinDeviceIds()
        val servicePackageType = getViewModel().getPaymentMode()
        val packageId = getViewModel().selectedPackage?.getId()
        val packageName = getViewModel().selectedPackage?.getPackageName()
        val mealType = getViewModel().getMealType4()
        val countryCode = getViewModel().getCountryCode2()
        val couponId = getViewModel().getCouponId()
        val activityId = getViewModel().getValidActivityId()
        val effectiveSaleId = currentSaleId()
        EventReporter.reportSerpageFullB(
            joinDeviceIds,
            servicePackageType,
            packageId,
            packageName,
            mealType,
            countryCode,
            couponId,
            activityId,
            effectiveSaleId,
            payType
        )

        viewRef.get()?.fragmentActivity?.runOnUiThread(DispatchTask(23, this, successBundle))

        SettingsHelper.customAiEnabled = true
    }

    /**
     * This records the current country tag as used, clears the country code, resets Google Pay
     * prices and rebuilds the pay items. It then reselects the row whose type matches the current
     * pay type before showing the dialog again. If several rows share that type, the last one
     * wins; if none does, the previous position stays.
     */
    fun resetPayState() {
        val viewModel = getViewModel()
        viewModel.selectedCountryTags.add(viewModel.getCountryTag())
        viewModel.countryCodeData.value = ""
        GooglePayHelper.getGooglePayService().resetPrice(2)
        getViewModel().buildPayItems(context)
        val iterator = getViewModel().payItemList.iterator()
        var i = 0
        while (iterator.hasNext()) {
            if (iterator.next().type == getViewModel().getCurrentPayType()) {
                getViewModel().selectedPosition.value = i
            }
            i++
        }
        showPayDialog()
    }

    fun showLoading() {
        viewRef.get()?.showLoading()
    }

    /**
     * Nothing happens while a dialog is still showing, so repeated taps do not stack dialogs.
     * Otherwise a new Dialog is built. Its views replace the presenter's fields, and
     * isCreditEnabled is reset so the card form loads again for this dialog.
     */
    fun showPayDialog() {
        if (payDialog == null || !payDialog!!.isShowing()) {
            val orderType = getViewModel().getPaymentMode()
            val packageId = getViewModel().selectedPackage?.getId()
            val packageName = getViewModel().selectedPackage?.getPackageName()
            val mealType = getViewModel().getMealType4()
            val countryCode = getViewModel().getCountryCode2()
            val couponId = getViewModel().getCouponId()
            val activityId = getViewModel().getValidActivityId()
            val effectiveSaleId = currentSaleId()
            EventReporter.reportSerpage(
                orderType, packageId, packageName, mealType, countryCode, couponId, activityId, effectiveSaleId
            )
            getViewModel().buildPayItems(context)
            getViewModel().isCreditEnabled = false
            payDialog = Dialog(context)
            payDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            payDialog?.setContentView(R.layout.dialog_select_payment_new)
            payDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            payDialog?.show()
            symbolText = payDialog?.findViewById(R.id.tvSymbolDialog)
            priceText = payDialog?.findViewById(R.id.tvPriceDialog)

            val closeBtnView = payDialog?.findViewById<ImageView>(R.id.iv_close)
            val payBtnView = payDialog?.findViewById<TextView>(R.id.btnPayDialog)
            val rvPayMethod = payDialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)
            userPolicyLayout = payDialog?.findViewById<View>(R.id.layout_user_policy)
            userPolicyCheckBox = payDialog?.findViewById<CheckBox>(R.id.cbx_user_policy)
            userPolicyText = payDialog?.findViewById<TextView>(R.id.tv_user_policy)
            payWebView = payDialog!!.findViewById<View>(R.id.web_view) as WebView
            val singlePurchaseAdapter =
                SinglePurchaseAdapter(getViewModel().payItemList, context)
            rvPayMethod?.setAdapter(singlePurchaseAdapter)
            if (rvPayMethod != null) {
                OooO0o_2.OooOoO0(rvPayMethod)
            }
            // The default pay type code is used here as a list index, both for the adapter
            // selection and for onItemClick's read of payItemList. payWebView and the policy views
            // must already be assigned, because onItemClick and updatePolicyView use them.
            singlePurchaseAdapter.selectItem(getViewModel().getDefaultPayTypeCode())
            onItemClick(getViewModel().getDefaultPayTypeCode())

            updatePolicyView()

            singlePurchaseAdapter.checkListener = SelectionListener(this, 2)
            closeBtnView?.setOnClickListener(DialogClickListener(this, 0))

            // The type stored in payTypeData takes precedence over the default. onItemClick has
            // just set it, so this normally repeats that choice.
            getViewModel().setPayType((getViewModel().payTypeData.value as Int?) ?: getViewModel().getDefaultPayType())
            getViewModel().selectDefaultPackage()
            symbolText?.text = getViewModel().getSymbolText()
            priceText?.text = getViewModel().getDisplayPrice()
            // The pay button is disabled while the display price reads "--".
            payBtnView?.isEnabled = !getViewModel().getDisplayPrice().equals("--")
            val activity: BaseActivity = if (context is CloudPayActivity) context else context as MainActivity
            getViewModel().selectedPackageData.observe(
                activity,
                FunctionObserver(SwitchDispatchLambda(23, this, payBtnView), 6)
            )

            observeUserState()
            payBtnView?.setOnClickListener(DialogClickListener(this, 1))
            val window = payDialog!!.window
            val lp = window!!.attributes
            // The window is pinned to the bottom at full width with wrap-content height, so the
            // dialog sits as a sheet along the bottom edge.
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.y = 0
            window.attributes = lp
            window.setWindowAnimations(R.style.mystyle) // Add animation
            // When the current selection is the card path, loading is shown and the card form is
            // loaded.
            if (getViewModel().getCurrentPayType() == 2 && getViewModel().selectedCreditTag == "CREDIT_CARD") {
                showLoading()
                initWebView()
            }
        }
    }

    /**
     * This shows the automatic deduction confirmation dialog. type is passed into both
     * ChoiceDialogListener objects, and a SelectionListener is passed as well.
     */
    fun showAgreementDialog(type: Int) {
        DialogUtils.showFormattedConfirmDialog(
            context, context.getString(
                R.string.com_confirmation_agreement
            ), context.getString(
                R.string.user_automatic_deduction_protocol
            ), context.getString(R.string.com_agree_pay), ChoiceDialogListener(this, type), ChoiceDialogListener(type, this), SelectionListener(this, 0)
        )
    }

    companion object {
        @JvmStatic
        fun queryPaySaleStatus(presenter: CloudPayPresenter, outTradeNo: String) {
            presenter.showLoading()
            DeviceManager2.getInstance().capturePayment(
                presenter.getViewModel().getPaymentMode(),
                outTradeNo,
                presenter.getViewModel().getCurrentPayType(),
                presenter.getViewModel().getValidSaleId(),
                PaymentOrderCallback2(presenter, 0)
            )
        }

        @JvmStatic
        fun appendSpans(
            builder: SpannableStringBuilder,
            text: String,
            vararg spans: Any
        ) {
            val start = builder.toString().length
            builder.append(text)
            val end = builder.toString().length
            for (span in spans) {
                builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
