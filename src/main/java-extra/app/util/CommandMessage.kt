package app.util

import analytics.upload.Flags
import analytics.upload.Supplier
import android.graphics.Bitmap
import com.google.firebase.components.ComponentContainer as o000O00O_2
import androidx.core.widget.NestedScrollView
import androidx.core.widget.OooOOO_2
import app.ResponseCallback
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback13.StringCallback
import com.google.firebase.components.ComponentFactory as ExecutorProvider
import app.guide.Tag
import app.loader.ModuleVersionResolver
import app.media.MediaHandler
import app.scroll.ScrollCallback
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo00_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO000_2
import com.google.android.gms.internal.measurement.o0O_2
import com.google.android.gms.internal.measurement.oO00O0o
import com.google.android.gms.internal.measurement.oO00O0oO
import com.google.android.gms.internal.measurement.oOo00OO0
import com.luck.picture.lib.engine.CompressFileEngine
import com.dormelin.ppsplayer.CameraPlayerListener
import errors.ErrorConstants
import handler.ActivityCallbackHandler
import handler.AlarmPage
import isPlayingBack.BitmapCallback
import overlayView.TimeLapseViewModel
import sync.DeviceSyncManager
import app.util.ToastLogUploader as ToastUtil

/**
 * Second copy of CommandMessage, outside the build: the roles merged into it that nothing in the
 * app uses and whose interfaces or classes exist nowhere (app.ResponseCallback, overlayView's
 * TimeLapseViewModel, sync.DeviceSyncManager, app.scroll.ScrollCallback, androidx.core.widget's
 * OooOOO_2, app.media.MediaHandler, and onError8, onReady, onSuccess2, onFinish of roles it no
 * longer has), Firebase's component factory (create) and the measurement SDK's flag suppliers
 * (type codes 21 to 26 and getValue, read only by analytics/upload).
 */
class CommandMessage(@JvmField val typeCode: Int): OooOOO_2, CameraPlayerListener, ResultCallback, ChoiceDialogListener, GuideBuilder.OnVisibilityChangedListener, Tag, ResponseCallback<String>, TimeLapseViewModel, DeviceSyncManager, ModuleVersionResolver, ScrollCallback, StringCallback, CompressFileEngine, ExecutorProvider<Any>, Supplier, CompleteCallback{


    override fun onError8() {
    }

    override fun onReady() {
    }

    override fun onSuccess2() {
        CommonUtils2.showToastRes(R.string.toast_need_permission)
    }

    override fun onFinish() {
    }

    override fun create(message: o000O00O_2): Any {
        return MediaHandler()
    }

    override fun get(): Any {
        // Code 13 returns a handler that has already been completed with the null-pointer error.
        // Every other code returns the shared ToastUtil instance.
        return when (typeCode) {
            13 -> {
                val error = ErrorConstants.nullPointer
                val handler: ActivityCallbackHandler = AlarmPage()
                handler.completeWith(error, null)
                handler
            }
            else -> ToastUtil.getInstance()
        }
    }

    override fun getValue(): Any? {
        // The leading static reads make sure the flag classes are loaded before the value is read.
        return when (typeCode) {
            21 -> {
                Flags.cachedFlags
                o0O0oo00_2.OoooOOO.o000oOoO.o000oOoO as o0O_2?
                o0OO000_2.OooO0O0.get() as String?
            }
            22 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(5L, "measurement.sgtm.upload.batches_retrieval_limit", 46).get() as Long).toInt()
            }
            23 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(6L, "measurement.upload.retry_count", 76).get() as Long).toInt()
            }
            24 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(604800000L, "measurement.sdk.attribution.cache.ttl", 61).get() as Long?
            }
            25 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(1000L, "measurement.rb.max_trigger_registrations_per_day", 24).get() as Long).toInt()
            }
            else -> {
                Flags.cachedFlags
                oO00O0o.OoooOOO.o000oOoO.o000oOoO as oOo00OO0?
                oO00O0oO.OooO00o.get() as Boolean?
            }
        }
    }

    override fun onBitmap(bitmap: Bitmap, callback: BitmapCallback?) {

    }

    override fun onScroll(scrollY: NestedScrollView) {

    }

    companion object {
        @JvmField
        val variantTwentyOne = CommandMessage(21)

        @JvmField
        val variantTwentyTwo = CommandMessage(22)

        @JvmField
        val variantTwentyThree = CommandMessage(23)

        @JvmField
        val variantTwentyFour = CommandMessage(24)

        @JvmField
        val variantTwentyFive = CommandMessage(25)

        /**
         * Code 26 has no case of its own and takes the else branch of getValue.
         */
        @JvmField
        val variantTwentySix = CommandMessage(26)
    }
}
