/*
 * Turns a confirmed dialog into the action it asked for, picked by an integer code: opening a
 * screen or system settings, sending a device or account request, or starting background share
 * tasks. One listener type serves many screens: the constructor stores the screen, presenter or
 * message that owns the dialog, and onClick casts it to the type that code expects and then reads
 * that object's fields. Most branches dismiss the dialog, but some stop early and leave it open so
 * the user can correct their input. The chime relay removal is split out into its own private
 * method.
 */
package com.elvifen.module_add_device.view.chime

import app.devicesetup.adapter.CommonHelper as AccountHelper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import io.reactivex.Observable
import app.AppSession as DeviceCache
import app.callback3.CallbackRouter as FamilyCallback
import app.cloud.callback.CloudStatusCallback as ActivationCallback
import app.cloud.callback.BasePaymentActivity as CloudServicePage
import app.cloud.callback.MultiCallbackHandler as CustomerServiceAction
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback as ActionCallback
import com.elvifen.module_add_device.view.ResetDeviceActivity
import com.elvifen.module_add_device.view.RouterWiFiActivity
import com.elvifen.module_add_device.view.hunt.HuntApActivity
import com.elvifen.module_add_device.view.hunt.HuntScanActivity
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.MqttPushMessage
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity
import com.fenrofen.device.jingle.JingleBaseActivity
import com.fenrofen.device.nvr.NvrDiskInfoActivity
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.family.activity.AddCustomRoomActivity
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.family.activity.RoomAddDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceMessageStatus
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.FamilyMember
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import app.callback11.DeviceManager as CloudApi
import app.callback11.ResultCallbackDispatcher as CommandCallback
import core.DiskCommandCallback
import core.ErrorConsumer
import app.callback11.LogHelper
import app.callback11.FenrofenIotManager as NvrCommandManager
import app.callback11.UserRequestManager as RequestManager
import app.callback11.SettingResponseHandler as ResponseCallback
import app.callback11.DeviceEventCallback as ResultCallback
import core.ResultConsumer
import app.callback11.AppConfig2 as ServerConfig
import app.core.DistributionTypeResolver as DeviceTypeUtil
import app.core.GsonUtil as JsonUtil
import app.adddevice.DeviceSetupBase as ContextHolder
import app.fenrofen.http.StringResponseHandler as HttpCallbackWrapper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import app.device.callbacks.JingleDeviceViewModel as JingleViewModel
import app.json.SafeJsonObject as JsonBuilder
import nvr.NvrDiskCallback
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableZip
import com.fenrofen.sdk.http.RequestParams
import presenter.CloudPlanCallback
import app.dispatch6.ChimeRingCallback as PresenterAction
import http.HttpRequest2 as MapRequest
import http.HttpRequest as ParamsRequest
import rx.SuccessConsumer
import provider.SchedulerProvider as MainThreadScheduler
import app.zaldavo.DeviceInfoHolder as DeviceSettingPresenter
import app.zaldavo.PlayVideoControlMode as DeviceSettingViewModel
import setting.ErrorHandler
import setting.ShareTask
import task.TaskCallback
import provider.SchedulerProvider as BackgroundScheduler
import app.device.SdkUtils as HeaderUtil
import logging.LogUtil
import app.device.PreferenceStore as PrefsUtil
import app.text2.MiscUtils as UrlBuilder
import com.fenrofen.base.util.AppUtil as NetworkUtil
import app.util.CommonUtils3 as RouterUtil
import app.util.SettingsStore as SpUtil
import app.util.StorageManager as StorageUtil
import com.fenrofen.base.util.CommonUtils as ToastUtil
import ixnelix.IxneLixCallback
import zip.ResultZipper

/**
 * Positive-button handler shared by many confirmation dialogs; [actionType] selects the action
 * and [target] is the object the action works on.
 */
