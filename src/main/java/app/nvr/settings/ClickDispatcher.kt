/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener. The action
 * number fixed at construction picks a branch in onClick, which casts target and payload to the
 * types that branch expects and then navigates, changes adapter selection, edits view-model state
 * or sends a device or account request. Apart from the three constructor values the class keeps no
 * state, so each instance serves one view and one item. The pairing of action number with object
 * types is a precondition: a mismatch throws ClassCastException on click. Several branches pass
 * the work on to callback objects built from the same screen's manager or view model.
 */
package app.nvr.settings

import app.callback11.AppConfig2
import app.nvr.settings.NvrController as WatchPositionViewModel
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.device.nvr.NvrDiskManagerActivity
import com.fenrofen.device.nvr.NvrRenameActivity
import com.fenrofen.device.nvr.WatchPositionActivity
import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.family.activity.CreateFamilyActivity
import com.fenrofen.family.activity.FamilyManagerActivity
import com.fenrofen.family.activity.MemberInfoActivity
import com.fenrofen.family.activity.RoomAddDeviceActivity
import com.fenrofen.scene.view.activity.SceneDeviceStatusActivity
import com.fenrofen.scene.view.activity.SceneDpTaskActivity
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.scene.view.activity.SceneSceneTaskActivity
import com.fenrofen.scene.view.activity.SceneTimeDelayActivity
import com.fenrofen.scene.view.activity.SceneTimingSettingActivity
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FamilyMember
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.PrefabricationPointBean
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.fenrofen.sdk.bean.UserInfo
import com.dormelin.weeye.SplashActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity
import com.dormelin.weeye.view.activity.setting.SettingResultCallback3
import app.AppSession
import app.text2.MiscUtils as UrlJoiner
import api.config.ApiConfig
import app.callback11.ParamSetCallback2
import app.callback11.ChooseOneListener
import app.callback11.IotCloudManager as DeviceConfigManager
import app.callback11.DeviceManager2
import app.callback11.DeviceEventCallback as UserRequestCallback
import app.callback11.UserRequestManager
import app.cache2.EventReporter
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.OrderCallback
import app.cloud.callback.ServiceOrderAdapter
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.select.MultiChannelHandler
import app.chime.DialogActionHandler
import app.dispatch4.ActionDispatcher as ActionDispatcher2
import app.devicesetup.adapter.CommonHelper
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import com.fenrofen.sdk.scene.bean.SceneCondition as CameraMessage
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand
import app.core.HomeDeviceHolder
import app.ui.adapter2.FamilyManagerAdapter
import app.ui.adapter2.FamilySettingsAdapter
import app.ui.adapter2.RoomManageAdapter
import app.scene.adapter.SceneConditionAdapter
import app.scene.adapter.SceneHomeAdapter
import app.scene.adapter.SceneTaskAdapter
import app.scene.adapter.SceneTaskListAdapter
import app.bravorio.DeviceSelectAdapter
import scene.task.DpTaskBean
import app.util.CommonUtils3
import app.util.DialogUtils
import app.util.NameValidator
import app.util.SettingsStore
import app.json.SafeJsonObject
import app.device.FileLogger
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.Locale

/**
 * Shared click listener: [actionId] picks the handler, [target] and [payload] are the values it works on.
 * Kinds 7 (built only by LensAdapter, which nothing constructs) and 19 to 21, which no file
 * constructs, stand in the second copy under src/main/java-extra.
 */
