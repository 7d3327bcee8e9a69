package app.dispatch3

import androidx.camera.core.impl.OooOOOO_2
import app.adddevice.RouterWiFiPresenter
import app.addtask.AddTaskNameBinding
import app.flutter.FlutterChannelHub
import app.util.CommonUtils2
import cn.jzvd.fenrofen.JZMediaFenrofen
import io.flutter.plugin.platform.OooO0OO_2

/**
 * Second copy (outside the build): DispatchRunnable's task types 0, 1, 6 and 10, which no file of
 * the app constructs (camera frame and capture internals, Flutter's system UI channel, an add-task
 * binding), and 8, which only cn/jzvd/fenrofen/JZMediaFenrofen (constructed by nothing) builds,
 * moved unchanged from src/main/java/app/dispatch3/DispatchRunnable.kt.
 */
class DispatchRunnable(
    val argument: Int,
    val target: Any,
    val taskType: Int
) : Runnable {


    override fun run() {
        when (taskType) {
            0 -> (target as AiSelectionListener).onSelect(argument)
            1 -> (target as OooOOOO_2).OooO00o(argument)
            6 -> {
                (target as OooO0OO_2).apply {
                    // Bit 4 of the flags decides the value sent: clear sends true, set sends
                    // false.
                    if ((argument and 4) == 0) {
                        (this.OooO0O0.OooO0O0.channel as FlutterChannelHub).sendMessage(
                            "SystemChrome.systemUIChange",
                            listOf(true),
                            null
                        )
                    } else {
                        (this.OooO0O0.OooO0O0.channel as FlutterChannelHub).sendMessage(
                            "SystemChrome.systemUIChange",
                            listOf(false),
                            null
                        )
                    }
                }
            }
            8 -> {
                JZMediaFenrofen.runOnBufferingUpdate(target as JZMediaFenrofen, argument)
            }
            10 -> {
                ((target as AddTaskNameBinding).owner as RouterWiFiPresenter).run {
                    // argument is formatted through textFormat before being shown as time text.
                    activity.showTimeText(CommonUtils2.formatText(argument, textFormat))
                }
            }
        }
    }

}