class ChimeDialogClickListener(val target: Any, val actionType: Int) :
    DialogInterface.OnClickListener {

    /**
     * Builds a listener for a push notification: the message becomes the target and action 4 is
     * chosen, so the click goes through the notification routing branch.
     */
    constructor(application: FenrofenApplication, message: MqttPushMessage) : this(message, 4)

    /**
     * Each branch casts target to the one type its code expects, so an actionType paired with the
     * wrong kind of object fails with ClassCastException at the cast. Codes 0 to 25 have their own
     * branches, and any other value falls to the share-type branch at the end.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {

            // Picks the Wi-Fi setup screen on Android 10 and later when Wi-Fi info can be read; in
            // every other case it picks the reset-device screen.
            0 -> {
                val activity = target as ChimeProNetActivity
                // On older Android, or when Wi-Fi info is unavailable, control skips to the reset
                // path below, which sets only INSERTRETICLE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (NetworkUtil.canGetWifiInfo(activity)) {
                        activity.extras.putBoolean("INSERTRETICLE", true)
                        activity.extras.putBoolean("CHIME_FLAG_WIFI_INFO", true)
                        activity.startActivityDelayed(
                            RouterWiFiActivity::class.java,
                            activity.extras,
                            60
                        )
                        dialog.dismiss()
                        // The early return stops the reset screen below from also being started.
                        return
                    }
                }
                activity.extras.putBoolean("INSERTRETICLE", true)
                // Both paths pass the same delay argument, 60, and the activity's shared extras,
                // so flags set here stay in that bundle for later screens.
                activity.startActivityDelayed(ResetDeviceActivity::class.java, activity.extras, 60)
                dialog.dismiss()
            }

            1 -> {
                (target as ContextHolder).activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialog.dismiss()
            }

            // Sends the user to the system location settings and dismisses the dialog first.
            2 -> {
                // Request code 0x20 (32) is the value HuntApActivity has to match in its result
                // handling for this settings trip.
                dialog.dismiss()
                (target as HuntApActivity).startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x20
                )
            }

            3 -> {
                val activity = target as HuntScanActivity
                dialog.dismiss()
                // Confirming turns image analysis back on, so scanning goes on.
                activity.scanController.setAnalyzeImage(true)
            }

            // Routes a tapped push message. A message type other than "0" opens the splash screen.
            // Type "0" opens the device message page when logged in and the login page otherwise.
            // All three use NEW_TASK and SINGLE_TOP, so they can start outside an existing
            // activity stack.
            4 -> {
                val message = (target as MqttPushMessage)
                val msgType = message.getMsgType()
                val bundle = Bundle()
                if (msgType != "0") {
                    RouterUtil.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        "/app/splash/activity",
                        bundle
                    )
                } else if (AccountHelper.isLoggedIn()) {
                    val status = DeviceMessageStatus()
                    status.setDeviceName(message.deviceName)
                    // deviceID must be numeric text, since this parseLong is not inside the try
                    // below.
                    status.setDeviceID(java.lang.Long.parseLong(message.deviceID))
                    status.setDeviceUUID(message.uuid)
                    // A non-numeric evt such as "abc" is stored as -1 in the status object, while
                    // the bundle's EVT string still carries the raw "abc".
                    try {
                        status.setEvt(Integer.parseInt(message.evt))
                    } catch (e: NumberFormatException) {
                        status.setEvt(-1)
                    }
                    bundle.putSerializable("msgInfo", status)
                    // The channel is parsed only when present, so a message with no channel adds
                    // no CHANNEL_ID key.
                    if (!TextUtils.isEmpty(message.channel)) {
                        status.setChannel(Integer.parseInt(message.channel))
                        bundle.putInt("CHANNEL_ID", Integer.parseInt(message.channel))
                    }
                    bundle.putString("DEVICE_NAME", message.deviceName)
                    bundle.putString("DEVICE_ID", message.deviceID)
                    bundle.putString("DEVICE_UUID", message.uuid)
                    bundle.putString("EVT", message.evt)
                    RouterUtil.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        "/app/message/device",
                        bundle
                    )
                } else {
                    RouterUtil.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        "/app/login/activity",
                        bundle
                    )
                }
                dialog.dismiss()
            }

            // Finds the cached camera whose serial number equals the target string and opens the
            // SD card settings screen for it.
            5 -> {
                val sn = target as String
                dialog.dismiss()
                var cameraInfo: CameraInfo? = null
                val bundle = Bundle()
                // Matches by serial number; with an empty serial number no camera matches
                for (camera in DeviceCache.getInstance().deviceList as ArrayList<CameraInfo>) {
                    when {
                        TextUtils.isEmpty(sn) -> if (camera.getDeviceID().equals(null)) {
                            cameraInfo = camera
                            break
                        }

                        camera.getSnNum() == sn -> {
                            cameraInfo = camera
                            break
                        }
                    }
                }
                // When no camera matches, cameraInfo stays null and null is what the SD card
                // screen receives.
                bundle.putSerializable("cameraInfo", cameraInfo)
                RouterUtil.navigateWithBundle(bundle, "/app/device/set/sdcard/activity")
            }

            // Opens this app's page in the system settings, built from the activity's package
            // name, so the user can grant permissions there.
            6 -> {
                //去系统设置权限界面
                val mContext = target as BaseActivity
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${mContext.packageName}")
                )
                intent.let { mContext.startActivity(it) }
            }

            // Opens the sleep-time screen for the chime plan only when the device status in the
            // view model is 1.
            7 -> {
                val jingleBaseActivity = (target as JingleBaseActivity)
                val powerMode =
                    (jingleBaseActivity.getViewModel() as JingleViewModel).deviceStatus.getValue() as Int?
                if (powerMode == null || powerMode != 1) {
                    jingleBaseActivity.showToast(R.string.toast_device_offline)
                    return
                }
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putBoolean("chimeplan", true)
                bundle.putSerializable(
                    "cameraInfo",
                    (jingleBaseActivity.getViewModel() as JingleViewModel).jingleDevice
                )
                // The result comes back to jingleBaseActivity under request code 123456.
                RouterUtil.navigateForResult(
                    "/app/device/sleep_time",
                    bundle,
                    jingleBaseActivity,
                    123456
                )
            }

            // Sends the monitoring period built by the activity. The same buildTimeJson result is
            // both the request argument and the value handed to the callback.
            8 -> {
                val target = target as MonitoringPeriodActivity
                dialog.dismiss()
                // The loading indicator is turned on before the asynchronous call starts.
                target.setLoadingVisible(true)
                val viewModel = target.timePresenter
                val deviceId = target.buildTimeJson()
                CloudApi.getInstance().setMonitorTime(deviceId, TaskCallback(13, viewModel, deviceId))
            }

            // Formats one NVR disk, using the serial number from the shared CloudApi camera info.
            9 -> {
                val activity = target as NvrDiskInfoActivity
                dialog.dismiss()
                val viewModel = activity.viewModel
                // The list position counts from zero and disk numbers count from one, so position
                // 0 formats disk 1.
                val diskNumber = activity.position + 1
                val api = CloudApi.getInstance()
                val callback = NvrDiskCallback(viewModel)
                RequestManager.getInstance()
                val snNum = api.cameraInfo.getSnNum()
                val commandCallback = DiskCommandCallback(callback, 3)
                NvrCommandManager.getInstance().formatSdcard(snNum, commandCallback, diskNumber)
            }

            // Sends the user to the power-on step of device setup with the NVR's type, category
            // and serial number, then closes the NVR screen.
            10 -> {
                val activity = target as NvrMainActivity
                val bundle = Bundle()
                // cameraInfo must already be set; each read asserts non-null.
                bundle.putInt("deviceTypeID", activity.cameraInfo!!.getDevTypeID())
                bundle.putInt(
                    "DistributionType",
                    DeviceTypeUtil.getDeviceCategory(activity.cameraInfo!!.getDevTypeID())
                )
                // The serial number goes under ADD_DEVICE_RESET_STATUS, the key the power-on
                // screen reads.
                bundle.putString("ADD_DEVICE_RESET_STATUS", activity.cameraInfo!!.getSnNum())
                RouterUtil.navigateWithBundle(bundle, "/module_add_device/power/on/activity")
                // The NVR screen finishes right after navigating, so going back does not return to
                // it.
                activity.finish()
            }

            // Copies the text from the custom room dialog into the room name field.
            11 -> {
                val activity = target as AddCustomRoomActivity
                activity.roomNameView.text = activity.customDialog.message
                dialog.dismiss()
            }

            // Clears the room-name history. The preferences, the key addRoomList and an empty JSON
            // array go to OooOOo, and then the in-memory list is cleared and reloaded.
            12 -> {
                val activity = target as AddRoomActivity
                dialog.dismiss()
                SpUtil.getCacheInstance()
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo(SpUtil.preferences, "addRoomList", "[]")
                activity.historyList.clear()
                activity.loadHistory()
            }

            // Handles two confirmations: deleting the family when deleteFamily is set, and
            // otherwise leaving the current family. The dialog is dismissed after either request
            // is issued.
            13 -> {
                val activity = target as FamilySettingsActivity
                if (activity.deleteFamily) {
                    val viewModel = activity.getViewModel()
                    val familyId = activity.familyId
                    val api = CloudApi.getInstance()
                    val callback = ActionCallback(10, viewModel, familyId)
                    RequestManager.getInstance()
                    // The homeID parameter carries the activity's familyId, and the log prefix
                    // built next is also passed into the URL builder.
                    val params = RequestParams(5)
                    params.put("homeID", familyId)
                    val builder = LogHelper.appendRequestLog(
                        StringBuilder("--->deleteFamily--start:"),
                        ServerConfig.userId, "/v1/app/home/remove; familyId-", familyId, "tag"
                    )
                    val url = UrlBuilder.appendTwo(ServerConfig.userId, "/v1/app/home/remove", builder)
                    val request = ParamsRequest(url)
                    request.setParams(
                        androidx.core.provider.OooO0o_2.OooOo00("/v1/app/home/remove", request, params)
                    )
                    request.tag = api
                    // The response goes back to the view model through ActionCallback with code
                    // 10, wrapped in ResultCallback with 26.
                    request.execute(HttpCallbackWrapper(ResultCallback(callback, 26)))
                } else {
                    // A leave request is sent once for each member whose user ID equals the
                    // signed-in user's ID as a string. If no member matches, no request goes out.
                    for (familyMember in activity.adapter.members) {
                        val userId = familyMember.getUserId()
                        CloudApi.getInstance()
                        if (userId == CloudApi.getUserInfo().getUserID().toString()) {
                            val viewModel = activity.getViewModel()
                            val api = CloudApi.getInstance()
                            // The family to leave comes from the cached current family, not from
                            // activity.familyId.
                            val familyId = DeviceCache.getInstance().currentFamily.getFamilyId()
                            val callback = FamilyCallback(viewModel, 19)
                            RequestManager.getInstance()
                            val params = RequestParams(5)
                            params.put("homeID", familyId)
                            val builder = LogHelper.appendRequestLog(
                                StringBuilder("--->leaveFamily--start:"),
                                ServerConfig.userId, "/v1/app/home/member/leave; familyId-", familyId, "tag"
                            )
                            val url = UrlBuilder.appendTwo(
                                ServerConfig.userId, "/v1/app/home/member/leave",
                                builder
                            )
                            val request = ParamsRequest(url)
                            request.setParams(
                                androidx.core.provider.OooO0o_2.OooOo00(
                                    "/v1/app/home/member/leave", request,
                                    params
                                )
                            )
                            request.tag = api
                            request.execute(HttpCallbackWrapper(ResponseCallback(callback, 4)))
                        }
                    }
                }
                dialog.dismiss()
            }

            // Renames the room from the title bar input. The dialog is dismissed only when the new
            // name is non-empty.
            14 -> {
                val activity = target as RoomAddDeviceActivity
                activity.currentRoomName = activity.titleBar!!.inputText
                // An empty name resets currentRoomName to the room's stored name and shows a
                // toast, leaving the dialog open for another try.
                if (TextUtils.isEmpty(activity.currentRoomName)) {
                    activity.currentRoomName = activity.operatingRoom.getRoomName()
                    ToastUtil.showToast(R.string.toast_room_name_cant_empty)
                } else {
                    activity.title?.text = activity.currentRoomName
                    activity.tvRoomName.text = activity.currentRoomName
                    dialog.dismiss()
                }
            }

            // Opens the firmware version screen from the DeviceInfoHolder presenter. The bundle
            // carries the new version, description, URL and upgrade status, with type 10 and no
            // setting info.
            15 -> {
                val viewModel = target as DeviceSettingPresenter
                val bundle = Bundle()
                bundle.putString(
                    "devVersionID",
                    viewModel.upgradeInfo.getNewVersion()
                )
                bundle.putString(
                    "versionDesc",
                    viewModel.upgradeInfo.getUpgradeDescription()
                )
                bundle.putString("devUrl", viewModel.upgradeInfo.getUpgradeUrl())
                bundle.putInt("type", 10)
                bundle.putInt(
                    "isUpgrade",
                    viewModel.upgradeInfo.getUpgradeStatus()
                )
                bundle.putSerializable("cameraInfo", viewModel.cameraInfo)
                bundle.putSerializable("settingInfo", null)
                (CloudApi.getInstance()).cameraInfo = viewModel.cameraInfo
                // If pairActivity is null, no screen is started, but the dialog is still dismissed
                // below. The result comes back under request code 39.
                viewModel.pairActivity?.startActivityForResultWithBundle(
                    DeviceVersionActivity::class.java,
                    bundle,
                    39
                )
                dialog.dismiss()
            }

            // Does the same as the case above for the video-mode view model, with two differences:
            // settingInfo comes from its videoMode, and the screen starts only if the stored
            // context is a BaseActivity.
            16 -> {
                val viewModel = target as DeviceSettingViewModel
                val bundle = Bundle()
                bundle.putString(
                    "devVersionID",
                    viewModel.upgradeInfo.getNewVersion()
                )
                bundle.putString(
                    "versionDesc",
                    viewModel.upgradeInfo.getUpgradeDescription()
                )
                bundle.putString("devUrl", viewModel.upgradeInfo.getUpgradeUrl())
                bundle.putInt("type", 10)
                bundle.putInt(
                    "isUpgrade",
                    viewModel.upgradeInfo.getUpgradeStatus()
                )
                bundle.putSerializable("cameraInfo", viewModel.cameraInfo)
                bundle.putSerializable(
                    "settingInfo",
                    viewModel.videoMode.settingInfo
                )
                (CloudApi.getInstance()).cameraInfo = viewModel.cameraInfo
                val context = viewModel.context
                if (context is BaseActivity) {
                    context.startActivityForResultWithBundle(
                        DeviceVersionActivity::class.java,
                        bundle,
                        39
                    )
                }
                dialog.dismiss()
            }

            // Submits a cloud activation code typed into the MessageDialog shown as the page's
            // loading view.
            17 -> {
                val viewModel = target as CloudServicePage
                // Empty input shows a toast and keeps the dialog open. Only non-empty text reaches
                // the activation request.
                if (TextUtils.isEmpty((viewModel.loadingView as MessageDialog).inputText)) {
                    ToastUtil.showToast(
                        viewModel.getString(R.string.device_cloud_activation_empty),
                        true
                    )
                } else {
                    dialog.dismiss()
                    viewModel.setLoadingVisible(true)
                    val planViewModel = viewModel.viewModel
                    val code = (viewModel.loadingView as MessageDialog).inputText
                    CloudApi.getInstance()
                    val cloudType = planViewModel.cloudType
                    val deviceId = planViewModel.aiderviceId
                    val serviceId = planViewModel.getSaleId()
                    val callback = ActivationCallback(planViewModel, 1)
                    // The plan's cloud type, device ID and sale ID go with the code, and the
                    // result returns to the plan view model through ActivationCallback with code
                    // 1.
                    CloudApi.requestActivationCode(cloudType, code, deviceId, serviceId, callback, planViewModel)
                }
            }

            // Does the same activation flow for CloudServicePlanActivity, reading the code from
            // its CustomInputDialog instead.
            18 -> {
                val p = target as CloudServicePlanActivity
                if (TextUtils.isEmpty((p.activationDialog as CustomInputDialog).message)) {
                    ToastUtil.showToast(p.getString(R.string.device_cloud_activation_empty), true)
                } else {
                    dialog.dismiss()
                    p.setLoadingVisible(true)
                    val planViewModel = p.getViewModel()
                    val code = (p.activationDialog as CustomInputDialog).message
                    CloudApi.getInstance()
                    val cloudType = planViewModel.cloudType
                    val deviceId = planViewModel.aiderviceId
                    val serviceId = planViewModel.getSaleId()
                    val callback = ActivationCallback(planViewModel, 1)
                    CloudApi.requestActivationCode(cloudType, code, deviceId, serviceId, callback, planViewModel)
                }
            }

            // Does the activation flow for the second cloud plan screen, which can hold a
            // multi-device selection.
            19 -> {
                val p = target as CloudServicePlan2Activity
                if (TextUtils.isEmpty((p.activationDialog as CustomInputDialog).message)) {
                    ToastUtil.showToast(p.getString(R.string.device_cloud_activation_empty), true)
                } else {
                    dialog.dismiss()
                    p.setLoadingVisible(true)
                    val planViewModel = p.getViewModel()
                    val code = (p.activationDialog as CustomInputDialog).message
                    CloudApi.getInstance()
                    val cloudType = planViewModel.cloudType
                    // The first selected device is used when there is any selection, and otherwise
                    // the plan's single camera. If neither exists, deviceID is null.
                    val deviceID = if (planViewModel.selectedDeviceList.size > 0) {
                        (planViewModel.selectedDeviceList[0] as CameraInfo).getDeviceID()
                    } else {
                        val cameraInfo = planViewModel.cameraInfo
                        cameraInfo?.getDeviceID()
                    }
                    val serviceId = planViewModel.saleId
                    // This screen's result goes through CloudPlanCallback with code 17 instead of
                    // ActivationCallback.
                    val callback = CloudPlanCallback(planViewModel, 17)
                    CloudApi.requestActivationCode(cloudType, code, deviceID, serviceId, callback, planViewModel)
                }
            }

            // Closes the customer service screen, reached through the target held by the
            // MultiCallbackHandler.
            20 -> {
                ((target as CustomerServiceAction).target as CustomerServiceActivity).finish()
                dialog.dismiss()
            }

            // Throws away the current time-lapse video and gives the screen a new path under the
            // TimeLapse storage folder, then closes it.
            21 -> {
                val p = target as PresenterAction
                dialog.dismiss()
                val target = p.target as TimeLapsePlayBackActivity
                // The old file is deleted only if it exists, so a missing file is skipped without
                // error.
                val file = File(target.videoPath)
                if (file.exists()) {
                    file.delete()
                }
                val info = target.recordingInfo
                val builder = StringBuilder()
                StorageUtil.getInstance()
                // The folder name is appended with no separator, so the storage path is expected
                // to end in one. mkdirs also creates any missing parent folders.
                val folderPath = StorageUtil.getStoragePath(target) + "TimeLapse"
                val folder = File(folderPath)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The new path is the folder, a slash, the serial number and the recording id
                // joined with nothing between them, plus .mp4. For example, serial AB12 and id 7
                // give TimeLapse/AB127.mp4.
                target.videoPath = builder.append(folderPath).append("/")
                    .append(CloudApi.getInstance().cameraInfo.snNum)
                    .append(info.id).append(".mp4").toString()
                // The saved path for this serial and recording is set to an empty string, with the
                // key built the same way as the file name.
                PrefsUtil.putString(
                    "PET_VLOG_VIDEO_PATH" + CloudApi.getInstance().cameraInfo.snNum + target.recordingInfo.id,
                    ""
                )
                target.finish()
            }

            // Relay removal for the chime settings screen is done in chime_stopChime21.
            22 -> {
                chime_stopChime21(dialog)
            }

            // Sends a firmware upgrade command to the chime as JSON holding the download URL and
            // the image name.
            23 -> {
                val activity = target as ChimeVersionActivity
                dialog.dismiss()
                val presenter = activity.presenter
                val json = JsonBuilder()
                json.put("url", (presenter.upgradeInfo as DeviceUpgradeInfo).getUpgradeUrl())
                // The image name is the new version plus -upgrade.bin, so version 1.2.3 becomes
                // 1.2.3-upgrade.bin.
                json.put(
                    "version",
                    (presenter.upgradeInfo as DeviceUpgradeInfo).getNewVersion() + "-upgrade.bin"
                )
                val api = CloudApi.getInstance()
                val snNum = presenter.cameraInfo.getSnNum()
                val content = json.toString()
                val callback = CommandCallback(presenter, 19)
                val manager = RequestManager.getInstance()
                // The IoT type comes from the shared CloudApi camera, while the serial number
                // comes from the presenter's camera.
                val iotType = api.cameraInfo.getIotType()
                api.cameraInfo.getAwsThingName()
                manager.setDeviceSettingCommand(iotType, snNum, content, presenter, callback)
            }

            // Deletes the device after showing the loading indicator; the result goes to the
            // presenter through IxneLixCallback with code 22.
            24 -> {
                val activity = target as IxneLixSettingActivity
                dialog.dismiss()
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                // 0 is the delete type sent for this confirmation.
                CloudApi.getInstance().deleteDevice(presenter.cameraInfo, 0, IxneLixCallback(presenter, 22))
            }

            // Runs one share task for each selected row and zips their results, so the combined
            // result arrives once every task has emitted.
            25 -> {
                val activity = target as DeviceSettingShareActivity
                dialog.dismiss()
                activity.setLoadingVisible(true)
                val presenter = activity.mSharePresenter
                val data: List<DeviceShareInfoForMultiSelect> = presenter.adapter.getData()
                val selectedList = ArrayList<DeviceShareInfoForMultiSelect>()
                val size = data.size
                // Only rows marked isSelected are kept, in adapter order.
                for (i in 0 until size) {
                    val bean = data[i]
                    if (bean.isSelected) {
                        selectedList.add(bean)
                    }
                }
                val tasks = ArrayList<ObservableCreate<Boolean>>()
                for (select in selectedList) {
                    val task = TaskCallback(29, presenter, select)
                    tasks.add(ObservableCreate(task))
                }
                val zipper = ResultZipper(29)
                // The zip is built with a buffer size of Observable.bufferSize(). Results and
                // errors are delivered on the main thread, to ResultConsumer with 19 and
                // ErrorConsumer with 18. The subscription is stored on the presenter as its
                // disposable.
                presenter.disposable = ObservableZip(null, tasks, zipper, Observable.bufferSize(), false)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(ResultConsumer(presenter, 19), ErrorConsumer(presenter, 18))
                // Edit mode is switched off as soon as the tasks are started, not when they
                // finish.
                activity.setEditMode(false)
            }

            else -> {
                // Every code not matched above lands here and is treated as a ShareTypeActivity
                // confirmation that shares the chosen items.
                val activity = target as ShareTypeActivity
                dialog.dismiss()
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                val selectedList = activity.shareItems
                val view = presenter.activity
                // With no network, loading is dismissed and an error toast is shown, and no task
                // is started.
                if (!NetworkUtil.isNetworkAvailable(presenter.context)) {
                    view.dismissLoading()
                    view.showToastMessage(presenter.context.getString(R.string.toast_network_error))
                } else {
                    val callback = PresenterAction(presenter, 0)
                    val task = ShareTask(selectedList, 10)
                    // ShareTask runs on the io scheduler, and its outcome is delivered on the main
                    // thread to the PresenterAction callback: success with 2, error with 7.
                    ObservableCreate(task).subscribeOn(BackgroundScheduler.io)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(SuccessConsumer(callback, 2), ErrorHandler(callback, 7))
                }
            }
        }
    }

    /**
     * Sends the relay removal request for the chime's device. The parameters go in a map, the
     * headers are signed for the same path, and the response goes to the presenter through
     * PresenterAction with code 6.
     */
    private fun chime_stopChime21(dialog: DialogInterface) {
        val target = target as ChimeSettingActivity
        dialog.dismiss()
        val presenter = target.presenter
        val api = CloudApi.getInstance()
        val deviceId = presenter.cameraInfo.getDeviceID()
        val callback = PresenterAction(presenter, 6)
        RequestManager.getInstance()
        val map = HashMap<String, Any?>()
        val userInfo = RequestManager.getInstance().getUserInfo()
        // User token, user ID and country code are added only for a logged-in user, and whatever
        // putUserParams returns is stored under phoneCode. App and language parameters are added
        // in every case.
        if (AccountHelper.isLoggedIn()) {
            map.put("phoneCode", AccountHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"))
        }
        AccountHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode")
        AccountHelper.putLanguageParams(FenrofenApplication.getInstance(), map, "lngType", "t")
        map.put("sourceApp", ServerConfig.deviceType)
        // relayDeviceID is sent only when the camera has a device ID, so a null ID leaves the key
        // out.
        if (deviceId != null) {
            map.put("relayDeviceID", deviceId)
        }
        val builder = StringBuilder()
        val url = UrlBuilder.appendTwo(ServerConfig.userId, "/pps/relay/remove", builder)
        val request = MapRequest(url)
        // The signing helper gets the same path as the URL, /pps/relay/remove.
        request.setHeaders(HeaderUtil.buildSignedHeaders("/pps/relay/remove") as Map<String, Any?>)
        // The user token is kept out of the log
        LogUtil.d("请求参数:", JsonUtil.toJson(HashMap(map).apply { remove("userToken") }))
        request.setParams(map)
        // The request is tagged with the CloudApi instance, as the family requests above are.
        request.tag = api
        request.execute(HttpCallbackWrapper(ResultCallback(7, api, callback)))
    }

}
