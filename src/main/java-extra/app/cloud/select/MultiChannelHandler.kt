package app.cloud.select

import messaging.MessengerImpl.Reply as MessageReply
import messaging.MessengerImpl.MessageHandler
import app.event.CommonDataEvent
import pigeons.DoorwayAction
import pigeons.DoorwayServerAction
import app.event.ResultCallbackFunction as ReplyCallback

/**
 * The flutter message handling of MultiChannelHandler (the pigeon common-data and Doorway
 * channels), which nothing registers it for: every file builds it as a dialog listener; kept out
 * of the build.
 */
class MultiChannelHandler(private val index: Int) :
    MessageHandler {

    // 处理 Flutter 通道消息
    override fun onMessage(message: Any?, reply: MessageReply) {
        // Each message is a list whose first element is the typed argument; every branch replies
        // exactly once.
        when (index) {
            27 -> {
            val args = message as List<Any?>
            val event = args[0] as CommonDataEvent
            // 成功回调返回空数据
            ReplyCallback(reply, 3).invoke(Result.success(null))
            }
            28 -> {
            val args = message as List<Any?>
            val action = args[0] as DoorwayAction
            val dpData = args[1] as Map<String, Any?>?
            // Android 不支持 Doorway 功能，只注册但不实现
            ReplyCallback(reply, 4).invoke(Result.failure<Any>(UnsupportedOperationException("Doorway DP not implemented on Android")))
            }
            else -> {
            val args = message as List<Any?>
            val action = args[0] as DoorwayServerAction
            val params = args[1] as Map<String, Any?>?
            // Android 不支持 Doorway 功能，只注册但不实现
            ReplyCallback(reply, 1).invoke(Result.failure<Any>(UnsupportedOperationException("Doorway server not implemented on Android")))
            }
        }
    }
}
