/*
 * Merges two device-list request results and serves as a single object for several callback and
 * factory interfaces. Most listener methods are empty, so those events are dropped. The `apply`
 * merge takes an IoT result and a legacy result, reports failure if either failed, and otherwise
 * refreshes the shared NVR list in `DeviceState.INSTANCE` and returns the IoT device with the
 * legacy list attached. `create` and `build` hand out a framework SQLite helper and a
 * `PrefixedModelLoader`.
 */
package app.player.callback

import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.RequestResult
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.OnPreparedListener
import com.vc.audio.MwAudioListener

import java.io.InputStream

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SQLiteOpenHelperFactory

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader


import app.image.PrefixedModelLoader

import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback

import app.callback13.StringCallback
import app.callback13.StringIntCallback

import app.device.CameraInfoUtils
import app.device.DeviceState
import app.device.FileLogger

import app.util.function.BinaryMapper

import app.media.DialogCancelListener

/**
 * `type` is stored but changes nothing here, because each `when (type)` has only an `else` branch.
 */
class PlayerCallbackHub(
    @JvmField val type: Int,
) : CameraPlayerListener,
    MwAudioListener,
    OnPreparedListener,
    ResultCallback,
    CompleteCallback,
    SQLiteOpenHelperFactory,
    ModelLoaderFactory<String, InputStream>,
    StringIntCallback,
    BinaryMapper,
    StringCallback {

    companion object {
        const val TYPE_NONE = 0
    }

    private fun onIgnoredError(code: Int, message: String?) {}

    private fun onIgnoredFailure(code: Int, message: String?) {}

    private fun onIgnoredMessage(message: String?) {}

    private fun onIgnoredResult(result: String?) {}

    private fun onIgnoredStatus(code: Int, message: String?) {}

    private fun onIgnoredCode(code: Int, message: String?) {}

    private fun onIgnoredText(text: String?) {}

    private fun onIgnoredValue(value: String?) {}

    private fun onIgnoredEvent() {}

    private fun onIgnoredStart() {}

    private fun onIgnoredStop() {}

    /**
     * Runs each time the player is prepared: it logs the event and then installs a new
     * seek-complete listener, replacing any earlier one.
     */
    override fun onPrepared(player: IMediaPlayer) {
        FileLogger.logWarn("vlog----", "mVideoView---onPrepared")
        player.setOnSeekCompleteListener(DialogCancelListener(7))
    }

    /**
     * Builds a new `FrameworkSQLiteOpenHelperFactory` on every call and passes the configuration
     * through unchanged.
     */
    override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * Merges the IoT and legacy device list results into one result.
     */
    public override fun apply(first: Any?, second: Any?): Any? {
        when (type) {
            else -> {
                // Both arguments must be non-null `RequestResult` objects in this order, IoT first
                // and legacy second; anything else makes the cast throw.
                val iotRes: RequestResult = first as RequestResult
                val oldRes: RequestResult = second as RequestResult
                val res = RequestResult()
                // One failed side is enough to fail the merge, and a failed result carries no
                // device.
                return if (!iotRes.isSuccess || !oldRes.isSuccess) {
                    res.isSuccess = false
                    FileLogger.logWarn(
                        "tag",
                        "getDeviceList_1 error ------ old:" + oldRes.resultCode + "_IoT:" + iotRes.resultCode,
                    )
                    // When the IoT code is 1001, the legacy side's code and message are reported
                    // instead. For example, IoT 1001 with legacy 500 yields 500, while IoT 404
                    // with legacy 500 yields 404.
                    if (iotRes.resultCode == 1001) {
                        res.resultCode = oldRes.resultCode
                        res.errorMsg = oldRes.errorMsg
                    } else {
                        res.resultCode = iotRes.resultCode
                        res.errorMsg = iotRes.errorMsg
                    }
                    res
                } else {
                    val device = iotRes.fenrofenDevice
                    if (device != null) {
                        val cameraList: MutableList<CameraInfo> = device.allList
                        val n = ArrayList<CameraInfo>()
                        // Only devices that `CameraInfoUtils.isNvrDevice` accepts are kept in the
                        // shared list.
                        if (cameraList.size > 0) {
                            for (cameraInfo in cameraList) {
                                if (CameraInfoUtils.isNvrDevice(cameraInfo)) {
                                    n.add(cameraInfo)
                                }
                            }
                        }
                        // Replaces the shared list even when no NVR is found, so an empty result
                        // clears it. A null device leaves the previous list in place.
                        DeviceState.INSTANCE.items = n
                    }
                    // Success is reported even when the IoT device is null, and in that case the
                    // legacy list is dropped.
                    device?.setNewIoTDeviceList(oldRes.deviceList)
                    res.isSuccess = true
                    res.fenrofenDevice = device
                    res
                }
            }
        }
    }

    /**
     * This method and the overrides below it have empty bodies, so these callbacks have no effect.
     */
    override fun onName(errorMsg: String) {
    }

    public override fun onError2(code: Int, message: String?) {
    }

    override fun onFailure(code: Int, message: String?) {
    }

    public override fun PPSuccessHandler(result: String?) {
    }

    public override fun onSuccess() {
    }

    public override fun onProgress(progress: Int) {
    }

    public override fun onSuccess(result: String?) {
    }

    public override fun PPFailureError(code: Int, message: String?) {
    }

    public override fun PPFailureError(message: String?) {
    }

    /**
     * The given `MultiModelLoaderFactory` is not used; every call returns a new
     * `PrefixedModelLoader(4)` through an unchecked cast.
     */
    public override fun build(context: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return when (type) {
            else -> PrefixedModelLoader(4) as ModelLoader<String, InputStream>
        }
    }

    // The loaders hold nothing that outlives them, so there is nothing to release.
    override fun teardown() {
    }
}
