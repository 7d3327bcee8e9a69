/*
 * Routes callbacks from device setup, firmware upgrade, scene editing, map, scanning, permission
 * and image-pipeline code to one stored target, casting the target to the class each callback
 * expects. The constructors fix target and type together: a BinderWrapper gives type 28, Quirks
 * gives type 1, a resolution triple gives type 3, and a bare int is both the type and the key for
 * a default target. Only onSuccess, onError2, onFailure, equals, hashCode and toString look at
 * type. Every other override casts the target without checking, so passing the adapter to an
 * interface that does not match its target ends in a ClassCastException.
 */
package app.dispatch6

import app.adddevice.AddNvrSession
import app.adddevice.RouterWiFiPresenter
import app.adddevice.SmartWiFiPresenter
import app.base.callback.AddDeviceView as AppActivity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.core.impl.MutableOptionsBundle
import com.google.android.gms.common.internal.BinderWrapper
import com.facebook.imagepipeline.memory.BitmapCounter
import androidx.camera.core.ResolutionInfo
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.elvifen.module_add_device.view.hunt.HuntScanCodeActivity
import com.google.android.gms.maps.model.LatLng
import com.fenrofen.base.entity.map_bean.NaviLatLng
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenDevice
import com.dormelin.weeye.view.pop.QuickEntranceDialog as CountFunc
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import app.device.CameraInfoUtils as CameraUtils
import app.device.FileLogger
import app.AppSession as AddDeviceConfig
import app.callback11.DeviceManager2
import androidx.camera.core.impl.Quirks
import app.ui.hunt.ScanAnalyzeCallback
import app.ui.hunt.ScanViewInitCallback
import app.json.SafeJsonObject
import logging.LogHelper
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import permission.DenyCallback
import permission.GrantCallback
import com.facebook.common.references.ResourceReleaser
import app.callback10.DataCallback as SceneCallback
import app.callback.device.DeviceCallback as DeviceFoundCallback
import app.callback.device.ErrorCallback
import app.callback.device.EmptySuccessCallback
import app.callback.device.ResultCallback
import app.callback.device.RangeCallback as TokenCallback
import app.util.CommonUtils
import app.util.CommonUtils2
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import org.json.JSONException

/**
 * One adapter behind many callback interfaces: [type] picks the behaviour of methods that
 * several uses share, and [target] is the object the callbacks act on.
 */
