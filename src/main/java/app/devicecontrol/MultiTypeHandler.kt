/*
 * Collects several unrelated callbacks (list refresh, item click, range and completion results, an
 * HTTP request loop and a debug toString) in one class whose constructor-given kind picks the
 * branch some methods take. Each constructor fills primary and secondary with the objects one kind
 * needs, so a handler must be built with the objects its later calls cast to, or Kotlin throws
 * ClassCastException. onError, onRange and toString switch on kind, while onIndexClick, onRefresh,
 * onSuccess, addField and performRequest cast without checking it. A static helper in the
 * companion removes a whole EmojiSpan from an Editable on a delete key.
 */
package app.devicecontrol

import app.ui.adapter.OnIndexClickListener as ItemClickListener
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrofen.base.base.activity.BaseActivity
import com.bigman.wmzx.customcardview.library.CardView
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity
import com.elvifen.module_add_device.view.ApConnectActivity
import com.elvifen.module_add_device.view.RouterWiFiActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity
import com.dormelin.weeye.view.activity.debug.ActionHandler as TimeLapseListCallback
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter as SelectableAdapter
import app.core.ErrorMessages
import com.android.volley.toolbox.BaseHttpStack as HttpExecutor
import app.util.CommonUtils as NetworkUtils
import core.KindHolder
import app.EventBus
import com.fenrofen.base.common.RxEvent.RefreshMsgList as RefreshEvent
import core.TokenHolder
import app.callback11.DisconnectCallback as DeviceCallback
import androidx.emoji2.text.EmojiSpan
import app.encoding.ResponseUtils as ResponseUtil
import com.android.volley.AuthFailureError as AuthError
import com.android.volley.Cache.Entry as CacheEntry
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy as DefaultRetry
import com.android.volley.VolleyError as HttpError
import com.android.volley.VolleyLog as HttpLog
import com.android.volley.Request as HttpRequest
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse as NetworkResult
import com.android.volley.NoConnectionError
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.json.SafeJsonObject as ParamObject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.text2.MiscUtils
import logging.Logger as LogUtil
import app.adddevice.RouterWiFiPresenter as RouterWifiPresenter

/**
 * Shared implementation of many small callbacks; [kind] selects which behaviour a method runs,
 * and [primary] / [secondary] hold the objects that behaviour works on.
 */
