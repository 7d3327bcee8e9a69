package app.settings

import android.graphics.Rect
import androidx.customview.widget.FocusStrategy
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO000o_2
import com.google.android.gms.internal.measurement.o0OOO0
import com.google.android.gms.internal.measurement.o0OOO00_2
import com.google.android.gms.internal.measurement.o0OOO0OO
import com.google.android.gms.internal.measurement.oO00000o
import com.google.android.gms.internal.measurement.oO00Oo0
import com.google.android.gms.internal.measurement.oO00Oo00
import com.google.android.gms.internal.measurement.oOOoOOO0
import com.google.android.gms.internal.measurement.oo0oO0
import com.google.android.gms.internal.measurement.oo0ooO_2
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener
import com.binioter.guideview.GuideBuilder
import java.util.concurrent.Executors
import app.callback11.DeviceManager
import app.callback.device.ResultCallback
import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import maps.delegate.EventListener
import app.tasks.TaskCallback
import app.util.function.BinaryMapper
import app.page.PageHolder
import app.timing.Durations
import app.worker.Worker
import app.worker.WorkerConfig
import app.worker.WorkerSpec
import analytics.upload.Flags
import analytics.upload.Supplier

/**
 * Second copy of FlagProvider, outside the build: the roles of copies merged into it that the app
 * never uses and that name what exists nowhere: the measurement SDK's flag suppliers (kinds 21 to
 * 27 and getValue, read only by analytics/upload's Flags), a worker factory (createWorker,
 * isCompatibleBuilder), a scroll-offset relay, FocusStrategy's bounds adapter (package-private in
 * androidx.customview), and onSuccess2 and onError8 of a TaskCallback and a
 * DeviceManager.ResultCallback that don't exist. (The build's copy keeps onError(code, msg) as
 * CompleteCallback's onFailure and is no maps.delegate.EventListener, which nothing uses it as.)
 */
open class FlagProvider (@JvmField val kind: Int) : EventListener, StringCallback, BinaryMapper,
    ResultCallback, DeviceManager.ResultCallback, GuideBuilder.OnVisibilityChangedListener, FocusStrategy.BoundsAdapter<Any?>,
    TaskCallback, OSSProgressCallback<PutObjectRequest>, CameraPlayerVideoSeekListener,
    CompleteCallback, Supplier, app.ResultCallback {
    // Each kind reads a different measurement flag; the bare field reads force class initialization.
    override fun getValue(): Any? {
            when (kind) {
                ANALYTICS_FLAG -> {
                    // Each flag branch starts with bare reads whose results are discarded; they
                    // exist only to force those holders to initialize before the flag value is
                    // read.
                    o0OO000o_2.OoooOOO.o000oOoO.o000oOoO as oo0oO0
                    return oo0ooO_2.OooO00o.get() as Boolean
                }
                SAMPLE_PERIOD_FLAG -> {
                    Flags.flagList
                    o0O0O0O_2.OoooOOO.get()
                    // The first argument is the default, the string is the flag name, and the last
                    // argument is an index. A default of 86400000L ms is one day.
                    return o0O0oo0o_2.OooO00o.OooO0o(
                        86400000L,
                        "measurement.monitoring.sample_period_millis",
                        29
                    ).get() as Long
                }
                ALARM_INTERVAL_FLAG -> {
                    Flags.flagList
                    o0O0O0O_2.OoooOOO.get()
                    // The default of 60000L ms is one minute; a caller receives it as a Long.
                    return o0O0oo0o_2.OooO00o.OooO0o(
                        60000L,
                        "measurement.alarm_manager.minimum_interval",
                        27
                    ).get() as Long
                }
                TEST_INT_FLAG -> {
                    Flags.flagList
                    o.OoooOOO.get()
                    // The flag is stored as a Long and narrowed with toInt(), so a value outside
                    // the Int range wraps instead of failing. The default of -2L becomes -2.
                    return (oO00000o.OooO00o.OooO0o(-2L, "measurement.test.int_flag", 3).get() as Long).toInt()
                }
                RB_QUERY_FLAG -> {
                    Flags.flagList
                    o0O0O0O_2.OoooOOO.get()
                    // For this flag the index comes first and the default is an empty string, so
                    // the returned String is never null but may be empty.
                    return o0O0oo0o_2.OooO00o.OooO0oo(
                        59,
                        "measurement.rb.attribution.query_parameters_to_remove",
                        ""
                    ).get() as String
                }
                MONITOR_BOOL_FLAG -> {
                    Flags.flagList
                    oO00Oo00.OoooOOO.o000oOoO.o000oOoO as oO00Oo0
                    return oOOoOOO0.OooO00o.get() as Boolean
                }
                else -> {
                    // Every kind not matched above lands here, including DEFAULT_BOOL_FLAG and any
                    // unknown kind, and reads a Boolean flag.
                    o0OOO00_2.OoooOOO.o000oOoO.o000oOoO as o0OOO0
                    return o0OOO0OO.OooO00o.get() as Boolean
                }
            }
        }

    fun isCompatibleBuilder(): Boolean {
        // This is true only for instances of the CompatibleBuilder subclass, since FlagProvider is
        // open.
        return this is CompatibleBuilder
    }

    fun createWorker(config: WorkerConfig): Worker {
        val spec = WorkerSpec(
            config.id,
            config.type,
            config.name,
            config.storage
        )
        // Each worker gets its own new single-thread executor, so its tasks run one at a time in
        // submission order.
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        // extraDuration is read but not passed on; only the first and second durations go into
        // Durations.
        val extraDuration = config.extraDuration
        val firstDuration = config.firstDuration
        val secondDuration = config.secondDuration
        val durations = Durations()
        durations.first = firstDuration
        durations.second = secondDuration
        return Worker(
            spec,
            config.callback,
            durations,
            config.options,
            config.storage,
            singleThreadExecutor
        )
    }

    /**
     * Only x is passed on; y and extra are ignored and the second offset is always 0f.
     */
    fun reportScrollOffset(x: Float, y: Float, extra: Float, receiver: ScrollOffsetReceiver) {
        val b = 0f
        receiver.onScrollOffset(x, b)
    }
    override fun onSuccess2() {}
    override fun obtainBounds(item: Any?, rect: Rect) {
        // A null or non-PageHolder item fails here: the null case at the !! and the wrong type at
        // the cast.
        val pageHolder = item as PageHolder?
        pageHolder!!.getBounds(rect)
    }

    override fun onError8() {}

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {}

    companion object {
        @JvmField
        val ANALYTICS_SUPPLIER = FlagProvider(ANALYTICS_FLAG)

        @JvmField
        val SAMPLE_PERIOD_SUPPLIER = FlagProvider(SAMPLE_PERIOD_FLAG)

        @JvmField
        val ALARM_INTERVAL_SUPPLIER = FlagProvider(ALARM_INTERVAL_FLAG)

        @JvmField
        val TEST_INT_SUPPLIER = FlagProvider(TEST_INT_FLAG)

        @JvmField
        val RB_QUERY_SUPPLIER = FlagProvider(RB_QUERY_FLAG)

        @JvmField
        val MONITOR_BOOL_SUPPLIER = FlagProvider(MONITOR_BOOL_FLAG)

        @JvmField
        val DEFAULT_BOOL_SUPPLIER = FlagProvider(DEFAULT_BOOL_FLAG)
    }
}
