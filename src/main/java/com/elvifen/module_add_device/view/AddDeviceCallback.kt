/*
 * A single callback object implements several device, permission, list and dialog listener
 * interfaces and routes each event to the screen held in target. The constructor's callbackType
 * picks that screen. Each method casts target to the class expected for that type, then drives
 * that screen: it dismisses loading, shows dialogs or toasts, posts Messages to the screen's
 * handlers, or starts the next activity. The object keeps no state beyond its two constructor
 * values. Counters, lists and tokens are written into the target screens and into singletons such
 * as DeviceState and AppSession. If target does not match callbackType, the cast in the called
 * method throws ClassCastException.
 */
package com.elvifen.module_add_device.view

import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenFamily
import app.AppSession
import app.ble.BleSessionManager
import app.callback.device.DeviceListCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.DeviceSuccessListCallback
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.callback13.StringCallback
import app.core.AppContext
import app.device.Base64Codec
import app.device.CameraInfoUtils
import app.device.DeviceJsonParser
import app.device.DeviceState
import app.device.FileLogger
import app.text2.ConfigHandler
import app.ui.adapter.OnIndexClickListener
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.util.DialogUtils
import com.elvifen.module_add_device.utils.DeviceBleHelper as BleScanManager
import logging.LogHelper
import java.io.Serializable
import java.util.Locale

/**
 * One instance serves one screen. The same pair of target and callbackType must fit every callback
 * that the instance is registered for, because each method casts target again according to
 * callbackType.
 */
