/*
 * Keeps the state of a cloud plan purchase screen in LiveData fields, and turns that state into a
 * package choice, price queries and payment orders. When packageInfoLive holds a
 * ServicePackageInfo, checkPackageState filters it by the pay type, device count, storage, AI,
 * meal and subscribe values and posts the chosen package to selectedPackageLive. Each of those
 * getters falls back to a default while its LiveData is empty. applyPackageBean writes a bean's
 * fields back into the same LiveData. submitPayOrder, submitGooglePurchase and queryPlanPrice read
 * the selection, tag, devices and discount when called, and pass callbacks built on this
 * ViewModel.
 */
package app.cloud.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.lock.DeviceActionCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.YooItemInfo
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.devicesetup.adapter.CommonHelper
import app.callback7.GooglePayHelper
import app.callback7.ModeInfo
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.state.AppConfigCache
import app.customer.CustomerRecordHolder
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.MultiCallbackHandler
import app.cloud.callback.ResultCallback
import app.device.CameraInfoUtils
import app.device.FileLogger

/**
 * ViewModel for the cloud service plan pages.
 *
 * <p>Handles package filtering, price queries, orders and the related state.
 */
class CloudPlanViewModel : ViewModel() {

init {
FileLogger.logWarn("CloudViewModel2", "CloudViewModel2--init")
}

var phoneRegionChecked: Boolean = false

// Set once the PayPal payment page has answered (PaypalJsBridge, PaymentWebCallback).
var paypalReady: Boolean = false

/**
 * Without user info it posts an empty message and sends no request. postValue lets this run off
 * the main thread. Otherwise it asks AppConfigCache for the config with the user's country and
 * phone codes, and passes this ViewModel and a CustomerRecordHolder built on it.
 */
fun verifyPhoneRegion() {
val userInfo = CommonHelper.getUserInfo()
    if (userInfo == null) {
        messageLive.postValue("")
        return
    }

AppConfigCache.fetchConfig(
true,
this,
userInfo.getCountryCode(),
userInfo.getPhoneCode(),
CustomerRecordHolder(this, 9)
)
}

// ==================== LiveData Definitions ====================

/**
 * 余额信息 LiveData
 */
val balanceLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 套餐信息 LiveData
*/
val packageInfoLive: MutableLiveData<BaseData<Any?>> = MutableLiveData()

/**
 * 绑定设备号 LiveData
 */
val bindDeviceLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 创建支付订单的结果 (ResultCallback 2), cleared once handled
 */
val aiTypeLive: MutableLiveData<BaseData<*>?> = MutableLiveData()

/**
 * 订单信息 LiveData
 */
val orderLive: MutableLiveData<String> = MutableLiveData()

/**
 * 初始套餐 LiveData
 */
val lastPackageLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 设备类型 LiveData
 */
val typePackageLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 自动续费套餐信息 LiveData
 */
val autoRenewPackageLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 设备可购买信息 LiveData
 */
val deviceCanBuyLive: MutableLiveData<BaseData<Any?>> = MutableLiveData()

/**
 * 自动续费标志 LiveData
 */
val autoRenewFlagLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 首页优惠信息 LiveData
 */
val promInfoLive: MutableLiveData<Boolean> = MutableLiveData()

/**
* 阶梯价信息 LiveData
*/
val pricingLive: MutableLiveData<BaseData<Boolean>> = MutableLiveData()

/**
 * 自动续订开关结果 LiveData (updateDeviceSubscribe: DeviceActionCallback 7 posts the answer)
 */
val uploadVideoResult: MutableLiveData<BaseData<Boolean>?> = MutableLiveData()

init {
    MutableLiveData<Any>()
    MutableLiveData<Any>()
    MutableLiveData<Any>()
    MutableLiveData<Any>()
    MutableLiveData<Any>()
}

/**
 * 消息 LiveData
*/
val messageLive: MutableLiveData<String> = MutableLiveData()

/**
 * 优惠 LiveData
*/
val discountLive: MutableLiveData<String> = MutableLiveData()

/**
 * The end (ms) of the discount countdown the plan screen shows.
 */
val countdownLiveData: MutableLiveData<Long> = MutableLiveData()

/**
 * Whether that countdown has run out (the screen has hidden it).
 */
private var countdownFinished: Boolean = false

fun isCountdownFinished(): Boolean {
    return countdownFinished
}

fun setCountdownFinished(finished: Boolean) {
    countdownFinished = finished
}

/**
 * 存储 LiveData
 */
val storageLive: MutableLiveData<String> = MutableLiveData()

/**
 * 套餐类型 LiveData
 */
val typeLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 状态 LiveData
 */
val statusLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 选中的设备ID列表
 */
val selectedDeviceIds: ArrayList<String> = ArrayList()

/**
 * 绑定设备数量
 */
var bindDeviceNum: Int = 1

/**
 * 支付方式 LiveData
 */
val payTypeLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 自动续费状态 LiveData
 */
val autoRenewLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * AI类型值 LiveData
*/
val aiTypeValueLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 选中标签 LiveData
 */
val selectedTagLive: MutableLiveData<String> = MutableLiveData()

/**
 * 余额选择 LiveData
 */
val reserveLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 描述信息 LiveData
 */
val describeLive: MutableLiveData<String> = MutableLiveData()

/**
 * 默认支付方式 LiveData
 */
val defaultPayLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 默认标签
 */
val defaultTag: String = "bank_card"

/**
 * 支付方式值 LiveData
 */
val payTypeValueLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 选中标签值
 */
var selectedTagValue: String = ""

/**
 * 国家代码 LiveData
 */
val countryLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 标签 LiveData
 */
val tagLive: MutableLiveData<String> = MutableLiveData()

/**
 * 订阅信息 LiveData
 */
val subscribeLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 错误信息 LiveData
 */
val errorLive: MutableLiveData<String> = MutableLiveData()

/**
 * 设备信息 LiveData
 */
val cameraInfoLive: MutableLiveData<CameraInfo> = MutableLiveData()

/**
 * 设备列表 LiveData
 */
val deviceListLive: MutableLiveData<List<CameraInfo>> = MutableLiveData()

/**
 * 存储类型 LiveData
 */
val storageTimeLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 存储时长值 LiveData
 */
val storageTimeValueLive: MutableLiveData<Int> = MutableLiveData()

/**
 * 套餐类型 LiveData
 */
val mealTypeLive: MutableLiveData<String> = MutableLiveData()

/**
 * 订阅标志 LiveData
 */
val subscribeFlagLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 原始数据 LiveData
 */
val rawLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 额外数据 LiveData
 */
val extraLive: MutableLiveData<Any> = MutableLiveData()

/**
 * The init block below fills this list in order with three payment method entries. Only the first
 * entry starts checked, and its tag bank_card is the same as defaultTag.
 */
val yooItemList: MutableList<YooItemInfo> = ArrayList<YooItemInfo>()

init {
var item: YooItemInfo = YooItemInfo()
item.setName("Bank card")
item.setTag("bank_card")
item.setCheck(true)
item.setIconRes(R.drawable.icon_yoo_bank_card)
yooItemList.add(item)

item = YooItemInfo()
item.setName("YooMoney")
item.setTag("yoo_money")
item.setIconRes(R.drawable.icon_yoo_money)
yooItemList.add(item)

item = YooItemInfo()
item.setName("SberPay")
item.setTag("sberbank")
item.setIconRes(R.drawable.icon_yoo_sber_pay)
yooItemList.add(item)
}

/**
 * 定价数据 LiveData
 */
val pricingListLive: MutableLiveData<List<ServicePackageBean>> = MutableLiveData()

/**
 * 套餐列表 LiveData
 */
val planListLive: MutableLiveData<List<ServicePackageBean>> = MutableLiveData()

/**
 * 选中套餐 LiveData
 */
val selectedPackageLive: MutableLiveData<ServicePackageBean> = MutableLiveData()

/**
 * 初始选中索引
 */
val initialIndexLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 套餐ID
 */
val packageIdLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 优惠高亮标志
 */
val discountHighlightLive: MutableLiveData<Boolean> = MutableLiveData()

/**
 * 自动续费默认选中 LiveData
 */
val autoRenewCheckedLive: MutableLiveData<Boolean> = MutableLiveData()

// ==================== Business Logic Methods ====================

/**
 * 获取当前显示的套餐原价。
 *
 * @return 原价字符串
 */
fun getPlanDisplayText(): String {
    // While no package is selected the text is "--", and getPackageDisplayId passes that text on
    // as the order price.
    val pkg = getSelectedPackage()
    if (pkg != null) {
        return CloudPackageUtils.getDisplayOriginalPrice(pkg)
    }
    return "--"
}

/**
 * Filter packages by the current selection and update the selected package.
 */
fun checkPackageState() {
    // These locals only feed the log line. The filter call below reads the same getters again, so
    // it sees the same defaults, for example storage time 30, meal type "Y" and subscribe true.
    val payType = selectedPayType
    val devNum = payTypeForRequest
    val storageType = storageTypeOrZero
    val aiType = this.aiType
    val storageTime = storageTimeOrDefault
    val mealType = mealType3
    val subscribe = isSubscribe

    val sb = StringBuilder()
    sb.append("checkPackage2--property--payType: ").append(payType)
        .append("; devNum: ").append(devNum)
        .append("; storageType: ").append(storageType)
        .append("; aiType: ").append(aiType)
        .append("; storageTime: ").append(storageTime)
        .append("; mealType: ").append(mealType)
        .append("; subscribe: ")
    CommonHelper.appendBoolAndSend(sb, subscribe, "tag")

    val data: BaseData<Any?>? = packageInfoLive.value
    // With no package response yet, the current selection stays as it is. The same happens when
    // the response has null data.
    if (data == null) {
        return
    }
    val servicePackageInfo = data.getData() as ServicePackageInfo? ?: return

    // The arguments come in the same order as the logged values, followed by the fixed 1 and ""
    // arguments.
    val list = CloudPackageUtils.filterPackagesFull(
        servicePackageInfo,
        selectedPayType,
        payTypeForRequest,
        storageTypeOrZero,
        this.aiType,
        storageTimeOrDefault,
        mealType3,
        isSubscribe,
        1,
        ""
    )

    OooO00o_2.OooOOOo(list.size, "checkPackage2--size: ", "tag")
    // The first package that is both a subscription and has subState 0 wins, and otherwise the
    // first package in the list wins. For example, with [A not subscribed, B subscribed with
    // subState 0, C], B is selected; with [A, C] and neither matching, A is selected.
    var lastPackage: ServicePackageBean? = null
    if (list.size > 0) {
        lastPackage = list.get(0)
        for (i in list.indices) {
            val item: ServicePackageBean = list.get(i)
            if (item.isSubscribe &&
                item.getSubState() == 0) {
                lastPackage = item
                break
            }
        }
        // The !! cannot fail here because the list has at least one item, so lastPackage was set.
        CommonHelper.sendConcat("checkPackage2--id: ", lastPackage!!.getId(), "tag")
    }
    // An empty filter result writes null, which clears the selection for observers,
    // getSelectedPackage and every getter built on it.
    selectedPackageLive.value = lastPackage
}

/**
 * Apply pricing bean fields to corresponding LiveData.
 */
fun applyPackageBean(bean: ServicePackageBean?) {
    // A null bean leaves all selection LiveData unchanged.
    if (bean == null) {
        return
    }

    // setPayType writes payTypeValueLive, which selectedPayType reads. It does not write
    // payTypeLive, which the order methods send as the pay type.
    setPayType(bean.getPayType())
    bindDeviceNum = bean.getBindDeviceNum()
    val storageType = bean.storageType
    // The bean's storageType goes into storageTimeLive, which storageTypeOrZero reads. Its
    // storageTime goes into storageTimeValueLive, which storageTimeOrDefault reads, so a following
    // checkPackageState filters by this bean's values.
    storageTimeLive.value = storageType
    val aiType = bean.aiType
    aiTypeValueLive.value = aiType
    val storageTime = bean.storageTime
    storageTimeValueLive.value = storageTime
    val mealType = bean.mealType
    mealTypeLive.value = mealType
    val subscribe = bean.isSubscribe
    subscribeFlagLive.value = subscribe
}

/**
 * Submit payment order.
 */
fun submitPayOrder() {
    // The pay type comes from payTypeLive and is 0 when unset. The amount is getPackageDisplayId,
    // so it is "0" for a free trial. The third argument is selectedPayType, which comes from
    // payTypeValueLive or the country default.
    val deviceManager: DeviceManager = DeviceManager.getInstance()
    val payType = selectedPayTypeOrZero
    val amount = getPackageDisplayId()
    val payPrice = selectedPayType
    var id: String? = null
    // With no package selected the order is sent with a null id and a null currency symbol.
    if (getSelectedPackage() != null) {
        id = getSelectedPackage()!!.getId()
    }
    val deviceList = deviceIds
    val currencySymbol = getSelectedPackage()?.getCurrencySymbol()
    val tag = selectedTag
    val saleId = this.saleId
    var discount = ""
    // The discount text is sent only when the selected package's own discount field passes
    // CommonUtils3.isValidString. Otherwise an empty discount goes out even if discountLive holds
    // text.
    if (CommonUtils3.isValidString(getSelectedPackage()?.getDiscount())) {
        discount = discountText
    }

    val userRequestManager = UserRequestManager.getInstance()
    userRequestManager.createPaymentOrder(
        payType,
        amount,
        payPrice,
        id,
        deviceList,
        currencySymbol,
        tag,
        "",
        defaultTag,
        saleId,
        discount,
        "",
        ResultCallback(this@CloudPlanViewModel, 2),
        deviceManager
    )
}

/**
 * Query plan price.
 */
fun queryPlanPrice(isCancel: Boolean) {
    // The answer arrives through MultiCallbackHandler with this ViewModel and 3.
    val deviceManager: DeviceManager = DeviceManager.getInstance()
    val payType = selectedPayTypeOrZero
    val deviceList = CameraInfoUtils.toDeviceIdJsonArray(selectedDeviceList)
    val devNum: Int
    val isAutoRenew = autoRenewLive.value
    // A null auto renew value counts as off. With auto renew on the device count is fixed at 10.
    // Otherwise it is the number of selected devices, for example 3 selected cameras give 3, and
    // none gives 0.
    if (isAutoRenew ?: false) {
        devNum = 10
    } else {
        devNum = selectedDeviceList.size
    }
    val tag = selectedTag
    // The sale id comes from CommonUtils.getDiscountId with the payTypeLive value, not from the
    // selected package's saleId.
    val saleId = CommonUtils.getDiscountId(selectedPayTypeOrZero, true)
    // Pass isCancel true to query the price without the current discount text.
    val discount = if (isCancel) "" else discountText
    var isCheck = ""

    val userRequestManager = UserRequestManager.getInstance()
    userRequestManager.requestPackageInfo(
        payType,
        deviceList,
        devNum,
        0,
        tag,
        saleId,
        discount,
        isCheck,
        MultiCallbackHandler(this@CloudPlanViewModel, 3),
        deviceManager
    )
}

// ==================== Utility Methods ====================

fun getSelectedPackage(): ServicePackageBean? {
    return selectedPackageLive.value
}

/**
 * Whether the chosen plan is a discount: a subscription whose selected package is marked as one
 * (packageProperty 1), as CloudViewModel.isDiscountPackage tells for its screens.
 */
fun hasDiscount(): Boolean {
    val pkg = getSelectedPackage()
    return isSubscribe && pkg != null && pkg.packageProperty == 1
}

/**
 * 获取套餐列表
 */
fun getPackageList(): List<ServicePackageBean> {
    // The fallback empty list is not stored, so each call without pricing data returns a new list.
    val list = pricingListLive.value
    return if (list != null) list else ArrayList<ServicePackageBean>()
}

/**
 * 获取选中的支付类型，未设置时返回默认支付类型
 */
val selectedPayType: Int
get() {
    // While no pay type has been set, the value comes from defaultPayType. That value depends on
    // the country code and on the blocked pay lists in the two package responses.
    val payType = payTypeValueLive.value
    if (payType != null) {
        return payType
    } else {
        return defaultPayType
    }
}

/**
 * 获取绑定设备数量
 *
 * <p>当自动续费开启时返回10，否则返回bindDeviceNum（为0时返回1）
 */
val payTypeForRequest: Int
get() {
    // For example, auto renew on gives 10 whatever bindDeviceNum holds. With auto renew off or
    // null, bindDeviceNum 0 gives 1 and bindDeviceNum 3 gives 3.
    val autoRenew = autoRenewLive.value
    if (autoRenew == true) {
        return 10
    } else {
        return if (bindDeviceNum == 0) 1 else bindDeviceNum
    }
}

/**
 * 获取设备 ID 列表
 */
val deviceIds: ArrayList<String>
get() {
    // The ids keep the order of deviceListLive, and the list is empty when no devices are
    // selected.
    val deviceIds = ArrayList<String>()
    if (selectedDeviceList.size > 0) {
        for (info in selectedDeviceList) {
            deviceIds.add(info.getDeviceID())
        }
    }
    return deviceIds
}

val selectedDeviceList: List<CameraInfo>
get() {
    val list = deviceListLive.value
    return if (list != null) list else ArrayList<CameraInfo>()
}

val discountText: String
get() {
    val discount = discountLive.value
    return if (discount != null) discount else ""
}

/**
 * 获取或创建 planList
 *
 * 如果 planListLive 的值为 null，创建包含 2 个 ServicePackageBean 的默认列表
 */
fun getOrCreatePackageList(): List<ServicePackageBean> {
    // On the first call with no list, two empty beans are stored in planListLive, so later calls
    // and observers get that same list.
    var list = planListLive.value
    if (list == null) {
        val newList = ArrayList<ServicePackageBean>()
        list = newList
        newList.add(ServicePackageBean())
        newList.add(ServicePackageBean())
        planListLive.value = list
    }
    return list
}

val saleId: String
get() {
    val pkg = getSelectedPackage()
    // A selected package with a null saleId gives "" as well.
    return if (pkg != null && pkg.getSaleId() != null) pkg.getSaleId() else ""
}

// The cloud type of the selected package, 0 while none is selected.
val cloudType: Int
get() = getSelectedPackage()?.getCloudType() ?: 0

val selectedTag: String
get() {
    val tag = selectedTagLive.value
    return if (tag != null) tag else ""
}

/**
 * 计算下单使用的价格文本
 *
 * 选中套餐有免费试用时返回 "0"，否则返回套餐显示价格
 */
fun getPackageDisplayId(): String {
    // A selected package with a free trial gives "0". Otherwise the result is the original price
    // text, or "--" when nothing is selected.
    val isFirstPurchaseFree = CloudPackageUtils.hasFreeTrial(getSelectedPackage())
    if (isFirstPurchaseFree) {
        return "0"
    } else {
        return getPlanDisplayText()
    }
}

val selectedPayTypeOrZero: Int
get() {
    // This reads payTypeLive, which is a different field from payTypeValueLive, the one that
    // setPayType and selectedPayType use.
    val payTypeValue = payTypeLive.value
    if (payTypeValue != null) {
        return payTypeValue
    }
    return 0
}

val storageTimeOrDefault: Int
get() {
    val storageTimeValue = storageTimeValueLive.value
    return if (storageTimeValue != null) storageTimeValue else 30
}

val mealType3: String
get() {
    val mealType = mealTypeLive.value
    return if (mealType != null) mealType else "Y"
}

val storageTypeOrZero: Int
get() {
    // This reads storageTimeLive, which applyPackageBean fills with the bean's storageType.
    val storageType = storageTimeLive.value
    return if (storageType != null) storageType else 0
}

val aiType: Int
get() {
    val aiTypeValue = aiTypeValueLive.value
    return if (aiTypeValue != null) aiTypeValue else 0
}

val isSubscribe: Boolean
get() {
    val subscribe = subscribeFlagLive.value
    // While no bean has been applied, the package is treated as a subscription, and that value is
    // used both in filtering and in hasDiscount.
    return if (subscribe != null) subscribe else true
}

val cameraInfo: CameraInfo?
get() = cameraInfoLive.value

val defaultPayTypeOrZero: Int
get() {
    // The posted default pay type is returned when one is set. Otherwise the result is 0 for CN
    // and for every other country code.
    val defaultPayType = defaultPayLive.value
    if (defaultPayType != null) {
        return defaultPayType
    } else {
        val result = CommonUtils2.getCountryCode()
        if ("CN" == result) {
            return 0
        } else {
            return 0
        }
    }
}

val defaultPayType: Int
get() {
    // CN gives 1. RU gives 6 when isPayTypeAllowed(6) holds. Any other case gives 2 when 2 is
    // allowed, and otherwise 3. For example, RU with 6 blocked and 2 allowed gives 2.
    val result = CommonUtils2.getCountryCode()
    if ("CN" == result) {
        return 1
    } else {
        if ("RU" == CommonUtils2.getCountryCode() && isPayTypeAllowed(6)) {
            return 6
        } else if (isPayTypeAllowed(2)) {
            return 2
        } else {
            return 3
        }
    }
}

/**
 * A pay type is refused when it is listed in notSupportPayList of either the package info response
 * or the device purchase response. With neither response loaded, or with empty lists, every pay
 * type is allowed.
 */
fun isPayTypeAllowed(payType: Int): Boolean {
    // 检查 notSupportPayList
    val data1: BaseData<Any?>? = packageInfoLive.value
    if (data1 != null) {
        val info = data1.getData() as ServicePackageInfo?
        if (info != null && info.notSupportPayList != null && info.notSupportPayList.size > 0) {
            val notSupportList = info.notSupportPayList
            for (type in notSupportList) {
                if (type != null && payType == type) {
                    return false
                }
            }
        }
    }

    // 检查 notSupportPayList
    val canBeBuyData = deviceCanBuyLive.value
    if (canBeBuyData != null) {
        val canBeBuyInfo: ServiceDeviceCanBePurchased? = canBeBuyData.getData() as ServiceDeviceCanBePurchased?
        if (canBeBuyInfo != null && canBeBuyInfo.getNotSupportPayList() != null && canBeBuyInfo.getNotSupportPayList().size > 0) {
            val notSupportList = canBeBuyInfo.getNotSupportPayList()
            for (type in notSupportList) {
                if (type != null && payType == type) {
                    return false
                }
            }
        }
    }
    return true
}

// ==================== Payment Submission Methods ====================

/**
 * 创建 Google Pay 订单
 */
fun submitGooglePurchase(purchase: ModeInfo) {
    // The device count argument is payTypeForRequest, so auto renew sends 10. The discount rule is
    // the same as in submitPayOrder.
    val payType = payTypeForRequest
    val devices = deviceIds
    val dayId = selectedTag
    val displayId = getPackageDisplayId()
    val pkg = getSelectedPackage()
    val memberPayType = selectedPayTypeOrZero
    val saleId = this.saleId
    var discount = ""
    if (CommonUtils3.isValidString(getSelectedPackage()?.getDiscount())) {
        discount = discountText
    }

    GooglePayHelper.getGooglePayService().createGooglePayOrder(
        payType,
        purchase,
        devices,
        dayId,
        displayId,
        pkg,
        false,
        memberPayType,
        saleId,
        discount
    )
}

// ==================== State Modification Methods ====================

/**
 * 设置套餐列表
 */
fun setDeviceIds(deviceIds: ArrayList<ServicePackageBean>) {
    // The given packages go into pricingListLive, which getPackageList reads.
    pricingListLive.value = deviceIds
}

/**
 * 设置选中套餐
 */
fun setSelectedPackage(bean: ServicePackageBean?) {
    selectedPackageLive.value = bean
}

/**
 * 设置支付类型
 */
fun setPayType(payType: Int) {
    payTypeValueLive.value = payType
}

/**
 * 更新设备订阅状态
 */
fun updateDeviceSubscribe(subscribe: Boolean) {
    // Without a selected camera no request is made. The anonymous callback forwards both success
    // and error to DeviceActionCallback unchanged.
    if (cameraInfo == null) return
    // The device's video upload switch (key 235), through the SDK user's request.
    val callback = DeviceActionCallback(this, subscribe, 7)
    com.fenrofen.sdk.FenrofenUser.getInstance().setUploadVideoEnable(
        cameraInfo!!.getSnNum(),
        subscribe,
        object : com.fenrofen.sdk.callback.IStringResultCallback {
            override fun onSuccess(result: String) = callback.onSuccess(result)
            override fun onError(errorCode: Int, errorMsg: String) = callback.onError(errorCode, errorMsg)
        }
    )
}

/**
 * This only writes the log line that matches the one in init.
 */
public override fun onCleared() {
FileLogger.logWarn("CloudViewModel2", "CloudViewModel2--onCleared")
}
}
