package app.camera.response

import app.event.ResultCallbackFunction
import app.AppSession
import com.fenrofen.sdk.bean.CameraInfo

/**
 * CameraLookup — helpers for finding cameras within
 * AppSession.getInstance().roomList and extracting their device IDs.
 */
object CameraLookup {

    /**
     * Reports a failure to the callback when no camera was found.
     */
    @JvmStatic
    fun reportMissingCamera(cameraInfo: CameraInfo?, resultCallback: ResultCallbackFunction) {
        // The callback runs only when the camera is null. A non-null camera leaves it uninvoked,
        // so the caller must report success itself.
        if (cameraInfo == null) {
            resultCallback.invoke(Result.failure<Any?>(Exception("cameraInfo is null")))
        }
    }

    /**
     * Returns the camera whose serial number equals [sn], or null.
     */
    @JvmStatic
    fun findCameraBySn(sn: String?): CameraInfo? {
        val roomList = AppSession.getInstance().roomList
        if (roomList != null) {
            for (info in roomList) {
                if ((info as CameraInfo).snNum == sn) return info
            }
        }
        return null
    }

    /**
     * Returns the camera matching params["sn"]; falls back to the first camera in the list,
     * or null when the list is empty.
     */
    @JvmStatic
    fun findCameraFromParams(params: Map<String, Any?>?): CameraInfo? {
        val roomList = AppSession.getInstance().roomList
        if (roomList != null) {
            for (info in roomList) {
                // When the room list is non-null, params!! throws if params is null. The
                // comparison uses equals, so an "sn" value that is not a String never matches.
                if ((info as CameraInfo).snNum == params!!["sn"]) return info
            }
        }
        // If no serial number matches, the first room entry is returned. A missing or unknown "sn"
        // therefore still yields a camera whenever the list is non-empty.
        val roomList2 = AppSession.getInstance().roomList
        if (roomList2 != null && roomList2.size > 0) {
            return AppSession.getInstance().roomList[0] as CameraInfo
        }
        return null
    }

    /**
     * Returns the device ID of the first camera whose serial number equals [sn],
     * or an empty string.
     */
    @JvmStatic
    fun getDeviceIdBySn(sn: String?): String {
        val roomList = AppSession.getInstance().roomList
        if (roomList != null) {
            for (o in roomList) {
                // Every element is cast to CameraInfo, and any other element type throws
                // ClassCastException.
                val info = o as CameraInfo
                if (info.snNum == sn) {
                    return info.deviceID
                }
            }
        }
        // An empty string, not null, means no match. The same applies when the room list is null.
        return ""
    }
}
