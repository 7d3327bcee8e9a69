package app.callbacks

import analytics.upload.Flags
import analytics.upload.Supplier
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import camera.Camera2Control
import chart.data.LineDataProvider
import com.github.mikephil.charting.data.LineDataSet
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.binioter.guideview.OooOO0_2
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0OOO0_2
import com.google.android.gms.internal.measurement.o0O0OOOo_2
import com.google.android.gms.internal.measurement.o0O0o000_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OOOO00
import com.google.android.gms.internal.measurement.o0OOOO0o_2
import com.google.android.gms.internal.measurement.o0OOo000_2
import com.google.android.gms.internal.measurement.oO00000o
import com.google.gson.OooOo_2
import com.google.gson.o00Ooo_2
import com.vc.audio.MwAudioListener
import count.CountFunc
import app.device.Logger2
import format.FormatTimeoutRunnable
import app.util.function.ValueConsumer
import java.security.MessageDigest
import app.callback13.StringCallback
import sync.DeviceSyncManager
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.SuccessContinuation as Continuation
import com.google.android.gms.tasks.Task

class ResultFlagHandler(val kind: Int) : FormatTimeoutRunnable,
    StringCallback,
    o00Ooo_2,
    OooOo_2,
    MwAudioListener,
    OooOO0_2,
    ResultCallback,
    ValueConsumer,
    CountFunc,
    Camera2Control,
    DeviceSyncManager,
    Continuation<Any?, Boolean>,
    OSSProgressCallback<PutObjectRequest>,
    CompleteCallback,
    Supplier {

    companion object {
        /**
         * Null means the parcel layout probe has not run yet. After the first call it holds true
         * or false for the rest of the process.
         */
        @JvmField var cachedFlag: Boolean? = null
        @JvmField val handler21 = ResultFlagHandler(21)
        @JvmField val handler22 = ResultFlagHandler(22)
        @JvmField val handler23 = ResultFlagHandler(23)
        @JvmField val handler24 = ResultFlagHandler(24)
        @JvmField val handler25 = ResultFlagHandler(25)
        @JvmField val handler26 = ResultFlagHandler(26)
        @JvmField val handler27 = ResultFlagHandler(27)

        /**
         * Checks once whether a parceled Bundle has the expected layout; if so the callback is
         * read as a plain string, otherwise as a generic value that must be a String.
         */
        @JvmStatic
        fun readStringFromParcel(reader: Parcel): String? {
            // The probe runs once under the class lock. Later calls only read cachedFlag and never
            // write a test Bundle.
            val result = synchronized(ResultFlagHandler::class.java) {
                if (cachedFlag == null) {
                    val bundle = Bundle()
                    bundle.putString("key", "value")
                    // A known Bundle with one string entry is serialized so its header can be
                    // checked. It needs a positive length, the expected magic int and a map size
                    // of 1, followed by the key "key".
                    val testParcel = Parcel.obtain()
                    bundle.writeToParcel(testParcel, 0)
                    testParcel.setDataPosition(0)
                    try {
                        val totalSize = testParcel.readInt()
                        if (totalSize <= 0) throw IllegalStateException()
                        val magic = testParcel.readInt()
                        if (magic != 0x4C444E42) throw IllegalStateException()
                        val mapSize = testParcel.readInt()
                        if (mapSize != 1) throw IllegalStateException()
                        cachedFlag = "key" == testParcel.readString()
                    } catch (_: RuntimeException) {
                        cachedFlag = false
                    } finally {
                        // The Parcel is recycled in finally, so it is returned to the pool even
                        // when a check throws.
                        testParcel.recycle()
                    }
                }
                cachedFlag!!
            }
            if (result) {
                return reader.readString()
            }
            // Fallback: read via generic value then cast
            val value = reader.readValue(null)
            // Values that are not a String, including null, are logged and yield null.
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

            // A data set that spans zero fills to the zero line.
            if (dataSet.yMax > 0.0f && dataSet.yMin < 0.0f) {
                return 0.0f
            }
            // A positive overall max replaces the upper bound with 0, and a negative overall min
            // replaces the lower bound with 0. Example: lineData yMin -5 and dataSet yMin 2 give
            // yChartMin 0, so the method returns 0. With lineData yMin 1, provider.yChartMin is
            // kept.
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

    /**
     * kind selects which value is returned, and each branch evaluates its leading expressions in
     * order before the final get. A cast throws ClassCastException if the stored type differs. Any
     * kind other than 21 to 26, including 27, returns the Long converted with toInt, so values
     * beyond Int range are truncated.
     */
    override fun getValue(): Any? = when (kind) {
        21 -> {
            o0O0OOO0_2.OoooOOO.o000oOoO.o000oOoO as o0O0OOOo_2
            o0O0o000_2.OooO0O0.get() as Boolean
        }
        22 -> {
            Flags.definitions
            o0O0O0O_2.OoooOOO.get()
            o0O0oo0o_2.OooO00o.OooO0oo(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String
        }
        23 -> {
            Flags.definitions
            o0O0O0O_2.OoooOOO.get()
            o0O0oo0o_2.OooO00o.OooO0o(1000L, "measurement.upload.debug_upload_interval", 9).get() as Long
        }
        24 -> {
            Flags.definitions
            o.OoooOOO.get()
            oO00000o.OooO00o.OooO0o(-1L, "measurement.test.long_flag", 4).get() as Long
        }
        25 -> {
            Flags.definitions
            o0O0O0O_2.OoooOOO.get()
            o0O0oo0o_2.OooO00o.OooO0oo(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get() as String
        }
        26 -> {
            Flags.definitions
            o0OOOO00.OoooOOO.o000oOoO.o000oOoO as o0OOOO0o_2
            o0OOo000_2.OooO00o.get() as Boolean
        }
        else -> {
            Flags.definitions
            o0O0O0O_2.OoooOOO.get()
            (o0O0oo0o_2.OooO00o.OooO0o(100000L, "measurement.upload.max_events_per_day", 71).get() as Long).toInt()
        }
    }

    /**
     * The value is ignored, and every call logs the same error.
     */
    override fun accept(value: Any?) {
        Logger2.logError("MainMsgSystemFragment_1", "SystemMsgNotification handle error")
    }

    /**
     * Always completes with true, whatever p0 is.
     */
    override fun then(p0: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun onResult(status: Int, p1: Any?) {
    }

    override fun onStart() {
    }

    override fun process(p0: ByteArray?, p1: Any?, p2: MessageDigest?) {
    }

    override fun onProgress(request: PutObjectRequest?, current: Long, total: Long) {
    }

    /**
     * value must be a MutableList. A null value or any other type throws.
     */
    override fun consume(value: Any?) {
        (value as MutableList<*>).clear()
    }

    override fun onConnected() {
    }

    override fun onDismiss() {
    }

}