class AddDeviceCallback(
    val target: Any,
    val callbackType: Int // 类型字段，用于区分不同的业务
) : permission.GrantCallback, permission.DenyCallback, DeviceSuccessListCallback,
    app.callback.device.ResultCallback, OnIndexClickListener, DeviceListCallback,
    ChoiceDialogListener, StringCallback, DeviceParamsCallback {

    /**
     * Types 2 and 3 are the APN screens, which get a setting-failure toast. Type 12 and every
     * other type are the base-binding screens, which get the offline dialog. Both kinds dismiss
     * loading first, so the spinner never stays up behind the toast or dialog.
     */
    override fun onError2(code: Int, message: String) {
        when (callbackType) {
            2 -> {
                val apnInfoActivity = target as ApnInfoActivity
                apnInfoActivity.dismissLoading()
                apnInfoActivity.showToast(R.string.toast_setting_fail)
            }
            3 -> {
                val apnInfoSelectActivity = target as ApnInfoSelectActivity
                apnInfoSelectActivity.dismissLoading()
                apnInfoSelectActivity.showToast(R.string.toast_setting_fail)
            }
            12 -> {
                val selectAddToBaseActivity = target as SelectAddToBaseActivity
                selectAddToBaseActivity.dismissLoading()
                FileLogger.logWarn(selectAddToBaseActivity.className, "blue----getDeviceParams-onFailed")
                // The empty title and button texts, the null listeners and the confirm layout give
                // a single-message dialog with no custom click handling.
                DialogUtils.showLayoutDialog(
                    selectAddToBaseActivity, "", selectAddToBaseActivity.getString(
                        R.string.device_add_base_offline
                    ),
                    "", "", null, null, null, null,
                    R.layout.dialog_util_confirm_3
                )
            }
            else -> {
                val deviceBindActivity = target as SelectBaseActivity
                deviceBindActivity.dismissLoading()
                FileLogger.logWarn(deviceBindActivity.className, "blue----getDeviceParams-onFailed")
                DialogUtils.showLayoutDialog(
                    deviceBindActivity, "", deviceBindActivity.getString(
                        R.string.device_add_base_offline
                    ),
                    "", "", null, null, null, null,
                    R.layout.dialog_util_confirm_3
                )
            }
        }
    }

    /**
     * Turns the device parameters reported for the selected base into one of two outcomes. A
     * capacity dialog is shown when every channel is taken. Otherwise the QR token is stored and
     * the bind flow advances. Type 12 drives SelectAddToBaseActivity, and every other type drives
     * SelectBaseActivity with identical logic.
     */
    override fun onDeviceParams(deviceParams: DeviceParams?) {
        when (callbackType) {
            12 -> {
                val selectAddToBaseActivity = target as SelectAddToBaseActivity
                FileLogger.logWarn(selectAddToBaseActivity.className, "blue----getDeviceParams-onSuccess： ")
                // Type-23 devices are fixed at 4 channels whatever the parameters say. Other
                // devices use the reported maxChannelNumber, or 0 when the parameters or their NVR
                // section are null.
                selectAddToBaseActivity.maxChannelCount =
                    if (CameraInfoUtils.isDeviceType23(selectAddToBaseActivity.deviceInfo)) {
                        4
                    } else {
                        deviceParams?.nvrNeutralParams?.maxChannelNumber ?: 0
                    }
                // Type-23 devices skip channel counting and token handling here. The flow
                // continues in the feature-query callback, which is created with mode 1.
                if (CameraInfoUtils.isDeviceType23(selectAddToBaseActivity.deviceInfo)) {
                    DeviceManager2.getInstance()
                    DeviceManager.queryDeviceFeature(
                        selectAddToBaseActivity.deviceInfo?.snNum,
                        SelectAddToBaseWifiInfoCallback(selectAddToBaseActivity, 1)
                    )
                } else {
                    if (deviceParams != null
                        && deviceParams.nvrNeutralParams != null
                        && deviceParams.nvrNeutralParams.channels != null
                    ) {
                        val channels = deviceParams.nvrNeutralParams.channels
                        for (nvrNeutralChannel in channels) {
                            if (nvrNeutralChannel.state > 0) {
                                // boundChannelCount is only increased here and never reset, so a
                                // second delivery adds onto the first. Example: states [1, 0, 2,
                                // 0] add 2, because only states above 0 count as bound.
                                selectAddToBaseActivity.boundChannelCount++
                            }
                        }
                    }
                    // A maximum of 0 means the capacity is unknown, and the limit check is
                    // skipped. Example: with max 4 and 4 bound channels, the upper-limit dialog
                    // appears. With 3 bound channels, the token branch runs instead.
                    if (selectAddToBaseActivity.maxChannelCount != 0
                        && selectAddToBaseActivity.boundChannelCount == selectAddToBaseActivity.maxChannelCount
                    ) {
                        DialogUtils.showLayoutDialog(
                            selectAddToBaseActivity, "", selectAddToBaseActivity.getString(
                                R.string.device_add_base_upper_limit
                            ),
                            "", "", null, null, null, null,
                            R.layout.dialog_util_confirm_3
                        )
                    } else {
                        if (deviceParams != null
                            && deviceParams.nvrNeutralParams != null &&
                            deviceParams.nvrNeutralParams.qrCodeToken != null
                        ) {
                            // tokenMap is keyed by serial number and holds the token as returned
                            // by Base64Codec.decodeOrSelf. DeviceState keeps the raw, undecoded
                            // token. Later steps can read either one.
                            selectAddToBaseActivity.tokenMap[deviceParams.snNum] =
                                Base64Codec.decodeOrSelf(
                                    deviceParams.nvrNeutralParams.qrCodeToken
                                )
                            DeviceState.INSTANCE.token =
                                deviceParams.nvrNeutralParams.qrCodeToken
                            // bindType 1 passes the decoded token directly to the next step. A
                            // null bindType, or any other value, takes the plain goNext path.
                            if (selectAddToBaseActivity.bindType == null || selectAddToBaseActivity.bindType != 1) {
                                selectAddToBaseActivity.goNext() ///去到下一步
                            } else {
                                selectAddToBaseActivity.goNextWithToken(
                                    Base64Codec.decodeOrSelf(
                                        deviceParams.nvrNeutralParams.qrCodeToken ///去到下一步
                                    )
                                )
                            }
                            // When qrCodeToken is null, none of the steps in this block run. The
                            // screen then gets no navigation and no dialog from this callback.
                            LogHelper.logConcat(
                                "blue----getDeviceParams-onSuccess： ",
                                Base64Codec.decodeOrSelf(deviceParams.nvrNeutralParams.qrCodeToken),
                                selectAddToBaseActivity.className
                            )
                        }
                    }
                }
            }

            else -> {
                // Mirrors the type-12 branch for SelectBaseActivity. The only difference is that
                // the feature-query callback is SelectBaseWifiInfoCallback.
                val deviceBindActivity = target as SelectBaseActivity
                FileLogger.logWarn(deviceBindActivity.className, "blue----getDeviceParams-onSuccess： ")
                deviceBindActivity.maxChannelCount =
                    if (CameraInfoUtils.isDeviceType23(deviceBindActivity.deviceInfo)) {
                        4
                    } else {
                        deviceParams?.nvrNeutralParams?.maxChannelNumber ?: 0
                    }
                if (CameraInfoUtils.isDeviceType23(deviceBindActivity.deviceInfo)) {
                    DeviceManager2.getInstance()
                    DeviceManager.queryDeviceFeature(
                        deviceBindActivity.deviceInfo?.snNum,
                        SelectBaseWifiInfoCallback(deviceBindActivity, 1)
                    )
                } else {
                    if (deviceParams != null
                        && deviceParams.nvrNeutralParams != null
                        && deviceParams.nvrNeutralParams.channels != null
                    ) {
                        val channels = deviceParams.nvrNeutralParams.channels
                        for (nvrNeutralChannel in channels) {
                            if (nvrNeutralChannel.state > 0) {
                                deviceBindActivity.boundChannelCount++
                            }
                        }
                    }
                    if (deviceBindActivity.maxChannelCount != 0
                        && deviceBindActivity.boundChannelCount == deviceBindActivity.maxChannelCount
                    ) {
                        DialogUtils.showLayoutDialog(
                            deviceBindActivity, "", deviceBindActivity.getString(
                                R.string.device_add_base_upper_limit
                            ),
                            "", "", null, null, null, null,
                            R.layout.dialog_util_confirm_3
                        )
                    } else {
                        if (deviceParams != null
                            && deviceParams.nvrNeutralParams != null
                            && deviceParams.nvrNeutralParams.qrCodeToken != null
                        ) {
                            deviceBindActivity.tokenMap[deviceParams.snNum] =
                                Base64Codec.decodeOrSelf(
                                    deviceParams.nvrNeutralParams.qrCodeToken
                                )
                            DeviceState.INSTANCE.token =
                                deviceParams.nvrNeutralParams.qrCodeToken
                            if (deviceBindActivity.bindType == null || deviceBindActivity.bindType != 1) {
                                deviceBindActivity.goNext()
                            } else {
                                deviceBindActivity.goNextWithToken(
                                    Base64Codec.decodeOrSelf(
                                        deviceParams.nvrNeutralParams.qrCodeToken
                                    )
                                )
                            }
                            LogHelper.logConcat(
                                "blue----getDeviceParams-onSuccess： ",
                                Base64Codec.decodeOrSelf(deviceParams.nvrNeutralParams.qrCodeToken),
                                deviceBindActivity.className
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Merges a batch of found devices into the search screen's cameraList. Here target is the
     * DeviceSearchCallback, and the list lives on its activity.
     */
    override fun onList(devices: java.util.ArrayList<Any>) {
        val deviceSearchCallback = target as DeviceSearchCallback
        val activity = deviceSearchCallback.activity

        for (i in devices.indices) {
            val deviceInfo = devices[i] as CameraInfo
            // The capability JSON is parsed into the CameraInfo before any of its fields are
            // compared. An empty capability string leaves the object as it was received.
            if (!TextUtils.isEmpty(deviceInfo.capability)) {
                DeviceJsonParser.parseCapabilities(
                    deviceInfo,
                    deviceInfo.capability
                )
            }
            // An empty resetStatus accepts every device. Otherwise only the device whose serial
            // equals resetStatus is processed, and all others in the batch are ignored.
            if (TextUtils.isEmpty(activity.resetStatus) || activity.resetStatus == deviceInfo.snNum) {
                var j = 0
                // A linear search by serial number. For a device that is already listed, only
                // addStatus is refreshed, and the listed object stays in place.
                while (j < activity.cameraList.size) {
                    if (deviceInfo.snNum == activity.cameraList[j].snNum) {
                        activity.cameraList[j].addStatus = deviceInfo.addStatus
                        break
                    }
                    j++
                }
                // 列表中尚无该设备时才处理
                if (j >= activity.cameraList.size) {
                    // addStatus 3 adds the device directly and posts message 1011 to handler5. The
                    // screen can then redraw the list.
                    if (deviceInfo.addStatus == 3) {
                        if (activity.cameraList.contains(deviceInfo)) {
                            // This return leaves onList entirely, so devices later in the same
                            // batch are not processed.
                            return
                        }
                        activity.cameraList.add(deviceInfo)
                        activity.handler5.sendEmptyMessage(1011)
                    } else {
                        FileLogger.logInfo("wire---", deviceInfo.bindingType.toString() + "")
                        // Unlisted devices whose addStatus is not 3 are considered only when
                        // bindingType is 0. Devices with any other binding type are logged and
                        // dropped.
                        if (deviceInfo.bindingType == 0) {
                            // Due to operator precedence, this reads as (scan result contains both
                            // markers at any index) OR ppsb == 1. A marker found at index 0 also
                            // counts.
                            if (!TextUtils.isEmpty(activity.scanCodeResult) && activity.scanCodeResult.indexOf("LFC") >= 0 && activity.scanCodeResult.indexOf("452") >= 0 || deviceInfo.ppsb == 1) {
                                if (activity.cameraList.contains(
                                        deviceInfo
                                    )
                                ) {
                                    return
                                }
                                activity.cameraList.add(deviceInfo)
                                activity.handler5.sendEmptyMessage(1011)
                            } else {
                                // When neither condition holds, the add decision is handed to a
                                // "1031" device request. ChimeSongCallback in mode 2 receives the
                                // reply together with this device.
                                DeviceManager2.getInstance()
                                DeviceManager2.sendDeviceRequest(
                                    deviceInfo,
                                    "1031",
                                    deviceInfo.snNum,
                                    false,
                                    ChimeSongCallback(activity, "1031", deviceInfo, 2)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after an APN setting succeeds. Type 2 uses ApnInfoActivity and any other type uses
     * ApnInfoSelectActivity. Both open ApnMatchActivity with their bundle and request code 2001,
     * so the result comes back to that screen's result handling.
     */
    override fun onSuccess() {
        when (callbackType) {
            2 -> {
                val apnInfoActivity = target as ApnInfoActivity
                apnInfoActivity.dismissLoading()
                apnInfoActivity.startActivityForResultWithBundle(ApnMatchActivity::class.java, apnInfoActivity.bundle, 2001)
            }
            else -> {
                val apnInfoSelectActivity = target as ApnInfoSelectActivity
                apnInfoSelectActivity.dismissLoading()
                apnInfoSelectActivity.startActivityForResultWithBundle(ApnMatchActivity::class.java, apnInfoSelectActivity.bundle, 2001)
            }
        }
    }

    /**
     * Wraps the event string in a pooled Message with what 4099. Type 8 posts it to
     * ResetDeviceActivity.handler8. Any other type posts it to the timeoutHandler of the activity
     * behind ScanFailedClickListener. The handler therefore runs on the looper that owns it, not
     * on the caller's thread.
     */
    override fun onSuccess(event: String) {
        when (callbackType) {
            8 -> {
                val msg = Message.obtain()
                msg.what = 4099
                msg.obj = event
                val resetDeviceActivity = target as ResetDeviceActivity
                resetDeviceActivity.handler8.sendMessage(msg)
            }
            else -> {
                val msg = Message.obtain()
                msg.what = 4099
                msg.obj = event
                val resetDeviceActivity = target as ScanFailedClickListener
                resetDeviceActivity.activity.timeoutHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Runs when a permission request is denied. Types 0, 7 and 9 each react differently, and any
     * other type does nothing.
     */
    override fun onSuccess2() {
        when (callbackType) {
            0 -> {
                val baseActivity: BaseActivity = target as AddCameraSuccessActivity
                val requestCode = AddCameraSuccessActivity.requestCode
                baseActivity.showPermissionDialog()
            }
            7 -> {
                val resetDevHuntActivity = target as ResetDevHuntActivity
                // Both buttons get their own DismissDialogListener, 16 and 17, so each button is
                // handled by that listener's code rather than inline.
                CommonUtils2.createMessageDialog(
                    resetDevHuntActivity,
                    resetDevHuntActivity.getString(R.string.alert_tips),
                    resetDevHuntActivity.getString(R.string.tip_no_ble_permission),
                    resetDevHuntActivity.getString(R.string.com_ok),
                    DismissDialogListener(16),
                    "\u53d6\u6d88",
                    DismissDialogListener(17),
                    false
                )
            }
            9 -> {
                (target as ScanAddDesActivity).showToast(R.string.toast_need_permission)
            }
        }

    }

    /**
     * Uses the same routing as onSuccess(event), but with what 4100. A single handler can tell a
     * device name apart from an event by the what field.
     */
    override fun onName(deviceName: String) {
        when (callbackType) {
            8 ->{
                val msg = Message.obtain()
                msg.what = 4100

                msg.obj = deviceName
                val resetDeviceActivity = target as ResetDeviceActivity
                resetDeviceActivity.handler8.sendMessage(msg)
                FileLogger.logWarn("tag", "--->ap---10----$deviceName")
            }
            else -> {
                val msg = Message.obtain()
                msg.what = 4100

                msg.obj = deviceName
                val resetDeviceActivity = target as ScanFailedClickListener
                resetDeviceActivity.activity.timeoutHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Runs when a permission request is granted. Each type continues the action that needed the
     * permission.
     */
    override fun onError8() {


        when (callbackType) {
            0 -> {
                val qrCodeUpgradeActivity = target as AddCameraSuccessActivity
                val PIC_SAVE = AddCameraSuccessActivity.requestCode
                qrCodeUpgradeActivity.saveQrCode()
            }
            7 -> {
                val resetDevHuntActivit = target as ResetDevHuntActivity
                val INITIAL_FLAG1 = ResetDevHuntActivity.INITIAL_FLAG
                // Starting ACTION_REQUEST_ENABLE returns at once. onBeforeLoad and runAfterLoad
                // therefore run without waiting for the user's answer to the Bluetooth prompt.
                if (!BleSessionManager.isBluetoothEnabled()  ) {
                    val intent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    resetDevHuntActivit.startActivity(intent)
                }
                resetDevHuntActivit.onBeforeLoad()
                resetDevHuntActivit.runAfterLoad()
            }
            9 -> {
                val scanFailedClickListener =
                    target as ScanAddDesActivity

                // The description screen's extras are copied so that ScanAddDeviceActivity
                // receives the same input. A null bundle starts that screen with no extras.
                val intent = Intent(scanFailedClickListener, ScanAddDeviceActivity::class.java)
                val bundle = scanFailedClickListener.extras
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                scanFailedClickListener.startActivity(intent)
            }
            else -> {
                //扫描代码
                val SCAN_DEF = ScanExchangeActivity.defaultValue

                val scanExchangeActivit = target as ScanExchangeActivity
                // Resumes image analysis and restarts the scan-line animation. Each pass takes
                // 3000 ms, it repeats without end, and it moves at constant speed with the linear
                // interpolator. The animation keeps running until the screen stops it.
                scanExchangeActivit.scanController.setAnalyzeImage(true)
                scanExchangeActivit.scanAnimationView.visibility = View.VISIBLE
                scanExchangeActivit.objectAnimator.duration = 3000
                scanExchangeActivit.objectAnimator.repeatCount = ValueAnimator.INFINITE
                scanExchangeActivit.objectAnimator.interpolator = LinearInterpolator()
                scanExchangeActivit.objectAnimator.start()

            }
        }
    }




    /**
     * Only type 1, the room-binding screen, reacts to a failure. It drops the spinner and shows
     * the empty state, and every other type ignores the failure.
     */
    override fun onFailure(code: Int, error: String) {
        when (callbackType) {
            1 -> {
                val roomBindActivit = target as AddDeviceSetRoomActivity
                roomBindActivit.dismissLoading()
                roomBindActivit.showNoData()
            }


        }
    }

    /**
     * The list is cast to FenrofenFamily without a check. A wrong element type fails only later,
     * when an element is read as a family.
     */
    override fun onSuccess(deviceBeans: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val info = deviceBeans as List<FenrofenFamily>?
        when (callbackType) {
            else ->{
                val roomBindActivit = target as AddDeviceSetRoomActivity
                val households = roomBindActivit.familyList
                roomBindActivit.dismissLoading()
                // A null or empty result keeps the old items and shows the no-data state. The list
                // is only cleared when new families arrive.
                if (info != null && info.size > 0) {
                    households.clear()
                    if (info.size > 0) {
                        for (family in info) {
                            // An unnamed family gets the localized default-name pattern filled
                            // with the family's userName. If userName is also empty, the current
                            // user's nickname from DeviceManager2 is used. Both are formatted with
                            // Locale.CHINA.
                            var familyName = family.familyName
                            if (TextUtils.isEmpty(familyName)) {
                                familyName =
                                    if (TextUtils.isEmpty(family.userName)) {
                                        val format = AppContext.currentActivity
                                            .getString(R.string.device_home_default_name_android)
                                        DeviceManager2.getInstance()
                                        String.format(
                                            Locale.CHINA, format,
                                            DeviceManager2.getUserInfo().nickName
                                        )
                                    } else String.format(
                                        Locale.CHINA, AppContext.currentActivity
                                            .getString(R.string.device_home_default_name_android),
                                        family.userName
                                    )
                            }
                            family.familyName = familyName
                            if (family.roomList != null && family.roomList.size > 0) {
                                for (room in family.roomList) {
                                    var roomName = room.roomName
                                    if (TextUtils.isEmpty(roomName)) {
                                        // Only roomTarget values 1 to 4 have default names. Any
                                        // other value leaves roomName empty, and that empty name
                                        // is still written to the room and to its devices.
                                        when (room.roomTarget) {
                                            1 -> roomName = AppContext.currentActivity
                                                .getString(R.string.com_device_living_room)
                                            2 -> roomName = AppContext.currentActivity
                                                .getString(R.string.device_home_bedroom)
                                            3 -> roomName = AppContext.currentActivity
                                                .getString(R.string.device_home_door)
                                            4 -> roomName = AppContext.currentActivity
                                                .getString(R.string.device_home_backyard)
                                        }
                                        room.roomName = roomName
                                        // Each device in the room gets the room's new name, so
                                        // device rows show the same name as their room.
                                        var i = 0
                                        while (i < room.roomDeviceList.size) {
                                            room.roomDeviceList[i].roomName = roomName
                                            i++
                                        }
                                    }
                                }
                            }

                            // Rooms are sorted after their names are filled in, and the family id
                            // is passed along with the list.
                            CommonUtils2.sortRooms(family.familyId, family.roomList)
                        }
                    }
                    // The same family objects are added to the screen's list, so the renames above
                    // are visible there without a copy.
                    households.addAll(info)
                    if (households != null && households.size > 0) {
                        // AppSession receives the screen's own list instance. Later changes to
                        // either one are therefore seen by both.
                        AppSession.getInstance().familyList = households as ArrayList<FenrofenFamily>
                        roomBindActivit.setupFamilyList()
                    } else {
                        roomBindActivit.showNoData()
                    }
                } else {
                    roomBindActivit.showNoData()
                }
            }
        }

    }

    /**
     * Reacts to a tap on a row of the connect screen. Rows whose commMode is 2 first ask for a
     * password. The dialog is kept in the activity's dialog field, and MultiCallback receives the
     * row index. Other rows, including a null entry, go straight to the wired add flow for that
     * index.
     */
    override fun onIndexClick(index: Int) {
        val cameraListActivity = target as ConnectDeviceActivity
        val cameraInfo = cameraListActivity.cameraList[index]
        if (cameraInfo != null && cameraInfo.commMode == 2) {
            cameraListActivity.dialog = DialogUtils.showPasswordDialog(
                cameraListActivity,
                MultiCallback(cameraListActivity, index, 0),
                ConfigHandler(27)
            )
        } else {
            ConnectDeviceActivity.startWiredAdd(cameraListActivity, index)
        }
    }

    /**
     * Reacts to confirmation of the PIN dialog. target is a MultiActionClickListener whose own
     * target is the DealPinActivity being driven. The typed PIN is written into apnInfo, and
     * apnInfo is put into extras before any branch runs, so every next screen gets the new PIN.
     */
    override fun onChoice(dialog: DialogInterface, vararg text: String) {
        val callback =
            target as MultiActionClickListener
        val activity = callback.target as DealPinActivity
        activity.apnInfo.pin = activity.pinEditText.text.toString()
        activity.extras.putSerializable("apnInfo", activity.apnInfo)
        activity.extras.putBoolean("isapnInfo2", false)
        // In APN-setting mode, the flag tells the APN page whether a stored APN list exists. The
        // PIN screen then closes.
        if (activity.setApn) {
            if (activity.apnInfo.apnsList != null && activity.apnInfo.apnsList
                    .size != 0
            ) {
                activity.navigateToApnPage(activity.extras, true)
            } else {
                activity.navigateToApnPage(activity.extras, false)
            }
            activity.finish()
        } else {
            // For a SIM-bound device, the first stored APN, if any, is passed as currentapnInfo
            // before SmartWiFiActivity starts.
            if (activity.apnInfo.isBindSim) {
                if (activity.apnInfo.apnsList != null && activity.apnInfo.apnsList
                        .size > 0
                ) {
                    activity.extras.putSerializable(
                        "currentapnInfo",
                        activity.apnInfo.apnsList[0] as Serializable
                    )
                }
                activity.startActivityWithBundle(SmartWiFiActivity::class.java, activity.extras)
                activity.finish()
            } else {
                if (activity.apnInfo.apnsList != null && activity.apnInfo.apnsList
                        .size != 0
                ) {
                    activity.navigateToApnPage(activity.extras, true)
                    activity.finish()
                } else {
                    // No stored APNs means the PIN must reach the device itself, so the loading
                    // view is shown before the scanner is used.
                    activity.setLoadingVisible(true)
                    val klass = activity.className
                    activity.requestHelper = BleScanManager.getInstance().scanner
                    // Only rssi modes 1 and 2 turn on automatic reconnect and automatic error-code
                    // reading. Other modes are just logged.
                    if (activity.requestHelper.rssi == 1 || activity.requestHelper.rssi == 2) {
                        activity.requestHelper.setAutoConnect(true)
                        activity.requestHelper.autoGetErrorCode = true
                        FileLogger.logWarn(klass, "enable bt auto connect! auto get errorCode")
                    } else {
                        FileLogger.logWarn(
                            klass,
                            "not bt auto connect. mode=" + activity.requestHelper.rssi
                        )
                    }
                    // A known BLE device is connected first, with auto-connect forced on. The
                    // BleConnectCallback in mode 3 is created once and reused on later
                    // confirmations. When no BLE device is known, the PIN request is sent
                    // directly.
                    if (activity.bleDevice != null) {
                        FileLogger.logWarn(klass, "ble device[not support get-wifi] need connect first.")
                        activity.requestHelper.setAutoConnect(true)
                        if (activity.pinPresenter == null) {
                            activity.pinPresenter =
                                BleConnectCallback(
                                    activity,
                                    3
                                )
                        }
                        activity.requestHelper.connect(
                            activity.bleDevice,
                            activity.pinPresenter
                        )
                    } else {
                        activity.sendPinRequest()
                    }
                }
            }
        }
        // The dialog is dismissed on every path, including the paths that already called finish on
        // the activity.
        dialog.dismiss()
    }

}
