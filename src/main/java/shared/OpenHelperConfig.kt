/*
 * Holds five untyped slots whose meaning depends on which constructor built the object, and kind
 * records that choice. Depending on the constructor, an instance is one of several things: a
 * circular-reveal drawing helper for a ViewGroup, an HTTP method and tag holder, a vlog download
 * callback for a ValviViaFragment, a music card-action listener for HomeSimplifyAdapter, a
 * preference-backed string queue, or a holder for views of an inflated time-picker layout. Each
 * method casts the slots to the types its matching constructor stored. Calling a method on an
 * instance built another way fails with a cast or null-pointer exception. The companion builds the
 * queue and view-holder forms.
 */
package shared

import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.camera2.internal.o00O0O_2
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenMusic
import com.dormelin.weeye.view.adapter.HomeCardAdapter
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter
import com.dormelin.weeye.view.adapter.CardActionCallback as HomeCardActionListener
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean
import com.fenrofen.base.entity.app_bean.HomeCardBean
import com.dormelin.weeye.view.fragment.ValviViaFragment
import app.callback14.StatusCallback
import app.dispatch7.CallbackDispatcher as HeaderList
import app.core.HttpMethods
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.jvm.internal.ClassReference
import logging.LogUtil
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo
import com.google.android.material.circularreveal.CircularRevealHelper.Delegate
import com.google.android.material.math.MathUtils
import app.encoding.ViewBindings as ViewLookup
import app.device.PreferenceStore as PrefStore
import okhttp3.RequestBody

class OpenHelperConfig : StatusCallback, HomeCardActionListener {
    /**
     * Set once in every constructor. `onError2`, `onSuccess`, `get` and `getRoot` branch on it.
     */
    val kind: Int

    /**
     * The slots are public and mutable, and methods such as setRevealInfo and method overwrite
     * them in place, so every holder of the same instance sees each change.
     */
    var tertiary: Any? = null

    var label: Any? = null

    var primary: Any? = null

    var quaternary: Any? = null

    var secondary: Any? = null

    /**
     * Runs on an instance from the six-argument constructor, where primary and label are strings,
     * quaternary is the saved video path, tertiary is the fragment and secondary is a Calendar.
     */
    override fun onResult(tag: String, path: String) {
        // The PET key is written only when primary differs from label, but the BABY key below is
        // written every time.
        if ((primary as String) != (label as String?)) {
            PrefStore.putString(
                "PET_VLOG_VIDEO_PATH" + (tertiary as ValviViaFragment).presenter.getCameraInfo().snNum + primary as String?,
                quaternary as String?
            )
        }
        // The key joins a prefix, the camera's snNum and primary, so each camera and primary value
        // keeps its own stored path.
        val key = "BABY_VLOG_VIDEO_PATH" + (tertiary as ValviViaFragment).presenter.getCameraInfo().snNum + primary as String?
        PrefStore.putString(key, quaternary as String?)
        val activity = (tertiary as ValviViaFragment).activity
        // A fragment without an activity still clears the ffmpeg build handle; only a destroyed
        // activity skips it.
        if (activity == null || !activity.isDestroyed) {
            val feedFragment = tertiary as ValviViaFragment
            synchronized(feedFragment.executor) {
                feedFragment.ffmpegHandler = 0L
            }
            val savedPath = quaternary as String?
            LogUtil.appendAndLog(
                ValviViaFragment.formatDateKey(secondary as Calendar), "vlog----",
                o00O0O_2.OooO("\u4e0b\u8f7d----\u5bc6\u7801\u6b63\u786e", savedPath, " tag=", tag, " current=")
            )
            // Only a result whose tag equals the date key of secondary posts a PermissionC
            // message, so results for other dates update preferences without refreshing the
            // fragment.
            if (tag == ValviViaFragment.formatDateKey(secondary as Calendar)) {
                val feedFragment2 = tertiary as ValviViaFragment
                val obtain = Message.obtain()
                obtain.what = feedFragment2.PermissionC
                feedFragment2.mHandler.sendMessage(obtain)
            }
        }
    }

