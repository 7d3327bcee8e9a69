/*
 * Routes callbacks from many unrelated interfaces through one object: a constructor fixes an
 * integer type and a target, and each callback either branches on type or casts target straight to
 * the one class it expects. Device and SDK results flow into that target as Handler messages,
 * toasts, main-thread tasks, fragment view updates or calls on another callback. Only the
 * immutable type/target pair is shared, so the pairing chosen at construction must match the
 * callbacks that will fire, or the casts throw ClassCastException. The no-argument constructor
 * builds a set of loading layouts that the label and drawable setters fan out to.
 */
package app.device.control

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.EventBus as AppEventBus
import app.CameraHolder
import app.IntPairHolderB as IntPairEvent
import app.zaldavo.StopPreviewToken
import app.ble.BleSessionManager
import app.callback.device.CompleteCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.NameCodeCallback
import app.callback.device.RefreshCallback
import app.callback.device.ResultCallback
import app.callback10.DataCallback
import app.callback10.ResultListener
import app.callback11.CameraController
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback2
import app.callback11.ErrorCallback
import app.callback11.IndexedCallback
import app.callback11.PageResultTask
import app.callback11.ParamSetCallback2
import app.callback11.SettingCallback
import app.core.GsonUtil
import app.core.HomeDeviceHolder
import app.device.FileLogger
import app.device.PreferenceStore
import app.device.callbacks.UiActionRunnable
import app.media.DialogCancelListener
import app.encoding.StringFormatter
import app.hunting.listener.DispatchTask
import logging.LogHelper
import app.settings3.PermissionRequest
import app.quabenia.ui.QuabeNiaDeviceHolder
import app.quabenia.ui.QuabeNiaDismissLoadingTask
import app.player.ClientSettings
import pulltorefresh.ILoadingLayout as LoadingLabels
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.dialog.DialogClickListener as SettingsSource
import app.settings2.SettingsParser
import app.settings2.SettingsSnapshot
import app.ui.adapter.OnIndexClickListener
import app.util.CommonUtils3 as ClickUtils
import app.util.CommonUtils2 as SceneSortUtils
import app.util.SettingsStore
import app.util.collection.CollectionUtils
import app.util.function.ValueConsumer
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResultDispatcher
import com.fenrofen.base.entity.app_bean.HomeScene
import com.fenrofen.base.entity.app_bean.KeyValue
import com.fenrofen.base.view.pullToRefresh.LoadingLayout
import com.fenrofen.device.hunting.view.HuntAlarmMoveActivity
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntVersionActivity
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.hunting.view.TakePhotosMgrActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.scene.view.fragment.SceneTypeFragment
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.RefreshInfo
import com.dormelin.listener.FirmwareUpgradeListener
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation: [type] selects the behaviour and [target] holds the object it acts on.
 */
class CallbackDispatcher : DeviceParamsCallback, ResultCallback, DataCallback, CompleteCallback, ValueConsumer, OnIndexClickListener, RefreshCallback, ErrorCallback, CameraPlayerListener, FirmwareUpgradeListener, LoadingLabels {
    /**
     * Selects the branch in onError2, onDeviceParams, onSuccess, onError, the PP handlers and
     * toString; values checked here are 6, 8 to 13, 16, 18 and 21 to 28, and any other value takes
     * each method's else branch.
     */
    @JvmField
    val type: Int
    /**
     * Cast on every call to the class the current method and type expect; a mismatched target
     * surfaces as a ClassCastException only when that callback fires.
     */
    @JvmField
    val target: Any

    /**
     * General form: the caller supplies a pairing that the branches below will accept.
     */
    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 5 with an empty HashSet of LoadingLayout; the four ILoadingLayout setters iterate this
     * set, so while it is empty they do nothing.
     */
    constructor() {
        this.type = 5
        this.target = HashSet<LoadingLayout>()
    }


    /**
     * Type 2 wrapping the flag in a new AtomicBoolean; no method here reads it.
     */
    constructor(z: Boolean) {
        this.type = 2
        this.target = AtomicBoolean(z)
    }

