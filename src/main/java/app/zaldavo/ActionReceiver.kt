/*
 * Routes many kinds of system and app broadcasts through one BroadcastReceiver class. The integer
 * kind picks which branch of onReceive runs, and target holds the object that branch casts and
 * calls into. Most branches watch Bluetooth adapter state changes and, once the adapter comes on,
 * ask their screen to refresh a permission view or request Bluetooth permissions. Others switch
 * speaker and SCO audio on headset changes, and handle pay and login results, screen-off and
 * unlock events during voice playback, a JSON property refresh, Wi-Fi state and a bell call
 * payload. Every branch casts target without checking, so an instance must be built with the kind
 * that matches its target's type.
 */
package app.zaldavo

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.AudioTrack
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import androidx.core.provider.OooO0o_2
import broadcast.BroadcastHandler
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.elvifen.module_add_device.view.BleDeviceAndWifiScanActivity
import com.elvifen.module_add_device.view.BleSearchDeviceActivity
import com.elvifen.module_add_device.view.BleSearchDeviceFragment
import com.elvifen.module_add_device.view.BleSearchFragmentCallbacks
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.elvifen.module_add_device.view.RouterWiFiActivity
import com.elvifen.module_add_device.view.ScanAndBleAddDeviceActivity
import com.elvifen.module_add_device.view.ScanCodeResultShowActivity
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.elvifen.module_add_device.view.lock.FingerprintCollectPrepareActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity
import com.dormelin.weeye.view.activity.setting.CloudPlanCallback2
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity2
import com.dormelin.weeye.view.activity.setting.WifiConnectGuideActivity
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity
import com.dormelin.weeye.view.activity.user.LoginActivity
import com.dormelin.weeye.view.fragment.HomeDeviceFragment
import com.dormelin.weeye.view.fragment.IpDevicesFragment
import app.device.CameraSearcher
import app.device.FileLogger
import event.BellCallDispatcher
import app.TextHolderG
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.callback11.DeviceManager
import org.json.JSONException
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.WifiConnector
import app.dispatch6.PlaybackStopCallback as JsBridge
import app.dispatch6.VoiceMailHolder
import app.core.helper.WifiHelper as BleSessionState

/**
 * Each instance serves one caller: kind is fixed at construction, while target stays publicly
 * reassignable through its field.
 */
class ActionReceiver : BroadcastReceiver {
    /**
     * Branch selector read by onReceive; a value with no matching branch, such as 11 or 24, makes
     * onReceive return without doing anything.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen branch casts to its own expected type, for example AddSeriesTypeActivity
     * for kind 2 or WifiConnector for kind 28; a target of another type throws ClassCastException
     * on the first delivery that reaches the cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * The no-argument form leaves target null and selects kind 27, the bell call branch.
     */
    constructor() : super() {
        kind = 27
    }

    /**
     * Pairs a target with the kind whose branch knows how to cast it; registering and
     * unregistering the instance is left to the caller.
     */
    constructor(t: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = t
    }

