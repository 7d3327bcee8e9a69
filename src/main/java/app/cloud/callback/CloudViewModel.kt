/*
 * Holds the state of the cloud storage purchase flow in LiveData fields and plain vars, and works
 * out from them which package, pay type, price and device count apply. The server's package list
 * (packageData) and purchasable-device data are filtered by selectPackages, selectDefaultPackage
 * and selectSubPackage against the current pay type, meal type, storage type, AI type and
 * bound-device count, and the pick is written into purchaseSelectData and discountPackage. Payment
 * then goes through createOrder, the Google Play methods (startPaymentConnection, launchGooglePay,
 * launchPurchase) or HTTP requests that build params, join a path to ServerConfig.baseUrl and hand
 * the answer to a numbered callback. The selection methods read each other's derived getters, so
 * payType, bindDeviceCount and the storage, AI and meal LiveData must be set first, for example by
 * applyPackage, or the defaults (0, 0, "Y", country pay type) are matched instead.
 */
package app.cloud.callback

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.provider.OooO0o_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.elvifen.module_add_device.view.lock.Check1023Callback
import com.elvifen.module_add_device.view.lock.DeviceActionCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.sdk.bean.Hunting4gInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CloudCouponInfo
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.fenrofen.sdk.bean.YooItemInfo
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.state.AppConfigCache
import api.config.ApiConfig
import app.dispatch6.CallbackDispatcher
import app.callback7.CompletionCallback
import app.callback7.GooglePayHelper
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import app.zaldavo.EventHandler
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils as RegionUtils
import http.HttpRequest
import app.json.SafeJsonObject
import app.callback11.DeviceManager
import app.callback.device.ItemsCallback
import app.callback11.SettingsHelper
import app.callback11.SessionTimer
import app.callback11.ResponseDispatcher3
import app.callback11.ResponseHandler3
import app.callback11.RequestCallback
import app.callback11.SettingResponseHandler
import sdkcore.ServerConfig
import app.callback11.UserRequestManager
import app.fenrofen.http.StringResponseHandler
import app.AppSession
import app.devicesetup.adapter.CommonHelper
import app.text2.MiscUtils as UrlHelper
import java.util.Locale

/**
 * Most setters here write LiveData with .value, which LiveData only accepts on the main thread;
 * postDeviceId and checkPhoneCode's empty answer use postValue, which may be called from any
 * thread.
 */
class CloudViewModel : ViewModel() {

    init {
        FileLogger.log("CloudViewModel", "CloudViewModel--init")
    }

    var loaded: Boolean = false
    /**
     * When set, this package wins over purchaseSelectData in currentPackage, payAmount,
     * updateSubscribeState and launchPurchase; selectDiscountPackage clears it back to null when
     * no discount matches the chosen package.
     */
    var discountPackage: ServicePackageBean? = null // 折扣套餐
    /**
     * Written by updateSubscribeState and applyPackage; selectDefaultPackage only keeps packages
     * whose isSubscribe equals it, and isDiscountPackage needs it true.
     */
    var subscribed: Boolean = false // 是否订阅

    val traffic4gData = MutableLiveData<BaseData<Traffic4gInfo>?>() // 4G流量信息
    val packageData = MutableLiveData<BaseData<ServicePackageInfo>?>() // 服务包数据
    /** A record list answer (CallbackRouter type 13): the list, or an empty list with the failure's code. */
    val recordListData = MutableLiveData<BaseData<*>>()
    /** Whether the package info holds packages (requestPackageInfo's answer, CallbackDispatcher kind 15). */
    val packageDetailData = MutableLiveData<Boolean>()
    val cloudTypeData = MutableLiveData<BaseData<Boolean>?>()
    val currencySymbolData = MutableLiveData<BaseData<String>?>()
    val aiPackageData = MutableLiveData<BaseData<String>?>()
    val couponData = MutableLiveData<CloudCouponInfo?>() // 优惠券数据
    val priceData = MutableLiveData<BaseData<String>?>()
    val saleIdData = MutableLiveData<String?>()
    val purchasableDeviceData = MutableLiveData<BaseData<ServiceDeviceCanBePurchased>?>() // 可购买设备列表
    val orderInfoData = MutableLiveData<String?>()
    val countryCodeData = MutableLiveData<Int?>()
    val payListData = MutableLiveData<BaseData<String>?>()
    val mealTypeData = MutableLiveData<BaseData<String>?>()
    val storageTypeData = MutableLiveData<Int?>()
    val deviceNumData = MutableLiveData<String?>()
    val trafficTypeData = MutableLiveData<Int?>()
    val discountSaleIdData = MutableLiveData<Int?>()
    val phoneCodeData = MutableLiveData<String?>()
    val cloudTypeLiveData = MutableLiveData<BaseData<Hunting4gInfo>?>() // 4G service status (ResponseDispatcher2)
    val bindDeviceNumData = MutableLiveData<ServiceOrderInfo?>() // 订单信息
    val deviceIdData = MutableLiveData<String?>()
    /**
     * Cleared and refilled by buildPaymentMethods; storageTypeOrDefault searches it by type to
     * find the chosen method's position.
     */
    val cardItemList = ArrayList<BaseItemInfo>() // 支付方式列表
    /**
     * The raw count as set by applyPackage; callers that match packages go through bindDeviceNum,
     * which maps 0 to 1 and an unlimited plan to 10.
     */
    var bindDeviceCount: Int = 1 // 绑定设备数量
    val payTypeData = MutableLiveData<Int?>() // 套餐类型
    val lockStateData = MutableLiveData<Boolean?>() // 无限设备状态
    val deviceCountData = MutableLiveData<Int?>() // AI类型
    val payTypeLiveData = MutableLiveData<String?>()
    val cloudTypeTrafficData = MutableLiveData<Int?>() // 云存储类型
    val deviceCountLiveData = MutableLiveData<Int?>()
    val creditCardPayTypeData = MutableLiveData<Int?>() // 信用卡支付类型
    val packageSelectData = MutableLiveData<Int>() // 选中的套餐 Tab：0 = Plus，1 = Base
    /** The 4G upload switch's answer (setLockState: DeviceActionCallback 6 posts it, Hunting4gStatusHandler 2 reads it). */
    val uploadVideoResult = MutableLiveData<BaseData<Boolean>?>()

