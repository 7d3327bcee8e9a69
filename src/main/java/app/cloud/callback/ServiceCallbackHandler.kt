/*
 * Routes one function-style callback to one of fourteen unrelated handlers, chosen by the integer
 * type fixed at construction, with the constructor's target object cast to the class that handler
 * needs. Types 0 to 7 take a BaseData result or a pair and update a cloud-service or photography
 * screen: they refresh lists, filter purchasable devices, start a payment flow or finish an
 * activity. Types 8 and 10 pass the target and argument on to a static method of the target's
 * class. Types 9, 11 and 12 build strings for single elements, and type 13 is a stateful
 * predicate. The type must match the target's class, or the cast inside the branch throws
 * ClassCastException.
 */
package app.cloud.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.cache2.EventReporter
import app.cloud.devices.CameraListView
import app.cloud.devices.CloudPayPresenter
import app.core.WeChatPayHelper
import androidx.sqlite.SQLiteConnection
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.IntBoolPair
import app.text2.MiscUtils
import app.ui.binding.EmptyLayoutBinding
import app.zaldavo.MultiLogger as DeviceLogger
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponSelectDeviceActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyAlbumListActivity
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.room.MqMessageDao_Impl
import kotlin.jvm.internal.Ref

/**
 * Result callback whose behaviour and target are chosen by [type].
 */
class ServiceCallbackHandler(private val target: Any, private val type: Int) : (Any?) -> Any? {

