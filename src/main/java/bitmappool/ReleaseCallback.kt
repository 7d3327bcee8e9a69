/*
 * One callback object serves many listener interfaces and ignores most of their events. Only
 * onRange and apply do any work: onRange stores its token as the app session key, and apply maps a
 * CameraInfo to its snNum. The companion keeps a lazily created shared instance and prints error,
 * warning and note lines to the console.
 */
package bitmappool

import com.fenrofen.sdk.bean.CameraInfo
import java.io.File
import app.AppSession
import app.ResultCallback
import app.callback.device.ResultCallback as DeviceResultCallback
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import app.callback.device.RangeCallback
import app.callback.device.FileCallback
import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import app.util.function.Transformer

class ReleaseCallback(@JvmField val i: Int) :
    RangeCallback, ResultCallback, FileCallback, ModeCallback, StringCallback,
    Transformer, CompleteCallback,
    DeviceResultCallback {
    companion object {
        @JvmField
        var instance: ReleaseCallback? = null

        @JvmStatic
        fun logError(errorCode: Int, errorMessage: String?, errorType: String?) {
            // Errors go to standard error as type(code): message (ERROR). For example, code 5,
            // message x and type IO print IO(5): x (ERROR).
            System.err.println(
                errorType + "(" + errorCode + "): " + errorMessage + " (ERROR)"
            )
        }

        @JvmStatic
        @Synchronized
        fun getDefault(): ReleaseCallback {
            // The method is synchronized, so concurrent first calls check and create the instance
            // together, and only one instance results.
            if (instance == null) {
                instance = ReleaseCallback(0)
            }
            return instance!!
        }


        @JvmStatic
        fun logNote(warningMessage: String?) {
            // Notes always carry the fixed code 1 and go to standard output.
            System.out.println("(1): " + warningMessage + " (NOTE)")
        }

        @JvmStatic
        fun logWarning(errorCode: Int, errorMessage: String?, errorType: String?) {
            // Unlike errors, warnings print to standard output.
            println(
                errorType + "(" + errorCode + "): " + errorMessage + " (WARNING)"
            )
        }
    }

    override fun onError2(p0: Int, p1: String?) {
    }

    override fun onName(value: String?) {
    }

    override fun onFailure(code: Int, errorMsg: String?) {
    }

    override fun onModeError(p0: Int) {
    }

    override fun onModeResult(p0: Int, p1: String?) {
    }

    override fun onRange(p0: Int, p1: Int, token: String) {
        // The two ints are ignored, and the token replaces whatever key the session held before.
        AppSession.getInstance().sessionKey = token
    }

    override fun onModeProgress(p0: Int) {
    }

    override fun onModeLoaded(p0: Int, p1: ModeInfo?) {
    }

    override fun onModeCleared() {
    }

    override fun onError() {
    }

    override fun onFile(p0: File?) {
    }

    override fun apply(p0: Any?): Any? {
        // Any input that is not a CameraInfo, null included, makes this cast throw.
        return (p0 as CameraInfo).snNum
    }

    override fun onSuccess() {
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