    /**
     * Sent as the pay tag by createOrder, and the same tag as the bank-card entry initPayList
     * marks as checked.
     */
    val DEFAULT_PAY_TAG = "bank_card" // 默认支付标签

    /**
     * Compared raw (not resolved) by storageTypeOrDefault, so while it is -1 no list item matches
     * and position 0 is used.
     */
    var payType: Int = -1 // 支付类型，-1 表示按国家选择
    /**
     * The value "CREDIT_CARD" makes creditCardPayType return 0; resetPaymentState empties it.
     */
    var creditCardTag: String = "" // 信用卡标签
    val countryPayTypeData = MutableLiveData<Int?>() // 国家支付类型
    val purchasingData = MutableLiveData<Boolean?>() // 购买状态
    val autoRenewLiveData = MutableLiveData<Boolean?>()
    val firstDeviceData = MutableLiveData<CameraInfo?>()
    val deviceListLiveData = MutableLiveData<List<CameraInfo>?>() // 设备列表
    val storageLiveData = MutableLiveData<Int?>() // 存储类型
    val mealTypeSelectData = MutableLiveData<String?>() // 套餐类型
    val subscribeLiveData = MutableLiveData<String?>() // 订阅级别
    val autoRenewData = MutableLiveData<Boolean?>() // 自动续费
    val aiTypeLiveData = MutableLiveData<Int?>()
    val delDeviceOrder = MutableLiveData<Boolean?>() // 取消订阅结果 (ApiCallback 21, cancelPaypalSubscription)

    /**
     * Builds the three YooMoney-side choices in a fixed order with the bank card checked first,
     * and publishes them through payListYooLiveData; it runs once, from the init block below that
     * field.
     */
    private fun initPayList() {
        val l = ArrayList<YooItemInfo>()
        val yoo = YooItemInfo()
        yoo.setName("Bank card")
        yoo.setTag("bank_card")
        yoo.setCheck(true)
        yoo.setIconRes(R.drawable.icon_yoo_bank_card)
        l.add(yoo)

        val yoo2 = YooItemInfo()
        yoo2.setName("YooMoney")
        yoo2.setTag("yoo_money")
        yoo2.setIconRes(R.drawable.icon_yoo_money)
        l.add(yoo2)

        val yoo3 = YooItemInfo()
        yoo3.setName("SberPay")
        yoo3.setTag("sberbank")
        yoo3.setIconRes(R.drawable.icon_yoo_sber_pay)
        l.add(yoo3)
        payListYooLiveData.value = l
    }

    val payListLiveData = MutableLiveData<List<*>?>() // 支付列表

    init {
        MutableLiveData<Any?>()
    }

    val purchaseSelectData = MutableLiveData<ServicePackageBean?>() // 选中的套餐
    val mealTypeLiveData = MutableLiveData<BaseData<List<ServiceDevice>>?>()

    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    val subscribeFlagData = MutableLiveData<BaseData<Boolean>?>()
    val selectedPackageData = MutableLiveData<BaseData<String>?>()
    val payListYooLiveData = MutableLiveData<List<YooItemInfo>?>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block has to
     * stay below payListYooLiveData's declaration; placed above it, initPayList would write to a
     * field that is still null and throw.
     */
    init {
        initPayList()
    }

    // 获取当前相机
    val currentCamera: CameraInfo?
        get() {
            // The explicitly chosen first device wins; otherwise a list with exactly one device
            // gives that device, and an empty list or one with two or more devices gives null.
            if (firstDeviceData.value != null) {
                return firstDeviceData.value
            } else if (getDeviceList().size == 1) {
                return getDeviceList().get(0)
            }
            return null
        }

    // 获取设备ID：优先取设备列表第一个
    val aiderviceId: String?
        get() {
            // Unlike currentCamera, the device list is checked first: with list [A, B] and
            // firstDeviceData C this returns A's ID, and only an empty list falls back to
            // currentCamera.
            if (getDeviceList().size > 0) {
                return getDeviceList().get(0).deviceID
            }
            val camera = this.currentCamera
            if (camera != null) {
                return camera.deviceID
            }
            return null
        }

    val packageType: Int
        get() {
            // Reads payTypeData although it holds the package type compared with 0, 1 and 2
            // elsewhere; an unset value counts as 0.
            val value = payTypeData.value
            return value ?: 0
        }

    // 获取云存储类型
    val cloudType: Int
        get() {
            return cloudTypeTrafficData.value ?: 0
        }

    // 当前4G套餐的云存储类型
    val trafficCloudType: Int
        get() {
            // Any missing link, from the 4G answer to its current package, gives 0.
            return traffic4gData.value?.getData()?.currentPackageInfo?.cloudType ?: 0
        }

    // 获取绑定设备数量
    val bindDeviceNum: Int
        get() {
            // Worked values: unlimited gives 10 whatever the count; otherwise a count of 0 gives 1
            // and a count of 3 gives 3, so package matching never asks for zero devices.
            if (isUnlimitedDevice) {
                return 10
            } else {
                return if (this.bindDeviceCount == 0) 1 else this.bindDeviceCount
            }
        }

    val storageType1: Int
        get() {
            return storageLiveData.value ?: 0
        }

    // 获取AI类型
    val aiType1: Int
        get() {
            return deviceCountData.value ?: 0
        }

    val mealType2: String
        get() {
            // An unset meal type counts as "Y", the value selectPackages tests for its yearly
            // multi-device case.
            return mealTypeSelectData.value ?: "Y"
        }

    // 检查是否为无限制设备
    val isUnlimitedDevice: Boolean
        get() {
            val value = lockStateData.value
            return value ?: false
        }

    val selectedPackage: ServicePackageBean?
        get() {
            return purchaseSelectData.value
        }

    // 未选择支付类型时使用国家对应的支付类型
    val currentPayType: Int
        get() {
            // Example: payType -1 in country RU with pay type 6 not blocked resolves to 6; after a
            // user picks 2, payType is 2 and that is returned whatever the country.
            return if (this.payType == -1) countryPayType else this.payType
        }

