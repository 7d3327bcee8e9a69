/*
 * Routes results from device, package-list, permission and dialog callbacks back to many setting
 * screens, choosing behaviour by the integer mode. The constructor arguments data and target
 * change role per mode: usually target is the activity and data the requested value, but onCode,
 * onFailure mode 20 and onFailure's default branch put the activity in data, while onSuccess mode
 * 23 and the onSuccess and onError default branches put the activity or view model in data. Each
 * branch casts to the type it expects and skips work for a finishing activity where it checks. It
 * then updates fields, shows toasts, posts handler messages or finishes the screen.
 */
package com.dormelin.weeye.view.activity.setting

import permission.PermissionCallback
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CloudPackageInfo
import com.fenrofen.sdk.bean.CustomerInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import app.util.ChoiceDialogListener
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import com.fenrofen.base.util.AppUtil as NumberUtils
import app.callback11.DeviceManager as DeviceCache
import app.dispatch2.UiUpdateRunnable
import app.callback.device.ObjectCallback as DataCallback
import com.fenrofen.base.common.RxBus as EventDispatcher
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback.device.DeviceUpgradeCallback
import app.callback.device.StringResultCallback
import app.callback.device.VersionCallback
import app.callback7.ListCallback
import app.cache2.EventReporter
import app.callback13.StringCallback
import app.text2.MiscUtils as StringUtils
import logging.Logger
import app.device.PreferenceStore
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * Several overrides branch on mode, and a mode that a method does not list falls into that
 * method's else branch. The objects passed in must therefore suit that branch, or its cast throws
 * ClassCastException.
 */
class SettingCallback(val mode: Int, data: Any?, target: Any?) : DeviceUpgradeCallback, DataCallback, StringResultCallback, ListCallback, CompleteCallback, ChoiceDialogListener, StringCallback, VersionCallback, ResultCallback, PermissionCallback {
    /**
     * Held as Any? and cast inside each branch. Depending on mode it is the activity itself or a
     * payload such as a name, activation code, File, Bundle, SurfaceHolder or view model.
     */
    val data: Any?
    val target: Any?

    constructor(target: BaseActivity, data: Any?, mode: Int) : this(mode, data, target) {}

    private fun handleMessage(msg: String) {
    }

    private fun handleCode(code: Int, msg: String) {
    }

    private fun handleCodeResult(code: Int, msg: String) {
    }

    private fun handleText(text: String) {
    }

    /** As a device ResultCallback (DeviceManager.setWifiConfig) the failure takes the same path as onError. */
    override fun onError2(code: Int, message: String) = onError(code, message)

    override fun onError(code: Int, msg: String) {
        when (mode) {
            2 -> {
                // Mode 2 on failure: dismisses loading and toasts toast_setting_fail, but only
                // while the battery screen is still alive.
                val activity: BatteryManagerTotalActivity = target as BatteryManagerTotalActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                return
            }
            // Mode 3 ignores failures.
            3 -> {
                return
            }
            11 -> {
                val activity: LightManualLightingTimeActivity = target as LightManualLightingTimeActivity
                // Modes 11, 18 and 19 report through UiUpdateRunnable with the flag false. Their
                // third argument (2, 4 and 5) is the same number each mode's success branch
                // passes, so a mode's success and failure runs differ only in the flag.
                activity.runOnUiThread(UiUpdateRunnable(activity, false, 2))
                return
            }
            13 -> {
                val activity: ValviViaTimeActivity = target as ValviViaTimeActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                // In modes 13 to 16 the failure message what = 2004 carries no obj, unlike the
                // success message.
                val msgx: Message = Message.obtain()
                msgx.what = 2004
                activity.handler.sendMessage(msgx)
                return
            }
            14 -> {
                val activity: ValviViaTimeAddActivity = target as ValviViaTimeAddActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2004
                activity.handler.sendMessage(msgx)
                return
            }
            15 -> {
                val activity: PetTeaseTimeActivity = target as PetTeaseTimeActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2004
                activity.handler.sendMessage(msgx)
                return
            }
            16 -> {
                val activity: PetTeaseTimeAddActivity = target as PetTeaseTimeAddActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2004
                activity.handler50.sendMessage(msgx)
                return
            }
            17 -> {
                val activity: PlayCareActivity = target as PlayCareActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                // Mode 17 passes the failure to onSoundSettingResult(false) and leaves
                // settingItemInfo as it was.
                activity.onSoundSettingResult(false)
                return
            }
            18 -> {
                val activity: RecordingDurationActivity = target as RecordingDurationActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                activity.runOnUiThread(UiUpdateRunnable(activity, false, 4))
                return
            }
            19 -> {
                val activity: RecordingIntervalActivity = target as RecordingIntervalActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                activity.runOnUiThread(UiUpdateRunnable(activity, false, 5))
                return
            }
            22 -> {
                val activity: TimeSetPopActivity = target as TimeSetPopActivity
                // Mode 22 only toasts save_fail and leaves the screen open, whereas its success
                // branch finishes it.
                activity.showToastMessage(activity.getString(R.string.save_fail))
                return
            }
            else -> {
                (data as WifiConnectViewModel).wifiList1.postValue(BaseData(null, code, msg))
                // Every other mode reaches this return after posting BaseData(null, code, msg) to
                // wifiList1 only. wifiList0 is not updated on failure, while the success path
                // posts to both lists.
                return
            }
        }
    }

