package bitmappool

import app.text2.MiscUtils
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import com.bigman.wmzx.customcardview.library.CardView
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0OOO0_2
import com.google.android.gms.internal.measurement.o0O0OOOo_2
import com.google.android.gms.internal.measurement.o0O0o000_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO0O0_2
import com.google.android.gms.internal.measurement.o0OO0o00_2
import com.google.android.gms.internal.measurement.o0OOooO0_2
import com.google.android.gms.internal.measurement.oO0OoOO0
import com.google.android.gms.internal.measurement.oO0Ooooo
import com.google.android.gms.internal.measurement.oO0o0o
import com.google.gson.internal.OooOo_2
import com.fenrofen.sdk.bean.CameraInfo
import java.io.File
import app.devicecontrol.MultiTypeHandler
import timeout.FormatTimeoutRunnable
import cardshadow.CountFunc
import app.cache4.IntMapper
import app.AppSession
import app.ResultCallback
import app.callback.device.ResultCallback as DeviceResultCallback
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import app.callback.device.RangeCallback
import app.callback.device.FileCallback
import app.callback.device.CompleteCallback
import analytics.upload.Supplier
import analytics.upload.Flags
import app.callback13.StringCallback
import app.util.function.Transformer
import app.util.function.ValueConsumer
import progress.ProgressCallback
import results.ResultHandler

/**
 * The value of i picks the branch that getValue takes. Most callbacks here do nothing.
 */
