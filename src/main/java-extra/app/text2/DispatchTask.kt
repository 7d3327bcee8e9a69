package app.text2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.camera.core.impl.OooOOOO_2
import androidx.camera.core.impl.o0OoOo0
import app.pay.wechat.CaptureCallbackHolder
import app.pay.wechat.StateCallbackHolder
import app.util5.BatteryTask

/**
 * Second copy of DispatchTask, outside the build: the task types that nothing constructs and that
 * name what exists nowhere (2 and 3, CameraX capture and state callback holders; 4 and 5, CameraX
 * internals under obfuscated names; 9, a cancelListener dispatcher).
 */
class DispatchTask(
    val handler: Any?,
    val param1: Int,
    val param2: Any?,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            // param1 is passed as the aborted sequence id.
            2 -> ((handler as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(
                param2 as CameraCaptureSession,
                param1
            )
            // param1 is passed as the camera error code.
            3 -> ((handler as StateCallbackHolder).callback as CameraDevice.StateCallback).onError(
                param2 as CameraDevice,
                param1
            )
            4 -> (handler as OooOOOO_2).OooO0OO(param1, param2 as BatteryTask)
            5 -> (handler as OooOOOO_2).OooO0O0(param1, param2 as o0OoOo0)
            9 -> {
                val holder =
                    handler as cancelListener.Holder
                val params = param2
                (holder.handler as cancelListener.Dispatcher)
                    .dispatch(param1, params)
            }
        }
    }
}