    override fun onCode(code: Int) {
        // Here data is the SmartAiDetectionActivity and target an optional string; onFailure mode
        // 20 uses the same pairing.
        val activity: SmartAiDetectionActivity? = data as SmartAiDetectionActivity?
        if (activity!!.isFinishingOrDestroyed()) {
            return
        }
        activity!!.dismissLoading()
        activity!!.showToast(R.string.toast_set_success)
        // Only when target is null or empty is the received code stored as the close-push value
        // and the presenter's CameraInfo copied into DeviceCache. If the presenter has no
        // CameraInfo, the cache receives null. Views refresh in every case.
        if (TextUtils.isEmpty(target as String?)) {
            val cameraInfo: CameraInfo? = activity!!.getPresenter().getCameraInfo()
            if (cameraInfo != null) {
                cameraInfo.setClosePush(code)
            }
            DeviceCache.getInstance().cameraInfo = activity!!.getPresenter().getCameraInfo()
        }
        activity!!.refreshViews()
    }

    override fun onName(s: String) {
    }

    override fun onFailure(code: Int, errorMsg: String) {
        when (mode) {
            // Mode 0 ignores failures.
            0 -> {
            }
            6 -> {
                val activity: CloudStatus2Activity = target as CloudStatus2Activity
                // Mode 6 toasts the error text mapped from the code, then reports the attempt
                // through EventReporter with that failure code, the data string and the device ID.
                activity.showToastMessage(CommonUtils2.getErrorMessage(code, activity))
                EventReporter.reportActivation(code, data as String?, activity.cameraInfo.deviceID)
            }
            7 -> {
                val activity: CloudStatusActivity = target as CloudStatusActivity
                activity.showToastMessage(CommonUtils2.getErrorMessage(code, activity))
                val map: HashMap<String, String?> = HashMap<String, String?>()
                map["activationcode"] = data as String?
                map["deviceid"] = activity.cameraInfo.deviceID
                map["result"] = "" + code
                OooO00o_2.OooO00o().javaClass
                return
            }
            8 -> {
                val activity: DeviceNameActivity = target as DeviceNameActivity
                activity.dismissLoading()
                // Mode 8 only dismisses loading and toasts; the device name is left unchanged.
                activity.showToast(R.string.toast_setting_fail)
                return
            }
            20 -> {
                val activity: SmartAiDetectionActivity = data as SmartAiDetectionActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                activity.dismissLoading()
                activity.showToast(R.string.toast_setting_fail)
                return
            }
            else -> {
                // The default branch treats data as TimeZoneSettingActivity and sends
                // REQUEST_CODE_SWITCH on its handler. For mode 23 this is the failure counterpart
                // of REQUEST_CODE_TIME_ZONE_TIME in onSuccess.
                val activity: TimeZoneSettingActivity = data as TimeZoneSettingActivity
                val handler: Handler? = activity.handler
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                handler.sendEmptyMessage(activity.REQUEST_CODE_SWITCH)
                return
            }
        }
    }

