/*
 * Handles the result of a stop-connect call by sending a fixed label plus the message through
 * CommonHelper.sendConcat under the tag "tag". onSuccess is the success path and onName the
 * failure path. Each static log method in the companion runs its body once per entry of
 * LoggerRegistry.loggers, so with no registered loggers it does nothing.
 */
package app.zaldavo

import app.callback13.StringCallback
import app.devicesetup.adapter.CommonHelper
import app.logging.LoggerRegistry

/**
 * 语音门铃停止连接的结果回调，并提供按注册日志实例分发的静态日志方法
 */
class MultiLogger : StringCallback {
    override fun onSuccess(str: String?) {
        CommonHelper.sendConcat("ixneLix--stopConnect--success：", str, "tag")
    }
    /**
     * In this class, onName carries the failure message, not a name.
     */
    override fun onName(str: String?) {
        CommonHelper.sendConcat("ixneLix--stopConnect--failed：", str, "tag")
    }

    companion object {

        @JvmStatic
        fun logVerbose(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logVerbose(*obj)
            }
        }
        @JvmStatic
        fun logDebug(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logDebug(*obj)
            }
        }
        @JvmStatic
        fun logInfo(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logInfo(*obj)
            }

        }
        @JvmStatic
        fun logWarn(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logWarn(*obj)
            }

        }
        @JvmStatic
        fun logError(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logError(*obj)
            }

        }
        @JvmStatic
        fun logWtf(vararg obj: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logWtf(*obj)
            }
        }
    }

}
