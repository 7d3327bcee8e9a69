/*
 * Puts many listener and callback interfaces on one class, most of whose methods do nothing,
 * around four working parts: image compression for the picture picker, module version lookup,
 * running Volley requests over HttpURLConnection, and a process-wide singleton. performRequest
 * merges headers, has applyRequestMethod set the verb and, through writeBody, the body, then wraps
 * the response using toHeaderList. getInstance creates the singleton and fills the lateinit prefs
 * and prefsEditor, so it must run before either is read.
 */
package app.util

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback13.StringCallback
import app.guide.Tag
import com.google.android.gms.dynamite.DynamiteModule
import app.loader.ModuleVersionResolver
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import com.android.volley.toolbox.HttpResponse
import com.binioter.guideview.GuideBuilder
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.dormelin.ppsplayer.CameraPlayerListener
import com.android.volley.Request
import com.android.volley.Header
import com.android.volley.AuthFailureError as RequestException
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CommandMessage(@JvmField val typeCode: Int): CameraPlayerListener, ResultCallback, ChoiceDialogListener, GuideBuilder.OnVisibilityChangedListener, Tag, ModuleVersionResolver, StringCallback, CompressFileEngine, CompleteCallback{

    /**
     * The arrays and animator are ignored; every instance built this way has typeCode 3.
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

    override fun onFailure(code: Int, message: String) {

    }

    override fun onSuccess() {
    }

    override fun onDismiss() {
    }

    override fun onChoice(dialog: DialogInterface, vararg args: String?) {
        // The dialog is dismissed whatever choice values are passed.
        dialog.dismiss()
    }

    override fun onSuccess(result: String) {
    }

    override fun onStartCompress(
        context: Context,
        list: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Luban compresses each URI off the main thread (images under 100 KB are kept as they
        // are) and answers on the main thread. The listener may be null; a source that fails to
        // compress is reported with a null path.
        Luban.with(context).load(list).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(source: String?, compressFile: File) {
                call?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                call?.onCallback(source, null)
            }
        }).launch()
    }

    override fun PPFailureError(error: String) {

    }

    override fun PPSuccessHandler(success: String) {

    }

    override fun resolveVersionWithUpdate(context: Context, name: String, allowUpdate: Boolean): Int {
        return DynamiteModule.zza(context, name, allowUpdate)
    }

    /**
     * Returns the version DynamiteModule reports for the named module, with no caching here.
     */
    override fun resolveVersion(context: Context, name: String): Int {
        return DynamiteModule.getLocalVersion(context, name)
    }

    /**
     * When a body is expected, the returned HttpResponse holds the connection's live stream and
     * the connection is left open, so the caller must read and close that stream; in every other
     * case the connection is closed before returning.
     */
    @Throws(IOException::class, RequestException::class)
    fun performRequest(request: Request<*>, params: Map<String, String>): HttpResponse {
        val url = request.url
        val delayedHeaders = HashMap<String?, String?>()
        // params go in first and request.headers second, so a request header replaces a param with
        // the same key.
        delayedHeaders.putAll(params)
        delayedHeaders.putAll(request.headers)
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        // Each connection follows redirects according to the JVM-wide HttpURLConnection default
        // rather than a per-request setting.
        val followRedirects = HttpURLConnection.getFollowRedirects()
        connection.instanceFollowRedirects = followRedirects
        // One timeout value is applied to both connecting and each read, so a slow server can take
        // longer than timeoutMs in total.
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        var keepConnectionOpen = false
        connection.useCaches = false
        connection.doInput = true
        "https" == parsedUrl.protocol
        try {
            for (headerName in delayedHeaders.keys) {
                connection.setRequestProperty(headerName, delayedHeaders[headerName])
            }
            applyRequestMethod(connection, request)
            // Reading responseCode sends the request; HttpURLConnection gives -1 when the response
            // is not valid HTTP.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // Method 4 is HEAD here, so it never has a body; 1xx, 204 and 304 have none either.
            // For example, a GET with 200 gives true, while 204 or 101 gives false.
            val hasResponseBody = request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304
            if (hasResponseBody) {
                keepConnectionOpen = true
                // For error statuses such as 404, inputStream throws IOException, so the
                // errorStream is handed over instead; a content length of -1 means the length is
                // unknown.
                return HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), try { connection.inputStream } catch (e: IOException) { connection.errorStream })
            }
            return HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), -1, null)
        } finally {
            // Only disconnect when no stream was handed to the caller, including when an exception
            // escapes.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }

    companion object {
        /**
         * Volatile so the double-checked lock in getInstance publishes a fully built instance.
         */
        @Volatile
        @JvmField
        var instance: CommandMessage? = null
        lateinit var prefs: SharedPreferences
        lateinit var prefsEditor: SharedPreferences.Editor

        @JvmStatic
        fun toHeaderList(headerMap: Map<*, *>): ArrayList<Header> {
            val headerList = ArrayList<Header>(headerMap.size)
            for (entry in headerMap.entries) {
                if (entry.key != null) {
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
            // Codes -1 to 7 map to HTTP verbs; any other code throws IllegalStateException.
            val method = request.method
            when (method) {
                -1 -> {
                    // For -1, POST is set only when getPostBody is non-null; otherwise the
                    // connection keeps its default GET.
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
            // writeBody runs after performRequest has copied the headers, so a Content-Type given
            // there is kept and the request's own body type is only a fallback.
            connection.setDoOutput(true)
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            // Getting the output stream commits the headers, so all request properties must be set
            // before this line.
            val out = DataOutputStream(connection.getOutputStream())
            out.write(body)
            out.close()
        }

        @JvmStatic
        fun getInstance(context: Context): CommandMessage {
            // Double-checked locking: the unsynchronized check keeps later calls lock-free, and
            // the second check stops two threads that both saw null from each creating an
            // instance.
            if(instance == null) {
                synchronized(CommandMessage::class.java) {
                    if (instance == null) {
                        val created = CommandMessage(0)
                        // The context is used only on the first call; later calls ignore it, so
                        // prefs always belong to whichever context came first.
                        prefs = context.getSharedPreferences("poemTripSpref", Context.MODE_PRIVATE)
                        prefsEditor = prefs.edit()
                        // instance is assigned last, so any thread that sees it non-null also sees
                        // prefs and prefsEditor set.
                        instance = created
                    }
                }
            }
            return instance as CommandMessage
        }
    }
}
