/*
 * Holds one class that implements many callback interfaces, most of them with empty bodies, plus
 * two static helpers. readStringFromParcel runs a one-time probe: it writes a test Bundle to a
 * Parcel and checks its layout. The result is cached in cachedFlag and decides whether the
 * caller's parcel is read with readString or readValue. computeYOrigin picks a y baseline for a
 * line data set from the provider's chart bounds. Of the overrides, only accept (logs an error)
 * and then (returns a completed task) do anything.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcel
import android.util.Log
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import chart.data.LineDataProvider
import com.github.mikephil.charting.data.LineDataSet
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.binioter.guideview.GuideBuilder
import com.vc.audio.MwAudioListener
import app.device.Logger2
import app.util.function.ValueConsumer
import app.callback13.StringCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class ResultFlagHandler(val kind: Int) :
    StringCallback,
    MwAudioListener,
    GuideBuilder.OnVisibilityChangedListener,
    ResultCallback,
    ValueConsumer,
    SuccessContinuation<Any?, Boolean>,
    OSSProgressCallback<PutObjectRequest>,
    CompleteCallback {

    companion object {
        /**
         * Null until the first probe runs, then fixed at true or false; readStringFromParcel reads
         * and sets it only while holding the class lock.
         */
        @JvmField var cachedFlag: Boolean? = null

        /**
         * Checks once whether a parceled Bundle has the expected layout; if so the callback is
         * read as a plain string, otherwise as a generic value that must be a String.
         */
        @JvmStatic
        fun readStringFromParcel(reader: Parcel): String? {
            // Locking on the class object lets only one thread run the probe, and the block's last
            // expression becomes result.
            val result = synchronized(ResultFlagHandler::class.java) {
                if (cachedFlag == null) {
                    val bundle = Bundle()
                    bundle.putString("key", "value")
                    // A pooled Parcel, which must be returned by the recycle call in the finally
                    // block whether or not the checks pass.
                    val testParcel = Parcel.obtain()
                    bundle.writeToParcel(testParcel, 0)
                    testParcel.setDataPosition(0)
                    try {
                        val totalSize = testParcel.readInt()
                        // Each failed check throws, and the catch below turns that into a false
                        // flag.
                        if (totalSize <= 0) throw IllegalStateException()
                        val magic = testParcel.readInt()
                        if (magic != 0x4C444E42) throw IllegalStateException()
                        val mapSize = testParcel.readInt()
                        if (mapSize != 1) throw IllegalStateException()
                        // True only when the single map entry's key reads back as "key".
                        cachedFlag = "key" == testParcel.readString()
                    } catch (_: RuntimeException) {
                        // Any RuntimeException, including read errors, caches false, so the probe
                        // is never retried.
                        cachedFlag = false
                    } finally {
                        testParcel.recycle()
                    }
                }
                // Both the try and catch paths assign the flag, so it cannot be null here.
                cachedFlag!!
            }
            if (result) {
                return reader.readString()
            }
            // Fallback: read via generic value then cast
            val value = reader.readValue(null)
            // Any non-String value, including null, is logged and returned as null.
            return if (value is String) value else {
                Log.w("FJD.GooglePlayReceiver", "Bad callback received, terminating")
                null
            }
        }

        @JvmStatic
        fun computeYOrigin(dataSet: LineDataSet, provider: LineDataProvider): Float {
            var yChartMax = provider.yChartMax
            var yChartMin = provider.yChartMin
            val lineData = provider.lineData

            // A data set spanning zero, such as yMin -3 and yMax 5, always gets a baseline of 0.
            if (dataSet.yMax > 0.0f && dataSet.yMin < 0.0f) {
                return 0.0f
            }
            // Example: the line data spans -1 to 8 and the data set spans 2 to 8; yChartMin
            // becomes 0, so 0 is returned.
            if (lineData.yMax > 0.0f) {
                yChartMax = 0.0f
            }
            if (lineData.yMin < 0.0f) {
                yChartMin = 0.0f
            }

            // A data set lying entirely at or above zero uses the lower bound, otherwise the upper one
            return if (dataSet.yMin >= 0.0f) yChartMin else yChartMax
        }
    }

    override fun PPSuccessHandler(result: String?) {
    }

    override fun PPFailureError(p0: Int, errorMsg: String?) {
    }

    override fun onSuccess(value: String?) {
    }

    override fun onFailure(code: Int, p1: String?) {
    }

    override fun onSuccess() {
    }

    override fun onName(errorMsg: String?) {
    }

    override fun onError2(errorCode: Int, errorMsg: String?) {
    }

    override fun accept(value: Any?) {
        Logger2.logError("MainMsgSystemFragment_1", "SystemMsgNotification handle error")
    }

    /**
     * Ignores its input and returns an already completed task holding true.
     */
    override fun then(p0: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun onProgress(request: PutObjectRequest?, current: Long, total: Long) {
    }

    override fun onDismiss() {
    }

}