class ClickDispatcher(
    val actionId: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Fixes the action at 1 and swaps the argument order, so the activity becomes target and the
     * adapter becomes payload, which is what the casts in branch 1 expect.
     */
    constructor(disk: DiskSelectAdapter, activity: NvrDiskManagerActivity) : this(1, activity, disk)

    /**
     * Fixes the action at 22; the Int argument is dropped, and only the adapter and the order
     * reach the listener.
     */
    constructor(adapter: ServiceOrderAdapter, i: Int, info: ServiceOrderInfo) : this(22, adapter, info)

    /**
     * Each branch reads target and payload through unchecked casts, so the branch that a value of
     * actionId reaches decides both types; any value without its own branch falls through to the
     * verification toggle in else.
     */
    override fun onClick(view: View) {
        when (this.actionId) {
            // Opens the sleep-time route for this camera as a timed-recording setup; request code
            // 123456 lets the disk-manager activity tell this result apart when it comes back.
            0 -> {
                val nvrDiskManagerActivity = this.target as NvrDiskManagerActivity
                val cameraInfo: CameraInfo = this.payload as CameraInfo
                val bundle = Bundle()
                bundle.putBoolean("isTimingRecord", true)
                bundle.putSerializable("cameraInfo", cameraInfo)
                CommonUtils3.navigateForResult(
                    "/app/device/sleep_time",
                    bundle,
                    nvrDiskManagerActivity,
                    123456
                )
            }
            // Shows the chosen disk on the activity and closes the picker; dialog is
            // force-unwrapped, so the activity's dialog must still be set when this click arrives.
            1 -> {
                // With no disk marked selected, itemList[0] is used, so the list must hold at
                // least one disk in that case or the index throws.
                val diskSelectAdapter = this.payload as DiskSelectAdapter
                val nvrDiskManagerActivity = this.target as NvrDiskManagerActivity
                // falls back to the first disk when none is marked as selected
                val selectedDisk = (diskSelectAdapter.itemList.firstOrNull { (it as DiskItem).selected }
                    ?: diskSelectAdapter.itemList[0]) as DiskItem
                nvrDiskManagerActivity.showSelectedDisk(selectedDisk)
                nvrDiskManagerActivity.dialog!!.dismiss()
            }
            // Opens live video for an NVR channel only when its status is above 0 and the adapter
            // still has an activity; a status of 0 or below does nothing. Bundle extras type 0 and
            // IS_DELAY_INIT false go to the video route with the camera.
            2 -> {
                val nvrChannelAdapter = this.target as NvrChannelAdapter
                val nvrChannelInfo: CameraInfo = this.payload as CameraInfo
                if (nvrChannelInfo.nvrChannelStatus > 0 && nvrChannelAdapter.nvrActivity != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("cameraInfo", nvrChannelInfo)
                    bundle.putInt("type", 0)
                    bundle.putBoolean("IS_DELAY_INIT", false)
                    CommonUtils3.navigateWithBundle(
                        bundle,
                        "/app/device/single/video/activity"
                    )
                }
            }
            // Checks the typed name in order: an empty name shows a toast, a name for which
            // NameValidator.isValid returns true shows a format error, an unchanged name only
            // reports success and closes, and only a different name goes on to be saved.
            3 -> {
                val nvrRenameActivity = this.target as NvrRenameActivity
                val deviceInfo: BaseDeviceInfo = this.payload as CameraInfo
                val trim: String = nvrRenameActivity.edtDeviceName.text.toString().trim()
                if (TextUtils.isEmpty(trim)) {
                    nvrRenameActivity.showToast(R.string.toast_null_nickname)
                } else if (NameValidator.isValid(trim)) {
                    nvrRenameActivity.showToastMessage(
                        nvrRenameActivity.getString(R.string.toast_name_format_error)
                    )
                } else if (trim == deviceInfo.deviceName) {
                    // No request is sent for an unchanged name; the field is rewritten with the
                    // trimmed text and the cursor is moved to its end before the screen finishes.
                    nvrRenameActivity.edtDeviceName.setText(trim)
                    nvrRenameActivity.edtDeviceName.setSelection(trim.length)
                    nvrRenameActivity.showToast(R.string.device_update_name_success)
                    nvrRenameActivity.finish()
                } else {
                    nvrRenameActivity.setLoadingVisible(true)
                    // A positive nvrChannelId marks an NVR channel: the new name is kept only in
                    // local preferences under the activity's deviceKey, and no server call is
                    // made.
                    if (nvrRenameActivity.nvrChannelId > 0) {
                        val string: String = nvrRenameActivity.edtDeviceName.text.toString().trim()
                        nvrRenameActivity.dismissLoading()
                        SettingsStore.getCacheInstance()
                        // init receives the activity before preferences is read, so the store has
                        // a context when the edit is applied.
                        SettingsStore.init(nvrRenameActivity)
                        SettingsStore.preferences
                            .edit().putString(nvrRenameActivity.deviceKey, string)
                            .apply()
                        nvrRenameActivity.showToast(R.string.device_update_name_success)
                    } else {
                        // Other devices are renamed through DeviceManager2 using the ID and type
                        // from the view model's cameraInfo; ActionDispatcher2 with action 15
                        // receives the view model and the new name. When cameraInfo is null, no
                        // request is made.
                        val watchPositionViewModel: WatchPositionViewModel = nvrRenameActivity.viewModel
                        val trim2: String = nvrRenameActivity.edtDeviceName.text.toString().trim()
                        val cameraInfo2: BaseDeviceInfo? = watchPositionViewModel.cameraInfo
                        if (cameraInfo2 != null) {
                            val devTypeID: Int = cameraInfo2.devTypeID
                            val deviceManager = DeviceManager2.getInstance()
                            deviceManager.updateDeviceName(
                                watchPositionViewModel.cameraInfo?.deviceID,
                                devTypeID,
                                trim2,
                                ActionDispatcher2(15, watchPositionViewModel, trim2)
                            )
                        }
                    }
                }
            }
            // Makes the tapped preset point the only checked one: every item is unchecked, then
            // this bean is checked, and its idx is stored as the adapter's selectedIndex.
            4 -> {
                val adapter = this.target as PrefabPointAdapter
                val bean: PrefabricationPointBean = this.payload as PrefabricationPointBean
                for (item in adapter.items) {
                    (item as PrefabricationPointBean).setCheck(false)
                }
                bean.setCheck(true)
                adapter.notifyDataSetChanged()
                adapter.selectedIndex = bean.idx
            }
            // Time-zone pick: the item's type is sent to the current camera as config key "309"
            // through setDeviceConfigOfCurrent, with a loading indicator shown. When the adapter
            // has no listener, the tap is ignored.
            5 -> {
                val timeZoneAdapter = this.target as TimeZoneAdapter
                val info: BaseItemInfo = this.payload as BaseItemInfo
                val itemListener = timeZoneAdapter.listener
                if (itemListener != null) {
                    // The listener's activity and info fields hold the settings activity and the
                    // open dialog; the dialog is dismissed before the request starts.
                    val activity = itemListener.activity as DeviceInfoActivity
                    val dialog = itemListener.info as Dialog
                    dialog.dismiss()
                    activity.setLoadingVisible(true)
                    val type: Int = info.type
                    val manager = DeviceManager2.getInstance()
                    val settingResultCallback3 = SettingResultCallback3(activity, type, 0)
                    UserRequestManager.getInstance()
                    // The manager's current camera snNum addresses the request. The reply goes to
                    // ParamSetCallback2, built from the manager, the type, SettingResultCallback3
                    // and 12. For example, a type of 8 is sent as {"309":8}.
                    val snNum = manager.cameraInfo.snNum
                    val settingCallback = ParamSetCallback2(manager, type, settingResultCallback3, 12)
                    val safeJsonObject = SafeJsonObject()
                    safeJsonObject.put("309", type)
                    DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(
                        snNum,
                        settingCallback,
                        safeJsonObject
                    )
                }
            }
            // Wait-time pick: the chosen value becomes the time of the view model's pending watch
            // position. That position is saved before the dialog held as the callback's target is
            // closed. With no callback, nothing happens.
            6 -> {
                val delayedClickListener = this.target as WaitTimeAdapter
                val info: BaseItemInfo = this.payload as BaseItemInfo
                val itemEventCallback = delayedClickListener.callback
                if (itemEventCallback != null) {
                    val watchPositionActivity = itemEventCallback.argument as WatchPositionActivity
                    watchPositionActivity.viewModel.pendingPosition.setTime(info.intValue)
                    watchPositionActivity.viewModel.saveWatchPosition()
                    (itemEventCallback.target as Dialog).dismiss()
                }
            }
            // Opens the countdown-add screen through the activity's result launcher, so the result
            // returns to ReceptacleCountdownActivity; the tapped TextView only supplies the
            // context.
            8 -> {
                val countdownActivity = this.target as ReceptacleCountdownActivity
                val textView = this.payload as TextView
                countdownActivity.resultLauncher.launch(
                    Intent(
                        textView.context,
                        ReceptacleCommonCountdownAddActivity::class.java
                    )
                )
            }
            // Opens a member's details and passes isMineOwner true when the signed-in user's
            // account matches any member whose isMaster is 1.
            9 -> {
                val member: FamilyMember = this.target as FamilyMember
                val familySettingsAdapter = this.payload as FamilySettingsAdapter
                var z = false
                val intent = Intent(
                    view.context,
                    MemberInfoActivity::class.java
                )
                val bundle = Bundle()
                bundle.putSerializable("member", member)
                // The whole list is scanned with no early exit. z can only become true, so one
                // matching master row is enough. getUserInfo is read on every pass, and a null
                // user leaves z false.
                for (next in familySettingsAdapter.members) {
                    val userInfo: UserInfo? = CommonHelper.getUserInfo()
                    if (userInfo != null && next.isMaster == 1 && userInfo.userAccount.equals(next.userAccount)
                    ) {
                        z = true
                    }
                }
                bundle.putBoolean("isMineOwner", z)
                intent.putExtras(bundle)
                familySettingsAdapter.activity.startActivity(intent)
            }
            // Sets the session's current room before RoomAddDeviceActivity starts, and starts it
            // for result with code 1001 from the adapter's activity.
            10 -> {
                val room = this.target as FenrofenRoom
                val roomManageAdapter: RoomManageAdapter = this.payload as RoomManageAdapter
                AppSession.getInstance().currentRoom = room
                val activity = roomManageAdapter.activity
                val intent = Intent(activity, RoomAddDeviceActivity::class.java)
                activity.startActivityForResult(intent, 1001)
            }
            // A condition with entityId "timer" opens the timing editor in edit mode; any other
            // entity is handled as a device condition.
            11 -> {
                val cameraMessage: CameraMessage = this.target as CameraMessage
                val context = (this.payload as SceneConditionAdapter).context
                if (cameraMessage.entityId != "timer") {
                    val entityId: String = cameraMessage.entityId
                    // The device is selected in HomeDeviceHolder, then looked up in getHomeDevices
                    // by deviceID. If no device matches, the click does nothing, and return keeps
                    // the timer path from also running.
                    HomeDeviceHolder.selectDevice(entityId)
                    val homeDevice = HomeDeviceHolder.getHomeDevices()
                        .firstOrNull { (it as HomeDevice).deviceID == cameraMessage.entityId } as HomeDevice?
                    if (homeDevice != null) {
                        val intent2 = Intent(context, SceneDeviceStatusActivity::class.java)
                        intent2.putExtra("FLAG_SCENE_CONDITION", cameraMessage as Serializable)
                        HomeDeviceHolder.selectedDevice = homeDevice
                        context.startActivity(intent2)
                    }
                    return
                }
                val intent = Intent(context, SceneTimingSettingActivity::class.java)
                intent.putExtra("FLAG_CONDITION_DATA", cameraMessage as Serializable)
                intent.putExtra("FLAG_IS_FROM_EDIT", true)
                context.startActivity(intent)
            }
            // Clears HomeDeviceHolder's cached, pending, callback and offline fields first, then
            // stores the tapped scene in deviceCallback and passes it as ACTION_DATA. The reset
            // comes before the store, so the stored scene is not wiped.
            12 -> {
                val sceneHomeAdapter: SceneHomeAdapter = this.target as SceneHomeAdapter
                val commandRequest: CommandRequest = this.payload as CommandRequest
                HomeDeviceHolder.cachedDevices = null
                HomeDeviceHolder.pendingDevices = null
                HomeDeviceHolder.deviceCallback = null
                HomeDeviceHolder.offlineMode = false
                val context = sceneHomeAdapter.context
                val intent = Intent(
                    context,
                    SceneEditActivity::class.java
                )
                HomeDeviceHolder.deviceCallback = commandRequest
                intent.putExtra("ACTION_DATA", commandRequest as Serializable)
                context.startActivity(intent)
            }
            // Routes a scene task by actionExecutor. The three rule actions open the scene-task
            // picker without passing the task, delay opens the delay editor with it,
            // appPushTrigger does nothing, and every other value is looked up as a device.
            13 -> {
                val command: DeviceCommand = this.target as DeviceCommand
                val activity: SceneEditActivity = (this.payload as SceneTaskAdapter).activity
                when (command.actionExecutor) {
                    "ruleTrigger", "ruleEnable", "ruleDisable" -> {
                        activity.startActivity(
                            Intent(activity, SceneSceneTaskActivity::class.java)
                        )
                        return
                    }
                    "delay" -> {
                        val intent = Intent(activity, SceneTimeDelayActivity::class.java)
                        intent.putExtra("FLAG_DELAY_TASK", command as Serializable)
                        activity.startActivity(intent)
                        return
                    }
                    "appPushTrigger" -> return
                }
                // any other type, or none, is a device task
                val entityId: String = command.entityId
                // When no home device matches the task's entityId, a device_null toast is shown
                // instead of opening the data-point editor.
                HomeDeviceHolder.selectDevice(entityId)
                val homeDevice = HomeDeviceHolder.getHomeDevices()
                    .firstOrNull { (it as HomeDevice).deviceID == command.entityId } as HomeDevice?
                if (homeDevice != null) {
                    val intent = Intent(activity, SceneDpTaskActivity::class.java)
                    intent.putExtra("FLAG_DEVICE_TASK", command as Serializable)
                    HomeDeviceHolder.selectedDevice = homeDevice
                    activity.startActivity(intent)
                } else {
                    activity.showToast(R.string.device_null)
                }
            }
            // Forwards the tapped bean to onItemClick only while the adapter is selectable;
            // otherwise the tap is ignored.
            14 -> {
                val sceneTaskListAdapter = this.target as SceneTaskListAdapter
                val dpTaskBean: DpTaskBean = this.payload as DpTaskBean
                if (sceneTaskListAdapter.selectable) {
                    sceneTaskListAdapter.onItemClick.invoke(dpTaskBean)
                }
            }
            // Fills the room-name field with the tapped suggestion; a null payload leaves the
            // field empty, since TextView.setText treats null as empty text.
            15 -> {
                val addRoomActivity = this.target as AddRoomActivity
                val str: String? = this.payload as String?
                addRoomActivity.etRoomName.setText(str)
            }
            // A family can be created only while fewer than 10 exist. With 9, the create screen
            // opens for result with code 1000; with 10 or more, a toast shows the limit.
            16 -> {
                val familyManagerAdapter = this.target as FamilyManagerAdapter
                val familyManagerActivity = this.payload as FamilyManagerActivity
                if (familyManagerAdapter.families.size < 10) {
                    familyManagerActivity.startActivityForResult(
                        Intent(
                            familyManagerActivity,
                            CreateFamilyActivity::class.java
                        ), 1000
                    )
                } else {
                    familyManagerActivity.showToastMessage(
                        familyManagerActivity.getString(R.string.toast_create_family_most)
                    )
                }
            }
            // Reports the operation point with type 3 and cancels and clears the splash countdown
            // so that timer stops running. Only then does main-or-login navigation run, followed
            // by opening the operation point.
            17 -> {
                val splashActivity = this.target as SplashActivity
                val operationPointInfo: OperationPointInfo = this.payload as OperationPointInfo
                EventReporter.reportOperationSelType(
                    3,
                    operationPointInfo.id
                )
                val countDownTimer: CountDownTimer? = splashActivity.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                    splashActivity.countDownTimer = null
                }
                splashActivity.navigateToMainOrLogin()
                // The main (or login) page is entered first, then the operation point is opened
                // from the splash activity.
                CloudPackageUtils.openOperationPoint(splashActivity, operationPointInfo)
            }
            // In multi-select mode, the tap toggles the camera in checkedItems and its isCheck
            // flag together; contains and remove compare by CameraInfo's equality.
            18 -> {
                val deviceSelectAdapter = this.target as DeviceSelectAdapter
                val nvrChannelInfo: CameraInfo = this.payload as CameraInfo
                val multiSelect = deviceSelectAdapter.multiSelect
                val list = deviceSelectAdapter.checkedItems
                if (multiSelect) {
                    if (list.contains(nvrChannelInfo)) {
                        nvrChannelInfo.isCheck = false
                        list.remove(nvrChannelInfo)
                    } else {
                        nvrChannelInfo.isCheck = true
                        list.add(nvrChannelInfo)
                    }
                    deviceSelectAdapter.notifyDataSetChanged()
                } else {
                    // In single-select mode, the camera always becomes selectedDevice. Only when
                    // it was unchecked is every item cleared and this one checked, so one item
                    // shows as checked. Tapping the checked camera again changes only
                    // selectedDevice.
                    deviceSelectAdapter.selectedDevice = nvrChannelInfo
                    if (!nvrChannelInfo.isCheck) {
                        val items = deviceSelectAdapter.getItems()
                        if (!items.isEmpty()) {
                            for (item in items) {
                                (item as CameraInfo).isCheck = false
                            }
                        }
                        nvrChannelInfo.isCheck = true
                        deviceSelectAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Opens the order details from the list. Nothing happens when the adapter has no
            // listener, and the listener's target must be a CloudServiceListActivity.
            22 -> {
                val serviceOrderAdapter = this.target as ServiceOrderAdapter
                val orderInfo = this.payload as ServiceOrderInfo
                val listener2 = serviceOrderAdapter.listener
                if (listener2 != null) {
                    val listActivity = listener2.target as CloudServiceListActivity
                    listActivity.viewModel.currentServiceInfoData.setValue(orderInfo)
                    val viewModel = listActivity.viewModel
                    // LiveData setValue updates the value at once on the main thread, so this read
                    // returns the order just set, and its orderNum becomes currencyOrderNum; for a
                    // null order, currencyOrderNum becomes null.
                    val selectedOrder = listActivity.viewModel.currentServiceInfoData.value as ServiceOrderInfo?
                    viewModel.currencyOrderNum = selectedOrder?.orderNum
                    listActivity.startActivity(
                        Intent(
                            listActivity,
                            CloudServiceDetailsActivity::class.java
                        )
                    )
                }
            }
            // Asks for a refund of the order held by the details view model, using the edit text
            // as the reason; with no order loaded, nothing is sent.
            23 -> {
                val editText = this.target as EditText?
                val cloudServiceDetailsActivity = this.payload as CloudServiceDetailsActivity
                val reason = editText?.text.toString()
                val orderById: ServiceOrderInfo? = cloudServiceDetailsActivity.viewModel.orderInfo
                if (orderById != null) {
                    cloudServiceDetailsActivity.setLoadingVisible(true)
                    val viewModel = cloudServiceDetailsActivity.viewModel
                    val packageType: Int = orderById.packageType
                    val orderNum: String = orderById.orderNum
                    val deviceManager = DeviceManager2.getInstance()
                    val orderCallback = OrderCallback(viewModel, 3)
                    val userRequestManager = UserRequestManager.getInstance()
                    // Parameters start from the map that OooO0o_2.OooOo0 returns for the manager
                    // and 5. packageType is sent as text, so 2 becomes "2".
                    val params = OooO0o_2.OooOo0(userRequestManager, 5)
                    params.put("packageType", "" + packageType)
                    params.put("orderNum", orderNum)
                    params.put("reason", reason)
                    // Logs packageType, orderNum and reason at level 4 before the request is
                    // built.
                    FileLogger.log(
                        4, "UserRequestManager", "--->orderRequestRefund: ",
                        "packageType-" + packageType + "; orderNum-" + orderNum + "; reason-" + reason
                    )
                    // The URL comes from UrlJoiner.appendTwo with AppConfig2.userId and the refund
                    // path; the same path is passed again to OooO0o_2.OooOo00 to produce the
                    // request's final parameters.
                    val url = UrlJoiner.appendTwo(AppConfig2.userId, "/v1/app/order/request/refund", StringBuilder())
                    val request = HttpRequest(url)
                    request.setParams(OooO0o_2.OooOo00("/v1/app/order/request/refund", request, params))
                    // The request is tagged with the DeviceManager2 instance. Its string response
                    // goes to StringResponseHandler, then UserRequestCallback with code 9, which
                    // holds OrderCallback with code 3 on the details view model.
                    request.tag = deviceManager
                    val requestCallback = UserRequestCallback(9, userRequestManager, orderCallback)
                    request.execute(StringResponseHandler(requestCallback))
                }
            }
            // Closes the dialog if one is shown; payType becomes 3 only when the shared flag is
            // true, and otherwise the earlier pay type stays.
            24 -> {
                val cloudServiceSelectActivity = this.target as CloudServiceSelectActivity
                val ref = this.payload as Ref.BooleanRef
                cloudServiceSelectActivity.dialog?.dismiss()
                if (ref.element) {
                    cloudServiceSelectActivity.viewModel.payType = 3
                }
            }
            // copyIcon's tag marks the auto-renew mode. When it is on, a tap turns it off: the
            // icon and selection reset, the adapter limit becomes 5 devices, and the checked
            // devices, pay type, package state and price are recomputed. When it is off, a
            // confirmation is shown, and ChooseOneListener action 13 handles acceptance.
            25 -> {
                val activity = this.target as CloudSelectDevice2Activity
                val servicePackageBean: ServicePackageBean = this.payload as ServicePackageBean
                if (activity.binding.copyIcon.tag == true) {
                    activity.binding.copyIcon.tag = false
                    activity.viewModel.autoRenewLive.setValue(false)
                    activity.binding.copyIcon.setImageResource(R.drawable.ic_mode_select)
                    activity.adapterSelectDevice.resetSelection()
                    activity.refreshDeviceChecks()
                    val deviceSelectAdapter = activity.adapterSelectDevice
                    deviceSelectAdapter.maxCount = 5
                    deviceSelectAdapter.notifyDataSetChanged()
                    activity.updateSelectedCount()
                    val viewModel = activity.viewModel
                    viewModel.deviceListLive.setValue(
                        activity.adapterSelectDevice.getCheckedDevices()
                    )
                    activity.viewModel.setPayType(activity.viewModel.defaultPayType)
                    activity.viewModel.checkPackageState()
                    activity.updatePrice(activity.viewModel.getSelectedPackage())
                } else {
                    // The message shows the device count capped at 10, so 4 devices show 4 and 15
                    // show 10.
                    val size = activity.deviceList.size
                    val min: Int = if (size <= 10) {
                        size
                    } else {
                        10
                    }
                    DialogUtils.showConfirmDialogWithResult(
                        activity,
                        "",
                        String.format(
                            Locale.CHINA,
                            activity.getString(R.string.service_confirm_subscribe_devices),
                            min.toString()
                        ),
                        "",
                        "",
                        ChooseOneListener(
                            13,
                            activity,
                            servicePackageBean
                        ),
                        DialogActionHandler(25)
                    )
                }
            }
            // Copies the SIM ID to the system clipboard and confirms with a toast; a tap that
            // isFastClick flags does nothing.
            26 -> {
                val hunting4gServiceStatusActivity = this.target as Hunting4gServiceStatusActivity
                val traffic4gInfo: Traffic4gInfo = this.payload as Traffic4gInfo
                if (!CommonUtils3.isFastClick()) {
                    (hunting4gServiceStatusActivity
                        .getSystemService("clipboard") as ClipboardManager)
                        .setText(traffic4gInfo.simID)
                    hunting4gServiceStatusActivity.showToastMessage(hunting4gServiceStatusActivity.getString(R.string.toast_copy_success))
                }
            }
            // Closes the pay dialog if it is shown, then opens the activation dialog with the
            // integer held in the shared IntRef.
            27 -> {
                val payMode = this.target as CloudPayBaseActivity
                val pay: Ref.IntRef = this.payload as Ref.IntRef
                payMode.payDialog?.dismiss()
                payMode.showActivationDialog(pay.element)
            }
            // Works like branch 25 for CloudSelectDevice3Activity. Turning subscription mode off
            // resets the icon, the selection and the 5-device limit, then refreshes the device
            // list, pay type, default package and service info. Turning it on first asks for
            // confirmation, with ChooseOneListener action 15 and MultiChannelHandler 7 as the
            // dialog handlers.
            28 -> {
                val activity = this.target as CloudSelectDevice3Activity
                val pkg: ServicePackageBean = this.payload as ServicePackageBean
                if (activity.binding.copyIcon.tag == true) {
                    activity.binding.copyIcon.tag = false
                    activity.viewModel.subscribeFlagLive.setValue(false)
                    activity.binding.copyIcon.setImageResource(R.drawable.ic_mode_select)
                    activity.adapterSelectDevice.resetSelection()
                    activity.updateSelection()
                    val deviceSelectAdapter = activity.adapterSelectDevice
                    deviceSelectAdapter.maxCount = 5
                    deviceSelectAdapter.notifyDataSetChanged()
                    activity.updateSelectedCount()
                    val viewModel = activity.viewModel
                    viewModel.deviceListData.setValue(activity.adapterSelectDevice.getCheckedDevices())
                    activity.viewModel.setPayType(activity.viewModel.resolvePayType())
                    activity.viewModel.selectDefaultPackage()
                    activity.updateServiceInfo(activity.viewModel.selectedPackage)
                } else {
                    // min2 keeps the size while it is at most 10, so 12 selected devices read as
                    // 10 in the message.
                    val size = activity.selectDeviceList.size
                    val min2: Int = if (size <= 10) {
                        size
                    } else {
                        10
                    }
                    DialogUtils.showConfirmDialogWithResult(
                        activity,
                        "",
                        String.format(
                            Locale.CHINA,
                            activity.getString(R.string.service_confirm_subscribe_devices),
                            min2.toString()
                        ),
                        "",
                        "",
                        ChooseOneListener(
                            15,
                            activity,
                            pkg
                        ),
                        MultiChannelHandler(7)
                    )
                }
            }
            else -> {
                // Flips verificationMode between 0 and 1, sets the label's text by the new mode,
                // then calls loadHistory. Every actionId without its own branch ends here, so its
                // target must be an AccountVerificationActivity and its payload a TextView.
                val accountVerificationActivity = this.target as AccountVerificationActivity
                val textView2 = this.payload as TextView
                if (accountVerificationActivity.verificationMode == 0) {
                    accountVerificationActivity.verificationMode = 1
                    textView2.text = accountVerificationActivity.getString(R.string.device_transfer_password_verification)
                } else {
                    accountVerificationActivity.verificationMode = 0
                    textView2.text = accountVerificationActivity.getString(R.string.device_transfer_verification_code)
                }
                accountVerificationActivity.loadHistory()
            }
        }
    }
}
