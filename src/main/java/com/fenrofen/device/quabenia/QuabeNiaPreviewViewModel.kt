/*
 * Drives a live camera preview for one device: it builds a device controller, checks whether a
 * video password is needed, connects with retries, starts the preview and can open two-way voice
 * talk. SDK callbacks post message codes to a main-looper Handler, and the handler turns them into
 * videoState values that the UI observes; pwdError and path report password prompts and snapshot
 * files. surfaceView and device must be set first, and getData must run before any other call,
 * because it creates deviceController. Once onDestroy sets isDestroyed, callbacks that arrive
 * later are ignored.
 */
package com.fenrofen.device.quabenia

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.common.CommonData
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenDeviceController
import com.fenrofen.sdk.FenrofenIotController
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.listener.FenrofenDeviceListener
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener
import com.fenrofen.sdk.utils.MMKVUtil
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.ppsplayer.PPSGLSurfaceView
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException

class QuabeNiaPreviewViewModel : BaseViewModel() {
    companion object {
        /**
         * Each of these five codes is posted from an SDK callback and handled by exactly one
         * branch of handler.
         */
        private const val MSG_CONNECT_IPC_SUCCESS = 0x1002
        private const val MSG_CONNECT_IPC_FAILED = 0x1006
        private const val MSG_HIDE_PLAY_LOADING = 0x1007
        private const val MESSAGE_TALK_SUCCESS = 0x1010
        private const val MESSAGE_TALK_FAILED = 0x1011
    }