    override fun onData(value: Any?) {
        // Here value must be a CustomerInfo, data the device's CameraInfo and target the
        // CameraSettingNewActivity. A null or empty customerId leaves the submit icon untouched.
        val customerInfo: CustomerInfo = value as CustomerInfo
        val cameraInfo: BaseDeviceInfo? = data as CameraInfo?
        val activity: CameraSettingNewActivity? = target as CameraSettingNewActivity?
        if (customerInfo.customerId == null || customerInfo.customerId.isEmpty()) {
            return
        }
        // Visibility is decided in order: device type 12 or 13 hides the icon, any other type
        // shows it, and a region-test configuration then hides it regardless. For example, type 5
        // under region test ends as GONE.
        if (12 == cameraInfo!!.devTypeID || 13 == cameraInfo!!.devTypeID) {
            activity!!.ivSubmit.setVisibility(View.GONE)
        } else {
            activity!!.ivSubmit.setVisibility(View.VISIBLE)
        }
        if (ConfigUtils.isRegionTest()) {
            activity!!.ivSubmit.setVisibility(View.GONE)
        }
        // Icon and click listener are set even when the icon is hidden. The listener receives this
        // callback and the CustomerInfo.
        activity!!.ivSubmit.setImageResource(R.drawable.ic_label_online_help)
        activity!!.ivSubmit.setOnClickListener(SettingClickListener2(1, this, customerInfo))
    }

    override fun onLoadFailed() {
        when (mode) {
            // On load failure mode 4 adds the CloudPackageInfo from data without filling its
            // allPackageList. Other modes use the ServicePackageBean in data as both the Google
            // Pay package and the selected package.
            4 -> CloudPlanActivity.addAllPackages(target as CloudPlanActivity, data as CloudPackageInfo?)
            else -> {
                val activity: CloudPlanActivity = target as CloudPlanActivity
                activity.googlePayPackage = data as ServicePackageBean?
                activity.selectedPackage = activity.googlePayPackage
                activity.refreshPriceViews()
            }
        }
    }

    override fun onListLoaded(list: List<*>) {
        when (mode) {
            4 -> {
                val info: CloudPackageInfo? = data as CloudPackageInfo?
                info!!.allPackageList = list as List<ServicePackageBean>
                CloudPlanActivity.addAllPackages(target as CloudPlanActivity, info)
            }
            else -> {
                val activity: CloudPlanActivity = target as CloudPlanActivity
                // Other modes take the first loaded package, so an empty list throws
                // IndexOutOfBoundsException here.
                activity.googlePayPackage = list[0] as ServicePackageBean?
                activity.selectedPackage = activity.googlePayPackage
                activity.refreshPriceViews()
            }
        }
    }

    override fun onChoice(dialog: DialogInterface, vararg args: String?) {
        val activity: DeviceVersionActivity? = target as DeviceVersionActivity?
        dialog.dismiss()
        // For a forced upgrade, StringUtils.newBuilderPair builds on the stored SN_UPGRADE_TIME
        // value with ",", the camera's serial is appended, and the result is written back.
        if ((data as DeviceUpgradeInfo?)!!.isForceUpgrade) {
            val builder: StringBuilder = StringUtils.newBuilderPair(PreferenceStore.defaultStore.decodeString("SN_UPGRADE_TIME"), ",").append(activity!!.presenter.getCameraInfo().snNum)
            PreferenceStore.putString("SN_UPGRADE_TIME", builder.toString())
        }
        // notifyResult runs only when shouldNotify is set; the activity finishes in both cases.
        if (activity!!.shouldNotify) {
            activity!!.notifyResult()
        }
        activity!!.finish()
    }

    override fun onPermissionDenied() {
        when (mode) {
            // Mode 1 toasts through the BasicFeatureActivity; other modes use the app-wide
            // CommonUtils2 toast, which needs no activity cast.
            1 -> (target as BasicFeatureActivity).showToast(R.string.toast_need_permission)
            else -> CommonUtils2.showToastRes(R.string.toast_need_permission)
        }
    }

    override fun onUpgradeInfo(info: DeviceUpgradeInfo?) {
        val activity: DeviceInfoActivity? = target as DeviceInfoActivity?
        CommonUtils2.cacheFirmwareInfo((data as CameraInfo?)!!.snNum, info)
        // The dot shows only when appProtocolVer is present, converts via NumberUtils.toInt to at
        // most 17, and upgradeStatus is 1. For example, "15" with status 1 shows it, while "18" or
        // an empty value hides it whatever the status.
        if (info!!.getAppProtocolVer().isNullOrEmpty() || NumberUtils.toInt(info.appProtocolVer) > 17) {
            activity!!.ivUpdateRedDot.setVisibility(View.GONE)
        } else if (info!!.upgradeStatus == 1) {
            activity!!.ivUpdateRedDot.setVisibility(View.VISIBLE)
        } else {
            activity!!.ivUpdateRedDot.setVisibility(View.GONE)
        }
    }