    /**
     * Dispatches on kind first; the intent's action is checked inside each branch, so a receiver
     * registered for several actions filters them itself. Kinds 1 and 25 never read the intent,
     * while every other branch dereferences it with !!.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when(kind){
            // Kind 1 ignores the intent and its action and forwards every delivery to the handler.
            1 -> {
                (target as BroadcastHandler).onBroadcast()

            }
            // Kind 2 refreshes the permission dialog on every adapter state change and requests
            // BLE permissions only when the state extra equals 12; a missing extra reads as 0, so
            // that delivery only refreshes the dialog.
            2 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultValue = AddSeriesTypeActivity.typeRank
                    (target as AddSeriesTypeActivity).refreshPermissionDialog()
                    if (blueState == 12) {
                        (target as AddSeriesTypeActivity).requestBlePermissions()
                    }
                }
            }
            // Kind 3 follows the kind 2 pattern for the server-driven series screen, and writes a
            // log line just before the permission request.
            3 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultResultCode  = AddSeriesTypeByServerActivity.DEFAULT_RESULT_CODE
                    (target as AddSeriesTypeByServerActivity).refreshPermissionDialog()
                    if (blueState == 12) {
                        FileLogger.info("get----", "3")
                        (target as AddSeriesTypeByServerActivity).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 4 reacts to both the on and the off transition for the combined BLE and Wi-Fi
            // scan screen; intermediate states such as turning on or turning off match neither
            // case and are ignored.
            4 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        BluetoothAdapter.STATE_ON -> {
                            Log.e(
                                (target as BleDeviceAndWifiScanActivity).className,
                                "onReceive: onnnnnnnnnnnn"
                            )
                            // The BLE permission request is repeated only while the screen state is
                            // 0. An Off event is only logged.
                            if ((target as BleDeviceAndWifiScanActivity).state == 0) {
                                (target as BleDeviceAndWifiScanActivity).requestBlePermission()
                            }
                        }
                        BluetoothAdapter.STATE_OFF ->                         //蓝牙关闭的广播
                            Log.e(
                                (target as BleDeviceAndWifiScanActivity).className,
                                "onReceive: fffffffffffff"
                            )
                    }
                }
            }
            // Kind 5 acts only on the on state and only while scanState is 0; the APN info is
            // loaded before the permission request, and that order is kept.
            5 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    // Any other adapter state, including off, leaves this screen untouched.
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        //蓝牙开启的广播
                        if ((target as BleSearchDeviceActivity).scanState == 0) {
                            (target as BleSearchDeviceActivity).loadApnInfo()
                            (target as BleSearchDeviceActivity).requestBlePermissions()
                        }
                    }
                }
            }
            // Kind 6 serves the search fragment; the off state only writes a log entry and leaves
            // the fragment's state as it is.
            6 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        BluetoothAdapter.STATE_ON -> {
                            //蓝牙开启的广播
                            if ((target as BleSearchDeviceFragment).viewState == 0) {
                                // The API token is requested only when none is held yet. The
                                // permission request follows either way.
                                if ((target as BleSearchDeviceFragment).selectedName == null) {
                                    // The callback wraps this same fragment instance, so the token
                                    // result is delivered back to the fragment that triggered the
                                    // request.
                                    DeviceManager.getInstance().getApiToken(BleSearchFragmentCallbacks((target as BleSearchDeviceFragment)))
                                }
                                (target as BleSearchDeviceFragment).requestBlePermissions()
                            }
                        }
                        BluetoothAdapter.STATE_OFF ->                         //蓝牙关闭的广播
                            FileLogger.info(
                                "BleSearchDeviceFragment",
                                "ble close by user!"
                            )
                    }
                }
            }
            // Kind 7 follows the kind 2 pattern on the router Wi-Fi screen: Bluetooth views are
            // updated on each state change, and permissions are requested only when the state
            // equals 12.
            7 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultValue = RouterWiFiActivity.MODE_NONE
                    (target as RouterWiFiActivity).updateBluetoothViews()
                    if (blueState == 12) {
                        (target as RouterWiFiActivity).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 8 follows the same pattern on the scan-and-BLE add screen, updating the
            // permission view before any request.
            8 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultValue = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
                    (target as ScanAndBleAddDeviceActivity).updatePermissionView()
                    if (blueState == 12) {
                        (target as ScanAndBleAddDeviceActivity).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 9 ignores every state other than on and then only requests permissions; no view
            // refresh happens for this screen.
            9 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        //蓝牙开启的广播
                        val defaultMode = ScanCodeResultShowActivity.DEFAULT_MODE
                        (target as ScanCodeResultShowActivity).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 10 refreshes the fingerprint screen's permission dialog on every state change
            // and compares against STATE_ON before requesting permission.
            10 -> {
                var action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val modeNone = FingerprintCollectPrepareActivity.MODE_NONE
                    (target as FingerprintCollectPrepareActivity).refreshPermissionDialog()
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        (target as FingerprintCollectPrepareActivity).requestBluetoothPermission()
                    }
                }
            }
            // Kind 12 handles two actions for the live view screen: a wired headset plug event and
            // a Bluetooth headset connection change.
            12 -> {
                var action = intent!!.action
                // The plug intent's "state" extra is 1 when a headset is plugged in. A state of 1
                // turns the speakerphone off, and any other value, such as 0 on unplug, turns it
                // on; without the extra nothing changes.
                if (Intent.ACTION_HEADSET_PLUG == action) {
                    //插拔耳机
                    if (intent.hasExtra("state")) {
                        (target as ZaldaVoActivity).setSpeakerphone(intent.getIntExtra("state", 0) != 1)
                    }
                }
                // Only the adapter's current headset profile state is read, not this intent's own
                // extras, so the speaker follows whatever the adapter reports at delivery time.
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // From Android 12 on, reading profile connection state needs the
                    // BLUETOOTH_CONNECT runtime grant; without it the branch returns and the
                    // speaker setting stays as it was.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(
                                (target as ZaldaVoActivity),
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                    }
                    // Disconnected routes audio to the speaker and connected takes it off;
                    // connecting and disconnecting states change nothing, so a later broadcast
                    // decides.
                    if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        (target as ZaldaVoActivity).setSpeakerphone(true)
                    } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(
                            BluetoothProfile.HEADSET
                        )
                    ) {
                        (target as ZaldaVoActivity).setSpeakerphone(false)
                    }
                }
            }
            // Kind 13 repeats kind 12 for the cloud short video screen and also drives the
            // Bluetooth SCO link along with the speaker.
            13 -> {
                var action = intent!!.action
                if (Intent.ACTION_HEADSET_PLUG == action) {
                    //插拔耳机
                    if (intent.hasExtra("state")) {
                        (target as CloudShortVideoActivity).setSpeakerphone(intent.getIntExtra("state", 0) != 1)
                    }
                }
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(
                                (target as CloudShortVideoActivity),
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                    }
                    if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        (target as CloudShortVideoActivity).setSpeakerphone(true)
                        // On disconnect the SCO flag is cleared and the SCO link stopped after the
                        // speaker is switched on; a null AudioManager skips only this step, and
                        // the speaker change still stands.
                        val am: AudioManager? =
                            (target as CloudShortVideoActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am != null) {
                            am.setBluetoothScoOn(false)
                            am.stopBluetoothSco()
                        }
                    } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(
                            BluetoothProfile.HEADSET
                        )
                    ) {
                        (target as CloudShortVideoActivity).setSpeakerphone(false)
                        // On connect the speaker is switched off first, then the SCO flag is set
                        // and the SCO link started, so call audio can use the headset.
                        val am: AudioManager? =
                            (target as CloudShortVideoActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am != null) {
                            am.setBluetoothScoOn(true)
                            am.startBluetoothSco()
                        }
                    }
                }
            }
            // Kind 14 is the kind 13 logic for the AI summary video screen, calling setSpeakerMode
            // instead of setSpeakerphone.
            14 -> {
                var action = intent!!.action
                if (Intent.ACTION_HEADSET_PLUG == action) {
                    //插拔耳机
                    if (intent.hasExtra("state")) {
                        (target as AiSummaryVideoActivity).setSpeakerMode(intent.getIntExtra("state", 0) != 1)
                    }
                }
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(
                                (target as AiSummaryVideoActivity),
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                    }
                    // Same decision as in kind 13: disconnected turns speaker mode on and stops
                    // SCO, and connected turns it off and starts SCO.
                    if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        (target as AiSummaryVideoActivity).setSpeakerMode(true)
                        val am: AudioManager? =
                            (target as AiSummaryVideoActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am != null) {
                            am.setBluetoothScoOn(false)
                            am.stopBluetoothSco()
                        }
                    } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(
                            BluetoothProfile.HEADSET
                        )
                    ) {
                        (target as AiSummaryVideoActivity).setSpeakerMode(false)
                        val am: AudioManager? =
                            (target as AiSummaryVideoActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am != null) {
                            am.setBluetoothScoOn(true)
                            am.startBluetoothSco()
                        }
                    }
                }
            }
            // Kind 15 takes the pay result for the cloud plan screen; the result code lives in the
            // extras, and a delivery without a bundle leaves the pending order untouched.
            15 -> {
                var action = intent!!.action
                if ("fenrofen.user.wechart.pay" == action) {
                    var bundle = intent.extras
                    if (bundle != null) {
                        val errCode = bundle.getInt("code", 0)
                        // Code 0 is treated as success, -2 as a user cancel and any other value,
                        // such as -1, as a failure; both non-success paths close the order and
                        // clear pendingText.
                        if (errCode == 0) {
                            // pendingText holds the goods ID of the order in progress; on the
                            // success path it is not cleared here.
                            val goodsId = (target as CloudPlanActivity).pendingText
                            (target as CloudPlanActivity).showLoading(true)
                            // The discount ID is taken before capturePayment so that the same
                            // discount is sent with the result query.
                            val discountId = CommonUtils.getDiscountId(0, true)
                            // The callback is built from the screen and 1, so the capture result
                            // is reported back to this CloudPlanActivity.
                            DeviceManager.getInstance()
                                .capturePayment(0, goodsId, (target as CloudPlanActivity).payType, discountId,
                                    CloudPlanCallback2(
                                        (target as CloudPlanActivity),
                                        1
                                    )
                                )
                        } else if (errCode == -2) {
                            // The goods ID is read before pendingText is cleared; reversing those
                            // two steps would close the order with an empty ID.
                            CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                            val goodsId = (target as CloudPlanActivity).pendingText
                            DeviceManager.getInstance().closeOrder((target as CloudPlanActivity).payType, 0, goodsId, DeviceSettingCallback(4))
                            (target as CloudPlanActivity).pendingText = ""
                        } else {
                            CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                            val goodsId = (target as CloudPlanActivity).pendingText
                            DeviceManager.getInstance().closeOrder((target as CloudPlanActivity).payType, 0, goodsId, DeviceSettingCallback(4))
                            (target as CloudPlanActivity).pendingText = ""
                        }
                    }
                }
            }
            // Kind 16 follows the kind 2 pattern for the device info screen.
            16 ->{
                val action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    val defaultValue = DeviceInfoActivity.PERMISSIONS
                    (target as DeviceInfoActivity).refreshPermissionDialog()
                    if (blueState == 12) {
                        (target as DeviceInfoActivity).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 17 stops and restarts voice mail playback on the leave message screen around
            // screen-off and unlock.
            17 -> {
                val action = intent!!.action
                if (Intent.ACTION_USER_PRESENT == action) {
                    // The presenter supplies both the playing flag and the file path used to
                    // restart audio.
                    val holder: VoiceMailHolder = (target as LeaveMessageActivity).presenter
                    // On unlock, playback restarts from the holder's file path only if the holder
                    // still reports playing, and a new player wrapping the holder is set on the
                    // shared searcher.
                    if (holder.playing) {
                        holder.playing = true
                        CameraSearcher.getDefaultInstance().startAudio(holder.filePath)
                        CameraSearcher.getDefaultInstance().player = JsBridge(
                            holder,
                            0
                        )
                    }
                } else if (Intent.ACTION_SCREEN_OFF == action && (target as LeaveMessageActivity).presenter.playing) {
                    val searcher = CameraSearcher.getDefaultInstance()
                    // The static defaultInstance is checked before the searcher's listener is
                    // read.
                    if (CameraSearcher.defaultInstance != null) {
                        // Only a non-null listener, cast to AudioTrack, leads to the stop: the
                        // thread stored in the searcher's target is interrupted if present, and
                        // the listener is then set to null.
                        if ((searcher.listener as AudioTrack?) != null) {
                            val thread = searcher.target as Thread?
                            if (thread != null) {
                                thread.interrupt()
                            }
                            searcher.listener = null
                        }
                    }
                }
            }
            // Kind 18 mirrors kind 17 for the second leave message screen, acting on its own
            // presenter through the same shared CameraSearcher instance.
            18 -> {
                val action = intent!!.action
                if (Intent.ACTION_USER_PRESENT == action) {
                    val holder: VoiceMailHolder = (target as LeaveMessageActivity2).presenter
                    if (holder.playing) {
                        holder.playing = true
                        CameraSearcher.getDefaultInstance().startAudio(holder.filePath)
                        CameraSearcher.getDefaultInstance().player = JsBridge(
                            holder,
                            0
                        )
                    }
                } else if (Intent.ACTION_SCREEN_OFF == action && (target as LeaveMessageActivity2).presenter.playing) {
                    val searcher = CameraSearcher.getDefaultInstance()
                    if (CameraSearcher.defaultInstance != null) {
                        if ((searcher.listener as AudioTrack?) != null) {
                            val thread = searcher.target as Thread?
                            if (thread != null) {
                                thread.interrupt()
                            }
                            searcher.listener = null
                        }
                    }
                }
            }
            // Kind 19 requests Bluetooth permission on the Wi-Fi guide screen once the adapter
            // reports on; other states are ignored.
            19 -> {
                val action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        val defaultCode = WifiConnectGuideActivity.DEFAULT_CODE
                        (target as WifiConnectGuideActivity).requestBluetoothPermission()
                    }
                }
            }
            // Kind 20 passes the JSON carried in the "mqttData" extra to the network diagnostic
            // screen.
            20 -> {
                val action = intent!!.action
                if ("fenrofen.device.refresh.property" == action) {
                    val mqttData = intent.getStringExtra("mqttData")
                    try {
                        val jo: SafeJsonObject = SafeJsonObject(mqttData, 0)
                        // Example: a payload whose items object holds key "1007" with a value of 3
                        // calls updateSignalIcon(3); without that key the icon is not touched.
                        val items: SafeJsonObject = jo.optSafeJSONObject("items")
                        if (items.has("1007")) {
                            //网络信号
                            val signal: Int =
                                items.optSafeJSONObject("1007").optInt("value")
                           (target as NetworkDiagnosticActivity).updateSignalIcon(signal)
                        }
                    } catch (e: JSONException) {
                        // A payload that fails to parse is only printed, and the screen keeps its
                        // last icon.
                        e.printStackTrace()
                    }
                }
            }
            // Kind 21 passes the login authorization code from the extras to the login presenter.
            21 -> {
                val action = intent!!.action
                if ("fenrofen.user.wechart.login" == action) {
                    val bundle = intent.extras
                    if (bundle != null) {
                        // A missing "code" extra becomes an empty string, which is still passed
                        // on; 3 and the empty strings are fixed arguments of requestVerifyCode.
                        val errCode: String? = bundle.getString("code", "")
                        (target as LoginActivity).loginPresenter.requestVerifyCode(
                            errCode,
                            "",
                            3,
                            "",""
                        )
                    }
                }
            }
            // Kind 22 serves the home device list fragment.
            22 -> {
                val action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        // The fragment's network receiver is unregistered only when both the
                        // activity and the receiver exist, then the field is set to null. Without
                        // that null, a later pass would unregister it again, and
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered.
                        if ((target as HomeDeviceFragment).activity != null && (target as HomeDeviceFragment).networkReceiver != null) {
                            (target as HomeDeviceFragment).activity!!.unregisterReceiver((target as HomeDeviceFragment).networkReceiver)
                            (target as HomeDeviceFragment).networkReceiver = null
                        }
                        FileLogger.info("checkBlePermission", "btOn")
                        // pendingCamera is the device waiting for Bluetooth; with none pending
                        // only the log line is written.
                        val camera: CameraInfo? = (target as HomeDeviceFragment).pendingCamera
                        if (camera != null) {
                            (target as HomeDeviceFragment).requestBluetoothPermission(camera)
                        }
                    }
                }
            }
            // Kind 23 requests permissions on the IP device list when the adapter turns on.
            23 -> {
                val action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        (target as IpDevicesFragment).requestBluetoothPermissions()
                    }
                }
            }
            // Kind 25 ignores the intent: it wakes any thread waiting on the Wi-Fi helper's lock,
            // then unregisters that helper's scan receiver.
            25 -> {
                // notifyAll must run while holding the monitor of the same object, or it throws
                // IllegalMonitorStateException; the cast to java.lang.Object is what exposes
                // notifyAll from Kotlin.
                synchronized((target as BleSessionState).lock) {
                    FileLogger.info("WifiTools", "scanWifi notifyAll")
                    ((target as BleSessionState).lock as java.lang.Object).notifyAll()
                }
                // The scan receiver is removed only after the wakeup, using the context this
                // delivery arrived with.
                context.unregisterReceiver((target as BleSessionState).scanReceiver)
            }
            // Kind 26 requests BLE permissions on the hunt search screen once the adapter reports
            // on.
            26 -> {
                val action = intent!!.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    //状态改变的广播
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        //蓝牙开启的广播
                        val defaultValue = HuntBleSearchActivity.DEFAULT_VALUE
                        (target as HuntBleSearchActivity).requestBlePermissions()
                    }
                }
            }
            // Kind 27 handles a bell call, and only when CommonHelper.checkFlag() returns true and
            // the intent carries extras.
            27 -> {
                if (CommonHelper.checkFlag() && intent!!.extras != null) {
                    // The lock combines a dim screen lock with ACQUIRE_CAUSES_WAKEUP so that
                    // acquiring it turns the screen on, and the acquire is given a 10000 ms
                    // timeout.
                    var pm: PowerManager =
                        context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    @Suppress("DEPRECATION")
                    var wakeLock: PowerManager.WakeLock = pm.newWakeLock(
                        (PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP),
                        "bright"
                    )
                    //点亮屏幕
                    wakeLock.acquire(10000L)
                    wakeLock.release()
                    var bellInfo: String? =
                        intent.extras!!.getString("bellInfo")
                    // TextUtils.isEmpty skips both a null and an empty bellInfo, so no event is
                    // dispatched for either.
                    if (!TextUtils.isEmpty(bellInfo)) {
                        OooO0o_2.OooOoOO("ZaldaVoReceiver onReceive bellInfo : ", bellInfo, "wwk")
                        // The bell info text is wrapped in a TextHolderG and handed to the
                        // dispatcher held in target.
                        val dispatcher = target as BellCallDispatcher
                        val event = TextHolderG()
                        event.text = bellInfo
                        dispatcher.dispatch(event)
                    }
                }

            }
            // Kind 28 watches Wi-Fi network state for the connector held in target.
            28 -> {
                val connector = target as WifiConnector
                intent!!.action!!.equals(WifiManager.RSSI_CHANGED_ACTION)
                if (intent.action!!.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    //网络状态发生了改变
                    val info: NetworkInfo = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo
                    // Only the CONNECTED state does any work; DISCONNECTED and other states such
                    // as CONNECTING fall through.
                    if (info.state != NetworkInfo.State.DISCONNECTED) {
                        if (info.state == NetworkInfo.State.CONNECTED) {
                            connector.wifiInfo = connector.wifiManager.connectionInfo
                            // The platform can report an SSID wrapped in double quotes, so quotes
                            // are stripped before comparing: "\"Cam_01\"" becomes Cam_01 and
                            // matches a targetSsid of Cam_01.
                            val name: String = connector.wifiInfo.ssid.replace("\"", "")
                            if (connector.connectListener != null && name == connector.targetSsid) {
                                // The listener gets the SSID as reported, quotes included, and is
                                // cleared right after, so a later connected event cannot report
                                // success a second time.
                                connector.connectListener!!.onSuccess(connector.wifiInfo.ssid)
                                connector.connectListener = null
                            }
                        }
                    }
                }
                // Scan results only produce a log line here.
                if (intent.action!!.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    Log.i("wifiReceiver", "apconnect--扫描结果出来了")
                }

            }
        }
    }
}
