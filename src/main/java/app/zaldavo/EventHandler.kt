/*
 * Acts as a shared TextCallback whose type decides how a result is handled. Type 0 logs zoom-step
 * results. Type 6 parses message flags into MsgFlagFetcher's shared state and notifies its
 * listeners. Type 9 saves a per-user label config, and types 12 and 14 both cache discount JSON.
 * Other types ignore the result. Only types 0 and 6 act on errors, and only by logging them.
 */
package app.zaldavo

import app.dispatch.FileRecord
import app.device.FileLogger
import app.device.PreferenceStore
import app.json.SafeJsonObject
import app.state.ConfigCallback
import app.state.MsgFlagFetcher
import app.util.CommonUtils
import app.util.CommonUtils2
import app.callback.device.TextCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * 按类型处理各接口的回调结果
 */
class EventHandler(@JvmField val type: Int) : TextCallback {
    private fun handleEvent01(i: Int, str: String?) {}

    override fun onError(i: Int, str: String?) {
        when (type) {
            0 -> FileLogger.logInfo(
                "wwk",
                "setZoomStep onError errorCode = $i errorMsg = $str"
            )
            6 -> {
                MsgFlagFetcher.listeners
                FileLogger.logWarn("o0OO00O", i.toString() + str)
            }
        }
    }

    private fun handleEvent02(i: Int, str: String?) {}
    private fun handleEvent03(i: Int, str: String?) {}
    private fun handleEvent04(i: Int, str: String?) {}
    private fun handleEvent05(i: Int, str: String?) {}
    private fun handleEvent06(i: Int, str: String?) {}
    private fun handleEvent07(i: Int, str: String?) {}
    private fun handleEvent08(i: Int, str: String?) {}
    private fun handleEvent09(i: Int, str: String?) {}
    private fun handleEvent10(i: Int, str: String?) {}
    private fun handleEvent11(i: Int, str: String?) {}
    private fun handleEvent12(str: String?) {}
    private fun handleEvent13(i: Int, str: String?) {}
    private fun handleEvent14(str: String?) {}
    private fun handleEvent15(str: String?) {}
    private fun handleEvent16(str: String?) {}
    private fun handleEvent17(str: String?) {}
    private fun handleEvent18(str: String?) {}
    private fun handleEvent19(str: String?) {}
    private fun handleEvent20(str: String?) {}
    private fun handleEvent21(str: String?) {}
    private fun handleEvent22(str: String?) {}
    private fun handleEvent23(str: String?) {}

    override fun onSuccess(str: String?) {
        when (type) {
            0 -> FileLogger.logInfo(
                "wwk",
                "setZoomStep onSuccess result = $str"
            )
            6 -> {
                try {
                    // optBoolean gives false for any missing flag. For example, a response of
                    // {"result":{"alert":true}} produces FileRecord(true, false, false).
                    val optJSONObject: JSONObject =
                        SafeJsonObject(str, 0).optSafeJSONObject("result")
                    val fileRecord = FileRecord(
                        optJSONObject.optBoolean("alert"),
                        optJSONObject.optBoolean("home"),
                        optJSONObject.optBoolean("share")
                    )
                    // The shared state is set before any listener is called, so a listener that
                    // reads MsgFlagFetcher.flagState sees the new record.
                    MsgFlagFetcher.flagState = fileRecord
                    val set: MutableSet<ConfigCallback?> =
                        MsgFlagFetcher.listeners
                    if (!set.isEmpty()) {
                        val it: Iterator<ConfigCallback?> = set.iterator()
                        while (it.hasNext()) {
                            // Listeners are called one after another on the calling thread and
                            // stay registered afterward; the !! requires that the set holds no
                            // null entry.
                            it.next()!!.onResult(fileRecord)
                        }
                    }
                } catch (e: JSONException) {
                    MsgFlagFetcher.listeners
                    // A parse failure is only logged, and flagState and the listeners are left as
                    // they were.
                    FileLogger.logWarn("o0OO00O", e.message)
                }
            }
            // The raw response text is stored unparsed under the per-user key.
            9 -> PreferenceStore.putString(
                CommonUtils2.getUserKey("user_label_config"),
                str
            )
            12 -> CommonUtils.cacheDiscountsJson(str)
            14 -> CommonUtils.cacheDiscountsJson(str)
        }
    }
}