class ReleaseCallback(@JvmField val i: Int) : MessageViewHolder, FormatTimeoutRunnable,
    RangeCallback, OooOo_2, ResultCallback, FileCallback, ModeCallback, StringCallback,
    Transformer, ValueConsumer, ProgressCallback, ResultHandler, CompleteCallback,
    DeviceResultCallback, Supplier, IntMapper {
    companion object {
        @JvmField
        var instance: ReleaseCallback? = null

        /**
         * Ids 21 to 26 match the getValue branches. Id 27 falls to its else branch.
         */
        @JvmField
        val primaryBooleanFlag: ReleaseCallback = ReleaseCallback(21)

        @JvmField
        val uploadAppsListFlag = ReleaseCallback(22)

        @JvmField
        val realtimeUploadIntervalFlag = ReleaseCallback(23)

        @JvmField
        val urlAuthorityFlag = ReleaseCallback(24)

        @JvmField
        val attributionAllowlistFlag = ReleaseCallback(25)

        @JvmField
        val secondaryBooleanFlag: ReleaseCallback = ReleaseCallback(26)

        @JvmField
        val tertiaryBooleanFlag: ReleaseCallback = ReleaseCallback(27)

        @JvmStatic
        fun logError(errorCode: Int, errorMessage: String?, errorType: String?) {
            // Writes to stderr. For example, logError(5, "bad", "Io") prints "Io(5): bad (ERROR)".
            System.err.println(
                errorType + "(" + errorCode + "): " + errorMessage + " (ERROR)"
            )
        }

        @JvmStatic
        @Synchronized
        fun getDefault(): ReleaseCallback {
            // Synchronized, so threads calling at the same time share one lazily created instance.
            // Its i is 0, which routes getValue to the else branch.
            if (instance == null) {
                instance = ReleaseCallback(0)
            }
            return instance!!
        }


        @JvmStatic
        fun logNote(warningMessage: String?) {
            // Always uses code 1 and writes to stdout.
            System.out.println("(1): " + warningMessage + " (NOTE)")
        }

        @JvmStatic
        fun logWarning(errorCode: Int, errorMessage: String?, errorType: String?) {
            // Goes to stdout, unlike logError.
            println(
                errorType + "(" + errorCode + "): " + errorMessage + " (WARNING)"
            )
        }
    }

    // minimum height that fits the shadow drawable
    fun getMinHeight(delegate: MultiTypeHandler): Float {
        val shadow = delegate.background as CountFunc
        val maxShadowSize = shadow.maxShadowSize
        val cornerRadius = shadow.cornerRadius
        val insetShadow = shadow.insetShadow
        // The vertical shadow is scaled by 1.5. With maxShadowSize 4, cornerRadius 8 and
        // insetShadow 1, content is max(4, 3 + 9) * 2 = 24 and the result is (6 + 1) * 2 + 24 =
        // 38.
        val content = Math.max(maxShadowSize, maxShadowSize * 1.5f / 2f + (cornerRadius + insetShadow)) * 2f
        return (shadow.maxShadowSize * 1.5f + insetShadow) * 2f + content
    }

    override fun onError2(p0: Int, p1: String?) {
    }

    override fun onName(value: String?) {
    }

    override fun onError(code: Int, errorMsg: String?) {
    }

    override fun mapToInt(value: Any?): Int {
        // A value that is not a SizedBuffer throws ClassCastException.
        return (value as SizedBuffer).size()
    }

    override fun onSuccess(p0: Int) {
    }

    override fun createList(): Any {
        return ArrayList<Any>()
    }

    // minimum width that fits the shadow drawable
    fun getMinWidth(delegate: MultiTypeHandler): Float {
        val shadow = delegate.background as CountFunc
        val maxShadowSize = shadow.maxShadowSize
        val cornerRadius = shadow.cornerRadius
        val insetShadow = shadow.insetShadow
        // With maxShadowSize 4, cornerRadius 8 and insetShadow 1, content is max(4, 2 + 9) * 2 =
        // 22 and the result is (4 + 1) * 2 + 22 = 32.
        val content = Math.max(maxShadowSize, maxShadowSize / 2f + (cornerRadius + insetShadow)) * 2f
        return (shadow.maxShadowSize + insetShadow) * 2f + content
    }

    override fun onSuccess2() {
    }

    override fun onSkipAnalytics(bundle: Bundle?) {
        // Level 3 is Log.DEBUG, so this logs only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun onModeResult(p0: Int, p1: String?) {
    }

    override fun onRange(p0: Int, p1: Int, token: String) {
        // Only the token is kept as the session key. p0 and p1 are ignored.
        AppSession.getInstance().sessionKey = token
    }

    override fun onModeProgress(p0: Int) {
    }

    override fun onModeLoaded(p0: Int, p1: ModeInfo?) {
    }

    override fun OooOo00(): Any {
        return com.google.gson.internal.OooOo00(true)
    }

    override fun onModeCleared() {
    }

    override fun onError8() {
    }

    override fun onFile(p0: File?) {
    }

    fun applyCardPadding(delegate: MultiTypeHandler) {
        val rect = Rect()
        val shadow = delegate.background as CountFunc
        shadow.getPadding(rect)
        // Rounding up keeps a fractional minimum from clipping the shadow.
        val minWidth = Math.ceil(getMinWidth(delegate).toDouble()).toInt()
        val minHeight = Math.ceil(getMinHeight(delegate).toDouble()).toInt()
        val view = delegate.cardView as CardView
        // The minimum is raised only when the computed value exceeds the one the user set.
        if (minWidth > view.`getMUserSetMinWidth$cardviewlibrary_release`()) {
            CardView.OooO0O0(view, minWidth)
        }
        if (minHeight > view.`getMUserSetMinHeight$cardviewlibrary_release`()) {
            CardView.OooO00o(view, minHeight)
        }
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        // Shadow bounds take the raw shadow padding. The content padding is added on top of it
        // only for the view padding below.
        view.`getMShadowBounds$cardviewlibrary_release`().set(left, top, right, bottom)
        CardView.OooO0OO(
            view,
            left + view.`getMContentPadding$cardviewlibrary_release`().left,
            top + view.`getMContentPadding$cardviewlibrary_release`().top,
            right + view.`getMContentPadding$cardviewlibrary_release`().right,
            bottom + view.`getMContentPadding$cardviewlibrary_release`().bottom
        )
    }

    override fun accept(p0: Any?) {
        // Always throws, whatever p0 is.
        throw MiscUtils.asThrowable(p0)
    }

    override fun apply(p0: Any?): Any? {
        // p0 must be a CameraInfo, or the cast throws ClassCastException.
        return (p0 as CameraInfo).snNum
    }

    override fun onSuccess() {
    }

    // the unused reads only initialize the flag classes and check their types
    override fun getValue(): Any? {
        return when (i) {
            21 -> {
                val flagSource = o0O0OOO0_2.OoooOOO.o000oOoO.o000oOoO as o0O0OOOo_2
                // This cast is non-null, so a null flag value throws. Branches 26 and the else
                // branch accept null.
                o0O0o000_2.OooO00o.get() as Boolean
            }
            22 -> {
                val flags = Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0oo(
                    44, "measurement.sgtm.service_upload_apps_list", ""
                ).get() as String?
            }
            23 -> {
                val flags = Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(
                    10000L, "measurement.upload.realtime_upload_interval", 33
                ).get() as Long?
            }
            24 -> {
                val flags = Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0oo(
                    7, "measurement.config.url_authority", "app-measurement.com"
                ).get() as String?
            }
            25 -> {
                val flags = Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0oo(
                    32, "measurement.rb.attribution.app_allowlist", ""
                ).get() as String?
            }
            26 -> {
                val flags = Flags.cachedFlags
                val flagSource = o0OO0O0_2.OoooOOO.o000oOoO.o000oOoO as o0OOooO0_2
                o0OO0o00_2.OooO0OO.get() as Boolean?
            }
            else -> {
                val flags = Flags.cachedFlags
                val flagSource = oO0Ooooo.OoooOOO.o000oOoO.o000oOoO as oO0o0o
                oO0OoOO0.OooO00o.get() as Boolean?
            }
        }
    }

    override fun onSuccess(p0: String?) {
    }

    private fun noopPlain(b: String) {}
    private fun noopLine(b: String) {}
    private fun noopAttach(b: String) {}
    private fun noopCodeNote(b: Int, remoteUrl: String?) {}
    private fun noopNote(b: String) {}
    private fun noopFlag(b: String) {}
    private fun noopReset() {}
    private fun noopStart() {}
    private fun noopDetail(b: String) {}
    private fun noopCode(b: Int, feedbackMessage: String?) {}

}
