package app.quabenia.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.camera.dispatch.CallbackDispatcher as CallbackAdapter
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback11.FenrofenIotManager
import app.callback5.MultiListener
import app.hunting.listener.SettingMessageHandler
import app.device.upgrade.CallbackDispatcher as PreviewCallback
import app.ui.MessageViewModel
import app.util.StorageManager
import app.zaldavo.ImageLoader
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.ppsplayer.PPSGLSurfaceView

class QuabeNiaPreviewViewModel() : MessageViewModel() {
    var recordingEnabled: Boolean = true
    lateinit var mVideoType: String
    var audioMuted: Boolean = false
    lateinit var device: CameraInfo
    var streamType: Int = 2
    var destroyed: Boolean = false
        private set
    val cloudKey: String = StorageManager.getInstance().getScreenshotsVideosDir()
    lateinit var deviceController: DeviceController
    /**
     * Messages run on the main thread through SettingMessageHandler. releaseHandler drops any
     * still pending.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper(), SettingMessageHandler(this, 4))
    var initialized: Boolean = false
    var videoMode = 0
    val wifiSignalLive: MutableLiveData<Int> = MutableLiveData<Int>()
    val qualityLive: MutableLiveData<Int> = MutableLiveData<Int>()
    val statusLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** The path of each snapshot taken from the preview; the screen shows it in its image switcher. */
    val statusLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /** Set when the preview needs the video password; the screen then opens the password dialog. */
    val stateLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    lateinit var surfaceView: PPSGLSurfaceView

    companion object {
        @JvmStatic
        fun prepareDevice(holder: QuabeNiaPreviewViewModel) {
            if (holder.destroyed) {
                return
            }
            if (3 == holder.device.getIotType()) {
                val arrayList = ArrayList<String>()
                val snNum = holder.device.getSnNum()
                arrayList.add(snNum)
                FenrofenIotManager.getInstance().addSubscriptions(arrayList)
            }
            // Connects unless connected; kind 13 posts 4112 (connected) or 4113 (failed) to the
            // holder's handler.
            holder.deviceController.runWhenReady(PreviewCallback(holder, 13))
        }
    }

    /**
     * Returns false and sends nothing when the mode is unchanged. videoMode is updated before
     * sending. For example, from 0, the first updateVideoMode(1) sends and returns true, and a
     * repeat returns false.
     */
    fun updateVideoMode(streamType: Int): Boolean {
        if (videoMode == streamType) {
            return false
        }
        videoMode = streamType
        // The voice change's answer is not acted on, as on the bell call screen.
        deviceController.setVoiceTalk(ImageLoader(0), streamType)
        return true
    }

    /**
     * Requires device and deviceController to be set. The device is bound before the controller is
     * published to DeviceManager.
     */
    fun setDeviceControllerHandler() {
        deviceController.setCameraInfo(device)
        DeviceManager.getInstance().deviceController = deviceController
        DeviceManager.getInstance().queryDeviceOnController(
            deviceController,
            MultiListener(this, 17)
        )
    }

    /**
     * The flag is set first, so repeat calls return early and later prepareDevice calls do
     * nothing.
     */
    fun releaseHandler() {
        if (destroyed) {
            return
        }
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        // Released: the handler takes no more messages, so the stop's answer is not acted on.
        deviceController.stopPreview(ImageLoader(0))
    }

    fun startPreview() {
        // Falls back to type 1 when the video type is missing or not a number
        val videoType: Int = try {
            // An unset mVideoType also falls back to 1, since the lateinit access throws an
            // Exception.
            mVideoType.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        qualityLive.value = 2
        // Kind 12 posts 4112 when the preview started, 4103 and 4113 when it failed.
        deviceController.startPreview(surfaceView, videoType, CallbackAdapter(this, 12), null)
    }

}