    /**
     * Each branch casts target and p1 to its own types and returns Unit, a String, a Boolean or
     * the delegated call's result; any type outside 0 to 13 falls to the last branch and throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Refreshes the order list from an AllDeviceServiceInfo result and switches
                // between the empty view and the list.
                val activity = target as CloudServiceListActivity
                val result = p1 as BaseData<*>
                // orderList is the activity's own list, so clearing and refilling it here changes
                // what the adapter shows once notifyDataSetChanged runs.
                val serverOrderList: MutableList<ServiceOrderInfo> = activity.orderList
                // On success the old orders are replaced by the view model's filtered copy of the
                // server list; on failure the list keeps its previous entries and only the error
                // code is handled.
                if (result.isSuccess) {
                    serverOrderList.clear()
                    val filteredList = activity.getOrderViewModel()
                        .filterOrderInfo((result.data as AllDeviceServiceInfo).orderList)
                    serverOrderList.addAll(filteredList)
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.handleErrorCode(result.code)
                }
                // The empty view shows on failure or when filtering left nothing, so a failed call
                // hides the list even if it still holds earlier orders.
                if (result.isSuccess && serverOrderList.size > 0) {
                    activity.binding.layoutEmptyView.visibility = View.GONE
                    activity.binding.recyclerView.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutEmptyView.visibility = View.VISIBLE
                    activity.binding.recyclerView.visibility = View.GONE
                }
                Unit
            }

            1 -> {
                // The result is read but not used: the handler only ends the loading state and
                // reapplies the tab the view model reports as current.
                val activity = target as Hunting4gServicePlan2Activity
                val result = p1 as BaseData<*>?
                activity.dismissLoading()
                activity.switchTab(activity.viewModel.getCurrentTabPosition())
                Unit
            }

            2 -> {
                val activity = target as Hunting4gServicePlanActivity
                val result = p1 as BaseData<*>?
                activity.dismissLoading()
                // packageSelectData's value is cast to Int?, and a null value selects tab 0.
                activity.selectTab(activity.viewModel.packageSelectData.value as Int? ?: 0)
                Unit
            }

            3 -> {
                // Sorts the purchasable devices into a selectable list and a disabled list,
                // tagging each disabled device with a filterCode, then updates both lists, the
                // counts and the package info.
                val activity = target as CloudSelectDevice3Activity
                val result = p1 as BaseData<*>?
                if (result == null) return Unit

                // A null result returns before this point, so the loading state is only dismissed
                // for a non-null result.
                activity.dismissLoading()
                // Both lists belong to the activity and feed its two adapters; they are cleared
                // and refilled below.
                val prodList = activity.disabledDeviceList
                val choiceList = activity.selectDeviceList
                if (result.isSuccess) {
                    val viewModel = activity.viewModel
                    // A null data object or device list is treated as empty, so the loop runs zero
                    // times.
                    val deviceList: List<CameraInfo>? = (result.data as ServiceDeviceCanBePurchased?)?.deviceList
                    val payMode = viewModel.getPaymentMode()
                    // unsupportedDevices is the view model's list, cleared here so each result
                    // rebuilds it from scratch; showList collects the devices that passed the
                    // payment-mode rules.
                    val unsupportedList: MutableList<CameraInfo> = viewModel.unsupportedDevices
                    unsupportedList.clear()
                    val showList: MutableList<CameraInfo> = ArrayList()
                    for (cameraInfo in deviceList ?: emptyList()) {
                        DeviceLogger.logInfo(cameraInfo)
                        // A device that arrives with a filterCode already set skips every rule
                        // below and keeps that code.
                        if (CommonUtils3.isValidString(cameraInfo.filterCode)) {//已经是过滤好的列表
                            unsupportedList.add(cameraInfo)
                            continue
                        }
                        // For the ai_vision source, a device with devTypeID 3, any pet value above
                        // 0, or hnt 2 is tagged "3" and skipped before the payment-mode rules.
                        if (viewModel.getOrderSource() == "ai_vision") {
                            if (cameraInfo.devTypeID == 3 || cameraInfo.pet > 0 || cameraInfo.hnt == 2) {
                                cameraInfo.filterCode = "3"
                                cameraInfo.isEnable = false
                                unsupportedList.add(cameraInfo)
                                continue
                            }
                        }
                        // In payment modes 0 and 1, shared devices and hnt 2 devices never reach
                        // showList, and the rest pass through the same subscription rules; only
                        // mode 0 logs the device name.
                        if (payMode == 0) {
                            if (cameraInfo.isShare || cameraInfo.hnt == 2) {
                            } else {
                                FileLogger.logWarn("tag", "filterDevices--0--0:" + cameraInfo.deviceName)
                                // With subscriptions on, the selected camera decides the allowed
                                // kind. In a region test, a selected devTypeID 3 allows only
                                // devTypeID 3, a selected pet 2 allows only pet 2, and otherwise
                                // only devices that are neither. Outside a region test the pet
                                // value is ignored, and only the devTypeID 3 split applies.
                                if (viewModel.isSubscribeEnabled) {
                                    if (ConfigUtils.isRegionTest()) {
                                        if (viewModel.getSelectedCamera()?.devTypeID == 3) {
                                            if (cameraInfo.devTypeID == 3) {
                                                showList.add(cameraInfo)
                                            }
                                        } else if (viewModel.getSelectedCamera()?.pet == 2) {
                                            if (cameraInfo.pet == 2) {
                                                showList.add(cameraInfo)
                                            }
                                        } else {
                                            if (cameraInfo.pet != 2 && cameraInfo.devTypeID != 3) {
                                                showList.add(cameraInfo)
                                            }
                                        }
                                    } else {
                                        if (viewModel.getSelectedCamera()?.devTypeID == 3) {
                                            if (cameraInfo.devTypeID == 3) {
                                                showList.add(cameraInfo)
                                            }
                                        } else if (cameraInfo.devTypeID != 3) {
                                            showList.add(cameraInfo)
                                        }
                                    }
                                } else {
                                    showList.add(cameraInfo)
                                }
                            }
                        } else if (payMode == 1) {
                            // Same rules as mode 0, without the log line.
                            if (cameraInfo.isShare || cameraInfo.hnt == 2) {
                            } else {
                                if (viewModel.isSubscribeEnabled) {
                                    if (ConfigUtils.isRegionTest()) {
                                        if (viewModel.getSelectedCamera()?.devTypeID == 3) {
                                            if (cameraInfo.devTypeID == 3) {
                                                showList.add(cameraInfo)
                                            }
                                        } else if (viewModel.getSelectedCamera()?.pet == 2) {
                                            if (cameraInfo.pet == 2) {
                                                showList.add(cameraInfo)
                                            }
                                        } else {
                                            if (cameraInfo.pet != 2 && cameraInfo.devTypeID != 3) {
                                                showList.add(cameraInfo)
                                            }
                                        }
                                    } else {
                                        if (viewModel.getSelectedCamera()?.devTypeID == 3) {
                                            if (cameraInfo.devTypeID == 3) {
                                                showList.add(cameraInfo)
                                            }
                                        } else if (cameraInfo.devTypeID != 3) {
                                            showList.add(cameraInfo)
                                        }
                                    }
                                } else {
                                    showList.add(cameraInfo)
                                }
                            }
                        } else if (payMode == 2) {
                            // Mode 2 drops only shared and hnt 2 devices, and any other mode keeps
                            // every device, shared ones included.
                            if (cameraInfo.isShare || cameraInfo.hnt == 2) {

                            } else {
                                showList.add(cameraInfo)
                            }
                        } else {
                            showList.add(cameraInfo)
                        }
                        // A device whose deviceID matches no entry in showList gets filterCode "2"
                        // and is disabled. For example, in mode 0 with subscriptions on, no region
                        // test and a selected camera of devTypeID 3, a device of devTypeID 1 is
                        // not shown and ends up here.
                        var isHans = false
                        for (info in showList) {
                            if (info.deviceID == cameraInfo.deviceID) {
                                isHans = true
                            }
                        }
                        if (!isHans) {
                            cameraInfo.filterCode = "2"
                            cameraInfo.isEnable = false
                            unsupportedList.add(cameraInfo)
                        }
                    }

                    // Only payment mode 0 applies the view model's filterCameras and the SIM-card
                    // check; other modes use showList as built.
                    val filterCameras: MutableList<CameraInfo> =
                        if (viewModel.getPaymentMode() == 0) {
                            val filterCameras = viewModel.filterCameras(showList)
                            // && binds tighter than ||, so storage days of 15 alone forces the SIM
                            // filter. For example, a payment type of 50 with 15 storage days keeps
                            // only devices for which isSimCardRequired returns true.
                            if (viewModel.getPaymentType() >= 100 && viewModel.getMealType4() == "Y" || viewModel.getStorageDays() == 15) {
                                val tmp: MutableList<CameraInfo> = ArrayList()
                                for (item in filterCameras) {
                                    if (viewModel.isSimCardRequired(item)) {
                                        tmp.add(item)
                                    }
                                }
                                tmp
                            } else {
                                filterCameras
                            }
                        } else {
                            showList
                        }

                    if (filterCameras.isNotEmpty()) {
                        (activity.binding.emptyLayout as EmptyLayoutBinding).rootLayout.visibility = View.GONE
                        activity.binding.expandIcon.visibility = View.VISIBLE
                        activity.binding.recyclerView.visibility = View.VISIBLE

                        // The selection list is filled before updateSelection and the adapter
                        // refresh, so the checked devices read back into deviceListData reflect
                        // the new list.
                        choiceList.clear()
                        choiceList.addAll(filterCameras)
                        activity.updateSelection()
                        activity.adapterSelectDevice.notifyDataSetChanged()
                        activity.updateSelectedCount()
                        activity.viewModel.deviceListData.value = activity.adapterSelectDevice.getCheckedDevices()

                        // On first load, bindDeviceNum comes from the number of devices checked,
                        // and the packages are set again from the view model's own value before
                        // updateState runs.
                        if (!activity.viewModel.isInitialized()) {
                            activity.viewModel.bindDeviceNum =
                                activity.adapterSelectDevice.getCheckedDevices().size
                            activity.viewModel
                                .setPackages(activity.viewModel.getPackages())
                            activity.viewModel.updateState()
                        }
                        activity.updateServiceInfo(activity.viewModel.getSelectedPackage())
                        activity.bindServicePackage()
                    } else {
                        (activity.binding.emptyLayout as EmptyLayoutBinding).rootLayout.visibility = View.VISIBLE
                        activity.binding.expandIcon.visibility = View.GONE
                        activity.binding.recyclerView.visibility = View.GONE
                        (activity.binding.emptyLayout as EmptyLayoutBinding).tvEmpty.text =
                            activity.getString(R.string.privacy_export_device_null)
                    }

                    // The disabled list is refilled only when there are unsupported devices;
                    // otherwise it keeps its old entries but is hidden.
                    if (activity.viewModel.unsupportedDevices.isNotEmpty()) {
                        activity.binding.cardNumText.visibility = View.VISIBLE
                        activity.binding.secondaryList.visibility = View.VISIBLE
                        prodList.clear()
                        prodList.addAll(activity.viewModel.unsupportedDevices)
                        activity.adapterDisabledDevice.notifyDataSetChanged()
                    } else {
                        activity.binding.cardNumText.visibility = View.GONE
                        activity.binding.secondaryList.visibility = View.GONE
                    }

                    // This final check overrides the empty-layout visibility set above: the empty
                    // view stays only when both lists are empty, so one unsupported device is
                    // enough to hide it.
                    if (filterCameras.isEmpty() && activity.viewModel.unsupportedDevices.isEmpty()) {
                        (activity.binding.emptyLayout as EmptyLayoutBinding).rootLayout.visibility = View.VISIBLE
                    } else {
                        (activity.binding.emptyLayout as EmptyLayoutBinding).rootLayout.visibility = View.GONE
                    }
                } else {
                    // On failure neither device list is touched.
                    activity.showErrorCode(result.code)
                }
                // serviceDeviceData is set to null for both success and failure, but not when the
                // result was null.
                activity.viewModel.serviceDeviceData.postValue(null)
                Unit
            }

            4 -> {
                // Turns a created order into a payment step chosen by the current pay type,
                // reports the order on success, and maps failure codes to toasts; discountData is
                // cleared at the end in both cases.
                val receiver = target as CloudPayPresenter
                val result = p1 as BaseData<*>?
                if (result == null) return Unit
                // A null result returns at once, before loading is dismissed and before
                // discountData is cleared.
                receiver.dismissLoading()
                // The checkout screen is started through the eventBus of the CameraListView that
                // viewRef yields; if get() returns null, nothing is launched.
                val activityWrapper = receiver.viewRef
                val context = receiver.context
                if (result.isSuccess) {
                    // Pay type 8 expects the data as a JSON string holding approveUrl and
                    // thirdOrderId, which become the url and orderId extras.
                    if (receiver.getViewModel().getCurrentPayType() == 8) {
                        val jsonObject = SafeJsonObject(result.data as String, 0)
                        val approveUrl = jsonObject.optString("approveUrl")
                        val thirdOrderId = jsonObject.optString("thirdOrderId")
                        val intent = Intent(context, PaypalCheckoutActivity::class.java)
                        val bundle = CommonHelper.createBundle("url", approveUrl, "orderId", thirdOrderId)
                        bundle.putInt("payType", receiver.getViewModel().getCurrentPayType())
                        bundle.putBoolean("subscribe", receiver.getViewModel().getSelectedPackage()?.isSubscribe ?: false)
                        bundle.putInt("servicePackageType", receiver.getViewModel().getPaymentMode())
                        bundle.putString("activityId", receiver.getViewModel().getValidActivityId())
                        bundle.putString("mealType", receiver.getViewModel().getMealType4())
                        val vm = receiver.getViewModel()
                        val currentSelectedPackage = vm.getSelectedPackage()
                        // The coupon id is taken from the selected package first, then from
                        // saleCouponId, and finally falls back to an empty string.
                        val tmpId = currentSelectedPackage?.saleCouponId
                            ?: (vm.saleCouponId.value as String? ?: "")
                        bundle.putString("saleCouponId", tmpId)
                        intent.putExtras(bundle)
                        intent.putExtra("source", "PaypalCheckout")
                        val activityRef = activityWrapper.get() as CameraListView?
                        activityRef?.eventBus?.launch(intent)

                    } else if (receiver.getViewModel().getCurrentPayType() == 7) {
                        // Pay type 7 sets up the WeChat API first, keeps thirdOrderId as the
                        // receiver's orderId, then passes the signed fields from the JSON to the
                        // pay call, with timeStamp read as a long.
                        WeChatPayHelper.initWxApi(context)
                        val jsonObject = SafeJsonObject(result.data as String, 0)
                        val thirdOrderId = jsonObject.optString("thirdOrderId")
                        receiver.orderId = thirdOrderId
                        val partnerId = jsonObject.optString("partnerId")
                        val prepayId = jsonObject.optString("prepayId")
                        val nonceStr = jsonObject.optString("noncestr")
                        val timeStamp = jsonObject.optLong("timeStamp")
                        val wxsign = jsonObject.optString("sign")
                        WeChatPayHelper.payWithWeChat(timeStamp, partnerId, prepayId, nonceStr, wxsign)
                    } else if (receiver.getViewModel().getCurrentPayType() == 2 || receiver.getViewModel().getCurrentPayType() == 6) {
                        // Pay types 2 and 6 expect the data to be the checkout URL itself; empty
                        // data, or data that does not start with "http", launches nothing.
                        if (!TextUtils.isEmpty(result.data as CharSequence?) && (result.data as String).startsWith("http")) {
                            val intent = Intent(context, PaypalCheckoutActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("url", result.data as String)
                            bundle.putInt("payType", receiver.getViewModel().getCurrentPayType())
                            bundle.putBoolean(
                                "subscribe",
                                receiver.getViewModel().getSelectedPackage()?.isSubscribe ?: false
                            )
                            bundle.putInt(
                                "servicePackageType",
                                receiver.getViewModel().getPaymentMode()
                            )
                            bundle.putString(
                                "activityId",
                                receiver.getViewModel().getValidActivityId()
                            )
                            bundle.putString("mealType", receiver.getViewModel().getMealType4())
                            // Unlike pay type 8, the coupon here always comes from getCouponId,
                            // not from the selected package.
                            bundle.putString(
                                "saleCouponId",
                                receiver.getViewModel().getCouponId()
                            )
                            intent.putExtras(bundle)
                            intent.putExtra("source", "PaypalCheckout")
                            val activityRef = activityWrapper.get() as CameraListView?
                            activityRef?.eventBus?.launch(intent)
                        }
                    }
                    //行为分析需要统计的值
                    val deviceIdList =
                        CommonUtils2.toJsonArrayString(receiver.getViewModel().getDeviceIdList())
                    // The report runs for every successful result, including one where no payment
                    // step was started.
                    EventReporter.reportOrderPay(deviceIdList, receiver.getViewModel().getSelectedPackage()?.id, receiver.getViewModel().getMealType4(), receiver.getViewModel().getCurrentPayType(), receiver.getViewModel().getCountryCode2(), receiver.getViewModel().getCouponId(), receiver.getViewModel().getValidActivityId())
                } else {
                    // Only this group of codes resets the pay state after the toast. The next
                    // group only shows a toast.
                    if (result.code == 1276 || result.code == 1277 || result.code == 1278 || result.code == 1003) {//优惠活动已结束
                        // Codes 1276, 1277, 1278 and 1003 show the promotion-ended message; codes
                        // 1272 to 1275 show the conditions message.
                        CommonUtils2.showToast(
                            context.getString(R.string.com_current_promotion_has_ended_purchase),
                            true
                        )
                        receiver.resetPayState()
                    } else if (result.code == 1272 || result.code == 1273 || result.code == 1274 || result.code == 1275) {
                        CommonUtils2.showToast(
                            context.getString(R.string.com_not_currently_meet_conditions_participate),
                            true
                        )
                    } else if (receiver.getViewModel()
                            .getCurrentPayType() == 2 && result.code == 1241
                    ) {
                        CommonUtils2.showToastRes(R.string.error_1241)
                    } else {
                        // Code 1241 has its own message only for pay type 2; any other unmatched
                        // code shows the generic order-failed toast.
                        CommonUtils2.showToastRes(R.string.apple_pay_create_order_failed)
                    }
                }
                // 清空状态
                receiver.getViewModel().discountData.value = null
                Unit
            }

            5 -> {
                // Loads purchasable devices for a coupon and checks only as many as bindDeviceNum
                // allows.
                val activity = target as DiscountsCouponSelectDeviceActivity
                val result = p1 as BaseData<*>?
                activity.dismissLoading()
                val prodList = activity.deviceList
                // The result must not be null; the loading state has already been dismissed when
                // it is asserted here.
                val sourceData = result!!
                if (sourceData.isSuccess) {
                    val vm = activity.viewModel
                    val tmpList = (sourceData.data as ServiceDeviceCanBePurchased?)?.deviceList
                    // Copies the device list, so the filtering below never changes the result's
                    // own list.
                    var deviceList: MutableList<CameraInfo> = ArrayList()
                    if (tmpList != null) {
                        deviceList.addAll(tmpList)
                    }
                    // In payment mode 0, the list is replaced by whatever filterCameras returns.
                    if (vm.getPaymentMode() == 0) {
                        deviceList = vm.filterCameras(deviceList)
                    }

                    if (deviceList.isNotEmpty()) {
                        activity.binding.layoutEmpty.visibility = View.GONE
                        prodList.clear()
                        prodList.addAll(deviceList)
                        if (prodList.isNotEmpty()) {
                            for (index in prodList.indices) {
                                // Only the first bindDeviceNum devices start checked. For
                                // example, with a max of 3 and 5 devices, indices 0 to 2 are
                                // checked, and 3 and 4 are unchecked and disabled.
                                prodList[index].isCheck = index < activity.bindDeviceNum
                                // isEnable is only ever set to false here, so devices within the
                                // limit keep their earlier value; with bindDeviceNum 0, every
                                // device is unchecked and disabled.
                                if (index >= activity.bindDeviceNum) {
                                    prodList[index].isEnable = false
                                }
                            }
                            activity.binding.btnSubscribe.isEnabled = true
                        } else {
                            activity.binding.btnSubscribe.isEnabled = false
                        }

                        // The adapter refresh comes before the checked devices are read, so
                        // deviceListData and the package info match the new checks.
                        activity.adapterSelectDevice.notifyDataSetChanged()
                        activity.updateDeviceCount()
                        activity.viewModel.deviceListData.value = activity.adapterSelectDevice.getCheckedDevices()
                        activity.showPackageInfo(activity.viewModel.getSelectedPackage())
                    } else {
                        activity.binding.layoutEmpty.visibility = View.VISIBLE
                    }
                } else {
                    // On failure the empty layout and device list are left as they were.
                    activity.showErrorCode(sourceData.code)
                }
                Unit
            }

            6 -> {
                // On success, returns RESULT_OK with updateList set to true and closes the screen;
                // on failure it only shows a toast.
                val activity = target as AddPhotographyTaskActivity
                val result = p1 as BaseData<*>?
                activity.dismissLoading()
                if (result!!.isSuccess) {
                    activity.showToast(R.string.toast_operation_success)
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("updateList", true)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.showToast(R.string.toast_fail)
                }
                Unit
            }

            7 -> {
                val activity = target as PhotographyAlbumListActivity
                // Copies the pair's flag into isSubmitting and its value into currentPosition,
                // then redraws the edit button; ivSubmit must be non-null or the assertion throws.
                val pair = p1 as IntBoolPair
                activity.isSubmitting = pair.flag
                activity.currentPosition = pair.value
                activity.updateEditButton(activity.ivSubmit!!, activity.isSubmitting)
                Unit
            }

            8 -> {
                val client = target as MqttAndroidClient
                val args = p1 as Bundle
                // Passes the client and the Bundle to MqttAndroidClient.OooO0O0 and returns that
                // call's result.
                MqttAndroidClient.OooO0O0(client, args)
            }

            // Formats one Bundle entry as key=value; the key is p1, and a key with no string value
            // gives "key=null".
            9 -> p1.let {
                val bundle = target as Bundle
                val key = it as String
                return "$key=" + bundle.getString(key)
            }

            10 -> {
                // Passes the DAO and the SQLiteConnection to MqMessageDao_Impl.OooO0O0 and returns
                // that call's result.
                MqMessageDao_Impl.OooO0O0(target as MqMessageDao_Impl, p1 as SQLiteConnection)
            }

            // Formats one collection element; an element that is the collection itself prints as
            // "(this Collection)", so formatting it does not call its own toString again.
            11 -> (if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1).toString()
            12 -> {
                // Formats one map entry as key=value, and a key or value that is the map itself
                // prints as "(this Map)" instead of recursing.
                val entry1 = target as AbstractMap<*, *>//mapToString
                val entry = p1 as Map.Entry<*, *>
                (if (entry.key === entry1) "(this Map)" else entry.key.toString()) + "=" +
                        (if (entry.value === entry1) "(this Map)" else entry.value.toString())
            }

            13 -> {
                // The BooleanRef is shared across calls. Starting from false, the elements a, null
                // and null give true, false and true.
                val wasFirst = target as Ref.BooleanRef
                // only the first null element is rejected
                if (!wasFirst.element && p1 == null) {
                    wasFirst.element = true
                    false
                } else {
                    true
                }
            }

            else -> {
                // p1 is cast to Int first, so a non-Int argument throws ClassCastException before
                // the NullPointerException below.
                p1 as Int
                // group lookup by index always fails here
                throw NullPointerException()
            }
        }
    }
}