    /**
     * The token is not stored; type 20 sends both PP handlers to their else branch, which logs
     * with this controller's tag.
     */
    constructor(controller: CameraController, token: StopPreviewToken) {
        this.type = 20
        this.target = controller
    }

    private fun ignoreError(i: Int, s: String) {}

    /**
     * Ignores type and forwards the refresh's light status as a code to the target's onCode.
     */
    override fun onRefresh(info: RefreshInfo) {
        (target as NameCodeCallback).onCode(info.lightStatus)
    }



    /**
     * The numeric code i is not used by any branch; only the message s is passed on.
     */
    override fun onError2(i: Int, s: String) {
        when (this.type) {
            // Type 8 shows the message with a "getDpImpl:" prefix.
            8 -> (target as HuntPowerOnSetActivity).showToastMessage("getDpImpl:" + s)
            9 -> {
                val incidendRecordActivity = target as InncidentRecordActivity
                // Message 2001 is posted only while the activity has a handler and is not
                // finishing or destroyed; onSuccess for the same type posts 2000.
                if (incidendRecordActivity.handler != null) {
                    if (!incidendRecordActivity.isFinishingOrDestroyed) {
                        incidendRecordActivity.handler!!.sendEmptyMessage(2001)
                    }
                }
            }
            10 -> {
                // Type 10 hands this dispatcher and the message to DispatchTask with selector 3 on
                // the main thread.
                FenrofenExecutors.runOnMainThread(DispatchTask(3, this, s))
            }
            11 -> (target as TakePhotosMgrActivity).showToastMessage(s)
            12 -> {
                val bellPreviewActivity = target as QuabeNiaPreviewActivity
                // Type 12 dismisses loading with argument 1, against 0 from onSuccess, and skips a
                // destroyed activity.
                if (!bellPreviewActivity.isDestroyed) {
                    bellPreviewActivity.runOnUiThread(
                        QuabeNiaDismissLoadingTask(
                            bellPreviewActivity,
                            1
                        )
                    )
                }
            }
            // Type 13 swallows the error.
            13 -> {}
            else -> (target as NameCodeCallback).onName(s)
        }
    }



    /**
     * Passes the integer code to onError7 as its decimal string, so 404 becomes "404".
     */
    override fun onFailure(i: Int, errorMsg: String) {
        (target as ResultListener).onError7(i.toString(), errorMsg)
    }