    /**
     * The position of the chosen pay type in cardItemList, else 0 (the first method listed), as
     * CloudPackageViewModel.getDefaultPayTypeCode does for the payment dialog's list.
     */
    val storageTypeOrDefault: Int
        get() {
            // Returns the first index whose type equals payType; with items [Google Pay 3, Paypal
            // 2, credit card 2] and payType 2 this is 1, so the credit card entry, which shares
            // type 2, is never the one found.
            for (i in cardItemList.indices) {
                if (cardItemList[i].type == this.payType) {
                    return i
                }
            }
            return 0
        }

    val creditCardPayType: Int
        get() {
            // Returns 1 only when the country is not CN, the package type is 2, pay types 3 and 2
            // are both not blocked and the tag is not "CREDIT_CARD"; any one of those failing
            // gives 0.
            if ("CN" == CommonUtils2.getCountryCode() || this.packageType != 2 || !isPayTypeSupported(3)
                || !isPayTypeSupported(2) || creditCardTag == "CREDIT_CARD"
            ) {
                return 0
            }
            return 1
        }

    val selectedCreditCardPayType: Int
        get() {
            // A value posted to creditCardPayTypeData wins; only while it is null is the rule
            // above computed afresh.
            return creditCardPayTypeData.value ?: creditCardPayType
        }

    // 获取国家对应的支付类型
    val countryPayType: Int
        get() {
            // The checks run in this order: CN gives 1 without checking support, RU gives 6 only
            // if 6 is not blocked, then 2 if not blocked, and 3 is the fallback without any
            // support check.
            if ("CN" == CommonUtils2.getCountryCode()) {
                return 1
            }

            if (("RU" == CommonUtils2.getCountryCode()) && isPayTypeSupported(6)) {
                return 6
            }

            if (isPayTypeSupported(2)) {
                return 2
            } else {
                return 3
            }
        }

    // 获取当前套餐（优惠或普通）
    val currentPackage: ServicePackageBean?
        get() {
            if (discountPackage != null) {
                return this.discountPackage
            } else {
                return this.selectedPackage
            }
        }

    // 获取折扣销售ID
    val discountSaleId: String
        get() {
            // With no current package the discount flag passed is false; the ID is computed from
            // the package type and that flag alone.
            val packageType = this.packageType
            val currentPackage = this.currentPackage
            val isDiscountSaleNew = currentPackage != null && currentPackage.isDiscountSaleNew
            return CommonUtils.getDiscountId(packageType, isDiscountSaleNew)
        }

    // 支付金额：优惠套餐取优惠价
    val payAmount: String
        get() {
            // A discount package gives its discountMoney as text; otherwise the selected package's
            // money, and an empty string when nothing is selected, which priceText shows as "--".
            if (discountPackage != null) {
                return discountPackage?.discountMoney.toString()
            }
            return selectedPackage?.money?.toString() ?: ""
        }

    // 显示价格：同支付金额，无价格时为 "--"（支付页据此禁用提交按钮）
    val priceText: String
        get() = payAmount.ifEmpty { "--" }

    /**
     * 获取当前货币符号
     */
    val currencySymbol: String
        get() {
            // The discount package's symbol wins when one is set, since currentPackage prefers it;
            // no package gives an empty string.
            return currentPackage?.currencySymbol ?: ""
        }

    /**
     * 当前套餐是否带免费试用
     */
    fun hasFreeTrial(): Boolean {
        return CloudPackageUtils.hasFreeTrial(currentPackage)
    }

    /**
     * 获取设备列表
     */
    fun getDeviceList(): MutableList<CameraInfo> {
        // The held list is cast, not copied, so changing the returned list changes
        // deviceListLiveData's list without notifying observers; with no list held, a new empty
        // list is returned each call and changes to it are lost.
        return deviceListLiveData.value as MutableList<CameraInfo>? ?: ArrayList<CameraInfo>()
    }

    /**
     * 设置设备列表
     */
    fun setDeviceList(deviceList: List<CameraInfo>) {
        deviceListLiveData.value = deviceList
    }

    /**
     * 获取设备ID列表
     */
    val deviceIds: ArrayList<String>
        get() {
            // IDs come out in the device list's order; an empty list gives an empty result.
            val ids: ArrayList<String> = ArrayList<String>()
            if (getDeviceList().size > 0) {
                for (deviceInfo in getDeviceList()) {
                    ids.add(deviceInfo.deviceID)
                }
            }
            return ids
        }

    /**
     * 获取购买状态
     */
    val isPurchasing: Boolean
        get() {
            val value = purchasingData.value
            return value ?: false
        }

    /** The user accepted (or declined) the agreement: the state the payment dialog's policy box starts from. */
    fun setAgreementChecked(checked: Boolean) {
        // Writes the same field isPurchasing reads, so isPurchasing reports the agreement box's
        // state.
        purchasingData.value = checked
    }

    /**
     * 设置云存储类型
     */
    fun setCloudType(cloudType: Int) {
        cloudTypeTrafficData.value = cloudType
    }

    /**
     * 判断是否支持公有云
     */
    val isCloudSupported: Boolean
        get() {
            // In the South Asia region a current camera of a special device type rules cloud
            // support out straight away, before any list check.
            if (RegionUtils.isSouthAsiaRegion()) {
                val currentCamera = this.currentCamera
                if (currentCamera != null && ApiConfig.isSpecialDeviceType(currentCamera.devTypeID)) {
                    return false
                }
            }
            // Every listed device must support cloud and the plan must not be unlimited; for
            // example two devices with one failing gives false, and an empty list gives false.
            if (getDeviceList().size > 0) {
                var isAllSupport = true
                for (c in getDeviceList()) {
                    if (!CloudPackageUtils.isCloudSupported(c)) {
                        isAllSupport = false
                    }
                }
                return isAllSupport && !this.isUnlimitedDevice
            }
            return false
        }

