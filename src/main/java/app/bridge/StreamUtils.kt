package app.bridge

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/**
 * Reading a whole stream as UTF-8 text, and closing a stream without throwing.
 */
object StreamUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun readString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] if any; a failure is only logged with [message]. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
