/*
 * Bundles many callback interfaces into one open class whose constructor kind chooses what the few
 * non-empty handlers do, while most callbacks ignore their input. apply joins two nullable lists
 * into a new list, onSuccess() may start an MQTT connection, and onCameraPlayerVideoSeek writes a
 * warning through FileLogger.
 */
package app.settings

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.fenrofen.device.hunting.view.HuntPlayBackActivity
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener

import com.binioter.guideview.GuideBuilder

import java.util.ArrayList

import app.callback.device.ResultCallback
import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import app.util.function.BinaryMapper
import app.device.FileLogger

/**
 * kind is fixed at construction and read only by onDismiss and onSuccess(); the companion names
 * values 21 to 27, while 20 is matched as a bare number.
 */
open class FlagProvider (@JvmField val kind: Int) : StringCallback, BinaryMapper,
    ResultCallback, GuideBuilder.OnVisibilityChangedListener,
    OSSProgressCallback<PutObjectRequest>, CameraPlayerVideoSeekListener,
    CompleteCallback, app.ResultCallback {
    override fun onName(s: String) {}
    override fun onFailure(code: Int, msg: String) {
    }

    override fun onError2(code: Int, msg: String) {
    }

    override fun onShown() {

    }

    override fun onDismiss() {
        when (kind) {
            else -> {
            }
        }
    }

    override fun onSuccess() {
        // Kinds 26 and 27 fall through empty branches just like unmatched kinds, so only kind 20
        // has an effect.
        when (kind) {
            DEFAULT_BOOL_FLAG -> {
            }
            MONITOR_BOOL_FLAG -> {
            }
            // Kind 20, the IoT info requests' callback: with the platform's push broker known, MQTT
            // connects (as OooOOO0_2's kind 20 does).
            20 -> app.callback11.DeviceManager.getInstance().connectMqttIot(com.fenrofen.base.app.FenrofenApplication.instance)
            else -> {
            }
        }
    }

    override fun onSuccess(s: String) {}

    /**
     * A non-null argument that is not a List throws ClassCastException, while null is accepted:
     * apply([1, 2], null) gives [1, 2] and apply(null, null) gives an empty list, never null.
     */
    override fun apply(any: Any?, any2: Any?): Any? {
        val first = any as List<Any>?
        val second = any2 as List<Any>?
        val merged = ArrayList<Any?>()
        // Null and empty lists are skipped; elements keep their order, first then second, and
        // duplicates are kept.
        if (first != null && first.size > 0) {
            merged.addAll(first)
        }
        if (second != null && second.size > 0) {
            merged.addAll(second)
        }

        return merged
    }

    override fun onProgress(
        putObjectRequest: PutObjectRequest?,
        currentSize: Long,
        totalSize: Long) {

    }

    // app.ResultCallback: a permission or task that fails leaves nothing to undo here.
    override fun onError() {}

    companion object {
        private const val ANALYTICS_FLAG = 21
        private const val SAMPLE_PERIOD_FLAG = 22
        private const val ALARM_INTERVAL_FLAG = 23
        private const val TEST_INT_FLAG = 24
        private const val RB_QUERY_FLAG = 25
        private const val MONITOR_BOOL_FLAG = 26
        private const val DEFAULT_BOOL_FLAG = 27
    }

    /**
     * kind is not consulted here, so every instance logs the same warning on seek.
     */
    override fun onCameraPlayerVideoSeek() {
        HuntPlayBackActivity.DEFAULT_INT
        FileLogger.logWarn("HuntPlayBackActivity", "onCameraPlayerVideoSeek")
    }
}
