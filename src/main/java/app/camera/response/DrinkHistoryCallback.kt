/*
 * Delivers one page of drink-history alarm messages. Before replying, it writes paging state into
 * the static hasNextPage and timeStamp fields of NativePubDPInstructionImpl. It then returns the
 * messages as JSON through ResponseBuilder.alertEvents. On failure, the reply depends on the
 * hasNextPage value left by an earlier page.
 */
package app.camera.response

import app.callback.device.CameraAndListCallback
import app.device.Logger2
import app.event.ResultCallbackFunction
import app.core.GsonUtil
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage

class DrinkHistoryCallback(
    val resultCallback: ResultCallbackFunction,
    val serialNumber: String
) : CameraAndListCallback {
    override fun onCameraList(cameraInfo: CameraInfo?, list: ArrayList<*>) {
        // A null cameraInfo throws here before any state is written or any callback is made.
        val hasNextPage = cameraInfo!!.isHasNextPage
        NativePubDPInstructionImpl.hasNextPage = hasNextPage
        // An empty page leaves the previous timeStamp cursor unchanged.
        if (list.isNotEmpty()) {
            // The last message's time is the paging cursor for the next request
            val msg = list[list.size - 1] as DeviceAlarmMessage
            NativePubDPInstructionImpl.timeStamp = msg.eventTime
        }
        Logger2.logWarn(
            "NativePubDPInstructionImpl",
            "--->NativePubAction--getDrinkHistoryTimePoints: " + GsonUtil.toJson(list)
        )
        resultCallback.invoke(
            Result.success(
                ResponseBuilder.alertEvents(
                    serialNumber,
                    GsonUtil.toJson(list)
                )
            )
        )
    }

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Logger2.logWarn(
            "NativePubDPInstructionImpl",
            "--->NativePubAction--getDrinkHistoryTimePoints--errorCode: " + errorCode + "--errorMsg: " + errorMsg
        )
        // If more pages were expected, the failure is reported as an error. Otherwise it is
        // treated as the end of history, and an empty "[]" list is returned.
        if (NativePubDPInstructionImpl.hasNextPage) {
            resultCallback.invoke(
                Result.success(
                    ResultMaps.error(
                        errorCode,
                        errorMsg
                    )
                )
            )
        } else {
            resultCallback.invoke(Result.success(ResponseBuilder.alertEvents(serialNumber, "[]")))
        }
    }
}
