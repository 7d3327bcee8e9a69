package playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Message
import app.playback.PlaybackController2
import app.device.FileLogger
import app.json.SafeJsonObject
import org.json.JSONException

/**
 * Receiver type 2 of `ListenerAdapter` (src/main/java): the SD-state property refresh for a
 * `PlaybackController2`, which no file builds a ListenerAdapter for (it reads the controller's
 * `view`/`deviceState`, which the class doesn't have). Kept here, outside the build.
 */
class ListenerAdapter(@JvmField val owner: Any, @JvmField val receiverType: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (receiverType) {
            2 -> {
                val controller = owner as PlaybackController2
                // Same released guard as branch 0, so nothing is stored or posted once the view is
                // gone.
                if (controller.view.isReleased()) return
                val data = intent.getStringExtra("mqttData")
                if ("fenrofen.device.refresh.property" == intent.action) {
                    try {
                        val items = SafeJsonObject(data, 0).optSafeJSONObject("items")
                        if (items.has("114")) {
                            FileLogger.logWarn(controller.tag, "--->iot-接收刷新数据：" + data)
                            val value = items.optSafeJSONObject("114").optInt("value")
                            // As in branch 0, the state is updated before the message, and it is
                            // updated even if the handler is null.
                            controller.deviceState.propertyValue = value
                            val handler = controller.handler
                            if (handler != null) {
                                val message = Message.obtain()
                                message.what = 4181
                                message.arg1 = value
                                handler.sendMessage(message)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }
}
