package app.util

import com.google.firebase.components.ComponentContainer as o000O00O_2
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo00_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO000_2
import com.google.android.gms.internal.play_billing.o0O00o0_2
import com.dormelin.ppsplayer.CameraPlayerListener
import com.vc.audio.MwAudioListener
import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import com.google.firebase.components.ComponentFactory as ExecutorProvider
import app.player.callback.PlayerCallbackHub
import app.ResultCallback
import analytics.upload.Flags
import analytics.upload.Supplier
import com.bumptech.glide.load.model.ModelLoaderFactory as AlarmQueryParams
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.internal.StatusExceptionMapper
import com.google.android.gms.common.internal.PendingResultUtil
import sync.DeviceSyncManager
import listener.ClickListener
import dialog.ConnectFailDialogListener
import action.ActionListener
import org.eclipse.paho.client.mqttv3.IMqttActionListener

/**
 * Second copy of ActivityHolder, outside the build: the roles merged into it that nothing in the
 * app uses as and whose interfaces or classes exist nowhere (listener.ClickListener,
 * BleSessionListener, sync.DeviceSyncManager, action.ActionListener and dialog's
 * ConnectFailDialogListener; onError(what, reqId), onError(errorMsg), onError8, get and
 * trimStackTrace), billing's obfuscated result reader (getValue(o)), Firebase's component factory
 * (create) and the measurement SDK's flag suppliers (tags 21 to 26 and getValue, read only by
 * analytics/upload).
 */
class ActivityHolder(@JvmField val tag: Int) : ClickListener, CameraPlayerListener, MwAudioListener, BleSessionListener,
    CompleteCallback, ResultCallback, AlarmQueryParams<Any?, Any?>, DeviceSyncManager, ActionListener,
    StringCallback, ExecutorProvider<Any>, Supplier, IMqttActionListener, ChoiceDialogListener, StatusExceptionMapper,
    PendingResultUtil.ResultConverter<Result, Any?> {
    companion object {
        @JvmField
        val stringFlag = ActivityHolder(21)

        @JvmField
        val maxQueuedBatches = ActivityHolder(22)

        @JvmField
        val retryTime = ActivityHolder(23)

        @JvmField
        val maxBundlesPerIteration = ActivityHolder(24)

        @JvmField
        val maxTriggerUris = ActivityHolder(25)

        @JvmField
        val maxEventsPerBundle = ActivityHolder(26)
    }

    // Flag value selected by tag
    override fun getValue(): Any {
        // Tags 21 to 26 match the companion fields; any other tag, including 0 from getInstance,
        // falls to the events-per-bundle branch.
        return when (tag) {
            21 -> {
                Flags.cachedFlags
                o0O0oo00_2.OoooOOO.o000oOoO.o000oOoO
                o0OO000_2.OooO00o.get() as String
            }
            22 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(5000L, "measurement.sgtm.upload.max_queued_batches", 47).get() as Long).toInt()
            }
            23 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                // Retry time stays a Long, unlike the other numeric branches.
                o0O0oo0o_2.OooO00o.OooO0o(1800000L, "measurement.upload.retry_time", 77).get() as Long
            }
            24 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(100L, "measurement.max_bundles_per_iteration", 3).get() as Long).toInt()
            }
            25 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once", 25)
                    .get() as Long).toInt()
            }
            else -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(1000L, "measurement.upload.max_events_per_bundle", 70).get() as Long).toInt()
            }
        }
    }

    override fun getValue(o: Any): Any {
        return (o as o0O00o0_2).OooO0O0()
    }

    override fun onError(what: Int, reqId: String) {
    }

    override fun onError8() {
    }

    /**
     * Always supplies false.
     */
    override fun get(): Any {
        return java.lang.Boolean.FALSE
    }

    // Collapses repeated frame sequences, keeping at most 10 copies of a run
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val seen: MutableMap<StackTraceElement, Int> = HashMap()
        val result: Array<StackTraceElement?> = arrayOfNulls(elements.size)
        var outSize = 0
        var repeatCount = 1
        var i = 0
        // Walks every frame once; on a repeat, the span since that frame's last position is the
        // candidate cycle length.
        while (i < elements.size) {
            val element = elements[i]
            val repeatIndex = seen[element]
            var next = i
            var repeated = false
            if (repeatIndex != null) {
                // Example: frames A,B,A,B,A,B give A seen at 0, reaching A at 2 gives repeatSize
                // 2, so the check compares 0..1 against 2..3.
                val repeatSize = i - repeatIndex
                // A cycle that would run past the end of the array is not checked and is kept
                // frame by frame.
                if (i + repeatSize <= elements.size) {
                    var j = 0
                    while (j < repeatSize) {
                        if (elements[repeatIndex + j] != elements[i + j]) {
                            break
                        }
                        j++
                    }
                    // Only a full match of the whole span counts as a repeat; a partial match
                    // falls through and the frame is copied singly.
                    if (j >= repeatSize) {
                        // The first occurrence plus nine copied repeats keeps at most 10 runs;
                        // further matching runs are skipped but still advance i.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, i, result, outSize, repeatSize)
                            outSize += repeatSize
                            repeatCount++
                        }
                        // Jumps past the matched span; the loop's own +1 lands on the frame after
                        // it.
                        next = i + repeatSize - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                result[outSize++] = elements[i]
                // Any frame that breaks a run restarts the copy count, so a later new run of the
                // same cycle is allowed 10 copies again.
                repeatCount = 1
            }
            // Stores the latest position, so the next repeat measures its span from the most
            // recent copy.
            seen[element] = i
            i = next + 1
        }
        val trimmed: Array<StackTraceElement?> = arrayOfNulls(outSize)
        System.arraycopy(result, 0, trimmed, 0, outSize)
        @Suppress("UNCHECKED_CAST")
        return if (outSize < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    override fun onError(errorMsg: String) {
    }

    override fun create(source: o000O00O_2): Any {
        // The call result is ignored and a new hub is returned each time.
        source.OooO00o(ConnectFailDialogListener::class.java)
        return PlayerCallbackHub(0)
    }
}
