/*
 * Drives the cloud-storage purchase screens: it loads service packages, picks the current package
 * from the user's choices, creates orders through the SDK or Google Play billing, binds devices to
 * an order, activates codes and toggles video upload. Each result is published through a
 * MutableLiveData holding a BaseData, which carries data on success or null data with an error
 * code and message on failure. The selection state (selectedDevice, selectedStorageType,
 * selectedMealType, devNum, payType, subscribe) is shared. checkPackage, getMaxDevNum and
 * selectedPaymentPosition read it, so callers must set it before calling them. The price, id and
 * symbol getters and order creation all read currentPackageBeanData, so a package must be chosen
 * before an order is made.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.GooglePayManager
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback
import com.fenrofen.sdk.callback.ICanBindDeviceCallback
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.IServicePackageCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.dormelin.weeye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

class CloudViewModel : ViewModel() {

    /**
     * Package list result, set by either package fetch. For Google Pay it is set only after the
     * product-detail query finishes. checkPackage searches it.
     */
    val serviceInfoData = MutableLiveData<BaseData<ServicePackageInfo>>()
    /**
     * The chosen package, set by checkPackage and switchPackageInfo. Every price, id and currency
     * getter reads it, and they yield null or "" while it is unset.
     */
    val currentPackageBeanData = MutableLiveData<ServicePackageBean>()
    val currentServiceInfoData = MutableLiveData<ServiceOrderInfo>()
    val createOrderData = MutableLiveData<BaseData<String>>()
    val uploadVideoData = MutableLiveData<BaseData<Boolean>>()
    val canBindDeviceListData = MutableLiveData<BaseData<List<ServiceDevice>>>()
    val canBindDeviceListNewData = MutableLiveData<BaseData<List<CameraInfo>>>()
    val bindDeviceData = MutableLiveData<BaseData<String>>()
    val allServiceInfoData = MutableLiveData<BaseData<AllDeviceServiceInfo>>()
    val requestActiveData = MutableLiveData<BaseData<Boolean>>()

    /**
     * Target of setUploadVideoEnable, which does nothing while this is null.
     */
    var cameraInfo: CameraInfo? = null

    fun getServiceOrderList(): List<ServiceOrderInfo> {
        // Returns an empty list when all-service info has not loaded yet or came back as an error
        // with null data.
        return allServiceInfoData.value?.data?.orderList ?: ArrayList()
    }

    fun getCurrentServiceInfo(): ServiceOrderInfo? {
        return currentServiceInfoData.value
    }

    private val _currencyOrderNum = MutableLiveData<String>()
    /**
     * Reads take the LiveData value directly, but writes use postValue. A read right after a set
     * can therefore still return the old order number until the main thread handles the post, and
     * serviceBindDevice reads it.
     */
    var currencyOrderNum: String?
        get() = _currencyOrderNum.value
        set(value) {
            _currencyOrderNum.postValue(value)
        }

    private var googlePackageBean: ServicePackageBean? = null
    private var paypalPackageBean: ServicePackageBean? = null
    private var aliPackageBean: ServicePackageBean? = null

    val itemList: MutableList<BaseItemInfo> = ArrayList()

    fun getMinDevNum(): Int {
        // The lower bound on device count is the number of devices already selected.
        return selectedDevice.size
    }

    private var maxDevNum = 0
    fun getMaxDevNum(): Int {
        // A nonzero maxDevNum skips the count below.
        if (maxDevNum != 0) return maxDevNum
        // Counts loadable devices with evt > 0, capped at 5. Storage type 0 counts all of them,
        // and any other type also skips low-power devices. For example, 7 qualifying devices give
        // 5, and a list that has not loaded gives 0.
        var num = 0
        if (selectedStorageType == 0) {
            canBindDeviceListNewData.value?.data?.forEach {
                if (it.evt > 0) num++
            }
        } else {
            canBindDeviceListNewData.value?.data?.forEach {
                if (it.evt > 0 && !FenrofenDeviceUtil.isLowPowerDevice(it)) num++
            }
        }
        if (num > 5) num = 5
        return num
    }

    val countryCode: String
        get() = CommonUtils.getCountryCode()

    /**
     * Matched against each package's bindDeviceNum in checkPackage, and passed to
     * createGooglePayOrder.
     */
    var devNum = 1//设备数量

    /**
     * -1 means unset. Because the getter replaces -1 with the country default, reads never return
     * -1.
     */
    var payType = -1
        get() {
            if (field == -1) {
                return getDefaultPayType()
            }
            return field
        }

    fun getDefaultPayType(): Int {
        // In the codes used by resetPackageBean, 1 is Ali pay for country CN, and every other
        // country gets 3, Google Pay.
        return if ("CN" == countryCode) {
            1
        } else {
            3
        }
    }

    private val _formSetting = MutableLiveData<Boolean>()
    /**
     * Reads false until it is first set. The setter uses setValue, so it must be called on the
     * main thread.
     */
    var formSetting: Boolean
        get() = _formSetting.value ?: false
        set(value) {
            _formSetting.value = value
        }

    private val _selectedDevice = MutableLiveData<List<CameraInfo>>()
    /**
     * The getter returns a fresh empty list when nothing is selected. The setter uses setValue, so
     * it must run on the main thread.
     */
    var selectedDevice: List<CameraInfo>
        get() = _selectedDevice.value ?: ArrayList()
        set(value) {
            _selectedDevice.value = value
        }

    /**
     * Returns the selected devices' IDs in selection order, or an empty list if none are selected.
     */
    fun getIdList(): List<String> {
        val list: MutableList<String> = ArrayList()
        if (selectedDevice.isNotEmpty()) {
            for (temp in selectedDevice) {
                list.add(temp.deviceID)
            }
        }
        return list
    }

    /**
     * Returns false as soon as any selected device is low-power, and true for an empty selection.
     */
    fun showContinue(): Boolean {
        if (selectedDevice.isNotEmpty()) {
            for (temp in selectedDevice) {
                if (FenrofenDeviceUtil.isLowPowerDevice(temp)) return false
            }
        }
        return true
    }

    private val _selectedStorageType = MutableLiveData<Int>()
    private val _selectedMealType = MutableLiveData<String>()
    var subscribe = false
    /**
     * Reads 0 until set. That value decides whether getMaxDevNum excludes low-power devices.
     */
    var selectedStorageType: Int
        get() = _selectedStorageType.value ?: 0
        set(value) {
            _selectedStorageType.value = value
        }

    /**
     * Reads "Y" until set. checkPackage compares it with each package's mealType.
     */
    var selectedMealType: String
        get() = _selectedMealType.value ?: "Y"
        set(value) {
            _selectedMealType.value = value
        }

    /**
     * The getter ignores the stored field and returns 1 under the same condition checkPackage uses
     * to pick a PayPal package: Google Pay, storage type 1, meal type "Y" and at least 2 devices.
     * Example: payType 3, storage 1, "Y", devNum 3 gives 1.
     */
    var selectedPaymentPosition: Int = 0
        get() {
            if (payType == 3
                && selectedStorageType == 1
                && selectedMealType == "Y"
                && devNum >= 2
            ) return 1
            return field
        }

    fun initPaymentData(context: Context) {
        // Rebuilds the list on every call. Each item's type uses the payType codes, because
        // switchPackageInfo copies item.type straight into payType. Only payType 1 lists Ali
        // alone. Any other type lists Google Pay at position 0 and PayPal at position 1.
        itemList.clear()
        if (payType == 1) {
            val item = BaseItemInfo()
            item.type = 1
            item.name = context.getString(R.string.cloud_pay_ali)
            item.iconRes = R.drawable.icon_payment_ali_pay
            itemList.add(item)
        } else {
            val item = BaseItemInfo()
            item.type = 3
            item.name = "Google Pay"
            item.iconRes = R.drawable.icon_payment_google_pay
            itemList.add(item)

            val item2 = BaseItemInfo()
            item2.type = 2
            item2.name = "Paypal"
            item2.iconRes = R.drawable.icon_payment_paypal
            itemList.add(item2)
        }
    }

    fun getServicePackageType(): Int {
        // Always 0. Every SDK call in this class receives it as the package type.
        return 0
    }

    fun getCurrentPackageBean(): ServicePackageBean? {
        return currentPackageBeanData.value
    }

    fun resetPackageBean() {
        // Clears all three per-pay-type caches, then seeds only the current pay type's cache with
        // the current package. switchPackageInfo then reuses that one and fetches the others
        // again.
        googlePackageBean = null
        paypalPackageBean = null
        aliPackageBean = null

        when (payType) {
            // Ali pay
            1 -> {
                aliPackageBean = getCurrentPackageBean()
            }
            // Paypal
            2 -> {
                paypalPackageBean = getCurrentPackageBean()
            }
            // Google Pay
            3 -> {
                googlePackageBean = getCurrentPackageBean()
            }
        }

    }

    fun getCurrentPrice(): String {
        // Multiplying by 1 leaves the value unchanged. "0.00" forces two decimals using the
        // default locale's separators, and the replace turns a comma separator into a dot.
        // Example: 9.9 becomes "9,90" in a comma locale and is returned as "9.90". A missing
        // package gives "".
        return getCurrentPackageBean()?.money?.multiply(BigDecimal(1))?.let {
            DecimalFormat("0.00").format(it).replace(",", ".")
        } ?: ""
    }

    fun connectGooglePay(context: Context, callback: GooglePayManager.GooglePayCallback?) {
        // Connects to billing only when Google Pay is the pay type.
        if (payType != 3) return
        GooglePayManager.getInstance().startConnection(context, callback)
    }

    fun queryAndLaunchGooglePay(activity: Activity) {
        // Does nothing when no package is chosen. Otherwise it launches billing with the product
        // id lowercased in the default locale and the package's subscribe flag.
        getCurrentPackageBean()?.let {
            GooglePayManager.getInstance()
                .queryAndLaunch(
                    activity,
                    getCurrentPackageBean()?.productId?.lowercase(Locale.getDefault()),
                    it.isSubscribe
                )
        }
    }

    //创建支付订单，结果通过 createOrderData 返回
    fun createPaymentOrder() {
        // Logs the channel label "paypal" with an "id--symbolprice" string, for example
        // "12--$9.90".
        EventRecorder.recordActionPayCloudStorageOrder(
            "paypal",
            "${getCurrentPackageBean()?.id}--${getCurrentPackageBean()?.currencySymbol}${
                getCurrentPrice()
            }", null, "unknown"
        )
        // The order result arrives asynchronously in createOrderData, as the order string on
        // success or as an error code and message.
        FenrofenUser.getInstance().createPaymentOrder(
            getServicePackageType(),
            getCurrentPrice(),  //钱数
            payType,  //支付方式 1阿里 2paypal
            1, //日历信息周期 (月 季度 年)单位与月
            getCurrentPackageBean()?.id, //价格id
            getIdList(),  //设备列表
            getCurrentPackageBean()?.currencySymbol, //符号
            object : IStringResultCallback {
                override fun onSuccess(result: String) {
                    createOrderData.value = BaseData(result)
                    // Success logs code 1001 where the error path logs the SDK's error code. Both
                    // rebuild the package string from the current package at callback time.
                    EventRecorder.recordActionCreateOrderCloudStorage(
                        2,
                        "${getCurrentPackageBean()?.id}--${getCurrentPackageBean()?.currencySymbol}${
                            getCurrentPrice()
                        }",
                        getIdList().toString(),
                        1001
                    )
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    createOrderData.value = BaseData(null, errorCode, errorMsg)
                    EventRecorder.recordActionCreateOrderCloudStorage(
                        2,
                        "${getCurrentPackageBean()?.id}--${getCurrentPackageBean()?.currencySymbol}${
                            getCurrentPrice()
                        }",
                        getIdList().toString(),
                        errorCode
                    )
                }
            })
    }

    fun getAllServerPackageInfoByCache() {
        // Assigning the same value again re-notifies observers, so a screen gets the cached list
        // without a network call. The list is fetched only when nothing is cached.
        if (serviceInfoData.value != null) {
            serviceInfoData.value = serviceInfoData.value!!
        } else {
            getAllServerPackageInfo()
        }
    }

    fun getServerPackageInfoV3() {
        // Unlike getAllServerPackageInfo, this request also sends payType and countryCode.
        FenrofenUser.getInstance().getServerPackageInfoV3(
            getServicePackageType(),
            payType,
            countryCode,
            object : IServicePackageCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    serviceInfoData.value = BaseData(null, errorCode, errorMsg)
                }

                override fun onSuccess(serviceInfo: ServicePackageInfo?) {
                    //支付方式是谷歌的   获取到套餐列表后  谷歌需要调用它的接口获取商品id
                    if (payType == 3) {
                        queryProductListDetails(serviceInfo)
                    } else {
                        serviceInfoData.value = BaseData(serviceInfo)
                    }
                }
            }
        )
    }

    fun getAllServerPackageInfo() {
        FenrofenUser.getInstance().getAllServerPackageInfo(
            getServicePackageType(),
            object : IServicePackageCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    serviceInfoData.value = BaseData(null, errorCode, errorMsg)
                }

                override fun onSuccess(serviceInfo: ServicePackageInfo?) {
                    //支付方式是谷歌的   获取到套餐列表后  谷歌需要调用它的接口获取商品id
                    if (payType == 3) {
                        queryProductListDetails(serviceInfo)
                    } else {
                        serviceInfoData.value = BaseData(serviceInfo)
                    }
                }
            }
        )
    }

    /**
     * Keeps, in their original order, only the orders whose endTime (epoch milliseconds) is still
     * in the future. Returns an empty list for empty input.
     */
    fun filterOrderInfo(orderList: List<ServiceOrderInfo>): List<ServiceOrderInfo> {
        val temp: MutableList<ServiceOrderInfo> = ArrayList()
        if (orderList.isNotEmpty()) {
            for (info in orderList) {
                if (info.endTime > System.currentTimeMillis()) {
                    temp.add(info)
                }
            }
        }
        return temp
    }

    fun checkPackage() {
        //获取最新价格
        serviceInfoData.value?.data?.packageList?.forEach {
            // For Google Pay, storage type 1, yearly and 2 or more devices, it takes a yearly,
            // storage-type-1, PayPal (payType 2) package whose bindDeviceNum equals devNum.
            // Example: devNum 3 needs bindDeviceNum 3.
            if (payType == 3 && selectedStorageType == 1
                && selectedMealType == "Y" && devNum >= 2
            ) {
                //Google支付+按年+多设备时，使用对应的PayPal套餐
                if (it.mealType == "Y") {
                    val isDEv = it?.bindDeviceNum == devNum
                    val isSDStorage = isDEv && it?.storageType == 1
                    val isPaypalType = isSDStorage && it?.payType == 2
                    if (isPaypalType) {
                        currentPackageBeanData.value = it
                    }
                }
            } else if (it.isSubscribe == subscribe || it?.mealType == "M") {
                val isDev = it?.bindDeviceNum == devNum //设备数量
                val isStorage = it?.mealType == selectedMealType //大套餐
                val isSetPackages = isDev && isStorage
                val isStorageType = isSetPackages && it?.storageType == selectedStorageType //存储类型
                val isCurrencyPayType = isStorageType && it?.payType == payType //支付方式
                if (isCurrencyPayType) {
                    currentPackageBeanData.value = it
                }
            }
        }
    }


    fun switchPackageInfo(position: Int) {
        // position indexes itemList, so initPaymentData must have run first. Each branch reuses
        // its cached bean if present. Otherwise it fetches with the current package's id, caches
        // the first returned package and publishes it.
        payType = itemList[position].type
        if (payType == 3) {
            if (googlePackageBean == null) {
                FenrofenUser.getInstance().switchingPackage(
                    getServicePackageType(),
                    getCurrentPackageBean()?.id,  //价格id
                    payType, //支付类型
                    countryCode,
                    object : IServicePackageCallback {
                        override fun onSuccess(serviceInfo: ServicePackageInfo) {
                            if (serviceInfo.packageList.size > 0) {
                                googlePackageBean = serviceInfo.packageList[0]
                                currentPackageBeanData.value = googlePackageBean
                            }
                        }

                        // Errors are ignored, and so is an empty package list, so the current
                        // package stays unchanged.
                        override fun onError(errorCode: Int, errorMsg: String) {}
                    })
            } else {
                currentPackageBeanData.value = googlePackageBean
            }
        } else if (payType == 2) {
            if (paypalPackageBean == null) {
                FenrofenUser.getInstance().switchingPackage(
                    getServicePackageType(),
                    getCurrentPackageBean()?.id,  //价格id
                    payType, //支付类型
                    countryCode,
                    object : IServicePackageCallback {
                        override fun onSuccess(serviceInfo: ServicePackageInfo) {
                            if (serviceInfo.packageList.size > 0) {
                                paypalPackageBean = serviceInfo.packageList[0]
                                currentPackageBeanData.value = paypalPackageBean
                            }
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {}
                    }
                )
            } else {
                currentPackageBeanData.value = paypalPackageBean
            }
        } else if (payType == 1) {
            if (aliPackageBean == null) {
                FenrofenUser.getInstance().switchingPackage(
                    getServicePackageType(),
                    getCurrentPackageBean()?.id,  //价格id
                    payType, //支付类型
                    countryCode,
                    object : IServicePackageCallback {
                        override fun onSuccess(serviceInfo: ServicePackageInfo) {
                            if (serviceInfo.packageList.size > 0) {
                                aliPackageBean = serviceInfo.packageList[0]
                                currentPackageBeanData.value = aliPackageBean
                            }
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {}
                    }
                )
            } else {
                currentPackageBeanData.value = aliPackageBean
            }

        }
    }

    private fun queryProductListDetails(serviceInfo: ServicePackageInfo?) {
        // Billing receives the package list. On success the list is replaced by the returned
        // beans. On failure the unchanged info is still published, so observers hear back either
        // way.
        GooglePayManager.getInstance().queryProductListDetails(serviceInfo?.packageList,
            object : GooglePayManager.QueryProductCallback {
                override fun onQuerySuccess(servicePackageBeans: List<ServicePackageBean>) {
                    serviceInfo?.packageList = servicePackageBeans
                    serviceInfoData.value = BaseData(serviceInfo)
                }

                override fun onQueryFailed(errorMsg: String) {
                    serviceInfoData.value = BaseData(serviceInfo)
                }
            })
    }

    fun handlePurchase(purchase: Purchase) {
        // Called with the purchase billing returned. It sends devNum, the selected IDs and the
        // current price and package, with false for the signing or renewal flag.
        GooglePayManager.getInstance().createGooglePayOrder(
            devNum,  //购买的设备数量
            purchase,  //谷歌支付拉起后返回的 payload
            getIdList(), //设备列表
            getCurrentPrice(), //套餐价格 详见ServicePackageBean
            getCurrentPackageBean(), //点击购买后 记录当前选中的套餐信息
            false, //是否是 签约 或者 续约
            getServicePackageType() //云存类型
        )
    }


    fun getCanBindDevice() {
        // Publishes the bindable devices as ServiceDevice entries into canBindDeviceListData.
        FenrofenUser.getInstance().getCanBindDevice(object : ICanBindDeviceCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                canBindDeviceListData.value = BaseData(null, errorCode, errorMsg)
            }

            override fun onSuccess(canBindList: MutableList<ServiceDevice>?) {
                canBindDeviceListData.value = BaseData(canBindList)
            }
        })
    }

    fun getCanBindDeviceList() {
        // Publishes CameraInfo entries into canBindDeviceListNewData, which getMaxDevNum counts
        // from.
        FenrofenUser.getInstance().getCanBindDeviceList(object : ICloudDeviceIdListCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                canBindDeviceListNewData.value = BaseData(null, errorCode, errorMsg)
            }

            override fun onSuccess(list: MutableList<CameraInfo>?) {
                canBindDeviceListNewData.value = BaseData(list)
            }
        })
    }

    fun serviceBindDevice(deviceIdLis: List<String>) {
        // Binds the given devices to the order number held in currencyOrderNum. Because of
        // postValue, that number may still be stale if it was set just before this call.
        FenrofenUser.getInstance().serviceBindDevice(
            currencyOrderNum,  //订单号
            deviceIdLis,  //设备列表
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    bindDeviceData.value = BaseData(null, errorCode, errorMsg)
                }

                override fun onSuccess(result: String?) {
                    bindDeviceData.value = BaseData(result)
                }
            }
        )
    }

    fun getFormatPrice(): String {
        return "${getCurrentPackageBean()?.currencySymbol}${getCurrentPrice()}"
    }

    fun getCurrentSymbol(): String {
        // Unlike getFormatPrice, this falls back to "" when no package is chosen.
        return getCurrentPackageBean()?.currencySymbol ?: ""
    }

    fun getAllDeviceServiceInfo() {
        FenrofenUser.getInstance()
            .getAllDeviceServiceInfo(object : IAllDeviceServiceCallback {
                override fun onSuccess(allDeviceServiceInfo: AllDeviceServiceInfo) {
                    allServiceInfoData.value = BaseData(allDeviceServiceInfo)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    allServiceInfoData.value = BaseData(null, errorCode, errorMsg)
                }
            })
    }

    fun setUploadVideoEnable(enable: Boolean) {
        if (cameraInfo == null) return
        // Uses cameraInfo's snNum. On success it mirrors the new setting into the SDK's cached
        // device params as 1 or 0 so later readers of that cache see it. postValue lets the
        // callbacks run on any thread.
        FenrofenUser.getInstance()
            .setUploadVideoEnable(cameraInfo!!.snNum, enable, object : IStringResultCallback {
                override fun onSuccess(result: String) {
                    if (FenrofenUser.getInstance().getCachedDeviceParams() != null) {
                        FenrofenUser.getInstance().getCachedDeviceParams().uploadVideo =
                            if (enable) 1 else 0
                    }
                    uploadVideoData.postValue(BaseData(enable))
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    uploadVideoData.postValue(BaseData(null, errorCode, errorMsg))
                }
            })
    }

    fun requestActive(actCode: String) {
        // Precondition: at least one device is selected, because selectedDevice[0] is read here
        // and again in both callbacks.
        FenrofenUser.getInstance().requestActive(
            actCode,
            selectedDevice[0].deviceID,
            object : IResultCallback {
                override fun onSuccess() {
                    // On success it marks the SDK's cached camera with cloudStatus 3 before
                    // notifying observers.
                    FenrofenUser.getInstance().getCameraInfo().cloudStatus = 3
                    requestActiveData.postValue(BaseData(true))
                    EventRecorder.recordActionActiveCloudStorage(
                        actCode,
                        selectedDevice[0].deviceID,
                        1001
                    )
                }

                override fun onError(code: Int, error: String) {
                    // On failure the data is false, not null, alongside the error code and
                    // message.
                    requestActiveData.postValue(BaseData(false, code, error))
                    EventRecorder.recordActionActiveCloudStorage(
                        actCode,
                        selectedDevice[0].deviceID,
                        code
                    )
                }
            },
            this@CloudViewModel
        )
    }

}
