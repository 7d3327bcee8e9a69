/*
 * A Runnable that picks one fixed step by the integer action it was built with. Most codes read a
 * static field of some activity class and then call DeviceRefresher.notifyResult with true and the
 * SessionManager instance. Codes 19 and 20 connect the MQTT link through PlayerManager with the
 * application instance, and code 13 opens the main activity route through ARouter. Code 9 calls
 * the lifecycle tracker's OooO0O0, and codes 0, 15 and 18 start nothing. The class keeps no
 * mutable fields, so one instance behaves the same on every run.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import app.dispatch6.ChannelHolder
import com.elvifen.module_add_device.view.AddCameraSuccessActivity
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferReceiveActivity
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity
import com.dormelin.weeye.view.activity.setting.JingleUnbindChannelActivity
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2
import com.snail.collie.startup.`LauncherTracker$activityLifecycleCallbacks$1`
import app.callback11.DeviceManager as PlayerManager
import app.devicesetup.adapter.CommonHelper as DeviceRefresher
import com.alibaba.android.arouter.launcher.ARouter
import app.EventBus as SessionManager
import app.util.CommonUtils3

/**
 * action is read only in run, and its when branch decides the whole effect; it cannot change after
 * construction.
 */
class OooOOO0_2(val action: Int) : Runnable {

    private fun clearState() {
    }

    private fun resetState() {
    }

    /**
     * All three arguments are ignored and action becomes 18, whose branch returns at once, so
     * running such an instance has no effect.
     */
    constructor(channelHolder: ChannelHolder?, i: Int, str: String?) : this(18)

    override fun run() {
        when (this.action) {
            0 -> {
            }
            // Codes 1 to 8, 21, 23 and the else branch differ only in which static field they
            // read; each one then calls notifyResult(true, SessionManager.getInstance()).
            1 -> {
                val requestCode = AddCameraSuccessActivity.requestCode
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
            }
            2 -> {
                val requestCode = AddDeviceSetRoomActivity.DEFAULT_FLAG
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            3 -> {
                val requestCode = CameraSettingActivity.DEFAULT_STATE
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            4 -> {
                val requestCode = CameraSettingNewActivity.DEFAULT_FLAG
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            5 -> {
                val permissions = DeviceInfoActivity.PERMISSIONS
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            6 -> {
                val requestCode = JingleUnbindChannelActivity.DEFAULT_FLAG
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            7 -> {
                val requestCode = WifiSelectActivity.requestCode
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            8 -> {
                val requestCode = WifiSelectActivity2.CLASS_INIT
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            9 -> {
                // For code 9 this single call on the tracker's callback object is the only work
                // done.
                `LauncherTracker$activityLifecycleCallbacks$1`.OooO0O0()
                return
            }
            13 -> {
                // A null or finishing current activity makes navigation start without a context;
                // otherwise the live activity is passed in, and the two paths also use different
                // flag values.
                val virtualActivity: Activity? = FenrofenApplication.instance.currentActivity
                if (virtualActivity == null || virtualActivity.isFinishing) {
                    // No usable activity: the route is built with flag value 872415232 and
                    // navigation runs without an activity argument.
                    ARouter.getInstance().build("/app/main/activity").withFlags(872415232).navigation()
                    return
                } else {
                    ARouter.getInstance()
                    // A usable activity: the same route is built with flag value 603979776 and
                    // navigation starts from virtualActivity.
                    ARouter.getInstance().build("/app/main/activity").withFlags(603979776).navigation(virtualActivity)
                    return
                }
            }
            15 -> {
                // Code 15 only reads FlutterBoostFragment.Oooooo and calls nothing.
                val i = FlutterBoostFragment.Oooooo
                return
            }
            19 -> {
                val requestCode = CommonWebViewActivity.DEFAULT_TYPE
                // Codes 19 and 20 take identical steps, both connecting through PlayerManager with
                // the application instance.
                PlayerManager.getInstance().connectMqttIot(FenrofenApplication.instance)
                return
            }
            // Code 18, which the secondary constructor always sets, returns at once.
            18 -> return
            20 -> {
                val requestCode = CommonWebViewActivity.DEFAULT_TYPE
                PlayerManager.getInstance().connectMqttIot(FenrofenApplication.instance)
                return
            }
            21 -> {
                val instance = MainActivity.instance
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            23 -> {
                val requestCode = TransferQRCodeActivity.DEFAULT_CODE
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
            else -> {
                // This branch catches every code without its own case, such as 10, 11, 12, 14, 16,
                // 17 and 22, so they all notify in the same way.
                val requestCode = TransferReceiveActivity.DEFAULT_CODE
                DeviceRefresher.notifyResult(true, SessionManager.getInstance())
                return
            }
        }
    }
}