class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : ResultCallback, EmptySuccessCallback, GrantCallback, DenyCallback,
    DeviceFoundCallback,
    TokenCallback, ErrorCallback,
    SceneCallback, ResourceReleaser<Any>, OnMapClickListener {
    /**
     * Preconditions.checkNotNull runs inside also, so a null wrapper fails here before the primary
     * constructor stores it as the target.
     */
    constructor(wrapper: BinderWrapper) : this(
        wrapper.also { com.google.android.gms.common.internal.Preconditions.checkNotNull(it) },
        28
    )

    /**
     * The target is the AeFpsRangeLegacyQuirk's target AE FPS range, or null when the quirk list
     * has no such quirk.
     */
    constructor(quirks: Quirks) : this(
        quirks.get(AeFpsRangeLegacyQuirk::class.java).let { aeFpsRangeLegacyQuirk ->
            if (aeFpsRangeLegacyQuirk == null) null else (aeFpsRangeLegacyQuirk as AeFpsRangeLegacyQuirk).targetAeFpsRange
        },
        1
    )

    /**
     * Type 3 wraps the values in ResolutionInfo, and equals, hashCode and toString delegate to it
     * for that type only.
     */
    constructor(i: Int, rect: Rect, size: Size) : this(
        ResolutionInfo(
            size,
            rect,
            i
        ),
        3
    )

    /**
     * Types 4, 6, 17 and 19 get their own target; every other type, including 0, gets the default
     * object from MutableOptionsBundle.create().
     */
    constructor(i: Int) : this(
        when (i) {
            // Type 4 gets an empty LinkedHashMap in access order, because the third argument is
            // true, so iteration runs from the least to the most recently read entry.
            4 -> LinkedHashMap<Any, Any>(0, 0.75f, true)
            // Type 6 gets a new plain object with no state of its own.
            6 -> Any()
            else -> MutableOptionsBundle.create()
        },
        i
    )

    private fun logEvent(i: Int, s: String) {

    }

    /**
     * Type 0 reports a finished upgrade to DeviceUpgradePresenter2; every other type counts a
     * success on a CountFunc. Type 0 is the answer of the upgrade start
     * (DeviceManager2.upgradeFirmware, which takes an [EmptySuccessCallback]; both interfaces
     * declare the same two methods, so one override serves both).
     */
    override fun onSuccess() {
        // Type 0 touches the upgrade presenter only while it still has a Handler and its view is
        // open, so a callback that arrives after the screen closes does nothing.
        when (type){
            0 -> {
                with(target as DeviceUpgradePresenter2) {
                    FileLogger.log(tag, "------>upgrade success:")
                    // Reading the handler into a local lets the null check and sendMessage use the
                    // same reference.
                    val handler: Handler? = this.handler
                    if(handler != null && !activity.isViewClose()){
                        // The update flag is cleared before cameraInfo is published to the
                        // DeviceManager2 singleton, so anything reading that shared instance sees
                        // the flag already cleared.
                        cameraInfo.setUpdateVersion(false)
                        DeviceManager2.getInstance().cameraInfo = cameraInfo
                        // Message.obtain takes a Message from the pool. This success path sends
                        // what 1003 with obj 1, while every outcome of onError2 sends what 1004.
                        val msg = Message.obtain()
                        msg.obj = 1
                        msg.what = 1003
                        handler.sendMessage(msg)
                    }
                }
            }
            else -> {
                // Every type other than 0 calls CountFunc.refreshIcons with true; onError2 passes
                // false for the same targets.
                CountFunc.refreshIcons(target as CountFunc, true)
            }
        }
    }


    override fun onError2(i: Int, s: String?) {
        when (type){
            0 -> {
                with(target as DeviceUpgradePresenter2) {
                    LogHelper.logConcat("------>upgrade failed:", s, tag)
                    val handler: Handler? = this.handler
                    // Same guard as onSuccess: with no Handler or a closed view, an upgrade error
                    // is dropped.
                    if (handler != null && !activity.isViewClose()){
                        try {
                            // The error text s is parsed as JSON for http_code. 403 sends obj 2
                            // and 501 sends obj 3, and each then returns. For example, http_code
                            // 500 matches neither and reaches the generic message below with obj
                            // 0.
                            val errorCode = SafeJsonObject(s, 0).getInt("http_code")
                            if (errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                val msg = Message.obtain()
                                msg.obj = 2
                                msg.what = 1004
                                handler.sendMessage(msg)
                                return
                            }
                            if (errorCode == 501) {
                                val msg = Message.obtain()
                                msg.obj = 3
                                msg.what = 1004
                                handler.sendMessage(msg)
                                return
                            }
                        } catch (e: JSONException) {
                            // A parse failure is logged under this class's name and does not stop
                            // the method, so control still reaches the generic failure message.
                            FileLogger.logError(
                                CallbackAdapter2::class.java.name,
                                e.message
                            )
                        }
                        // Reached for any code other than 403 or 501, and after a JSON parse
                        // error; obj 0 marks the case with no recognised http_code.
                        val errorMsg = Message.obtain()
                        errorMsg.obj = 0
                        errorMsg.what = 1004
                        handler.sendMessage(errorMsg)
                    }
                }

            }
            else  -> {
                // Counts a failure on the CountFunc target for every type other than 0.
                CountFunc.refreshIcons(target as CountFunc, false)
            }
        }
    }

    override fun onFailure(i: Int, s: String?) {
        // Only types 20 and 21 react. Both hide the loading indicator before showing a message
        // built from the numeric code i, and s is never read. Every other type ignores the
        // failure.
        when (type){
            20 -> {
                val session = target as AddNvrSession
                val activity = session.activity
                activity.dismissLoading()
                // The error text comes from code i, resolved against the session's activity.
                val mError = CommonUtils2.getErrorMessage(i, session.activity)
                activity.showMessage(mError)
                return
            }
            21 -> {
                val presenter = target as RouterWiFiPresenter
                presenter.activity.dismissLoading()
                // Type 21 resolves the text against the presenter's hostContext rather than its
                // activity.
                presenter.activity.showMessage(CommonUtils2.getErrorMessage(i, presenter.hostContext))
                return
            }
            else -> return
        }
    }

    /**
     * The loading indicator is dismissed first in every case. The code IS_BLANK shows a local
     * string resource in place of errorMsg, and any other code shows errorMsg unchanged.
     */
    override fun onError6(errorCode: String, errorMsg: String) {
        val activity = target as SceneEditActivity
        activity.dismissLoading()
        if (errorCode == "IS_BLANK") {
            activity.showMessage(activity.resources.getString(R.string.toast_null_content))
            return
        }
        activity.showMessage(errorMsg)
    }


    /**
     * The result value is ignored; any data that arrives counts as a successful save.
     */
    override fun onData(result: Any) {
        (target as SceneEditActivity).onSaveSuccess()
    }


    override fun onMapClick(lng: LatLng) {
        val mapFragment = target as MapFragment
        // A click moves the pet location only while the fragment is in mode 4; in any other mode
        // it is ignored.
        if (MapFragment.getCurrentMode(mapFragment) == 4) {
            // The tapped LatLng is copied into a NaviLatLng and stored on the fragment.
            MapFragment.setPetLocation(
                mapFragment,
                NaviLatLng(
                    lng.latitude,
                    lng.longitude
                )
            )
            // reSetFence runs only after the new location is stored, so it works from the tapped
            // point.
            mapFragment.reSetFence()
        }
    }


    /**
     * Picks at most one found device and acts on it, trying in order: a reset serial, a scanned
     * licence ID, an explicit addSnNum, then any new master device not in mySnList. The reset and
     * scan-code branches return whether or not they match, so later steps run only when both are
     * inactive.
     */
    override fun onDevice(device: FenrofenDevice?){
        val arrayList: ArrayList<CameraInfo> = ArrayList<CameraInfo>()
        // Every branch below searches this list in order, so the first matching entry wins when
        // several match.
        CameraUtils.addAllDevicesTo(arrayList, device)
        val smartWifiPresenter = target as SmartWiFiPresenter
        val activity = smartWifiPresenter.activity

        // A non-empty resetStatus holds the serial being reset. Once resetDone is set, the
        // callback does nothing more.
        if(!TextUtils.isEmpty(smartWifiPresenter.resetStatus)){
            if(smartWifiPresenter.resetDone){
                return
            }
            val maxN = arrayList.iterator()
            while (true) {
                if (maxN.hasNext()) {
                    val info2 = maxN.next()
                    // The first entry whose snNum equals resetStatus becomes cameraInfo. Request
                    // 1031 is then sent for it with that serial, and the method returns.
                    if (info2.snNum.equals(smartWifiPresenter.resetStatus)){
                        FileLogger.log("=====SmartWiFiPresenter", "--->addDevice---this: \u91cd\u7f6e\u8bbe\u5907")
                        smartWifiPresenter.cameraInfo = info2
                        val vNum = smartWifiPresenter.resetStatus
                        DeviceManager2.getInstance()
                        val camera = smartWifiPresenter.cameraInfo
                        val callback = ChimeSongCallback(smartWifiPresenter, "1031", vNum, 3)
                        DeviceManager2.sendDeviceRequest(camera, "1031", vNum, false, callback)
                        return
                    }
                } else {
                    // If no entry has the reset serial, the callback ends without trying the other
                    // branches.
                    return
                }
            }

        }
        // Scan-code mode accepts only a master device whose serial equals the scanned licenseID;
        // non-master entries with that serial are skipped.
        if (smartWifiPresenter.scanCodeEnabled && !TextUtils.isEmpty(smartWifiPresenter.scanCodeStatus.licenseID)) {
            val maxN2 = arrayList.iterator()
            var info3: CameraInfo
            while (true) {
                if (maxN2.hasNext()) {
                    info3 = maxN2.next()
                    if (info3.isMaster && info3.snNum.equals(smartWifiPresenter.scanCodeStatus.licenseID)) {
                        break
                    }
                } else {
                    // If no such master is found, the callback ends without trying the later
                    // branches.
                    return
                }
            }
            // An already-known serial is added only when scanCodeFlag is set.
            if (smartWifiPresenter.scanCodeFlag || !smartWifiPresenter.mySnList.contains(smartWifiPresenter.scanCodeStatus.licenseID)) {
                FileLogger.log(
                    "=====SmartWiFiPresenter",
                    "--->addDevice---this: 8"
                )
                smartWifiPresenter.startConnectTask(info3, true)
                return
            }
            return
        }
        // For an explicit serial, the first entry with that serial is connected whether or not it
        // is a master. With no match, control falls through to the new-device search.
        if (smartWifiPresenter.addSnNum != null) {
            val maxN3 = arrayList.iterator()
            while (true) {
                if (!maxN3.hasNext()) {
                    break
                }
                val info4 = maxN3.next()
                if (info4.snNum.equals(smartWifiPresenter.addSnNum)) {
                    FileLogger.log(
                        "=====SmartWiFiPresenter",
                            "--->addDevice---this: 5"
                    )
                    smartWifiPresenter.startConnectTask(info4, true)
                    return
                }
            }
        }
        FileLogger.log("=====SmartWiFiPresenter", "add---\uff1a" + smartWifiPresenter.mySnList.size)
        FileLogger.log("=====SmartWiFiPresenter", "add---\uff1a" + arrayList.size)
        // The new-device search runs only when the list is longer than mySnList. For example, 3
        // found and 2 known checks each unknown serial and connects the first that is a master.
        // With 2 found and 2 known the search is skipped, even if one serial differs.
        if (arrayList.size > smartWifiPresenter.mySnList.size) {
            for (info5 in arrayList) {
                if (!smartWifiPresenter.mySnList.contains(info5.snNum)) {
                    FileLogger.log("=====SmartWiFiPresenter", "--->addDevice---this: 4")
                    if (info5.isMaster) {
                        smartWifiPresenter.startConnectTask(info5, true)
                        return
                    }
                }
            }
        }
        // Once the search timer has ended with no device added, the failure screen opens while the activity is still alive.
        if (smartWifiPresenter.bleAutoConnectStarted && !activity.isFinishingOrDestroyed() && !(activity as AppActivity).isDestroyed) {
            // Reached only when no branch above connected a device.
            smartWifiPresenter.navigateToResult()
        }
    }



    /**
     * The bitmap is recycled in finally, so it is freed even if decrease() throws; decrease()
     * must not keep it after returning.
     */
    override fun release(result: Any) {
        val bitmap = result as Bitmap
        try {
            (target as BitmapCounter).decrease(bitmap)
        } finally {
            bitmap.recycle()
        }
    }




    override fun onRange(s: Int, i: Int, s1: String?) {
        val presenter: RouterWiFiPresenter = target as RouterWiFiPresenter
        val activity = presenter.activity
        // Once the activity is finishing or destroyed nothing happens, not even dismissing the
        // loading indicator. The arguments s and i are never read.
        if (!activity.isFinishingOrDestroyed()) {
            activity.dismissLoading()
            // Without Wi-Fi only a message is shown, and s1 is not stored as the session key.
            if (CommonUtils.isWifiConnected(presenter.hostContext)) {
                // s1 is stored before the SSID check, so it is kept even when an empty SSID stops
                // the flow.
                AddDeviceConfig.getInstance().sessionKey = s1
                val bundle = Bundle()
                val text = activity.getWifiName().toString()
                val text2 = activity.getWifiPassword().toString()
                // Only an empty SSID is rejected; an empty password is passed on.
                if (text.isEmpty()) {
                    activity.showMessage(presenter.hostContext.resources.getString(R.string.toast_ssid_null))
                } else {
                    bundle.putString("wifi_name", text)
                    bundle.putString("wifi_pwd", text2)
                    bundle.putInt("wifi_mode", presenter.securityType)
                    bundle.putInt("deviceTypeID", presenter.pendingCount)
                    bundle.putInt("DistributionType", presenter.connectState)
                    // The data parcelable is copied from presenter.extras under the same key.
                    bundle.putParcelable("data", presenter.extras.getParcelable("data"))
                    // SmartWiFiActivity starts only on this path, after both the Wi-Fi check and
                    // the SSID check pass.
                    activity.startActivityDelayed(SmartWiFiActivity::class.java, bundle, 35)
                }
            } else {
                activity.showMessage(presenter.hostContext.getString(R.string.add_nvr_connect_wifi_des))
            }
        }
    }

    override fun onSuccess2() {
        val activity = target as HuntScanCodeActivity
        // Shows the toast_need_permission string and finishes the scan activity, so nothing after
        // this should use its views.
        activity.showToast(R.string.toast_need_permission)
        activity.finish()
    }


    override fun onError8() {
        val activity = target as HuntScanCodeActivity
        // only read, the value is not used
        val code = HuntScanCodeActivity.DEFAULT_CODE
        // Each call creates a new CaptureFragment and replaces the activity's earlier reference.
        activity.captureFragment = CaptureFragment()
        // The layout is set in the fragment's arguments before the fragment is added by the
        // transaction.
        CodeUtils.setFragmentArgs(activity.captureFragment, R.layout.fragment_hunt_scancode)
        activity.captureFragment.setAnalyzeCallback(ScanAnalyzeCallback(activity))
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_fl, activity.captureFragment, null)
        // commit schedules the transaction rather than running it at once.
        transaction.commit()
        // The view-init callback is attached to the same fragment instance that was just
        // committed.
        activity.captureFragment.setViewInitCallBack(ScanViewInitCallback(activity))
    }

    /**
     * For type 3, equality is decided by ResolutionInfo, so another adapter compares unequal
     * unless ResolutionInfo.equals accepts it; hashCode below must stay in step with this.
     */
    override fun equals(other: Any?): Boolean {
        return when (type) {
            3 -> (target as ResolutionInfo).equals(other)
            else -> super.equals(other)
        }
    }

    /**
     * Type 3 uses the ResolutionInfo's hash, so that equal values hash alike. Every other type
     * keeps identity hashing, in step with identity equality.
     */
    override fun hashCode(): Int {
        return when (type) {
            3 -> (target as ResolutionInfo).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (type) {
            // Type 3 prints the ResolutionInfo's text; every other type prints the default class
            // name and hash form.
            3 -> (target as ResolutionInfo).toString()
            else -> super.toString()
        }
    }

}