    lateinit var surfaceView : PPSGLSurfaceView
    /**
     * Only onDestroy sets this, and nothing resets it. SDK callbacks and handler check it so that
     * late results do not touch the state of a preview that has been torn down.
     */
    var isDestroyed:Boolean=false
    var isMicMute:Boolean=false
    lateinit var device : CameraInfo
    /**
     * Together with isMicMute, this decides whether a successful preview also opens voice talk.
     */
    var recordAudioGranted = false//是否有录音权限
    /**
     * After the preview succeeds, the controller's mute is set to the opposite of this flag.
     */
    var isPlaySound=true
    /**
     * Retries left for a failed connect. Starting at 2, up to three startConnect attempts run
     * before the refresh view is shown.
     */
    private var reconnectionTimes =2
    /**
     * Holds the stream id read from preferences, as a string. If it was never assigned, reading it
     * in startPreview throws inside the try, and the type stays 1.
     */
    private lateinit var mVideoType : String
    private lateinit var deviceController: FenrofenDeviceController//设备控制器，部分指令操作都通过此对象完成
    /**
     * Creates deviceController and sets its voice parameters. The audio server falls back to
     * CameraPlayer.mserverip when the user's value is empty.
     */
    fun getData() {
        device.deviceParams
        val spf = CommonData.applicationContext!!.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE)
        if (spf != null) mVideoType = "" + CommonUtils.getCurrentStreamId(spf, device)
        //初始化DeviceController类
        deviceController = FenrofenDeviceController(device)
        val userInfo = FenrofenUser.getInstance().userInfo
        var audiopath = userInfo.audioServer
        if (TextUtils.isEmpty(audiopath)){
            audiopath = com.dormelin.ppsplayer.CameraPlayer.mserverip
        }
        // Both tp and deviceVersionID must be non-empty. Otherwise both are replaced by the same
        // placeholder.
        if (!TextUtils.isEmpty(device.tp) && !TextUtils.isEmpty(device.deviceVersionID)) {
            deviceController.setVoiceParams(audiopath,userInfo.userID.toString(),device.tp, device.deviceVersionID)
        } else {
            deviceController.setVoiceParams(audiopath, userInfo.userID.toString(), "unkown", "unkown")
        }
    }

    /**
     * Called from handler after a connect succeeds. It sets videoState to 2 and then starts the
     * stream. Any parse failure keeps stream type 1.
     */
    fun startPreview() {
        var videoType = 1
        try {
            videoType = mVideoType.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showVoiceView()
        deviceController.startPreview(surfaceView, videoType, object : FenrofenDeviceListener {
            override fun onSuccess(successMsg: String) {
                if (!isDestroyed) {
                    //播放
                    showPreviewSuccess()
                    deviceController.setMute(!isPlaySound)
                    //开启对讲
                    if (!isMicMute && recordAudioGranted) {
                        deviceController.startVoiceTalk(2, object : FenrofenDeviceListener {
                            override fun onSuccess(successMsg: String) {
                                if (!isDestroyed) {
                                    handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS)
                                }
                            }

                            override fun onFailed(errorMsg: String) {
                                if (!isDestroyed) {
                                    handler.sendEmptyMessage(MESSAGE_TALK_FAILED)
                                }
                            }
                        }, object :FenrofenDeviceTalkVolumeListener{
                            override fun onTalkVolume(volume: Int) {

                            }

                            override fun onFailed(errorMsg: String) {

                            }
                        })
                    }
                }
            }

            // The error text is parsed as JSON. Code -10 is treated as a usable preview: the
            // loading view is hidden (state 3), sound is unmuted and talk starts without checking
            // isMicMute or recordAudioGranted, then the method returns. Any other code, a missing
            // code or a parse exception falls through and shows the refresh view (state 1).
            override fun onFailed(errorMsg: String) {
                if (!isDestroyed) {
                    try {
                        val jsonObject = BaseJSONObject(errorMsg)
                        if (jsonObject.has("code")) {
                            var code = jsonObject.optInt("code")
                            if (code == -10) {
                                handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING)
                                deviceController.setMute(false)
                                //开启对讲
                                deviceController.startVoiceTalk(2, object : FenrofenDeviceListener {
                                    override fun onSuccess(successMsg: String) {
                                        if (!isDestroyed) {
                                            handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS)
                                        }
                                    }

                                    override fun onFailed(errorMsg: String) {
                                        if (!isDestroyed) {
                                            // Both messages are posted in order, so state becomes
                                            // 3 and then 5.
                                            handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING)
                                            handler.sendEmptyMessage(MESSAGE_TALK_FAILED)
                                        }
                                    }
                                }, object :FenrofenDeviceTalkVolumeListener{
                                    override fun onTalkVolume(volume: Int) {

                                    }

                                    override fun onFailed(errorMsg: String) {

                                    }
                                })
                                return
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED)
                }
            }
        }, null)
    }


    /**
     * Saves a snapshot of the surface to filePath. Only success publishes the path, so a failure
     * leaves path unchanged.
     */
    private fun takePhoto(filePath: String) {
        surfaceView.takephoto(filePath, object : CameraPlayerListener {
            override fun PPFailureError(p0: String?) {
            }

            override fun PPSuccessHandler(p0: String?) {
                path.postValue(filePath)
            }
        })
    }

    /**
     * Uses setValue, which is safe here because it is only called from handler on the main looper.
     */
    private fun showTalk(isOk: Boolean) {
        if (isOk) {
            videoState.value = 4
        } else {
            videoState.value = 5
        }
    }

    /**
     * Uses postValue because it runs both from SDK callbacks and from handler, and postValue
     * accepts any thread.
     */
    private fun showPreviewSuccess(){
        videoState.postValue(3)
    }

    private fun showVoiceView() {
        videoState.value = 2
    }

    private fun showRefreshView() {
        videoState.value = 1
    }

    /**
     * Devices with iotType 3 are subscribed by serial number before connecting. Success posts
     * MSG_CONNECT_IPC_SUCCESS, which leads to startPreview.
     */
    private fun setConnect(){
        if (isDestroyed){
            return
        }
        if (device!=null&&3==device.iotType){
            val list = ArrayList<String>()
            val snNum = device.snNum
            list.add(snNum)
            FenrofenIotController.getInstance().subscribeDevice(list)
        }
        deviceController.startConnect(object : FenrofenDeviceListener {
            override fun onSuccess(successMsg: String) {
                if (isDestroyed){
                    return
                }
                handler.sendEmptyMessage(MSG_CONNECT_IPC_SUCCESS)
            }

            override fun onFailed(errorMsg: String) {
                if (isDestroyed){
                    return
                }
                try {
                    val jsonObject = BaseJSONObject(errorMsg)
                    val code: Int = jsonObject.optInt("code")
                    // Code -18 shows the wrong-password toast and raises pwdError without
                    // retrying.
                    if (code == -18) {
                        showToast(R.string.device_setting_video_encryption_wrong_pwd)
                        pwdError.postValue(0)
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Any other failure retries after 1500 ms through connectIPC, which checks the
                // params again. With the counter at 2, the counter goes 2→1→0 across retries, and
                // the third failure posts the failed message.
                if (reconnectionTimes<=0){
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED)
                }else{
                    reconnectionTimes--
                    handler.postDelayed({
                        connectIPC()
                    },1500)
                }
            }
        })
    }


    /**
     * Every videoState change made from SDK results passes through here on the main thread. After
     * destruction, messages are not handled and the handler returns false.
     */
    internal val handler = Handler(Looper.getMainLooper()) { msg ->
        if (isDestroyed) {
            return@Handler false
        }
        when (msg.what) {
            MSG_CONNECT_IPC_SUCCESS -> {
                //连接成功，开始预览
                startPreview()
            }
            MSG_CONNECT_IPC_FAILED -> {
                showRefreshView()
            }
            MSG_HIDE_PLAY_LOADING -> {
                showPreviewSuccess()
            }
            MESSAGE_TALK_SUCCESS -> {
                showTalk(true)
                setSoundTouch(currentSoundTouchType)
            }
            MESSAGE_TALK_FAILED -> {
                showTalk(false)
                setSoundTouch(currentSoundTouchType)
            }
        }
        true
    }
    /**
     * Posted with 0 when a password is required but none is stored, or when the connect is
     * rejected with code -18.
     */
    val pwdError = MutableLiveData<Int>()
    /**
     * Values: 1 refresh view, 2 preview starting, 3 preview shown, 4 talk opened, 5 talk failed.
     */
    val videoState = MutableLiveData<Int>()

    /**
     * Whenever the controller fires its render callback, a snapshot goes to a new timestamped file
     * for this device, and path is then updated.
     */
    fun setRenderCallback() {
        deviceController.setRenderCallback {
            val deviceID= device.deviceID
            val filePath=getPicturePath(deviceID)
            takePhoto(filePath)
        }
    }

    /**
     * Entry point for connecting. It registers the controller as the bell controller and fetches
     * device params before calling setConnect, and the retries in setConnect come back here.
     */
    fun connectIPC(){
        //设置设备信息，获取预览参数有用
        deviceController.setCameraInfo(device)
        FenrofenUser.getInstance().setBellController(deviceController)
        //获取设置参数：是否输入过摄像机视频密码
        FenrofenUser.getInstance().getDeviceParams(deviceController, object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams1: DeviceParams) {
                if (isDestroyed){
                    return
                }
                deviceParams1.apply {
                    // When a video password is set, the flag 1 is stored under a key built from
                    // the serial number. The connect goes ahead only if a password for that serial
                    // is already stored; otherwise the UI is asked for one.
                    if (isVideoSetPwd == 1) {
                        //设置过视频密码
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + device.snNum, 1)
                        if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + device.snNum))) {
                            setConnect()
                        } else {
                            pwdError.postValue(0)
                        }
                    } else {
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + device.snNum, 0)
                        setConnect()
                    }
                }
            }

            // A params failure shows the refresh view.
            override fun onFailed(errorCode: Int, errorMsg: String) {
                handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED)
            }
        })
    }

    /**
     * Starts at 0, so a first setSoundTouch(0) sends nothing.
     */
    private var currentSoundTouchType=0
    /**
     * Returns false and skips the SDK when the type is unchanged. Otherwise it records the type,
     * sends it and returns true without waiting for the result. For example, with the current
     * value 0, setSoundTouch(2) returns true, and a second setSoundTouch(2) returns false.
     */
    fun setSoundTouch(type: Int):Boolean{
        if (currentSoundTouchType==type){
            return false
        }
        currentSoundTouchType = type
        deviceController.setVoiceTalk(object : FenrofenDeviceListener {
            override fun onSuccess(successMsg: String) {

            }

            override fun onFailed(errorMsg: String) {

            }
        }, type)
        return true
    }

    /**
     * Does nothing unless the controller is connected. Enabling opens talk and reports the result
     * through handler; disabling stops talk, and its result is ignored.
     */
    fun setEnableVQEVoice(isChecked:Boolean){
        if (deviceController.isConnected){
            if (isChecked){
                deviceController.startVoiceTalk(2, object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String) {
                        if (handler != null) {
                            handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS)
                        }
                    }

                    override fun onFailed(errorMsg: String) {
                        if (handler != null) {
                            handler.sendEmptyMessage(MESSAGE_TALK_FAILED)
                        }
                    }
                }, object :FenrofenDeviceTalkVolumeListener{
                    override fun onTalkVolume(volume: Int) {

                    }

                    override fun onFailed(errorMsg: String) {

                    }
                })
            }else{
                deviceController.stopVoiceTalk(object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String) {
                    }

                    override fun onFailed(errorMsg: String) {
                    }
                })
            }
        }
    }

    /**
     * Passes isOpen straight to setMute, so true mutes. Ignored while disconnected.
     */
    fun openMute(isOpen:Boolean){
        if (deviceController.isConnected) {
            deviceController.setMute(isOpen)
        }
    }

    /**
     * A second call returns at once. Clearing the handler queue drops pending retries and UI
     * messages. stopConnect runs from both talk callbacks, so the disconnect always follows the
     * stop-talk attempt, whatever its result.
     */
    fun onDestroy() {
        if (isDestroyed) {
            return
        }
        isDestroyed = true
        handler.removeCallbacksAndMessages(null)
        deviceController.stopVoiceTalk(object : FenrofenDeviceListener {
            override fun onSuccess(successMsg: String) {
                //调用SDK的断开连接接口
                deviceController.stopConnect(object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String) {

                    }

                    override fun onFailed(errorMsg: String) {
                    }
                })
            }

            override fun onFailed(errorMsg: String) {
                //调用SDK的断开连接接口
                deviceController.stopConnect(object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String) {
                    }

                    override fun onFailed(errorMsg: String) {
                    }
                })
            }
        })

    }


    private val DOCUMENT_SCREENSHOTS_VIDEOS_PATH = FileUtil.getInstance().screenshotsVideosPath
    /**
     * Creates the directory and any missing parents when it is absent.
     */
    private fun isExist(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    private var currentPath: String = ""

    val path = MutableLiveData<String>()

    /**
     * Ensures the device folder exists, then builds "<base>/<deviceId>/pp_<yyyyMMddHHmmss>.jpg"
     * from the current time. The path is kept in currentPath.
     */
    fun getPicturePath(deviceId:String): String {
        isExist("$DOCUMENT_SCREENSHOTS_VIDEOS_PATH/$deviceId")
        currentPath = "$DOCUMENT_SCREENSHOTS_VIDEOS_PATH/$deviceId" + "/pp_" + getDateTime(-1) + ".jpg"
        return currentPath
    }

    /**
     * A negative argument means the current time; this file only ever passes -1. The format uses
     * fixed Locale.CHINA digits and the default time zone.
     */
    private fun getDateTime(timeMillis: Long): String {
        val time: Long
        if (timeMillis < 0) {
            time = System.currentTimeMillis()
        } else {
            time = timeMillis
        }
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        return dateFormat.format(Date(time))
    }
}