    /**
     * Expects the kind 10 slots. It draws the widget's own content, then covers the full view with
     * the scrim paint when its alpha is non-zero, so the default colour 0 paints nothing.
     */
    fun draw(canvas: Canvas) {
        val maskPaint = tertiary as Paint
        val widget = primary as ViewGroup
        val view: View = label as ViewGroup
        val revealState = quaternary as RevealInfo?
        if (revealState != null && revealState.radius != Float.MAX_VALUE) {
            (widget as Delegate).actualDraw(canvas)
            if (Color.alpha(maskPaint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    maskPaint
                )
            }
        } else {
            (widget as Delegate).actualDraw(canvas)
            if (Color.alpha(maskPaint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    maskPaint
                )
            }
        }
        // The overlay is centred on the reveal centre. For bounds of 40x40 and a centre of
        // (100,150), the canvas shifts by (80,130) and is then shifted back, so later drawing is
        // not offset.
        val drawable = secondary as Drawable?
        if (drawable != null && quaternary as RevealInfo? != null) {
            val bounds = drawable.bounds
            val f = (quaternary as RevealInfo).centerX - bounds.width() / 2.0f
            val f2 = (quaternary as RevealInfo).centerY - bounds.height() / 2.0f
            canvas.translate(f, f2)
            (secondary as Drawable).draw(canvas)
            canvas.translate(-f, -f2)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored state. The Float.MAX_VALUE marker for a
     * full reveal is replaced by the real distance to the furthest corner, for example 500 for a
     * 300x400 view centred at (0,0).
     */
    fun getRevealInfo(): RevealInfo? {
        val current = quaternary as RevealInfo? ?: return null
        val copy = RevealInfo(current)
        if (copy.radius == Float.MAX_VALUE) {
            val x = copy.centerX
            val y = copy.centerY
            val view: View = label as ViewGroup
            copy.radius = MathUtils.distanceToFurthestCorner(x, y, 0f, 0f, view.width.toFloat(), view.height.toFloat())
        }
        return copy
    }

    /**
     * Opaque only when the widget reports opaque and no partial reveal is clipping it, meaning
     * there is no reveal state or it is marked as full.
     */
    fun isOpaque(): Boolean {
        if ((primary as Delegate).actualIsOpaque()) {
            val revealState = quaternary as RevealInfo?
            if (revealState == null || revealState.radius == Float.MAX_VALUE) {
                return true
            }
        }
        return false
    }

    /**
     * Validates before storing, so label and quaternary change only when every check passes. Null
     * and empty names fail first. A body is allowed only where HttpMethods.isUnsafeMethod accepts
     * the method. POST, PUT, PATCH, PROPPATCH and REPORT with a null body throw.
     */
    fun method(method: String?, body: RequestBody?) {
        if (method == null) {
            throw NullPointerException("method == null")
        }
        if (method.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !HttpMethods.isUnsafeMethod(method)) {
            throw IllegalArgumentException("method ".plus(method).plus(" must not have a request body."))
        }
        if (body == null && (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                    || method == "REPORT")
        ) {
            throw IllegalArgumentException("method ".plus(method).plus(" must have a request body."))
        }
        label = method
        quaternary = body
    }

    /**
     * Invalidating the view makes draw run again with the new scrim colour.
     */
    fun setScrimColor(color: Int) {
        (tertiary as Paint).color = color
        (label as ViewGroup).invalidate()
    }

    /**
     * A null drawable stops draw from painting the overlay, because draw checks secondary before
     * translating.
     */
    fun setOverlayDrawable(drawable: Drawable?) {
        secondary = drawable
        (label as ViewGroup).invalidate()
    }

    /**
     * An existing RevealInfo is updated field by field rather than replaced, while the first state
     * is copied so the caller's object is never held.
     */
    fun setRevealInfo(state: RevealInfo?) {
        val view: View = label as ViewGroup
        if (state == null) {
            quaternary = null
        } else {
            val current = quaternary as RevealInfo?
            if (current == null) {
                quaternary = RevealInfo(state)
            } else {
                val x = state.centerX
                val y = state.centerY
                val radius = state.radius
                current.centerX = x
                current.centerY = y
                current.radius = radius
            }
            // A radius within 1.0E-4 of the furthest-corner distance counts as fully revealed. In
            // a 300x400 view centred at (0,0), a radius of 500 gives 500.0001 >= 500, so the
            // radius is stored as Float.MAX_VALUE and isOpaque can return true.
            if (state.radius + 1.0E-4f >= MathUtils.distanceToFurthestCorner(
                    state.centerX,
                    state.centerY,
                    0f,
                    0f,
                    view.width.toFloat(),
                    view.height.toFloat()
                )
            ) {
                (quaternary as RevealInfo).radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    /**
     * Keeps one tag slot in secondary, keyed by the Object class, so each new tag replaces the
     * previous one and null removes it.
     */
    fun tag(tag: Any?) {
        if (tag == null) {
            (secondary as MutableMap<Any?, Any?>).remove(Any::class.java)
            return
        }
        // An empty map, such as the immutable Collections.EMPTY_MAP set by the kind 21
        // constructor, is swapped for a LinkedHashMap before the first put.
        if ((secondary as MutableMap<Any?, Any?>).isEmpty()) {
            secondary = LinkedHashMap<Any?, Any?>()
        }
        (secondary as MutableMap<Any?, Any?>)[Any::class.java] = Any::class.java.cast(tag)
    }

    /**
     * Clears the ffmpeg build handle under the same lock as a successful download, unless the
     * activity is already destroyed.
     */
    override fun error(tag: String) {
        val activity = (tertiary as ValviViaFragment).activity
        if (activity != null && activity.isDestroyed) {
            return
        }
        val feedFragment = tertiary as ValviViaFragment
        synchronized(feedFragment.executor) {
            feedFragment.ffmpegHandler = 0L
        }
    }

    /**
     * The flag is not stored. Only kind is set, and every slot stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, label: Any?, tertiary: Any?, quaternary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.label = label
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.secondary = secondary
    }

    /**
     * Sets kind 21 but, unlike the Int constructor with 21, leaves label, tertiary and secondary
     * null.
     */
    constructor(flag: Boolean) {
        kind = 21
    }

    /**
     * Only kinds 1 and 21 get starting values. Kind 21 starts as a GET request with no tags, the
     * form that method and tag expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = Any()
                label = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = ArrayDeque<Any?>()
            }

            21 -> {
                secondary = Collections.EMPTY_MAP
                label = "GET"
                tertiary = HeaderList(21)
            }
        }
    }

    constructor(
        reference: ClassReference,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>
    ) {
        kind = 3
        primary = reference
        label = storeProducer
        tertiary = factoryProducer
        quaternary = extrasProducer
    }

    /**
     * Holds the time-picker views for the kind 13 form. The root layout goes to primary, the image
     * to label, the second LinearLayout to tertiary, the list to quaternary and the text to
     * secondary.
     */
    constructor(
        layout: LinearLayout,
        layout1: RelativeLayout,
        view: ImageView,
        layout2: LinearLayout,
        view1: RecyclerView,
        view2: TextView
    ) {
        kind = 13
        primary = layout
        label = view
        tertiary = layout2
        quaternary = view1
        secondary = view2
    }

    /**
     * The slots hold the queue, the preferences, the preference key, the "," separator and the
     * executor. Use createFromPreferences to get an instance with the stored items loaded.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 4
        quaternary = ArrayDeque<String>()
        primary = preferences
        label = "topic_operation_queue"
        tertiary = ","
        secondary = executor
    }

    /**
     * setWillNotDraw(false) lets the view group run its own drawing. The scrim paint starts at
     * colour 0, which is fully transparent, so nothing covers the content until setScrimColor.
     */
    constructor(widget: Delegate) {
        kind = 10
        primary = widget as ViewGroup
        val view = widget as View
        label = view as ViewGroup
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(1)
        tertiary = paint
        paint.color = 0
    }

    constructor(
        adapter: HomeSimplifyAdapter?,
        music: FenrofenMusic?,
        params: DeviceParams?,
        list: List<*>?,
        info: CameraInfo?
    ) {
        kind = 5
        secondary = adapter
        primary = music
        label = params
        tertiary = list
        quaternary = info
    }

    /**
     * Kind 5 listener. Action 1 and action 3 ask getNextMusic for a replacement track, with false
     * and true respectively. Any other action passes the stored music unchanged. deviceParams must
     * be non-null for actions 1 and 3. Nothing happens while the adapter has no homeFragment.
     */
    override fun onCardAction(
        bean: HomeCardBean?,
        i: Int,
        downloadFlg: Int,
        babyBean: HomeCardBabyBean?,
        msgId: String?
    ) {
        val devices = tertiary as List<*>?
        val deviceParams = label as DeviceParams?
        val adapter = secondary as HomeSimplifyAdapter
        if (adapter.homeFragment != null) {
            var music = primary as FenrofenMusic?
            if (i == 1) {
                music = HomeSimplifyAdapter.getNextMusic(adapter, false, music, deviceParams!!, devices as List<FenrofenMusic>)
            } else if (i == 3) {
                music = HomeSimplifyAdapter.getNextMusic(adapter, true, music, deviceParams!!, devices as List<FenrofenMusic>)
            }
            adapter.homeFragment!!
                .onMusicAction(
                    quaternary as CameraInfo?,
                    bean,
                    i,
                    downloadFlg,
                    music,
                    msgId
                )
        }
    }

    companion object {
        @JvmField
        var instance: OpenHelperConfig? = null

        @JvmStatic
        fun createFromPreferences(
            preferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor
        ): OpenHelperConfig {
            // The queue is filled while holding its own monitor, so other code that locks the same
            // deque sees either no items or the complete load.
            val openHelperConfig = OpenHelperConfig(preferences, executor)
            val queue = openHelperConfig.quaternary as ArrayDeque<String>
            synchronized(queue) {
                queue.clear()
                val string = (openHelperConfig.primary as SharedPreferences)
                    .getString(openHelperConfig.label as String, "") ?: ""
                // A stored value with no separator returns an empty queue. For example, "a" loads
                // nothing, while "a,b" loads two items.
                if (TextUtils.isEmpty(string) || !string.contains(openHelperConfig.tertiary as String)) {
                    return openHelperConfig
                }
                val items = string.split(openHelperConfig.tertiary as String)
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                // Empty pieces are skipped. For example, "a,,b," splits into a, empty, b, empty,
                // and the queue becomes [a, b].
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.add(item)
                    }
                }
            }
            return openHelperConfig
        }

        @JvmStatic
        fun inflateSceneStartTime(inflater: LayoutInflater): OpenHelperConfig {
            val inflate: View =
                inflater.inflate(R.layout.item_popwindow_scene_start_time, null as ViewGroup?, false)
            // i always holds the ID being looked up, so when a lookup fails the exception names
            // the first missing view. For example, a missing picker_hour reports the picker_hour
            // resource name.
            var i: Int = R.id.ok
            val textView = ViewLookup.findChildViewById(R.id.ok, inflate) as TextView?
            if (textView != null) {
                i = R.id.picker_hour
                val numberPickerView = ViewLookup.findChildViewById(R.id.picker_hour, inflate) as NumberPickerView?
                if (numberPickerView != null) {
                    i = R.id.picker_minute
                    val numberPickerView2 =
                        ViewLookup.findChildViewById(R.id.picker_minute, inflate) as NumberPickerView?
                    if (numberPickerView2 != null) {
                        i = R.id.tv_title
                        val textView2 = ViewLookup.findChildViewById(R.id.tv_title, inflate) as TextView?
                        if (textView2 != null) {
                            // Builds a kind 14 instance through the six-argument constructor. The
                            // root goes to primary, the ok button to label, the hour picker to
                            // tertiary, the minute picker to quaternary and the title to
                            // secondary.
                            return OpenHelperConfig(
                                inflate as LinearLayout, textView, numberPickerView, numberPickerView2, textView2,
                                14
                            )
                        }
                    }
                }
            }
            val resourceName = inflate.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