    /**
     * Keeps scenes with null or empty conditions when sceneType is 0 and scenes with at least one
     * condition otherwise; for three scenes with conditions [], null and [c], type 0 keeps two and
     * any other type keeps one.
     */
    override fun onData(o: Any) {
        val list = o as List<CommandRequest>
        val sceneTypeFragment = target as SceneTypeFragment
        val filteredList = ArrayList<CommandRequest>()
        if (sceneTypeFragment.sceneType == 0) {
            for (item in list as List<CommandRequest>) {
                val commandRequest = item
                val entries = commandRequest.conditions
                if (entries == null || entries.size == 0) {
                    filteredList.add(commandRequest)
                }
            }
        } else {
            for (item2 in list as List<CommandRequest>) {
                val commandRequest = item2
                val entries2 = commandRequest.conditions
                if (entries2 != null && entries2.size > 0) {
                    filteredList.add(commandRequest)
                }
            }
        }
        // An empty result is still published to HomeDeviceHolder before the detached check, so the
        // holder is cleared even when the views are not touched.
        if (filteredList.isEmpty()) {
            if (sceneTypeFragment.sceneType == 0) {
                HomeDeviceHolder.cameraList = filteredList
            } else {
                HomeDeviceHolder.channelList = filteredList
            }
            if (sceneTypeFragment.isDetached()) {
                return
            }
            (sceneTypeFragment.binding!!.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
            (sceneTypeFragment.binding!!.layoutEmpty as RelativeLayout).setVisibility(View.VISIBLE)
            (sceneTypeFragment.binding!!.recyclerView as RecyclerView).setVisibility(View.GONE)
            return
        }
        // With results, views change only while attached, yet the adapter and holder below are
        // updated either way.
        if (!sceneTypeFragment.isDetached()) {
            (sceneTypeFragment.binding!!.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
            (sceneTypeFragment.binding!!.layoutEmpty as RelativeLayout).setVisibility(View.GONE)
            (sceneTypeFragment.binding!!.recyclerView as RecyclerView).setVisibility(View.VISIBLE)
        }
        val sceneHomeAdapter = sceneTypeFragment.sceneHomeAdapter
        if (sceneTypeFragment.sceneType == 0) {
            // Scenes are wrapped in HomeScene so sortScenesBySaved can reorder them by the order
            // string stored under "manual_scene_sort_list", the new order is saved back, and the
            // beans are unwrapped in that order.
            val list2 = ArrayList<HomeScene>(
                CollectionUtils.capacityOf(
                    filteredList,
                    10
                )
            )
            for (bean in filteredList) {
                list2.add(HomeScene(bean))
            }
            // Its return value is discarded; the call stays ahead of the read of
            // SettingsStore.preferences on the next line.
            SettingsStore.getCacheInstance()
            SceneSortUtils.sortScenesBySaved(
                SettingsStore.preferences
                    .getString("manual_scene_sort_list", ""), list2
            )
            SceneSortUtils.saveManualSceneSort(list2)
            val arrayList2 = ArrayList<CommandRequest>(
                CollectionUtils.capacityOf(
                    list2,
                    10
                )
            )
            for (homeScene in list2) {
                arrayList2.add(homeScene.sceneBean)
            }
            sceneHomeAdapter.sceneBeans = arrayList2
        } else {
            // Same wrap, sort, save and unwrap as the other branch, using "auto_scene_sort_list"
            // and saveAutoSceneSort.
            val list4 = ArrayList<HomeScene>(
                CollectionUtils.capacityOf(
                    filteredList,
                    10
                )
            )
            for (bean2 in filteredList) {
                list4.add(HomeScene(bean2))
            }
            SettingsStore.getCacheInstance()
            SceneSortUtils.sortScenesBySaved(
                SettingsStore.preferences
                    .getString("auto_scene_sort_list", ""), list4
            )
            SceneSortUtils.saveAutoSceneSort(list4)
            val arrayList4 = ArrayList<CommandRequest>(
                CollectionUtils.capacityOf(
                    list4,
                    10
                )
            )
            for (homeScene2 in list4) {
                arrayList4.add(homeScene2.sceneBean)
            }
            sceneHomeAdapter.sceneBeans = arrayList4
        }
        // The holder receives the adapter's sorted list rather than filteredList, so both share
        // one list instance.
        if (sceneTypeFragment.sceneType == 0) {
            HomeDeviceHolder.cameraList = sceneTypeFragment.sceneHomeAdapter.sceneBeans
        } else {
            HomeDeviceHolder.channelList = sceneTypeFragment.sceneHomeAdapter.sceneBeans
        }
        sceneTypeFragment.sceneHomeAdapter.notifyDataSetChanged()
    }

    /**
     * Only stops the refresh spinner; the list, empty view and holder keep their previous state.
     */
    override fun onError6(errorCode: String?, errorMsg: String?) {
        val sceneTypeFragment = target as SceneTypeFragment
        if (sceneTypeFragment.isDetached()) {
            return
        }
        (sceneTypeFragment.binding!!.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
    }

    /**
     * Clicks that isFastClick reports are dropped; index 0 opens the operating-mode chooser, 1 to
     * 3 open their pages, and any other index does nothing.
     */
    override fun onIndexClick(i: Int) {
        if (!ClickUtils.isFastClick()) {
            val huntCameraSettingNewActivity = target as HuntCameraSettingNewActivity
            if (i != 0) {
                when (i) {
                    1 -> huntCameraSettingNewActivity.startPage(
                        TakePhotosMgrActivity::class.java,
                        Bundle()
                    )
                    2 -> huntCameraSettingNewActivity.startPage(
                        HuntAlarmMoveActivity::class.java,
                        Bundle()
                    )
                    3 -> huntCameraSettingNewActivity.startPage(
                        HuntSdCardActivity::class.java,
                        Bundle()
                    )
                }
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "MORE_CHOOSE_ONE_SEND_TITLE",
                    huntCameraSettingNewActivity.getString(R.string.device_setting_operating_mode)
                )
                bundle.putString(
                    "MORE_CHOOSE_ONE_SEND_INTRO",
                    huntCameraSettingNewActivity.getString(R.string.device_setting_camera_operatingmode)
                )
                // The chooser receives the data point id as the string "246".
                bundle.putString("MORE_CHOOSE_ONE_DP", "246")
                val workModeArray =
                    huntCameraSettingNewActivity.resources.getStringArray(R.array.hunt_work_mode)
                val arrayList = java.util.ArrayList<KeyValue>()
                // Labels are taken in reverse order: workModeArray[2] carries value 0 and
                // workModeArray[0] carries value 2, so the array needs at least three entries.
                arrayList.add(KeyValue(workModeArray[2], 0, false))
                arrayList.add(KeyValue(workModeArray[1], 1, false))
                arrayList.add(KeyValue(workModeArray[0], 2, false))
                // Exactly the entry whose value equals shotType is checked; for shotType 1 that is
                // workModeArray[1], and a shotType outside 0 to 2 leaves all three unchecked.
                for (i2 in arrayList.indices) {
                    arrayList[i2].setCheck(false)
                    if (arrayList[i2].value == huntCameraSettingNewActivity.deviceParams.shotType) {
                        arrayList[i2].setCheck(true)
                    }
                }
                bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", arrayList)
                huntCameraSettingNewActivity.startPage(MoreChooseOneActivity::class.java, bundle)
            }
        }
    }




    /**
     * Version 3 uses DialogCancelListener(16) and any other version logs and falls back to
     * PermissionRequest(16); a missing "settings_version" makes getInt throw JSONException, and
     * target must be the SettingsSource handed to the parser.
     */
    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): SettingsSnapshot {
        val version = jSONObject.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null
            )
            parser = PermissionRequest(16)
        } else {
            parser = DialogCancelListener(16)
        }
        return parser.parse(target as SettingsSource, jSONObject)
    }

    /**
     * Types 8 and 11 store non-null params and post message 100, ignoring null params or a missing
     * handler; every other type passes p with !!, so a null there throws NullPointerException.
     */
    override fun onDeviceParams(p: DeviceParams?) {
        when (this.type) {
            8 -> {
                val huntPowerOnSetActivity = target as HuntPowerOnSetActivity
                if (huntPowerOnSetActivity.handler == null || p == null) {
                    return
                }
                huntPowerOnSetActivity.mParam = p
                // The params are logged as JSON before the handler is told to refresh.
                FileLogger.info("PrtpDeviceController", GsonUtil.toJson(p as Any))
                if (huntPowerOnSetActivity.handler != null) {
                    huntPowerOnSetActivity.handler!!.sendEmptyMessage(100)
                }
            }
            11 -> {
                val takePhotoActivity = target as TakePhotosMgrActivity
                if (p == null || takePhotoActivity.handler == null) {
                    return
                }
                FileLogger.info("PrtpDeviceController", GsonUtil.toJson(p as Any))
                takePhotoActivity.deviceParams = p
                if (takePhotoActivity.handler != null) {
                    takePhotoActivity.handler!!.sendEmptyMessage(100)
                }
            }
            else -> (target as QuabeNiaDeviceHolder).updateDeviceParams(p!!)
        }

    }

    /**
     * Type 18 posts a PageResultTask on the main thread with 1 for failure, against 0 in
     * PPSuccessHandler; other types only log with the controller's tag.
     */
    override fun PPFailureError(s: String) {
        when (this.type) {
            18 -> FenrofenExecutors.runOnMainThread(PageResultTask(this, s, 1))
            else -> LogHelper.logConcat("--->stopPreview--failed: ", s, (target as CameraController).tag)
        }
    }
    override fun PPSuccessHandler(s: String) {
        when (this.type) {
            18 -> FenrofenExecutors.runOnMainThread(PageResultTask(this, s, 0))
            else -> LogHelper.logConcat("--->stopPreview--success: ", s, (target as CameraController).tag)
        }
    }

    /**
     * Expects a Throwable; the session listener, if one is set, receives the prefixed error text,
     * and the session is reset whether or not a listener exists.
     */
    override fun accept(o: Any) {
        val th = o as Throwable
        val bleSessionManager = target as BleSessionManager
        val str = OooO0o_2.OooOOOO(th, StringBuilder("[auth or token] error! "))
        val sessionListener = bleSessionManager.sessionListener
        if (sessionListener != null) {
            sessionListener.onError(str)
        }
        bleSessionManager.reset()
    }

    /**
     * Every branch reports code -1: 21 and 22 go to DeviceParamCallback2, 23 and 25 to
     * ResultDispatcher, 26 and 28 to IndexedCallback, 27 to SettingCallback, and 24 and all other
     * types to ParamSetCallback2.
     */
    override fun onError(s: String) {
        when (this.type) {
            21 -> (target as DeviceParamCallback2).onError(-1, s)
            22 -> (target as DeviceParamCallback2).onError(-1, s)
            23 -> (target as ResultDispatcher).onError(-1, s)
            24 -> (target as ParamSetCallback2).onError(-1, s)
            25 -> (target as ResultDispatcher).onError(-1, s)
            26 -> (target as IndexedCallback).onError(-1, s)
            27 -> (target as SettingCallback).onError(-1, s)
            28 -> (target as IndexedCallback).onError(-1, s)
            else -> (target as ParamSetCallback2).onError(-1, s)
        }

    }



    /**
     * Logs the failure, then posts what 1004 with obj 0 unless the handler is null or the
     * HuntVersionActivity is finishing or destroyed.
     */
    override fun onFail() {
        FileLogger.debug("prtpUpgrade", "更新失败")
        FileLogger.info("OooO0o", "------>upgrade failed:")
        val upgradeHelper = target as ClientSettings
        if (upgradeHelper.handler == null || (upgradeHelper.activity as HuntVersionActivity).isFinishingOrDestroyed) {
            return
        }
        val obtain = Message.obtain()
        obtain.obj = 0
        obtain.what = 1004
        (upgradeHelper.handler as Handler).sendMessage(obtain)
    }

    /**
     * Every state change is posted on the event bus as IntPairEvent(7, i2), and i is not used;
     * only i2 == 1 is handled further.
     */
    override fun onStateChanged(i: Int, i2: Int) {
        val upgradeHelper = target as ClientSettings
        FileLogger.debug("prtpUpgrade", "更新 状态变更 $i2")
        AppEventBus.getDefault().post(IntPairEvent(7, i2))
        if (i2 == 1) {
            FileLogger.info("OooO0o", "------>upgrade success:")
            // On success with a live activity, the update flag is cleared and that camera info
            // becomes DeviceManager's current one before what 1003 with obj 1 is posted.
            if (upgradeHelper.handler != null
                && !(upgradeHelper.activity as HuntVersionActivity).isFinishingOrDestroyed
            ) {
                (upgradeHelper.cameraInfo as CameraInfo).setUpdateVersion(false)
                DeviceManager.getInstance().cameraInfo =
                    upgradeHelper.cameraInfo as CameraInfo?
                val obtain = Message.obtain()
                obtain.obj = 1
                obtain.what = 1003
                (upgradeHelper.handler as Handler).sendMessage(obtain)
            }
        }
    }

    /**
     * Type 6 posts the camera info as a CameraHolder event and message 3002, with no null check on
     * the handler first.
     */
    override fun onSuccess() {
        when (this.type) {
            6 -> {
                FileLogger.debug("prtpUpgrade", "更新成功")
                val upgradeHelper = target as ClientSettings
                AppEventBus.getDefault().post(CameraHolder(upgradeHelper.cameraInfo as CameraInfo?))
                (upgradeHelper.handler as Handler).sendEmptyMessage(3002)
                // When a new version is known, it is cached under "CACHE_FIRMWARE_VERSION_"
                // extended by StringFormatter.appendSerialNumber for this camera.
                if (upgradeHelper.cameraInfo != null
                    && (upgradeHelper.upgradeInfo as DeviceUpgradeInfo).newVersion != null
                ) {
                    val sb = java.lang.StringBuilder("CACHE_FIRMWARE_VERSION_")
                    PreferenceStore.putString(
                        StringFormatter.appendSerialNumber(
                            upgradeHelper.cameraInfo as CameraInfo,
                            sb
                        ),
                        (upgradeHelper.upgradeInfo as DeviceUpgradeInfo).newVersion
                    )
                }
            }
            // Type 9 posts 2000, but only with a handler and an activity that is not finishing or
            // destroyed.
            9 -> {
                val incidendRecordActivity = target as InncidentRecordActivity
                if (incidendRecordActivity.handler != null) {
                    if (incidendRecordActivity.isFinishingOrDestroyed) {
                        return
                    }
                    incidendRecordActivity.handler!!.sendEmptyMessage(2000)
                }
            }
            10 -> {
                // Type 10 runs UiActionRunnable with selector 5 on the main thread.
                FenrofenExecutors.runOnMainThread(UiActionRunnable(this, 5))
            }
            // Type 12 dismisses loading with argument 0 unless the activity is destroyed.
            12 -> {
                val bellPreviewActivity = target as QuabeNiaPreviewActivity
                if (!bellPreviewActivity.isDestroyed) {
                    bellPreviewActivity.runOnUiThread(
                        QuabeNiaDismissLoadingTask(
                            bellPreviewActivity,
                            0
                        )
                    )
                }
            }
            else -> (target as ResultListener).onSuccess()
        }

    }


    /**
     * File transfer progress is only logged; the UI is told only about device upgrade progress.
     */
    override fun onTransferProgress(i: Int) {
        FileLogger.debug("prtpUpgrade", "发送文件进度 $i")
    }

    /**
     * Progress up to 100 is posted as what 1009 with the percentage in obj; for a value such as
     * 150 the message is still sent, with what left at 0 and obj null.
     */
    override fun onUpgradeProgress(i: Int) {
        FileLogger.debug("prtpUpgrade", "设备更新进度 $i")
        val upgradeHelper = target as ClientSettings
        if (upgradeHelper.handler == null || (upgradeHelper.activity as HuntVersionActivity).isFinishingOrDestroyed) {
            return
        }
        val obtain = Message.obtain()
        if (i <= 100) {
            obtain.obj = i
            obtain.what = 1009
        }
        (upgradeHelper.handler as Handler).sendMessage(obtain)
    }

    /**
     * Each of the four setters applies its value to every LoadingLayout in the set, so one call
     * updates every registered layout together.
     */
    override fun setLastUpdatedLabel(charSequence: CharSequence) {
        for (loadingLayout in target as HashSet<LoadingLayout>) {
            loadingLayout.setLastUpdatedLabel(charSequence)
        }
    }

    override fun setLoadingDrawable(drawable: Drawable) {
        for (loadingLayout in target as HashSet<LoadingLayout>) {
            loadingLayout.setLoadingDrawable(drawable)
        }
    }

    override fun setPullLabel(charSequence: CharSequence) {
        for (loadingLayout in target as HashSet<LoadingLayout>) {
            loadingLayout.setPullLabel(charSequence)
        }
    }

    override fun setRefreshingLabel(charSequence: CharSequence) {
        for (loadingLayout in target as HashSet<LoadingLayout>) {
            loadingLayout.setRefreshingLabel(charSequence)
        }
    }

    /**
     * Type 16 expects target to be a ByteArray and prints it with a fixed id of 0; every other
     * type uses the default Object form.
     */
    override fun toString(): String {
        return when (this.type) {
            16 -> "BleManufacturer{id=" + 0 + ", data=" + Arrays.toString(target as ByteArray) + '}'
            else -> super.toString()
        }
    }
}
