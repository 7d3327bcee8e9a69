package app.util

import analytics.upload.Flags
import analytics.upload.Supplier
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.components.ComponentContainer as o000O00O_2
import androidx.core.widget.NestedScrollView
import androidx.core.widget.OooOOO_2
import app.ResponseCallback
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback13.StringCallback
import com.google.firebase.components.ComponentFactory as ExecutorProvider
import app.guide.Tag
import com.google.android.gms.dynamite.DynamiteModule
import app.loader.ModuleVersionResolver
import app.media.MediaHandler
import app.scroll.ScrollCallback
import app.ui.binding2.ImageLoadTask
import com.android.volley.toolbox.HttpResponse as OooO00o_2
import com.binioter.guideview.OooOO0_2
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
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.dormelin.ppsplayer.CameraPlayerListener
import errors.ErrorConstants
import handler.ActivityCallbackHandler
import handler.AlarmPage
import isPlayingBack.BitmapCallback
import maps.delegate.CallbackDispatcher
import com.android.volley.Request
import com.android.volley.Header
import com.android.volley.AuthFailureError as RequestException
import overlayView.TimeLapseViewModel
import sync.DeviceSyncManager
import app.util.ToastLogUploader as ToastUtil
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CommandMessage(@JvmField val typeCode: Int): OooOOO_2, CameraPlayerListener, ResultCallback, ChoiceDialogListener, OooOO0_2, Tag, ResponseCallback<String>, TimeLapseViewModel, DeviceSyncManager, ModuleVersionResolver, ScrollCallback, StringCallback, CompressFileEngine, ExecutorProvider<Any>, Supplier, CompleteCallback{

    /**
     * The array and animator are ignored, and this always builds typeCode 3.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(3)

    private fun logErrorEvent(code: Int, message: String) {
    }

    private fun logFailEvent(code: Int, message: String) {
    }

    private fun logStartEvent(name: String) {
    }

    private fun logStopEvent() {
    }

    private fun logCancelEvent(name: String) {
    }

    private fun logFinishEvent() {
    }

    private fun logShowEvent(name: String) {
    }

    private fun logResetEvent() {
    }

    private fun logCloseEvent(name: String) {
    }

    override fun onError2(code: Int, message: String) {
    }

    override fun onName(errorMsg: String) {
    }

    override fun onError5(code: Int, message: String) {

    }

    override fun onError8() {
    }

    override fun onReady() {
    }

    override fun onSuccess2() {
        CommonUtils2.showToastRes(R.string.toast_need_permission)
    }

    override fun onSuccess() {
    }

    override fun onDismiss() {
    }

    override fun onFinish() {
    }

    override fun onChoice(dialog: DialogInterface, vararg args: String?) {
        // The dialog is dismissed whatever choice was made.
        dialog.dismiss()
    }

    override fun onSuccess(result: String) {
    }

    override fun onStartCompress(
        context: Context,
        list: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val task = ImageLoadTask().apply {
            rootView = context
            // The source list starts empty before getSourceList adds the given URIs. The listener
            // may be null and is passed on as is.
            uploadList = ArrayList<Any>()
            getSourceList(list)
            callback = CallbackDispatcher(call, 7)
        }
        task.startUpload()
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

    override fun PPFailureError(error: String) {

    }

    override fun PPSuccessHandler(success: String) {

    }

    override fun resolveVersionWithUpdate(context: Context, name: String, allowUpdate: Boolean): Int {
        return DynamiteModule.zza(context, name, allowUpdate)
    }

    override fun resolveVersion(context: Context, name: String): Int {
        return DynamiteModule.getLocalVersion(context, name)
    }

    @Throws(IOException::class, RequestException::class)
    fun performRequest(request: Request<*>, params: Map<String, String>): OooO00o_2 {
        val url = request.url
        val delayedHeaders = HashMap<String?, String?>()
        // Request headers are added after params, so a request header replaces a param with the
        // same key.
        delayedHeaders.putAll(params)
        delayedHeaders.putAll(request.headers)
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        // This copies the process-wide redirect default onto this one connection.
        val followRedirects = HttpURLConnection.getFollowRedirects()
        connection.instanceFollowRedirects = followRedirects
        // The same timeout covers both connecting and reading. Zero means wait indefinitely.
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        var keepConnectionOpen = false
        connection.useCaches = false
        connection.doInput = true
        "https" == parsedUrl.protocol
        // Headers are set before the method and body are applied, because writeBody only fills
        // Content-Type when no header already supplied it.
        try {
            for (headerName in delayedHeaders.keys) {
                connection.setRequestProperty(headerName, delayedHeaders[headerName])
            }
            applyRequestMethod(connection, request)
            val responseCode = connection.responseCode
            // HttpURLConnection reports -1 when the reply is not valid HTTP.
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // HEAD requests (method 4), 1xx informational codes, 204 and 304 carry no body by HTTP
            // rules, so those skip the stream. For example, 200 or 404 yields true, while 204 or
            // 101 yields false.
            val hasResponseBody = request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304
            if (hasResponseBody) {
                // The connection stream is handed on in the result, so the finally block must not
                // disconnect it. Whoever reads the result is then responsible for closing it.
                keepConnectionOpen = true
                return OooO00o_2(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), try { connection.inputStream } catch (e: IOException) { connection.errorStream })
            }
            // With no body, the content length is -1 and there is no stream.
            return OooO00o_2(responseCode, toHeaderList(connection.getHeaderFields()), -1, null)
        } finally {
            // Every other path disconnects here, including body-less responses and any exception
            // thrown while sending or reading.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }

    companion object {
        @JvmField
        var instance: CommandMessage? = null
        /**
         * Reading these before getInstance has run throws UninitializedPropertyAccessException.
         */
        lateinit var prefs: SharedPreferences
        lateinit var prefsEditor: SharedPreferences.Editor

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

        @JvmStatic
        fun toHeaderList(headerMap: Map<*, *>): ArrayList<Header> {
            val headerList = ArrayList<Header>(headerMap.size)
            for (entry in headerMap.entries) {
                if (entry.key != null) {
                    // HttpURLConnection keys the status line under null, so it is skipped. Each
                    // value of a repeated header becomes its own Header.
                    for (`val` in entry.value as List<*>) {
                        val header = Header(entry.key as String, `val` as String)
                        headerList.add(header)
                    }
                }
            }
            return headerList
        }

        @JvmStatic
        @Throws(IOException::class, RequestException::class)
        fun applyRequestMethod(connection: HttpURLConnection, request: Request<*>) {
            val method = request.method
            when (method) {
                -1 -> {
                    val postBody = request.getPostBody()
                    if (postBody != null) {
                        connection.setRequestMethod("POST")
                        writeBody(connection, request, postBody)
                    }
                }
                0 -> {
                    connection.setRequestMethod("GET")
                }
                1 -> {
                    connection.setRequestMethod("POST")
                    val body = request.getBody()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                2 -> {
                    connection.setRequestMethod("PUT")
                    val body = request.getBody()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                3 -> {
                    connection.setRequestMethod("DELETE")
                }
                4 -> {
                    connection.setRequestMethod("HEAD")
                }
                5 -> {
                    connection.setRequestMethod("OPTIONS")
                }
                6 -> {
                    connection.setRequestMethod("TRACE")
                }
                7 -> {
                    connection.setRequestMethod("PATCH")
                    val body = request.getBody()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(connection: HttpURLConnection, request: Request<*>, body: ByteArray) {
            // Output must be enabled before getOutputStream, and the Content-Type property must be
            // set before the stream is opened.
            connection.setDoOutput(true)
            // A Content-Type set by the caller wins. The request's content type is only a
            // fallback.
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            val out = DataOutputStream(connection.getOutputStream())
            out.write(body)
            out.close()
        }

        @JvmStatic
        fun getInstance(context: Context): CommandMessage {
            // The context is used only on the first call, and later calls ignore it. The prefs and
            // editor are assigned before instance, under the lock.
            if(instance == null) {
                synchronized(CommandMessage::class.java) {
                    if (instance == null) {
                        val created = CommandMessage(0)
                        prefs = context.getSharedPreferences("poemTripSpref", Context.MODE_PRIVATE)
                        prefsEditor = prefs.edit()
                        instance = created
                    }
                }
            }
            return instance as CommandMessage
        }
    }
}
