package bitmappool

import android.graphics.Rect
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
import app.devicecontrol.MultiTypeHandler
import cardshadow.CountFunc
import analytics.upload.Supplier
import analytics.upload.Flags
import android.os.Bundle
import android.util.Log
import com.google.gson.internal.OooOo_2
import timeout.FormatTimeoutRunnable
import app.cache4.IntMapper
import progress.ProgressCallback
import results.ResultHandler
import app.text2.MiscUtils
import app.util.function.ValueConsumer

/**
 * The parts of `ReleaseCallback` (src/main/java) that only copies of library internals use: the
 * Play measurement flag readers (ids 21-27, read by the analytics/upload Flags copy, and their
 * getValue), CardView's shadow sizing, which nothing calls, and the members of the interfaces
 * that no file of the program uses it as (Gson's object constructor, Crashlytics' analytics
 * logger, the size mapper, RxJava's error consumer): kept here, outside the build.
 */
class ReleaseCallback(@JvmField val i: Int) : Supplier, MessageViewHolder, FormatTimeoutRunnable, OooOo_2,
    ProgressCallback, ResultHandler, IntMapper, ValueConsumer {
    companion object {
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

    override fun mapToInt(value: Any?): Int {
        // A value that is not a SizedBuffer throws ClassCastException.
        return (value as SizedBuffer).size()
    }

    override fun createList(): Any {
        return ArrayList<Any>()
    }

    override fun onSuccess2() {
    }

    override fun onSkipAnalytics(bundle: Bundle?) {
        // Level 3 is Log.DEBUG, so this logs only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun OooOo00(): Any {
        return com.google.gson.internal.OooOo00(true)
    }

    override fun accept(p0: Any?) {
        // Always throws, whatever p0 is.
        throw MiscUtils.asThrowable(p0)
    }
}