open class MultiTypeHandler(@JvmField val kind: Int) : TokenCallbackAlias, OnRefreshListener, ItemClickListener,
    app.callback.device.CompleteCallback {
    /**
     * Main object of the current kind: the HTTP executor for kind 8, the field list for kind 12,
     * the router presenter for kind 25, or the adapter, swipe layout, message list or string that
     * the other methods cast it to.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion object of the current kind: the byte pool for kind 8, the described target for
     * kind 12, the card view for kind 23, or the activity or string that the other methods cast it
     * to.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores primary and secondary as given, for kinds that need no further setup.
     */
    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?
    ) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary and stores each in its matching field, so the stored pair
     * ends up the same as with the three-argument form.
     */
    constructor(
        kind: Int,
        secondary: Any?,
        primary: Any?,
        reversed: Boolean
    ) : this(kind) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 12: checkNotNull throws on a null target; the target only supplies the class name for
     * toString, and the empty list gathers addField entries.
     */
    constructor(target: Any?) : this(12) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(target)
        secondary = target
        primary = ArrayList<Any?>()
    }

    /**
     * Kind 8: performRequest runs requests through the executor and reads response bodies using a
     * ByteArrayPool with a 4096-byte size limit.
     */
    constructor(executor: HttpExecutor) : this(8) {
        val pool = com.android.volley.toolbox.ByteArrayPool(4096)
        primary = executor
        secondary = pool
    }

    /**
     * Kind 23 keeps only the card view; primary stays null.
     */
    constructor(view: CardView) : this(23) {
        secondary = view
    }

    private fun handleEvent(
        code: Int,
        message: String?
    ) {
    }

    /** CompleteCallback failure (deleteEventsByIndex, kind 16) takes the onError path. */
    override fun onFailure(code: Int, message: String?) {
        // Failures reported through CompleteCallback share the kind-based error handling below.
        onError(code, message)
    }

    /**
     * Only kinds 16 and 25 act; every other kind returns without doing anything.
     */
    fun onError(code: Int, message: String?) {
        when (kind) {
            16 -> {
                val activity: BaseActivity = secondary as AiSummaryVideoActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_fail)
                return
            }
            25 -> {
                // The presenter's hostContext resolves the numeric code into a user-visible error
                // text.
                val presenter = primary as RouterWifiPresenter
                presenter.activity.dismissLoading()
                presenter.activity.showMessage(ErrorMessages.getErrorMessage(code, presenter.hostContext))
                return
            }
            else -> return
        }
    }

    /**
     * Expects secondary to be the room-setup activity and primary its family adapter, whatever
     * kind holds.
     */
    override fun onIndexClick(position: Int) {
        val activity = secondary as AddDeviceSetRoomActivity
        // The selected family is set before the adapter refresh and setupRoomList, so both see
        // the new selection.
        activity.selectedFamily = activity.ownerFamilyList.get(position) as FenrofenFamily
        // The adapter draws the selection from selectedPosition, so the full notifyDataSetChanged
        // redraws both the old and the new selected rows.
        val adapter = primary as SelectableAdapter
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        activity.setupRoomList()
    }

    /**
     * Only kind 25 reacts; code and extra are not read, and only token is used.
     */
    override fun onRange(code: Int, extra: Int, token: String?) {
        when (kind) {
            25 -> {
                val presenter = primary as RouterWifiPresenter
                val page: BaseActivity = presenter.activity
                val activity: RouterWiFiActivity = presenter.activity
                // Skips all UI work once the page reports its view closed, so a late callback does
                // not touch a dismissed screen.
                if (!page.isViewClose()) {
                    activity.dismissLoading()
                    if (!NetworkUtils.isWifiConnected(presenter.hostContext)) {
                        activity.showMessage(presenter.hostContext.getString(R.string.add_nvr_connect_wifi_des))
                    } else {
                        // The token goes into the shared TokenHolder singleton only after Wi-Fi is
                        // confirmed, so the failed paths leave the previous token in place.
                        TokenHolder.getInstance().token = token
                        val ssid = java.lang.String.valueOf(activity.getWifiName())
                        val password = java.lang.String.valueOf(activity.getWifiPassword())
                        if (ssid.isEmpty()) {
                            activity.showMessage(presenter.hostContext.getString(R.string.toast_ssid_null))
                        } else {
                            // The presenter's extras bundle carries the network settings, a
                            // smartConfig flag and the device type to the AP connection screen,
                            // which opens with a zero delay.
                            presenter.extras.putString("wifi_name", secondary as String?)
                            presenter.extras.putString("wifi_pwd", password)
                            presenter.extras.putInt("wifi_mode", 0)
                            presenter.extras.putBoolean("smartConfig", true)
                            presenter.extras.putInt("deviceTypeID", presenter.pendingCount)
                            activity.startActivityDelayed(ApConnectActivity::class.java, presenter.extras, 0)
                        }
                    }
                }
                return
            }
        }
    }

    /** Adds a "name=value" entry to the fields collected for [toString]. */
    fun addField(value: Any?, name: String) {
        // The builder is presized to name, separator and value lengths; for name "id" and value 42
        // it holds 5 chars, and the finished entry is appended to the kind-12 list.
        val length = name.length
        val text = java.lang.String.valueOf(value)
        val length1 = text.length
        val entry = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(
            StringBuilder(length + 1 + length1), name, "=",
            text
        )
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<Any?>).add(entry)
    }

    /** Runs [request], retrying as its retry policy allows. */
    fun performRequest(request: HttpRequest<*>): NetworkResult {
        // Loops until a response is returned or an exception escapes; each failed attempt becomes
        // a reason and a VolleyError, and the request's retry policy decides whether another pass
        // follows.
        val startTime = SystemClock.elapsedRealtime()
        while (true) {
            var response: com.android.volley.toolbox.HttpResponse? = null
            var bytes: ByteArray? = null
            val error: IOException = try {
                val cacheEntry: CacheEntry? = request.getCacheEntry()
                val headers: Map<String, String>
                // With a cached entry, conditional headers let the server answer 304 instead of
                // resending a body it already sent.
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val cacheHeaders = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        cacheHeaders.put("If-None-Match", etag)
                    }
                    val lastModified = cacheEntry.lastModified
                    if (lastModified > 0L) {
                        val locale = Locale.US
                        // HTTP dates use English day and month names and GMT, so Locale.US and the
                        // explicit time zone keep the header valid on any device locale.
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        cacheHeaders.put("If-Modified-Since", format.format(Date(lastModified)))
                    }
                    headers = cacheHeaders
                }
                response = (primary as HttpExecutor).executeRequest(request, headers)
                val status = response.statusCode
                val responseHeaders = Collections.unmodifiableList(response.headers)
                // A 304 is turned into a not-modified response from the cached entry and ends the
                // loop at once.
                if (status == 304) {
                    return ResponseUtil.createNotModifiedResponse(request, SystemClock.elapsedRealtime() - startTime, responseHeaders)
                }
                // A response with no content stream is treated as an empty body rather than a
                // failure.
                val stream = response.content as InputStream?
                if (stream != null) {
                    bytes = ResponseUtil.readInputStream(
                        stream, response.contentLength,
                        secondary as com.android.volley.toolbox.ByteArrayPool
                    )
                } else {
                    bytes = ByteArray(0)
                }
                val elapsed = SystemClock.elapsedRealtime() - startTime
                // Logs every response in debug builds, and in other builds only when the round
                // trip took over 3000 ms.
                if (HttpLog.DEBUG || elapsed > 3000L) {
                    val size: Any = if (bytes != null) bytes.size else "null"
                    HttpLog.v(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, elapsed, size, status, (request.getRetryPolicy() as DefaultRetry).currentRetryCount
                    )
                }
                // Non-2xx statuses are thrown as an IOException so they reach the classification
                // below with response and bytes already set.
                if (status < 200 || status > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return NetworkResult(status, bytes, false, SystemClock.elapsedRealtime() - startTime, responseHeaders)
            } catch (e: IOException) {
                // The caught exception becomes the value of error, so control continues to the
                // classification instead of leaving the loop.
                e
            }
            val retry: KindHolder
            // A socket timeout is always offered to the retry policy under the reason "socket".
            if (error is SocketTimeoutException) {
                val timeout = TimeoutError()
                retry = KindHolder(8, "socket", timeout)
            } else {
                // A malformed URL cannot succeed on a retry, so it is rethrown at once as a
                // RuntimeException.
                if (error is MalformedURLException) {
                    val message = "Bad URL " + request.getUrl()
                    throw RuntimeException(message, error)
                }
                // A non-null response means the server answered; a null response means the
                // connection itself failed.
                if (response != null) {
                    val status = response.statusCode
                    HttpLog.e("Unexpected response code %d for %s", status, request.getUrl())
                    if (bytes != null) {
                        val responseHeaders = Collections.unmodifiableList(response.headers)
                        SystemClock.elapsedRealtime()
                        val result = NetworkResult(status, bytes, false, SystemClock.elapsedRealtime() - startTime, responseHeaders)
                        // 401 and 403 retry as auth errors; other 4xx throw ClientError; 5xx retry
                        // only if the request allows it, otherwise, like any other status, throw
                        // ServerError. For example, 503 with server retries on takes another pass,
                        // while 404 throws right away.
                        if (status != 401 && status != 403) {
                            if (status >= 400 && status <= 499) {
                                throw ClientError(result)
                            }
                            if (status < 500 || status > 599 || !request.shouldRetryServerErrors()) {
                                throw ServerError(result)
                            }
                            val serverError = ServerError(result)
                            retry = KindHolder(8, "server", serverError)
                        } else {
                            val authError = AuthError(result)
                            retry = KindHolder(8, "auth", authError)
                        }
                    } else {
                        // A response whose body was never read becomes a retryable NetworkError.
                        val networkError = NetworkError()
                        retry = KindHolder(8, "network", networkError)
                    }
                } else {
                    // Connection failures are retried only when the request allows it; otherwise
                    // the original IOException is wrapped and thrown.
                    if (!request.shouldRetryConnectionErrors()) {
                        throw NoConnectionError(error)
                    }
                    val connectionError = NoConnectionError()
                    retry = KindHolder(8, "connection", connectionError)
                }
            }
            // The holder's first value is the reason used in request markers, and its second is
            // the VolleyError handed to the policy.
            val reason = retry.first as String
            val retryPolicy: RetryPolicy = request.getRetryPolicy()
            val timeoutMs = request.getTimeoutMs()
            try {
                val cause = retry.second as HttpError
                val policy = retryPolicy as DefaultRetry
                // DefaultRetryPolicy counts the attempt and lengthens the timeout, or throws the
                // given error once no attempts remain.
                policy.retry(cause)
            } catch (giveUp: HttpError) {
                // The give-up marker records the last timeout before the error leaves
                // performRequest.
                request.addMarker(reason + "-timeout-giveup [timeout=" + timeoutMs + "]")
                throw giveUp
            }
            // Reaching here means the policy allowed another attempt, so the loop starts a fresh
            // request.
            request.addMarker(reason + "-retry [timeout=" + timeoutMs + "]")
        }
    }

    /**
     * Expects secondary to be the time-lapse test activity and primary its SwipeRefreshLayout,
     * whatever kind holds.
     */
    override fun onRefresh() {
        val activity = secondary as TestTimeLapseActivity
        val layout = primary as SwipeRefreshLayout
        val controller = activity.playerController
        val callback = TimeLapseListCallback(activity, layout)
        val tag = controller.tag
        // Without a camera player no query can be sent, so the callback receives an error text and
        // the method returns early.
        if (controller.cameraPlayer == null) {
            LogUtil.info(tag, "--->getTimeLapsRecordList--CameraPlayer is null")
            callback.onName("CameraPlayer is null")
            return
        }
        val info: CameraInfo? = controller.cameraInfo
        val nvrChannelId: Int
        // A missing camera info or a channel id of zero or less sends channel 0.
        if (info != null && info.getNvrChannelId() > 0) {
            nvrChannelId = controller.cameraInfo.getNvrChannelId()
        } else {
            nvrChannelId = 0
        }
        LogUtil.info(tag, "--->getTimeLapsRecordList--start: channel-" + nvrChannelId)
        // The query goes to the player as a JSON string with action, channel and device URL
        // fields; the callback wrapper receives the result.
        val params = ParamObject()
        params.put("action", "GET")
        params.put("channel", nvrChannelId)
        params.put("deviceurl", "http://127.0.0.1/devices/tlr/search")
        controller.cameraPlayer.commondeviceparams2(params.toString(), DeviceCallback(5, controller, callback))
    }

    /**
     * Expects secondary to be the summary video activity and primary the list of affected
     * messages.
     */
    override fun onSuccess() {
        val activity = secondary as AiSummaryVideoActivity
        // The deleted messages leave the local store and a refresh is posted before the page
        // finishes, so other listeners see the change.
        activity.presenter.showMessages(primary as ArrayList<*>)
        EventBus.getDefault().post(RefreshEvent())
        activity.dismissLoading()
        activity.finish()
    }

    /**
     * Only kinds 12 and 27 build custom text; other kinds fall back to the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            // Kind 12 joins the addField entries: for a target of class Foo with entries "a=1" and
            // "b=2" the result is "Foo{a=1, b=2}".
            12 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val list = primary as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    builder.append(list.get(i) as String)
                    // The comparison puts the separator only between entries, never after the last
                    // one.
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            27 -> {
                // Kind 27 starts with secondary and an opening parenthesis, then hands the
                // builder, primary and the closing parenthesis to MiscUtils.appendTwo.
                val builder = StringBuilder().append(secondary as String?).append("(")
                return MiscUtils.appendTwo(primary as String?, ")", builder)
            }
            else -> return super.toString()
        }
    }

    companion object {
        /** Deletes a whole glyph span when the cursor sits at its edge or inside it. */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any held modifier such as Shift or Ctrl leaves the key to default handling.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor counts; a real selection or a missing cursor returns
                // false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Matches a forward delete at the span start, a backspace at the span
                            // end, or a cursor strictly inside: for a span over 4..6, backspace at
                            // 6 or a cursor at 5 both remove 4..6.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                // Removes the whole span at once and reports the key as handled,
                                // ignoring any other spans found.
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            // False tells the caller to run normal delete handling.
            return false
        }
    }
}

/**
 * Private alias so the class header can name RangeCallback briefly.
 */
private typealias TokenCallbackAlias = app.callback.device.RangeCallback