    override fun onPermissionGranted() {
        when (mode) {
            // Mode 1 opens LeaveMessageActivity for a result, with the Bundle from data and
            // request code 45. Otherwise data is the SurfaceHolder handed to FaceAddActivity's
            // camera preview.
            1 -> (target as BasicFeatureActivity).startActivityForResultWithBundle(LeaveMessageActivity::class.java, data as Bundle?, 45)
            else -> (target as FaceAddActivity).cameraPreview.startCamera(data as SurfaceHolder?)
        }
    }

    override fun onSuccess() {
        when (mode) {
            2 -> {
                val activity: BatteryManagerTotalActivity = target as BatteryManagerTotalActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                // Mode 2 stores data as the chosen capture interval before syncSwitches runs, so
                // the switches are synced after the new value is in place.
                activity.selectedCaptureInterval = data as SettingItemInfo?
                activity.dismissLoading()
                activity.syncSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
                return
            }
            6 -> {
                val activity: CloudStatus2Activity = target as CloudStatus2Activity
                val tag: String = activity.className
                Logger.log(tag, "--->requestActive--1")
                activity.setLoadingVisible(true)
                // Mode 6 sets cloud status 3 on both the activity and its CameraInfo and shows
                // loading. It then schedules pendingRequest 5 s later. The handler and runnable
                // are created only when absent and are reused on later successes.
                activity.cloudStatus = 3
                activity.cameraInfo.setCloudStatus(3)
                Logger.log(tag, "--->requestActive--2")
                if (activity.messageHandler == null) {
                    val handler = Handler()
                    WeakReference(activity)
                    activity.messageHandler = handler
                }
                if (activity.pendingRequest == null) {
                    activity.pendingRequest = SettingUiRunnable(activity, activity)
                }
                activity.messageHandler.postDelayed(activity.pendingRequest, 5000L)
                Logger.log(tag, "--->requestActive--3")
                // Reports the success with code 1001, using the same data string and device ID as
                // the failure report in onFailure.
                EventReporter.reportActivation(1001, data as String?, activity.cameraInfo.deviceID)
                Logger.log(tag, "--->requestActive--4")
                return
            }
            7 -> {
                val activity: CloudStatusActivity = target as CloudStatusActivity
                // Mode 7 repeats mode 6's status update and the 5 s delayed request, without the
                // logging or the EventReporter call.
                activity.cloudStatus = 3
                activity.cameraInfo.setCloudStatus(3)
                activity.setLoadingVisible(true)
                if (activity.messageHandler == null) {
                    val handler = Handler()
                    WeakReference(activity)
                    activity.messageHandler = handler
                }
                if (activity.pendingRequest == null) {
                    activity.pendingRequest = SettingUiRunnable(activity, activity)
                }
                activity.messageHandler.postDelayed(activity.pendingRequest, 5000L)
                val map: HashMap<String, String?> = HashMap<String, String?>()
                map["activationcode"] = data as String?
                map["deviceid"] = activity.cameraInfo.deviceID
                map["result"] = "1001"
                OooO00o_2.OooO00o().javaClass
                return
            }
            8 -> {
                val activity: DeviceNameActivity = target as DeviceNameActivity
                activity.showToast(R.string.device_update_name_success)
                activity.dismissLoading()
                // Mode 8 renames the CameraInfo and refreshes DeviceCache with it. It then returns
                // RESULT_OK (-1) with the new name under "deviceName" before finishing.
                val deviceInfo: BaseDeviceInfo = activity.cameraInfo
                val name: String? = data as String?
                deviceInfo.setDeviceName(name)
                DeviceCache.getInstance().cameraInfo = activity.cameraInfo
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("deviceName", name)
                intent.putExtras(bundle)
                activity.setResult(-1, intent)
                activity.finish()
                return
            }
            11 -> {
                val lightingTimeInfo: SettingItemInfo? = data as SettingItemInfo?
                val activity: LightManualLightingTimeActivity? = target as LightManualLightingTimeActivity?
                val info: DeviceParams? = activity!!.deviceParams
                // The duration is written into the flight parameters only when deviceParams is
                // loaded; selectedItem and the UI update happen either way.
                if (info != null) {
                    info.flightParams.setManualLightingDuration(lightingTimeInfo!!.getValue())
                }
                activity!!.selectedItem = lightingTimeInfo
                activity!!.runOnUiThread(UiUpdateRunnable(activity, true, 2))
                return
            }
            13 -> {
                val activity: ValviViaTimeActivity = target as ValviViaTimeActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                // Modes 13 to 16 send what = 2003 with data as obj on success. They do so only
                // while the handler exists and the activity is alive.
                val msgx: Message = Message.obtain()
                msgx.what = 2003
                msgx.obj = data as String?
                activity.handler.sendMessage(msgx)
                return
            }
            14 -> {
                val activity: ValviViaTimeAddActivity = target as ValviViaTimeAddActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2003
                msgx.obj = data as String?
                activity.handler.sendMessage(msgx)
                return
            }
            15 -> {
                val activity: PetTeaseTimeActivity = target as PetTeaseTimeActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2003
                msgx.obj = data as String?
                activity.handler.sendMessage(msgx)
                return
            }
            16 -> {
                val activity: PetTeaseTimeAddActivity = target as PetTeaseTimeAddActivity
                if (activity.handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                val msgx: Message = Message.obtain()
                msgx.what = 2003
                msgx.obj = data as String?
                activity.handler50.sendMessage(msgx)
                return
            }
            17 -> {
                val activity: PlayCareActivity = target as PlayCareActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                // Mode 17 stores the chosen SettingItemInfo before reporting success, so
                // onSoundSettingResult(true) sees the new item.
                activity.settingItemInfo = data as SettingItemInfo?
                activity.onSoundSettingResult(true)
                return
            }
            18 -> {
                val activity: RecordingDurationActivity = target as RecordingDurationActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                // Modes 18 and 19 store the chosen item before posting the success update, so
                // UiUpdateRunnable runs after selectedItem holds the new value.
                activity.selectedItem = data as SettingItemInfo?
                activity.runOnUiThread(UiUpdateRunnable(activity, true, 4))
                return
            }
            19 -> {
                val activity: RecordingIntervalActivity = target as RecordingIntervalActivity
                if (activity.isFinishingOrDestroyed()) {
                    return
                }
                activity.selectedItem = data as SettingItemInfo?
                activity.runOnUiThread(UiUpdateRunnable(activity, true, 5))
                return
            }
            22 -> {
                val list: ArrayList<*>? = data as ArrayList<*>?
                Logger.log(
                        "modely", "onSuccess: " + list?.joinToString())
                val activity: TimeSetPopActivity = target as TimeSetPopActivity
                // Mode 22 logs the saved list, posts EVENT_REFRESH_TIME_LIST only when b is
                // non-null, then sets result code 28 and finishes.
                if (activity.b != null) {
                    EventDispatcher.getInstance().post("EVENT_REFRESH_TIME_LIST")
                }
                activity.setResult(28, Intent())
                activity.finish()
                return
            }
            23 -> {
                // Mode 23 swaps roles: data is the TimeZoneSettingActivity and target the Intent.
                // The Intent's "timeZone" extra is stored in the cached DeviceParams before the
                // handler is signalled.
                val activity: TimeZoneSettingActivity = data as TimeZoneSettingActivity
                val handler: Handler? = activity.handler
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return
                }
                DeviceCache.getInstance().deviceParams.setTimeZoneTime((target as Intent).getStringExtra("timeZone"))
                handler.sendEmptyMessage(activity.REQUEST_CODE_TIME_ZONE_TIME)
                return
            }
            else -> {
                // The default branch posts the same list, taken from target, to both wifiList0 and
                // wifiList1 of the view model in data.
                val viewModel: WifiConnectViewModel = data as WifiConnectViewModel
                val list: ArrayList<*>? = target as ArrayList<*>?
                viewModel.wifiList0.postValue(BaseData(list))
                viewModel.wifiList1.postValue(BaseData(list))
                return
            }
        }
    }

    override fun onSuccess(s: String) {
        when (mode) {
            // The string result is ignored; the path of the File in data names the recording whose
            // files are deleted. Mode 12 deletes through ValviViaSoundActivity, other modes
            // through SoundLightAlarmDingActivity.
            12 -> ValviViaSoundActivity.deleteRecordFiles(target as ValviViaSoundActivity?, ValviViaSoundActivity.fileNameOf((data as File?)!!.getPath()))
            else -> SoundLightAlarmDingActivity.deleteRecordFiles(target as SoundLightAlarmDingActivity?, SoundLightAlarmDingActivity.getFileName((data as File?)!!.getPath()))
        }
    }

    /**
     * Sets both vals from the primary constructor parameters; the secondary constructor gets them
     * by delegating to the primary constructor.
     */
    init {
        this.target = target
        this.data = data
    }
}
