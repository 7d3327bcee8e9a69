package app.callbacks

import analytics.upload.Flags
import analytics.upload.Supplier
import camera.Camera2Control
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
import count.CountFunc
import format.FormatTimeoutRunnable
import java.security.MessageDigest
import sync.DeviceSyncManager

/**
 * Second copy (outside the build): ResultFlagHandler's measurement-flag kinds 21 to 27 (built only
 * for the copies of the Play measurement SDK in analytics/upload) and the members of interfaces that
 * exist nowhere, moved unchanged from src/main/java/app/callbacks/ResultFlagHandler.kt.
 */
class ResultFlagHandler(val kind: Int) : FormatTimeoutRunnable,
    o00Ooo_2,
    OooOo_2,
    CountFunc,
    Camera2Control,
    DeviceSyncManager,
    Supplier {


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

    override fun onResult(status: Int, p1: Any?) {
    }

    override fun onStart() {
    }

    override fun process(p0: ByteArray?, p1: Any?, p2: MessageDigest?) {
    }

    /**
     * value must be a MutableList. A null value or any other type throws.
     */
    override fun consume(value: Any?) {
        (value as MutableList<*>).clear()
    }

    override fun onConnected() {
    }

    companion object {
        @JvmField val handler21 = ResultFlagHandler(21)
        @JvmField val handler22 = ResultFlagHandler(22)
        @JvmField val handler23 = ResultFlagHandler(23)
        @JvmField val handler24 = ResultFlagHandler(24)
        @JvmField val handler25 = ResultFlagHandler(25)
        @JvmField val handler26 = ResultFlagHandler(26)
        @JvmField val handler27 = ResultFlagHandler(27)
    }

}