    /**
     * 判断是否支持支付方式
     */
    fun isPayTypeSupported(payType: Int): Boolean {
        // A pay type counts as supported unless it appears in either notSupportPayList, the
        // package info's or the purchasable-device data's; with neither loaded every type is
        // supported. Example: package info listing [3] makes isPayTypeSupported(3) false.
        val servicePackageInfo = this.packageData.value?.getData()
        if (servicePackageInfo != null) {
            val notSupportPayList = servicePackageInfo.notSupportPayList
            if (notSupportPayList != null && notSupportPayList.size > 0) {
                for (notSupportPay in notSupportPayList) {
                    if (notSupportPay != null && payType == notSupportPay) {
                        return false
                    }
                }
            }
        }
        val deviceData = purchasableDeviceData.value?.getData()
        if (deviceData != null) {
            val notSupportPayList = deviceData.notSupportPayList
            if (notSupportPayList != null && notSupportPayList.size > 0) {
                for (notSupportPay in notSupportPayList) {
                    if (notSupportPay != null && payType == notSupportPay) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Reads autoRenewData only, the field updateAutoRenew writes; setAutoRenew writes a separate
     * field, autoRenewLiveData, which this does not see.
     */
    fun isAutoRenew(): Boolean {
        val value = autoRenewData.value
        return value ?: false
    }

    fun updateAutoRenew(isAutoRenew: Boolean) {
        autoRenewData.value = isAutoRenew
    }

    /**
     * 设置自动续费
     */
    fun setAutoRenew(isAutoRenew: Boolean) {
        autoRenewLiveData.value = isAutoRenew
    }

    fun postDeviceId(deviceId: String?) {
        // postValue lets this run from a background thread; the value reaches observers later on
        // the main thread.
        deviceIdData.postValue(deviceId)
    }

    /**
     * 获取服务套餐信息
     */
    fun requestPackageInfo(subMealTypeList: String?) {
        val deviceManager = DeviceManager.getInstance()
        val packageType = this.packageType
        val deviceIdList = CameraInfoUtils.toDeviceIdJsonArray(getDeviceList())
        // Here the count is the device list's size, not the bindDeviceNum getter: an unlimited
        // plan sends 10, three devices send 3, and an empty list gives 0, which the check below
        // leaves out of the params.
        val bindDeviceNum = if (isUnlimitedDevice) 10 else getDeviceList().size
        val uuid = getSaleId()
        // The discount ID is always asked for with the new-discount flag true, unlike
        // discountSaleId, which follows the current package.
        val saleId = CommonUtils.getDiscountId(this.packageType, true)
        val callback = CallbackDispatcher(this, 15)
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("packageType", "" + packageType)
        // A sale ID from getSaleId is sent as uuid in place of the device list; the device list
        // goes only when there is no sale ID, and only if it is not empty.
        if (TextUtils.isEmpty(uuid)) {
            if (!TextUtils.isEmpty(deviceIdList)) {
                params.put("deviceIdList", deviceIdList)
            }
        } else {
            params.put("uuid", uuid)
        }
        params.put("versionFlag", "v4")
        params.put("supportDiscounts", "1")
        // Package types 0 and 1 ask for same-subscription packages; type 2 gets its own extra
        // parameters below.
        if (packageType == 0 || packageType == 1) {
            params.put("supportSameSubs", "1")
        }
        if (!TextUtils.isEmpty(subMealTypeList)) {
            params.put("subMealTypeList", subMealTypeList)
        }
        if (packageType == 2) {
            params.put("supportMoreCurrency", "1")
            params.put("filter4gAttrPackage", "true")
            params.put("aiType", "1")
            if (bindDeviceNum > 0) {
                params.put("bindDeviceNum", "" + bindDeviceNum)
            }
        }
        if (!TextUtils.isEmpty(saleId)) {
            params.put("saleId", saleId)
        }
        val logBuilder = SettingsHelper.appendAndLog(
            StringBuilder("--->getAllServerPackageInfo--packageType: ").append(packageType)
                .append("; deviceIdList: ").append(deviceIdList).append("; uuid: ").append(uuid)
                .append("; bindDeviceNum: ").append(bindDeviceNum).append("; saleId: "),
            saleId, "; subMealTypeList: ", subMealTypeList, "UserRequestManager"
        )
        // The same path string is used for the URL and when the request's params are set, so a
        // path change has to be made in both places.
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v1/app/package/info/get", logBuilder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/package/info/get", request, params))
        request.tag = deviceManager
        // The answer passes through StringResponseHandler and SessionTimer to CallbackDispatcher
        // kind 15, which holds this view model.
        request.execute(StringResponseHandler(SessionTimer(22, requestManager, callback)))
    }

    /**
     * 设置无限制服务
     */
    fun setLockState(isLocked: Boolean) {
        // With no current camera the call returns without a request, so no answer reaches
        // uploadVideoResult.
        if (this.currentCamera == null) {
            return
        }
        val deviceManager = DeviceManager.getInstance()
        val camera = this.currentCamera!!
        val snNum = this.currentCamera!!.snNum
        // The device's video upload switch (key 235), through the SDK user's request.
        val callback = DeviceActionCallback(this, isLocked, 6)
        // Both outcomes of the SDK call are forwarded unchanged to the DeviceActionCallback built
        // above, which holds this view model and the requested state.
        com.fenrofen.sdk.FenrofenUser.getInstance().setUploadVideoEnable(snNum, isLocked, object : com.fenrofen.sdk.callback.IStringResultCallback {
            override fun onSuccess(result: String) = callback.onSuccess(result)
            override fun onError(errorCode: Int, errorMsg: String) = callback.onError(errorCode, errorMsg)
        })
    }

    /**
     * 设置AI类型
     */
    fun setAiType(aiType: Int) {
        deviceCountData.value = aiType
    }

    /**
     * 获取AI数量上限
     */
    fun getAiCapabilityNum(mealType: String?): Int {
        // Every package whose meal type matches is parsed; a later match overwrites an earlier
        // num, a config that fails to parse is skipped and keeps the previous value, and no match
        // gives 0. Example: aiCapabilityConfig {"16":{"num":4}} gives 4.
        var num = 0
        val servicePackageInfo = this.packageData.value?.getData()
        if (servicePackageInfo != null) {
            val packageList = servicePackageInfo.packageList
            if (packageList != null) {
                for (item in packageList) {
                    if (item.mealType == mealType) {
                        try {
                            val jsonResult = SafeJsonObject(item.aiCapabilityConfig, 0)
                            if (jsonResult.has("16")) {
                                val jsonChild = jsonResult.optSafeJSONObject("16")
                                if (jsonChild.has("num")) {
                                    num = jsonChild.optInt("num")
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
        return num
    }

    /**
     * 更新订阅状态
     */
    fun updateSubscribeState(selectedPackage: ServicePackageBean) {
        // The discount package's subscribe flag wins over the passed package's when a discount is
        // set.
        this.subscribed =
            if (this.discountPackage != null) this.discountPackage!!.isSubscribe else selectedPackage.isSubscribe
    }

    /**
     * 选中套餐
     */
    fun selectPackages() {
        // Each matching package overwrites the previous pick with no break, so the last match in
        // the list wins; when nothing matches, purchaseSelectData and discountPackage keep their
        // old values.
        val serviceList = this.packageData.value?.getData()?.packageList
        if (serviceList != null) {
            for (servicePackage in serviceList) {
                // Package type 2 matches on pay type, meal type, AI type, cloud type, single
                // quantity and bound-device number, ignoring storage type.
                if (this.packageType == 2) {
                    if ((servicePackage.payType == this.currentPayType) && servicePackage.mealType == this.mealType2 && servicePackage.aiType == this.aiType1 &&
                        servicePackage.cloudType == this.cloudType && servicePackage.mealQuantity == 1 && servicePackage.bindDeviceNum == this.bindDeviceNum
                    ) {
                        selectDiscountPackage(servicePackage, this.currentPayType)
                        updateSubscribeState(servicePackage)
                        purchaseSelectData.value = servicePackage
                    }
                } else if (this.currentPayType == 3 && this.storageType1 == 1 && this.mealType2 == "Y" && this.bindDeviceNum >= 2) {
                    if (servicePackage.mealType == "Y" && servicePackage.bindDeviceNum == this.bindDeviceNum && servicePackage.storageType == 1 && servicePackage.payType == 2 && servicePackage.aiType == this.aiType1) {
                        selectDiscountPackage(servicePackage, 2)
                        updateSubscribeState(servicePackage)
                        purchaseSelectData.value = servicePackage
                    }
                } else if ((servicePackage.payType == this.currentPayType) && servicePackage.mealType == this.mealType2 && servicePackage.bindDeviceNum == this.bindDeviceNum && servicePackage.storageType == this.storageType1 && servicePackage.aiType == this.aiType1
                ) {
                    selectDiscountPackage(servicePackage, this.currentPayType)
                    updateSubscribeState(servicePackage)
                    purchaseSelectData.value = servicePackage
                }
            }
        }
    }

    /**
     * 选中优惠套餐
     */
    fun selectDiscountPackage(selectedPackage: ServicePackageBean, payType: Int) {
        // Pay type 3 discounts are tied to the chosen package by productId, the others by
        // originalPackageId equal to the chosen package's id; empty IDs and the literal text
        // "null" are skipped, the last valid match wins, and no match sets discountPackage to
        // null.
        val serviceList = this.packageData.value?.getData()?.discountsPackageList

        var result = false
        if (serviceList != null) {
            for (servicePackage in serviceList) {
                if (payType == 3) {
                    if (!TextUtils.isEmpty(servicePackage.productId) && "null" != servicePackage.productId) {
                        if (servicePackage.productId == selectedPackage.productId && CommonUtils.isServicePackageValid(
                                servicePackage, this.packageType
                            )
                        ) {
                            this.discountPackage = servicePackage
                            result = true
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(servicePackage.originalPackageId) && "null" != servicePackage.originalPackageId) {
                        if (servicePackage.originalPackageId == selectedPackage.id && CommonUtils.isServicePackageValid(
                                servicePackage,
                                this.packageType
                            )
                        ) {
                            this.discountPackage = servicePackage
                            result = true
                        }
                    }
                }
            }
        }
        if (!result) {
            this.discountPackage = null
        }
    }

    /**
     * True only for a subscription with a discount package whose packageProperty is 1.
     */
    val isDiscountPackage: Boolean
        get() = this.subscribed && this.discountPackage != null && this.discountPackage!!.packageProperty == 1

    /**
     * 套餐状态同步
     */
    fun applyPackage(packageBean: ServicePackageBean?) {
        // Copies a package's settings into the fields the selection methods match on, so a later
        // selectPackages or selectDefaultPackage finds the same kind of package; a null package
        // changes nothing.
        if (packageBean == null) {
            return
        }
        this.payType = packageBean.payType
        this.bindDeviceCount = packageBean.bindDeviceNum
        setStorageType(packageBean.storageType)
        setAiType(packageBean.aiType)
        val mealType = packageBean.mealType
        mealTypeSelectData.value = mealType
        this.subscribed = packageBean.isSubscribe
        val subscribeLevel = packageBean.level
        subscribeLiveData.value = subscribeLevel
    }

    /**
     * 设置存储类型
     */
    fun setStorageType(storageType: Int) {
        storageLiveData.value = storageType
    }

    /**
     * 获取手机区号配置
     */
    fun checkPhoneCode() {
        // Without a logged-in user an empty phone code is posted at once; otherwise the config
        // fetch answers through MultiCallbackHandler kind 2, which holds this view model.
        val userInfo = CommonHelper.getUserInfo()
        if (userInfo == null) {
            phoneCodeData.postValue("")
            return
        }
        AppConfigCache.fetchConfig(
            true,
            this,
            userInfo.countryCode, userInfo.phoneCode,
            MultiCallbackHandler(this, 2)
        )
    }

    /**
     * 选中订阅中的优惠套餐
     */
    fun selectSubPackage() {
        // Sets discountPackage directly from the subscription list, without
        // selectDiscountPackage's checks; the last match wins, and no match leaves the current
        // pick unchanged.
        val subPackageList = purchasableDeviceData.value?.getData()?.subPackageList
        if (subPackageList != null) {
            for (servicePackage in subPackageList) {
                if ((servicePackage.payType == this.currentPayType) && servicePackage.packageType == this.packageType && servicePackage.bindDeviceNum == this.bindDeviceNum
                ) {
                    this.discountPackage = servicePackage
                    updateSubscribeState(servicePackage)
                    purchaseSelectData.value = servicePackage
                }
            }
        }
    }

    fun getPayList(): List<*> {
        // An empty list is returned when nothing has been posted, so callers need no null check.
        return payListLiveData.value ?: ArrayList<Any?>()
    }

    /**
     * 获取设备数量限制
     */
    fun getDeviceCountLimit(): Int {
        // The result is capped at 5. Package type 1 counts every purchasable device; otherwise
        // storage type 0 counts devices with evt above 0, and any other storage type also leaves
        // out power-managed devices. Example: 7 devices under type 1 gives 5; under storage 1 with
        // three evt devices, one power-managed, gives 2.
        var count = 0
        if (packageType == 1) {
            val deviceCanBePurchasedBaseData = purchasableDeviceData.value
            if (deviceCanBePurchasedBaseData != null) {
                val servicePackageBean: ServiceDeviceCanBePurchased? =
                    deviceCanBePurchasedBaseData.getData()
                if (servicePackageBean != null) {
                    val cameraInfos = servicePackageBean.deviceList
                    if (cameraInfos != null) {
                        count = cameraInfos.size
                    }
                }
            }
            if (count > 5) {
                return 5
            }
            return count
        }
        if (storageType1 == 0) {
            val deviceCanBePurchasedBaseData = purchasableDeviceData.value
            if (deviceCanBePurchasedBaseData != null) {
                val servicePackageBean: ServiceDeviceCanBePurchased? =
                    deviceCanBePurchasedBaseData.getData()
                if (servicePackageBean != null) {
                    val cameraInfos = servicePackageBean.deviceList
                    if (cameraInfos != null) {
                        for (cameraInfo in cameraInfos) {
                            if (cameraInfo.evt > 0) {
                                count++
                            }
                        }
                    }
                }
            }
        } else {
            val deviceCanBePurchasedBaseData = purchasableDeviceData.value
            if (deviceCanBePurchasedBaseData != null) {
                val servicePackageBean: ServiceDeviceCanBePurchased? =
                    deviceCanBePurchasedBaseData.getData()
                if (servicePackageBean != null) {
                    val cameraInfos = servicePackageBean.deviceList
                    if (cameraInfos != null) {
                        for (cameraInfo in cameraInfos) {
                            if (cameraInfo.evt > 0 && !CameraInfoUtils.isPowerManaged(
                                    cameraInfo
                                )
                            ) {
                                count++
                            }
                        }
                    }
                }
            }
        }
        if (count > 5) {
            return 5
        }
        return count
    }

    /**
     * 检查是否有月度套餐
     */
    fun hasMonthlyPackage(): Boolean {
        // True as soon as one monthly ("M") package with AI type 1 matches the current device
        // count and pay type.
        val servicePackageInfo = this.packageData.value?.getData()
        if (servicePackageInfo != null) {
            val packageList = servicePackageInfo.packageList
            if (packageList != null) {
                for (item in packageList) {
                    if ((item.aiType == 1) && item.bindDeviceNum == this.bindDeviceNum && item.payType == this.currentPayType &&
                        "M" == item.mealType
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 选中默认套餐
     */
    fun selectDefaultPackage() {
        // The values are read once into locals and logged; the "$0" in the log text is a literal,
        // not a value.
        val type: Int = this.currentPayType
        val count = this.bindDeviceNum
        val storageType = this.storageType1
        val aiType = this.aiType1
        val mealType = this.mealType2
        val isSubscribe = this.subscribed
        FileLogger.log(
            "tag",
            "checkPackage2--property--payType: " + type +
                    "; devNum: " + count +
                    "; storageType: " + storageType +
                    "; aiType: " + aiType +
                    "; storageTime: " + "\$0" +
                    "; mealType: " + mealType +
                    "; subscribe: " + isSubscribe
        )

        // With no package info loaded nothing changes; otherwise the pick is cleared to null when
        // no package matches, unlike selectPackages, which keeps its old pick.
        val packageInfo = this.packageData.value?.getData()
        if (packageInfo != null) {
            val discountType = CloudPackageUtils.discountType
            val payType = this.currentPayType
            val bindNum = this.bindDeviceNum
            // Subscription level, meal, storage, AI type, pay type, device count and subscribe
            // flag must all match; an unset level counts as "Plus".
            val level = subscribeLiveData.value ?: "Plus"
            val meal = this.mealType2
            val subscribe = this.subscribed
            val packageList = ArrayList<ServicePackageBean>()
            val allPackages = packageInfo.packageList
            if (allPackages != null) {
                for (servicePackage in allPackages) {
                    if (servicePackage.payType == payType && servicePackage.bindDeviceNum == bindNum &&
                        servicePackage.level == level && servicePackage.mealType == meal &&
                        servicePackage.storageType == storageType && servicePackage.aiType == aiType &&
                        servicePackage.isSubscribe == subscribe
                    ) {
                        packageList.add(servicePackage)
                    }
                }
            }

            FileLogger.log("tag", "checkPackage2--size: " + packageList.size)
            val defaultPackage: ServicePackageBean?
            if (packageList.size > 0) {
                // The first subscribed package whose subState is 0 is preferred, else the first
                // match; for example matches [P1 subState 1, P2 subState 0] give P2.
                // discountPackage is not touched here.
                var found = packageList.get(0)
                for (servicePackage in packageList) {
                    if (servicePackage.isSubscribe && servicePackage.subState == 0) {
                        found = servicePackage
                        break
                    }
                }
                FileLogger.log("tag", "checkPackage2--id: " + found.id)
                defaultPackage = found
            } else {
                defaultPackage = null
            }
            purchaseSelectData.value = defaultPackage
        }
    }

    /** Whether a plan of the storage and AI type picked is on offer (the plan screen's confirm). */
    val canSubmit = MutableLiveData<Boolean?>()

    /** The chosen devices' orders still being dealt with (requestOrderStatus), checked before a new order. */
    val orderList = MutableLiveData<BaseData<List<*>>?>()

    /**
     * 订单待处理状态: the chosen devices' orders still being dealt with, into orderList.
     */
    fun requestOrderStatus() {
        DeviceManager.getInstance().getOrderDealStatus(getDeviceList(), object : ItemsCallback {
            override fun onSuccess(items: List<*>?) {
                // A successful answer wraps the list, null included; a failure sends a null list
                // with the server code and message.
                orderList.value = BaseData(items)
            }

            override fun onFailure(code: Int, message: String?) {
                orderList.value = BaseData(null, code, message)
            }
        })
    }

    /**
     * 创建订单
     */
    fun createOrder() {
        // The current package (discount first) supplies id and currency, payAmount the price, and
        // getSaleId the sale ID; the answer reaches OrderCallback kind 0, which holds this view
        // model.
        val deviceManager = DeviceManager.getInstance()
        UserRequestManager.getInstance().createPaymentOrder(
            packageType,
            payAmount,
            currentPayType,
            currentPackage?.id,
            deviceIds,
            currentPackage?.currencySymbol,
            getSaleId(),
            "",
            DEFAULT_PAY_TAG,
            discountSaleId,
            "",
            "",
            OrderCallback(this, 0),
            deviceManager
        )
    }

    /**
     * 取消Paypal订阅
     */
    fun cancelPaypalSubscription(packageType: Int, orderId: String?, subscriptionId: String?) {
        val deviceManager = DeviceManager.getInstance()
        // The order ID travels with ApiCallback kind 21, which holds this view model, so the
        // answer can be tied to the cancelled order.
        val callback = ApiCallback(21, this, orderId)
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("packageType", "" + packageType)
        params.put("orderNum", orderId)
        params.put("subID", subscriptionId)
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v1/app/paypal/sub/cancel", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/paypal/sub/cancel", request, params))
        request.tag = deviceManager
        // The answer is routed through SettingResponseHandler kind 27 before it reaches the
        // callback above.
        request.execute(StringResponseHandler(SettingResponseHandler(27, requestManager, callback)))
    }

    /**
     * 撤销退款申请
     */
    fun orderRevokeRefund(refundId: String?, callback: OrderCallback) {
        // Unlike cancelPaypalSubscription, this and the two rebind requests report to the caller's
        // OrderCallback, not to this view model's LiveData.
        val deviceManager = DeviceManager.getInstance()
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("refundId", refundId)
        FileLogger.log("UserRequestManager", "--->orderRevokeRefund--refundId: " + refundId)
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v1/app/order/revoke/refund", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/order/revoke/refund", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(ResponseDispatcher3(callback, 8)))
    }

    /**
     * 单设备订单换绑
     */
    fun orderRebind(packageType: Int, orderNum: String?, deviceId: String?, toDeviceId: String?, callback: OrderCallback) {
        val deviceManager = DeviceManager.getInstance()
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("packageType", "" + packageType)
        params.put("orderNum", orderNum)
        params.put("deviceId", deviceId)
        params.put("toDeviceId", toDeviceId)
        FileLogger.log("UserRequestManager", "--->oneDeviceOrderRebind--orderNum: " + orderNum + "; deviceId: " + deviceId + "; toDeviceId: " + toDeviceId)
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v3/app/order/rebind", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v3/app/order/rebind", request, params))
        request.tag = deviceManager
        // The answer goes through ResponseHandler3 kind 15 to the caller's callback.
        request.execute(StringResponseHandler(ResponseHandler3(callback, 15)))
    }

    /**
     * 多设备订单换绑：deviceIdList 与 deviceOps 按位置一一对应（ADD/DEL）
     */
    fun orderMultiRebind(packageType: Int, orderNum: String?, deviceIdList: String?, deviceOps: String?, callback: OrderCallback) {
        val deviceManager = DeviceManager.getInstance()
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("packageType", "" + packageType)
        params.put("orderNum", orderNum)
        params.put("deviceIdList", deviceIdList)
        params.put("deviceOps", deviceOps)
        FileLogger.log("UserRequestManager", "--->multiDevicesOrderRebind--orderNum: " + orderNum + "; deviceIdList: " + deviceIdList + "; deviceOps: " + deviceOps)
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v3/app/order/multi/device/binding", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v3/app/order/multi/device/binding", request, params))
        request.tag = deviceManager
        // The answer goes through RequestCallback kind 26 to the caller's callback.
        request.execute(StringResponseHandler(RequestCallback(callback, 26)))
    }

    /**
     * 设置AI告警过滤标签
     */
    fun setAiFilterEnable(filterTag: Int, deviceId: String?) {
        val deviceManager = DeviceManager.getInstance()
        val callback = Check1023Callback(this, filterTag, 5)
        val requestManager = UserRequestManager.getInstance()
        // The device ID is given to OooOo0O together with the request manager, and the filter tag
        // is added after as text.
        val params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceId)
        params.put("filterTag", "" + filterTag)
        FileLogger.log("UserRequestManager", "--->setAiFilterEnable--deviceID: " + deviceId)
        val url = UrlHelper.appendTwo(ServerConfig.baseUrl, "/v1/app/ai/alarm/filter-tag/update", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/filter-tag/update", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(ResponseHandler3(2, requestManager, callback)))
    }

    /**
     * 取消（关闭）未支付的订单
     */
    fun cancelOrder(orderId: String) {
        // The result is only logged; no LiveData changes, so screens get no answer from this call.
        DeviceManager.getInstance().closeOrder(
            currentPayType,
            packageType,
            orderId,
            object : app.callback.device.TextCallback {
                override fun onSuccess(result: String) {
                    FileLogger.log("CloudViewModel", "closeOrder success: $orderId")
                }

                override fun onError(code: Int, message: String) {
                    FileLogger.log("CloudViewModel", "closeOrder failed: $code $message")
                }
            }
        )
    }

    /**
     * 开启谷歌计费连接
     */
    fun startPaymentConnection(context: Context?, callback: ModeCallback?) {
        // When pay type 3 is blocked or there is no Google Pay service, no connection starts and
        // the callback is not called.
        if (isPayTypeSupported(3) && GooglePayHelper.getGooglePayService() != null) {
            GooglePayHelper.getGooglePayService().startConnection(context, callback)
        }
    }

    /**
     * 创建谷歌支付订单
     */
    fun launchGooglePay(modeInfo: ModeInfo) {
        // The device count comes from bindDeviceNum, so an unlimited plan orders 10; the package
        // is currentPackage, discount first.
        GooglePayHelper.getGooglePayService().createGooglePayOrder(
            bindDeviceNum,
            modeInfo,
            deviceIds,
            getSaleId(),
            payAmount,
            currentPackage,
            false,
            packageType,
            discountSaleId,
            ""
        )
    }

    /**
     * 开启谷歌计费
     */
    fun launchPurchase(activity: Activity?, callback: CompletionCallback) {
        // The product ID is picked in three steps, each overriding the last: the selected
        // package's productId lowercased, its discountProductId lowercased when a coupon is set,
        // and the discount package's discountProductId as it stands when a discount package
        // exists.
        var productId: String? = selectedPackage?.productId?.lowercase(Locale.getDefault())
        val selectedPackageId: String? = selectedPackage?.id

        // 使用优惠券时改用折扣商品
        val coupon = couponData.value?.coupon
        if (coupon != null && coupon.isNotEmpty()) {
            productId = selectedPackage?.discountProductId?.lowercase(Locale.getDefault())
        }

        val packageId: String?
        if (this.discountPackage != null) {
            productId = this.discountPackage!!.discountProductId
            packageId = this.discountPackage?.id
        } else {
            packageId = selectedPackageId
        }

        val current = currentPackage
        // With no current package nothing is launched and the package ID is not stored; otherwise
        // the package ID is set after the purchase query has been started.
        if (current != null) {
            GooglePayHelper.getGooglePayService().queryAndLaunch(
                activity,
                callback,
                productId,
                current.isSubscribe,
                false,
                current.couponSign ?: ""
            )
            GooglePayHelper.getGooglePayService().setPackageId(packageId)
        }
    }

    fun getSaleId(): String {
        // The sale ID is stored in payTypeLiveData; an empty result makes requestPackageInfo send
        // the device list and lets Google Pay show in South Asia.
        return payTypeLiveData.value ?: ""
    }

    fun setSaleId(saleId: String) {
        payTypeLiveData.value = saleId
    }

    /**
     * 获取订单信息
     */
    val orderInfo: ServiceOrderInfo?
        get() = bindDeviceNumData.value

    /**
     * 构建支付方式列表
     */
    fun buildPaymentMethods(context: Context) {
        // The list is cleared first, so each call rebuilds it for the current country, coupon and
        // support lists.
        this.cardItemList.clear()
        // Alipay (type 1), then WeChat Pay (type 7) if allowed; when pay type 1 is current but
        // blocked, the other branch runs instead.
        if (currentPayType == 1 && isPayTypeSupported(1)) {
            var info = BaseItemInfo()
            info.setType(1)
            info.setName(context.getString(R.string.cloud_pay_ali))
            info.setIconRes(R.drawable.icon_payment_ali_pay)
            this.cardItemList.add(info)

            if (this.isPayTypeSupported(7)) {
                info = BaseItemInfo()
                info.setType(7)
                info.setName(context.getString(R.string.com_wechat_pay))
                info.setIconRes(R.drawable.icon_payment_wechat_pay)
                this.cardItemList.add(info)
            }
        } else {
            // In RU only YooMoney (type 6) is listed and the method returns, whatever the other
            // types' support.
            if ("RU" == CommonUtils2.getCountryCode()) {
                val info = BaseItemInfo()
                info.setType(6)
                info.setName("YooMoney")
                info.setIconRes(R.drawable.icon_payment_yoo_money)
                this.cardItemList.add(info)
                return
            }

            // Google Pay is shown when type 3 is allowed and either the region is not South Asia
            // or there is no sale ID.
            if (isPayTypeSupported(3)
                && (!RegionUtils.isSouthAsiaRegion() || TextUtils.isEmpty(getSaleId()))
            ) {
                val info = BaseItemInfo()
                info.setType(3)
                info.setName("Google Pay")
                info.setIconRes(R.drawable.icon_payment_google_pay)
                this.cardItemList.add(info)
            }

            val couponCode = couponData.value
            // With a coupon set, Paypal and credit card are both left out; the credit card entry
            // uses type 2 like Paypal and is told apart by its "CREDIT_CARD" tag, and needs type 5
            // allowed to appear.
            if (TextUtils.isEmpty(couponCode?.coupon)) {
                if (isPayTypeSupported(2)) {
                    val info = BaseItemInfo()
                    info.setType(2)
                    info.setName("Paypal")
                    info.setIconRes(R.drawable.icon_payment_paypal)
                    this.cardItemList.add(info)
                }

                if (isPayTypeSupported(5)) {
                    val info = BaseItemInfo()
                    info.setType(2)
                    info.setName(context.getString(R.string.cloud_storage_pay_credit_card))
                    info.setTag("CREDIT_CARD")
                    info.setIconRes(R.drawable.icon_payment_credit_card)
                    this.cardItemList.add(info)
                }
            }
        }
    }

    /**
     * 重置支付相关状态
     */
    fun resetPaymentState() {
        // The pay type is set to the country's type rather than -1, and the tag is cleared before
        // creditCardPayType is computed, so an old "CREDIT_CARD" tag cannot force 0; clearing
        // lockStateData also ends the 10-device count.
        this.payType = countryPayType
        countryPayTypeData.value = this.countryPayType
        this.creditCardTag = ""
        creditCardPayTypeData.value = this.creditCardPayType
        lockStateData.value = false
    }

    override fun onCleared() {
        // Only logs; none of the LiveData is cleared, and requests already sent are not cancelled
        // here.
        FileLogger.log("CloudViewModel", "CloudViewModel--onCleared")
    }

    companion object {
        /**
         * 根据设备ID获取CAI
         */
        @JvmStatic
        fun getCaiByDeviceId(deviceId: String?): String {
            // The first cached device with an equal ID gives its CAI; when none matches an empty
            // string is returned.
            val deviceList = AppSession.getInstance().cacheDeviceList
            for (info in deviceList) {
                if (deviceId == info.deviceID) {
                    return info.cai
                }
            }
            return ""
        }
    }
}
