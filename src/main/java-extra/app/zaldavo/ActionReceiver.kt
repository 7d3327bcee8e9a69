package app.zaldavo

import analytics.upload.Flags
import analytics.upload.AppLogger as Logger
import analytics.upload.MeasurementCore
import analytics.upload.TaskScheduler as SessionComponent
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Message
import com.elvifen.module_add_device.view.lock.PalmVeinCollectPrepareActivity
import com.google.android.gms.internal.measurement.oO0000O
import app.device.JsonListParser
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import androidx.work.Logger as TrackerLogger
import org.json.JSONException
import app.hunting.listener.TaskRunnable
import tracker.AiSettingHolder
import tracker.BatteryLowTracker
import app.util.CloudBindPresenter
import tracker.StorageLowTracker

/**
 * Second copy of ActionReceiver, outside the build: the kinds that no file constructs (0, the
 * ZaldaVo call receiver, which calls a screen method that doesn't exist; 11, the palm-vein screen's
 * Bluetooth receiver; 24, WorkManager's battery and storage constraint trackers, on a tracker
 * package that exists nowhere) and the measurement SDK's app receiver (the MeasurementCore
 * constructor and the else branch), which only analytics/upload constructs.
 */
class ActionReceiver : BroadcastReceiver {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * This constructor fixes kind 29 and stores the core. Kind 29 has no case of its own, so it
     * falls through to the else branch, which casts target to MeasurementCore.
     */
    constructor(core: MeasurementCore) : super() {
        kind = 29
        this.target = core
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when(kind){
            0 -> {
                FileLogger.info(
                    "ZaldaVo",
                    "ZaldaVo-CallReceiver--"
                )
                // This needs a non-null intent with extras; otherwise the !! assertions throw. A
                // missing bellInfo goes to SafeJsonObject as null, and parse errors end in the
                // JSONException log below.
                var bellInfo: String? = intent!!.extras!!.getString("bellInfo")
                CommonHelper.sendConcat(
                    "ZaldaVo-CallReceiver-- ",
                    bellInfo,
                    "ZaldaVo"
                )
                try {
                    var jo: SafeJsonObject = SafeJsonObject(bellInfo, 0)
                    var receiveInfo = JsonListParser.parseCameraInfo(jo)
                    // There are three exclusive cases. If the payload has acceptUser, the call was
                    // answered somewhere. If the msgID matches, this is an update to the current
                    // ring. If the serial number differs, another device is ringing. A payload
                    // with none of these is ignored.
                    if(jo.has("acceptUser")){
                        var deviceId = receiveInfo.deviceID
                        var currentDeviceId = (target as ZaldaVoPresenter).deviceInfo.deviceID
                        // When this screen's own device was answered elsewhere, the call screen
                        // closes. When a different doorbell was answered, the activity is only
                        // told about it.
                        if(deviceId.equals(currentDeviceId)){
                            FileLogger.info(
                                "ZaldaVo",
                                "ZaldaVo-CallReceiver-当前门铃被接听"
                            )
                            (target as ZaldaVoPresenter).hostActivity.finish()
                        }else{
                            FileLogger.info(
                                "ZaldaVo",
                                "ZaldaVo-CallReceiver-另一台门铃被接听"
                            )
                            (target as ZaldaVoPresenter).hostActivity.onOtherBellAnswered()
                        }
                    }else if(jo.optString("msgID") == (target as ZaldaVoPresenter).bellMsg.optString("msgID")){
                        var imgUrl: String? = (target as ZaldaVoPresenter).bellMsg.getString("imgUrl")
                        // The image URL is filled in only once. If the stored message already has
                        // a non-empty imgUrl, later payloads with the same msgID do not replace
                        // it.
                        if(imgUrl == null || imgUrl == ""){
                            imgUrl = jo.getString("imgUrl")
                            if(imgUrl != null && imgUrl != ""){
                                var msg: Message = Message.obtain()
                                msg.obj = imgUrl
                                // What 4101 carries is the image URL string. What 4100 below
                                // carries is the full JSON object of the new ring.
                                msg.what = 4101
                                if((target as ZaldaVoPresenter).handler != null){
                                    FileLogger.info(
                                        "ZaldaVo",
                                        "ZaldaVo-CallReceiver-更新图片"
                                    )
                                    (target as ZaldaVoPresenter).handler.sendMessage(msg)
                                }
                            }
                        }

                    }else if(!receiveInfo.snNum.equals((target as ZaldaVoPresenter).deviceInfo.snNum)){
                        (target as ZaldaVoPresenter).bellMsg = jo
                        var msg: Message = Message.obtain()
                        msg.obj = jo
                        msg.what = 4100
                        if((target as ZaldaVoPresenter).handler != null){
                            FileLogger.info(
                                "ZaldaVo",
                                "ZaldaVo-CallReceiver-另一台设备来电"
                            )
                            (target as ZaldaVoPresenter).handler.sendMessage(msg)
                        }
                    }
                }catch (e: JSONException) {
                    FileLogger.logError(
                        ActionReceiver::class.java.name,
                        e.message
                    )
                }
            }
            11 ->{
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultValue = PalmVeinCollectPrepareActivity.defaultValue
                    (target as PalmVeinCollectPrepareActivity).refreshPermissionStatus()
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        (target as PalmVeinCollectPrepareActivity).requestBluetoothPermissions()
                    }
                }
            }
            24 -> {
                // the holder's type selects which broadcasts it tracks: charging, battery level or storage
                when ((target as AiSettingHolder).type) {
                    0 -> {
                        // The elvis return stops handling on a null action before anything is
                        // logged.
                        val action: String? = intent!!.action ?: return
                        TrackerLogger.get().debug(CloudBindPresenter.TAG, "Received $action")
                        when (action) {
                            Intent.ACTION_POWER_CONNECTED, BatteryManager.ACTION_CHARGING -> (target as AiSettingHolder).setState(true)
                            Intent.ACTION_POWER_DISCONNECTED, BatteryManager.ACTION_DISCHARGING -> (target as AiSettingHolder).setState(false)
                            else -> {
                            }
                        }
                    }
                    1 -> {
                        if (intent!!.action == null) {
                            return
                        }
                        TrackerLogger.get().debug(BatteryLowTracker.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.BATTERY_LOW" -> (target as AiSettingHolder).setState(false)
                            "android.intent.action.BATTERY_OKAY" -> (target as AiSettingHolder).setState(true)
                            else -> {
                            }
                        }
                    }
                    else -> {
                        if (intent!!.action == null) {
                            return
                        }
                        TrackerLogger.get().debug(StorageLowTracker.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_OK" -> (target as AiSettingHolder).setState(true)
                            "android.intent.action.DEVICE_STORAGE_LOW" -> (target as AiSettingHolder).setState(false)
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                val measurementCore: MeasurementCore = target as MeasurementCore
                // Null intents and null actions are logged as warnings and ignored, so only the
                // two named measurement actions do any work here.
                if (intent == null) {
                    val logger: Logger = measurementCore.logger
                    MeasurementCore.requireInitializedComponent(logger)
                    logger.warnLogger.log("App receiver called with null intent")
                    return
                }
                val action = intent.getAction()
                if (action == null) {
                    val logger: Logger = measurementCore.logger
                    MeasurementCore.requireInitializedComponent(logger)
                    logger.warnLogger.log("App receiver called with null action")
                    return
                }
                val str: String
                // The branch switches on the action's hash first and then confirms with equals. A
                // different string with the same hash therefore still reaches the unknown-action
                // warning instead of being treated as a known action.
                when (action.hashCode()) {
                    -1928239649 -> {
                        str = "com.google.android.gms.measurement.TRIGGERS_AVAILABLE"
                        if (action.equals(str)) {
                            oO0000O.OooO00o()
                            // When the triggers flag is off, the broadcast is dropped without any
                            // log line. The call above still runs first, whatever the flag says.
                            if (!measurementCore.configStore.getBooleanFlag(
                                    null,
                                    Flags.TRIGGERS_FLAG
                                )
                            ) {
                                return
                            }
                            val logger2: Logger = measurementCore.logger
                            MeasurementCore.requireInitializedComponent(logger2)
                            logger2.verboseLogger.log("App receiver notified triggers are available")
                            val sessionComponent: SessionComponent = measurementCore.sessionComponent
                            MeasurementCore.requireInitializedComponent(sessionComponent)
                            // The work runs on the session component's worker thread, not inside
                            // onReceive. Each component is checked as initialized before its
                            // logger or worker is used.
                            sessionComponent.executeOnWorker(TaskRunnable(measurementCore, 12))
                            return
                        }
                        val logger4: Logger = measurementCore.logger
                        MeasurementCore.requireInitializedComponent(logger4)
                        logger4.warnLogger.log("App receiver called with unknown action")
                        return
                    }
                    1279883384 -> {
                        str = "com.google.android.gms.measurement.BATCHES_AVAILABLE"
                        if (action.equals(str)) {
                            val logger2: Logger = measurementCore.logger
                            MeasurementCore.requireInitializedComponent(logger2)
                            logger2.verboseLogger.log("[sgtm] App Receiver notified batches are available")
                            val sessionComponent: SessionComponent = measurementCore.sessionComponent
                            MeasurementCore.requireInitializedComponent(sessionComponent)
                            // Unlike the triggers branch, this task is built with the receiver
                            // itself rather than the core. No flag gates this path.
                            sessionComponent.executeOnWorker(TaskRunnable(this, 11))
                            return
                        }
                        val logger4: Logger = measurementCore.logger
                        MeasurementCore.requireInitializedComponent(logger4)
                        logger4.warnLogger.log("App receiver called with unknown action")
                        return
                    }
                    else -> {
                        val logger4: Logger = measurementCore.logger
                        MeasurementCore.requireInitializedComponent(logger4)
                        logger4.warnLogger.log("App receiver called with unknown action")
                        return
                    }
                }

            }
        }
    }
}
