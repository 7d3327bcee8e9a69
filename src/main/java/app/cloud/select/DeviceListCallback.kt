/*
 * Handles the results of three requests from the device selection screen, with the type given at
 * construction choosing which one: 0 is the list of devices that can buy a service, 1 is an
 * agreement page address, and any other value is a created payment order. The device list is
 * filtered by the view model's package and storage types. It is then copied into the activity's
 * list before checks, counts, price and package views are refreshed. A created order goes to the
 * WeChat helper or to a PayPal checkout screen, depending on the selected pay type.
 */
package app.cloud.select

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import api.config.ApiConfig
import app.cloud.callback.CloudPackageUtils
import app.core.WeChatPayHelper
import app.device.CameraInfoUtils
import app.json.SafeJsonObject
import app.ui.binding.EmptyLayoutBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity

/**
 * Implements Function1 so an instance can serve as a plain one-argument callback; each instance
 * must only receive the result kind matching its type, since that decides how args is cast.
 */
class DeviceListCallback(private val activity: CloudSelectDevice2Activity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (type) {
            0 -> {
                // A null args or an object of another class throws here; the generic argument is
                // erased and not checked.
                args as BaseData<ServiceDeviceCanBePurchased?>
                // Loading is dismissed before the success check, so it also goes away when the
                // request failed.
                activity.dismissLoading()
                val devices = activity.deviceList
                if (args.isSuccess) {
                    val apiData = args.data
                    val deviceList = apiData?.deviceList
                    val deviceFilterList = ArrayList<CameraInfo>()
                    // Keep only the devices that fit the selected service package type
                    deviceList?.let {
                        for (device in it) {
                            // selectedPayTypeOrZero picks the rule: 0 needs cloud service and,
                            // when aiType is 1, also AI without UVD; 1 needs AI without UVD; 2 is
                            // handled below; any other value keeps every device.
                            if (activity.viewModel.selectedPayTypeOrZero == 0) {
                                // fillDevTypeId runs on the device before the checks that read it,
                                // in every rule except the last.
                                device.also { CloudPackageUtils.fillDevTypeId(it) }
                                if (CameraInfoUtils.hasCloudService(device)) {
                                    if (activity.viewModel.aiType == 1) {
                                        device.also { CloudPackageUtils.fillDevTypeId(it) }
                                        if (CameraInfoUtils.hasAiWithoutUvd(device)) {
                                            deviceFilterList.add(device)
                                        }
                                    } else {
                                        deviceFilterList.add(device)
                                    }
                                }
                            } else if (activity.viewModel.selectedPayTypeOrZero == 1) {
                                //ai
                                device.also { CloudPackageUtils.fillDevTypeId(it) }
                                if (CameraInfoUtils.hasAiWithoutUvd(device)) {
                                    deviceFilterList.add(device)
                                }
                            } else if (activity.viewModel.selectedPayTypeOrZero == 2) {
                                device.also { CloudPackageUtils.fillDevTypeId(it) }
                                // Shared devices and devices with hnt 2 are excluded
                                val isExceptSharedWifi =
                                    if (device.isShare || device.hnt == 2) false else ApiConfig.isSpecialDeviceType(
                                        device.devTypeID
                                    )
                                // Example: a shared device whose devTypeID is a special type still
                                // gets false, because isShare is tested before isSpecialDeviceType
                                // is asked.
                                if (isExceptSharedWifi) {
                                    deviceFilterList.add(device)
                                }
                            } else {
                                deviceFilterList.add(device)
                            }
                        }
                    }
                    // A second pass applies the storage type: with storageTypeOrZero 1 only
                    // devices accepted by isCloudSupported stay, and any other value keeps the
                    // first pass as is. For example, three filtered devices with one unsupported
                    // leave two.
                    val deviceList2 = ArrayList<CameraInfo>()
                    if (activity.viewModel.storageTypeOrZero == 1) {
                        for (camera in deviceFilterList) {
                            if (CloudPackageUtils.isCloudSupported(camera)) {
                                deviceList2.add(camera)
                            }
                        }
                    } else deviceList2.addAll(deviceFilterList)
                    // An empty result leaves the activity's previous list untouched and only shows
                    // the empty layout.
                    if (deviceList2.size > 0) {
                        devices.clear()
                        devices.addAll(deviceList2)
                        // Check states are refreshed first; the redraw, the selected count and the
                        // checked set read below all come after it.
                        activity.refreshDeviceChecks()
                        activity.adapterSelectDevice.notifyDataSetChanged()
                        activity.updateSelectedCount()
                        val sets = activity.adapterSelectDevice.getCheckedDevices()
                        activity.viewModel.deviceListLive.value = sets
                        activity.viewModel.bindDeviceNum =
                            activity.viewModel.selectedDeviceList.size
                        // The pay type is reset to its default and the package state checked
                        // before getSelectedPackage is read for the price, so the price follows
                        // the reset.
                        activity.viewModel.setPayType(activity.viewModel.defaultPayType)
                        activity.viewModel.checkPackageState()
                        activity.updatePrice(activity.viewModel.getSelectedPackage())
                        activity.updateServicePackage()
                    } else {
                        ((activity.binding.emptyLayout as EmptyLayoutBinding).rootLayout as RelativeLayout).visibility = View.VISIBLE
                    }
                } else {
                    // On failure only the error code is shown; the device list and the empty
                    // layout stay as they were.
                    activity.showErrorCode(args.code)
                }
            }
            1 -> {
                // A null string does nothing at all, not even dismissing the loading indicator.
                args as String?
                if (args != null) {
                    activity.dismissLoading()
                    // An empty address skips the web page, but errorLive is still cleared below
                    // for any non-null result.
                    if (!TextUtils.isEmpty(args)) {
                        CommonWebViewActivity.startWebViewWithType(
                            1,
                            activity,
                            args,
                            activity.getString(R.string.com_user_agreement)
                        )
                    }
                    activity.viewModel.errorLive.postValue(null)
                }
            }
            else -> {
                // Null args are ignored; otherwise loading is dismissed, and aiTypeLive is reset
                // to null at the end whether the order succeeded or not.
                args as BaseData<String?>?
                if (args != null) {
                    activity.dismissLoading()
                    if (args.isSuccess) {
                        // Pay type 7 takes the WeChat route: the API is initialised with the
                        // activity, then fields read from the order data as JSON feed
                        // payWithWeChat.
                        if (activity.viewModel.selectedPayType == 7) {
                            WeChatPayHelper.initWxApi(activity)
                            val jsonObject = SafeJsonObject(args.data, 0)
                            val thirdOrderId: String = jsonObject.optString("thirdOrderId")
                            activity.saleId = thirdOrderId
                            val partnerId: String = jsonObject.optString("partnerId")
                            val prepayId: String = jsonObject.optString("prepayId")
                            val noncestr: String = jsonObject.optString("noncestr")
                            val timeStamp: Long = jsonObject.optLong("timeStamp")
                            val sign: String = jsonObject.optString("sign")
                            WeChatPayHelper.payWithWeChat(
                                timeStamp,
                                partnerId,
                                prepayId,
                                noncestr,
                                sign
                            )
                        } else if (activity.viewModel.selectedPayType == 2 || activity.viewModel.selectedPayType == 6) {
                            // Pay types 2 and 6 open the checkout screen only when data is a
                            // non-empty string starting with "http"; any other data ends the flow
                            // quietly, with loading already dismissed.
                            if (!TextUtils.isEmpty(args.data) && args.data!!.startsWith("http")) {
                                val intent =
                                    Intent(
                                        activity,
                                        PaypalCheckoutActivity::class.java
                                    )
                                // The bundle carries the address and the pay type, plus whether
                                // the selected package is a subscription (false when none is
                                // selected). It also carries the package type, the view model's
                                // saleId, mealType3, and discountText as saleCouponId.
                                val bundle = Bundle()
                                bundle.putString("url", args.data)
                                bundle.putInt(
                                    "payType",
                                    activity.viewModel.selectedPayType
                                )
                                bundle.putBoolean(
                                    "subscribe",
                                    activity.viewModel.getSelectedPackage()?.isSubscribe == true
                                )
                                bundle.putInt(
                                    "servicePackageType",
                                    activity.viewModel.selectedPayTypeOrZero
                                )
                                bundle.putString("saleId", activity.viewModel.saleId)
                                bundle.putString("mealType", activity.viewModel.mealType3)
                                bundle.putString("saleCouponId", activity.viewModel.discountText)
                                intent.putExtras(bundle)
                                // Launched through the activity's result launcher, so the checkout
                                // outcome comes back to the activity's registered result handler.
                                activity.activityResultLauncher.launch(intent)
                            }
                        }
                    } else {
                        // Only pay type 2 with error code 1241 gets its own message; every other
                        // failure shows the generic order-failed toast.
                        if (activity.viewModel.selectedPayType == 2 && args.code == 1241) {
                            activity.showToast(R.string.error_1241)
                        } else activity.showToast(R.string.apple_pay_create_order_failed)
                    }
                    activity.viewModel.aiTypeLive.value = null
                }
            }
        }
    }
}
