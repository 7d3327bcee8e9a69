/*
 * Wraps a PrtpCameraPlayer in a callback-based device API covering scanning, connecting, binding,
 * login, live preview, playback, snapshots, MP4 recording, voice talk, device parameters,
 * thumbnails, downloads and firmware upgrade. Most public methods first check the shared
 * cameraPlayer field. If it is null, they report failure or just return. Otherwise they pass an
 * anonymous CameraPlayerListener that relays PPSuccessHandler and PPFailureError to the caller's
 * own listener. Some relays are handed to FenrofenExecutors.runOnMainThread, while others call the
 * caller back directly on whatever thread the player uses. Failures from login, preview start and
 * playback start are rewritten by the nested CameraPlayerResponseTranslator before the caller sees
 * them.
 */
package com.fenrofen.sdk;

import android.util.Log;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetCapabilityCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.listener.FirmwareUpgradeListener;
import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.ppsplayer.PrtpDownloadCallback;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.utils.FenrofenExecutors;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback13.StringCallback;

public class PrtpDeviceController {
    /**
     * Taken from the runtime class, so an instance of a subclass would log under the subclass
     * name.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * The single player that every request goes through. It is public and becomes null after
     * release(), which is what each null guard below tests for.
     */
    public PrtpCameraPlayer cameraPlayer;
    /**
     * Set from outside by setCameraInfo, but getCapabilityImpl replaces it with a freshly parsed
     * object on every successful capability query.
     */
    private CameraInfo cameraInfo;

    /**
     * The player is created on every construction. The new controller is then registered with
     * FenrofenUser, so the most recently built instance is the one registered.
     */
    public PrtpDeviceController() {
        if (cameraPlayer == null) {
            cameraPlayer = new PrtpCameraPlayer();
        }
        FenrofenUser.getInstance().setPrtpDeviceController(this);
    }

    public boolean isConnected() {
        return cameraPlayer.isConnected();
    }

    /**
     * Only the reference is dropped; no stop, disconnect or logout call is made here. From then
     * on, guarded methods fail with "CameraPlayer is null" or return their fallback value.
     */
    public void release() {
        this.cameraPlayer = null;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Forwards the flag to enableMediacodec. With no player the call is silently ignored and
     * nothing is reported.
     */
    public void enableHardDecode(boolean enabled) {
        if (cameraPlayer != null) {
            cameraPlayer.enableMediacodec(enabled);
        }
    }

    /**
     * Queries the device capabilities and parses the reply string into a new CameraInfo via
     * JsonUtil.getCameraCapabilityPrtp before handing it to callback.onSuccess.
     */
    public void getCapabilityImpl(IGetCapabilityCallback callback) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getCapabilityImpl--CameraPlayer is null");
            // Code 0 marks a missing player, while -1 below marks a failure reported by the
            // player, so callers can tell the two apart.
            callback.onFailed(0, "CameraPlayer is null");
            return;
        }
        cameraPlayer.getDeviceCapability(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                // Overwrites the cameraInfo field, so any value given earlier through
                // setCameraInfo is lost once the capability reply arrives.
                cameraInfo = new CameraInfo();
                JsonUtil.getCameraCapabilityPrtp(cameraInfo, s);
                callback.onSuccess(cameraInfo);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onFailed(-1, s);
            }
        });
    }

    /**
     * dp is a comma-separated list of parameter ids. It is turned into a list of Integers, sent to
     * getDeviceParam, and the reply is parsed with JsonUtil.getDeviceParamsPrtp into a
     * DeviceParams.
     */
    public void getDpImpl(String dp, IGetDeviceParamsCallback callback) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getDpImpl--CameraPlayer is null");
            callback.onFailed(0, "CameraPlayer is null");
            return;
        }
        // Example: "101,102" splits into ["101","102"] and yields ids [101, 102]. Each piece must
        // be a plain decimal integer without spaces, because Integer.valueOf(" 102") or
        // Integer.valueOf("") throws NumberFormatException before any request is sent; an empty dp
        // therefore throws too.
        String[] strArr = dp.split(",");
        List<Integer> dpids = new ArrayList<>();
        dpids.clear();
        // String.split drops trailing empty pieces, so an input such as "," gives a zero-length
        // array and an empty id list is sent to the player.
        if (strArr.length > 0) {
            for (int i = 0; i < strArr.length; i++) {
                dpids.add(Integer.valueOf(strArr[i]));
            }
        }
        cameraPlayer.getDeviceParam(dpids, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i("getDpImpl success", s);
                DeviceParams deviceParams = JsonUtil.getDeviceParamsPrtp(s);
                callback.onSuccess(deviceParams);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                callback.onFailed(-1, errorMsg);
            }
        });
    }

    /**
     * data goes to setDeviceParam exactly as given and is not parsed here. Both outcomes are
     * logged with data and the player's reply before the callback fires; success carries no
     * payload.
     */
    public void setDpImpl(String data, ISetDeviceParamsCallback callback) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->setDpImpl--CameraPlayer is null");
            callback.onFailed(0, "CameraPlayer is null");
            return;
        }
        cameraPlayer.setDeviceParam(data, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i("setdpinfo", "data=" + data + " 成功：" + s);
                callback.onSuccess();
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i("setdpinfo", "data=" + data + " 失败：" + s);
                callback.onFailed(-1, s);
            }
        });
    }

    /**
     * Both outcomes are relayed directly on the thread the player calls back on, with no hand-off
     * to runOnMainThread.
     */
    public void startScan(int timeout, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startScan--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->startScan--object: " + toString() + "; timeout: " + timeout);

        // timeout is passed through unchanged; its unit and limits are decided by the player.
        cameraPlayer.scan(timeout, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->startScan--success--object: " + PrtpDeviceController.this.toString() + "--" + data);
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                deviceListener.onFailed(data);
            }
        });
    }

    /**
     * Only the success path is posted through runOnMainThread; the failure path calls
     * deviceListener directly.
     */
    public void stopScan(int timeout, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopScan--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->stopScan--object: " + toString() + "; timeout: " + timeout);
        cameraPlayer.stopScan(timeout, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->stopScan--success--object: " + PrtpDeviceController.this.toString() + "--" + data);
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onSuccess(data));
            }

            @Override
            public void PPFailureError(String data) {
                deviceListener.onFailed(data);
            }
        });

    }

    /**
     * target is passed unchanged to connect, and both outcomes are relayed directly without
     * logging.
     */
    public void startConnect(String target, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startScan--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        cameraPlayer.connect(target, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Both outcomes are posted through runOnMainThread, and the log line is written inside the
     * posted task, so it appears just before the listener runs.
     */
    public void stopConnect(FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopConnect--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }

        Logger.i(TAG, "--->stopConnect--start--object: " + toString());

        cameraPlayer.disconnect(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                FenrofenExecutors.runOnMainThread(() -> {
                    Logger.i(TAG, "--->stopConnect--success--object: " + PrtpDeviceController.this.toString() + "--" + data);
                    deviceListener.onSuccess(data);
                });
            }

            @Override
            public void PPFailureError(String data) {
                FenrofenExecutors.runOnMainThread(() -> {
                    Logger.i(TAG, "--->stopConnect--failed--object: " + PrtpDeviceController.this.toString() + "--" + data);
                    deviceListener.onFailed(data);
                });
            }
        });
    }

    /**
     * ip and token go unchanged to the player's bindDevice, and each outcome is logged before it
     * is relayed directly.
     */
    public void bindDevice(String ip, String token, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->bindDevice--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        cameraPlayer.bindDevice(ip, token, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->bindDevice--success--" + data);
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->bindDevice--error--" + data);
                deviceListener.onFailed(data);
            }
        });
    }

    /**
     * Mirror of bindDevice using unbindDevice, relayed directly without logging.
     */
    public void unBindDevice(String ip, String token, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->unBindDevice--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        cameraPlayer.unbindDevice(ip, token, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Logs in with user and pwd. Success is posted via runOnMainThread, and failures are
     * translated by errorLoginDevice before being posted the same way.
     */
    public void loginDevice(String user, String pwd, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startloginDevice--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        // The log line carries the user name and this object's identity but not pwd.
        Logger.i(TAG, "--->startloginDevice--object: " + this.toString() + "; user: " + user);

        cameraPlayer.login(user, pwd, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->startloginDevice--success--object: " + PrtpDeviceController.this.toString() + "--" + data);
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onSuccess(data));
            }

            @Override
            public void PPFailureError(String errorMsg) {
                Logger.i(TAG, "--->startloginDevice--failed--object: " + PrtpDeviceController.this + "--" + errorMsg);
                // handleConnectError returns false for every input, so each login failure takes
                // the translation branch.
                if (!handleConnectError(errorMsg)) {
                    errorMsg = CameraPlayerResponseTranslator.errorLoginDevice(errorMsg);
                    // errorMsg is reassigned above, so a separate final copy is needed for the
                    // lambda to capture.
                    final String finalErrorMsg = errorMsg;
                    FenrofenExecutors.runOnMainThread(() -> deviceListener.onFailed(finalErrorMsg));
                }
            }
        });
    }

    /**
     * The code that errorStartPreview always reports, and that errorStartPlayback uses when it
     * cannot build its JSON.
     */
    public static final int PPSPLAYER_REQUEST_FAILED = -5;

    /**
     * Returns false for any input.
     */
    private boolean handleConnectError(String error) {
        return false;
    }

    /**
     * Calls the player's logout and relays both outcomes directly.
     */
    public void logoutDevice(FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startConnect--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        cameraPlayer.logout(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Only registers listener with the player; nothing is called back here. With no player it
     * returns without telling the caller.
     */
    public void setPreviewVideoCloseCallback(CameraPlayerVideoStopListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopPreview--CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->stopPreview--start");
        cameraPlayer.setPreviewVideoCloseCallback(listener);
    }

    /**
     * Same as the preview variant but registers the listener for playback stop; the log text
     * reuses the stopPreview wording.
     */
    public void setPlaybackVideoCloseCallback(CameraPlayerVideoStopListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopPreview--CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->stopPreview--start");
        cameraPlayer.setPlaybackVideoCloseCallback(listener);
    }

    /**
     * Starts live video for streamType on the given surface. Success is posted via
     * runOnMainThread, and failures are rewritten by errorStartPreview before being posted.
     */
    public void startPreview(PPSGLSurfaceView ppsGLSurfaceView, int streamType, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startPreview--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->startPreview--start--videoId: " + streamType);

        cameraPlayer.startPreview(ppsGLSurfaceView, streamType, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->startPreview--success xxxxxxxxxx: " + data);
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onSuccess(data));
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->startPreview--failed: " + data);
                data = CameraPlayerResponseTranslator.errorStartPreview(data);
                String finalData = data;
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onFailed(finalData));
            }
        });
    }

    /**
     * Turns the player's raw failure strings, which may be numeric error codes, into the messages
     * handed to callers. Each method falls back to code -1 when the string does not parse as an
     * integer.
     */
    private static class CameraPlayerResponseTranslator {
        /**
         * The tag is taken from FenrofenDeviceController, so warnings from this translator are logged
         * under that class name rather than under this controller.
         */
        private static final String TAG = FenrofenDeviceController.class.getSimpleName();

        /**
         * Example: "-3" becomes a message "startPreview failed,error code:-3" built by
         * CameraMsg.createMsg, and "abc" gives "error code:-1". In both cases the code handed to
         * createMsg is PPSPLAYER_REQUEST_FAILED, not the parsed value.
         */
        static String errorStartPreview(String msg) {
            int error_code = -1;
            try {
                error_code = Integer.parseInt(msg);

            } catch (Exception e) {
                Logger.w(TAG, "[[[error]]] errorStartPreview msg=" + msg);
            }

            return CameraMsg.createMsg("startPreview failed,error code:" + error_code, PPSPLAYER_REQUEST_FAILED);
        }

        /**
         * Builds its own JSON with keys errorcode and errormsg instead of using
         * CameraMsg.createMsg. Example: "-14" gives {"errorcode":-14,"errormsg":"somebody is
         * looking history"}, and "-2" gives errormsg "playback failed".
         */
        static String errorStartPlayback(String msg) {
            int error_code = -1;
            try {
                error_code = Integer.parseInt(msg);
            } catch (Exception e) {
                Logger.w(TAG, "[[[error]]] errorStartPlaybackSd msg=" + msg);
            }
            String error;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errorcode", error_code);
                if (error_code == -14) {
                    jsonObject.put("errormsg", "somebody is looking history");
                } else {
                    jsonObject.put("errormsg", "playback failed");
                }
                error = jsonObject.toString();
            } catch (JSONException e) {
                error = CameraMsg.createMsg(e.getMessage(), PPSPLAYER_REQUEST_FAILED);
            }
            return error;
        }

        /**
         * Maps player login codes to caller codes. -4 becomes -15 (offline), -13 becomes -2, and
         * -14 and -18 keep their values with a password message. A non-numeric msg parses as -1
         * and ends in the final branch.
         */
        static String errorLoginDevice(String msg) {
            int errorcode = -1;
            try {
                errorcode = Integer.parseInt(msg);
            } catch (Exception e) {
                Logger.w(TAG, "[[[error]]] errorConnectIPC msg=" + msg);
            }
            if (errorcode == -4) {
                msg = CameraMsg.createMsg("device is offline,connectIPC failed", -15);
            } else if (errorcode == -13) {
                msg = CameraMsg.createMsg("error password,connectIPC failed", -2);
            } else if (errorcode == -14) {
                msg = CameraMsg.createMsg("error password,connectIPC failed", -14);
            } else if (errorcode == -18) {
                msg = CameraMsg.createMsg("error password,connectIPC failed", -18);
            } else if (errorcode >= -24 && errorcode <= -19) {
                msg = CameraMsg.createMsg(fenrofenIot.toErrorStr(errorcode), errorcode);
            } else {
                Logger.w(TAG, "not handled errorConnectIPC code! " + errorcode);
                msg = CameraMsg.createMsg("connectIPC failed", -5);
            }
            return msg;
        }

        /**
         * Unlike the other translators it keeps the parsed code, or -1, as the message code and
         * always uses the fixed text "commondeviceparams2 failed".
         */
        public static String errorCommondeviceparams2(String msg) {
            int errorcode = -1;
            try {
                errorcode = Integer.parseInt(msg);
            } catch (Exception e) {
                Logger.w(TAG, "[[[error]]] errorCommondeviceparams2 msg=" + msg);
            }
            return CameraMsg.createMsg("commondeviceparams2 failed", errorcode);
        }
    }


    /**
     * Stops live preview and relays both outcomes directly, each logged first.
     */
    public void stopPreview(FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopPreview--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->stopPreview--start");
        cameraPlayer.stopPreview(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(TAG, "--->stopPreview--success: " + s);
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(TAG, "--->stopPreview--failed: " + s);
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Forwards to enableMute for the given stream; with no player nothing happens and nothing is
     * reported.
     */
    public void setMute(boolean mute, int streamType) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->setMute--CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->setMute--isMute: " + mute);
        cameraPlayer.enableMute(mute, streamType);
    }

    /**
     * Switches the preview to streamType on the given surface through changePreview. Both outcomes
     * are relayed directly, with no translation.
     */
    public void changeVideoResolution(PPSGLSurfaceView ppsGLSurfaceView, int streamType, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->changeVideoResolution--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "--->changeVideoResolution--start--videoId: " + streamType);

        cameraPlayer.changePreview(ppsGLSurfaceView, streamType, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(TAG, "--->changeVideoResolution--success: " + s);
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(TAG, "--->changeVideoResolution--failed: " + s);
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Passes dpid, cmd and both listeners straight to the player, so listener and seekListener
     * receive whatever the player reports. With no player only listener.PPFailureError is called.
     */
    public void sendPlaybackCmd(int dpid, String cmd, CameraPlayerListener listener, CameraPlayerVideoSeekListener seekListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startPlayback--CameraPlayer is null");
            listener.PPFailureError("CameraPlayer is null");
            return;
        }
        cameraPlayer.sendPlaybackCmd(dpid, cmd, listener, seekListener);
    }


    /**
     * Plays back url between startTime and endTime on channel chanel. Unlike preview, it also
     * rejects a null surface, and its failures are translated by errorStartPlayback and relayed
     * directly rather than posted.
     */
    public void startPlayback(PPSGLSurfaceView ppsGLSurfaceView, int chanel, String url, String startTime, String endTime, FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startPlayback--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }
        if (ppsGLSurfaceView == null) {
            Logger.i(TAG, "--->startPlayback--ppsGLSurfaceView is null");
            deviceListener.onFailed("ppsGLSurfaceView is null");
            return;
        }
        // Play mode 1 is set before startPlayback is issued, so the mode is in place when the
        // player begins.
        cameraPlayer.setPlayMode(1);
        Logger.i(TAG, "--->startPlayback--start--videoId: " + chanel + "; fileName:" + url + "; startTime: " + startTime + "; endTime: " + endTime);
        cameraPlayer.startPlayback(ppsGLSurfaceView, chanel, url, startTime, endTime, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->startPlaybackSDCard--success: " + data);
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->startPlaybackSDCard--failed: " + data);
                data = CameraPlayerResponseTranslator.errorStartPlayback(data);
                deviceListener.onFailed(data);
            }
        });
    }

    /**
     * Returns 0 when there is no player; otherwise it returns the player's value unchanged.
     */
    public long getCurPlaybackDuration() {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopPlayback--CameraPlayer is null");
            return 0;
        }

        return cameraPlayer.getCurPlaybackDuration();
    }

    /**
     * Stops playback and relays both outcomes directly, each logged first.
     */
    public void stopPlayback(FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopPlayback--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }

        Logger.i(TAG, "--->stopPlayback--start");

        cameraPlayer.stopPlayback(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->stopPlaybackSDCard--success: " + data);
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->stopPlaybackSDCard--failed: " + data);
                deviceListener.onFailed(data);
            }
        });
    }


    /**
     * Saves a snapshot to path and relays both outcomes directly. This method uses cameraPlayer
     * without a null check.
     */
    public void snapShot(String path, FenrofenDeviceListener deviceListener) {
        Logger.i(TAG, "--->snapshot--preview--start: " + path);

        cameraPlayer.snapshot(path, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(TAG, "--->snapshot--preview--success: " + s);
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(TAG, "--->snapshot--preview--failed: " + s);
                deviceListener.onFailed(s);
            }
        });
    }

    /**
     * Begins MP4 recording to path. Start success and failure are posted via runOnMainThread,
     * while later interruptions go to recordListener.
     */
    public void startRecordMp4(String path, FenrofenDeviceListener deviceListener, FenrofenDeviceRecordMp4Listener recordListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startRecordMP4--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }


        Logger.i(TAG, "--->startRecordMP4-start");


        cameraPlayer.startRecordMp4(path, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->startRecordMP4-success: " + data);
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onSuccess(data));
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->startRecordMP4-failed: " + data);
                FenrofenExecutors.runOnMainThread(() -> deviceListener.onFailed(data));
            }
        }, (index, error) -> {
            Logger.i(TAG, "--->startRecordMP4-RecordMp4Interrupt: " + error);
            recordListener.RecordMp4Interrupt(error);
        });
    }


    /**
     * Sends data2 and type to the player's commonFunction with listener unchanged. With no player
     * it returns without ever calling listener.
     */
    public void getHuntFile(String data2, int type, CameraPlayerListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getHuntFile--CameraPlayer is null");
            return;
        }
        cameraPlayer.commonFunction(data2, type, listener);
    }

    /**
     * Stops the MP4 recording begun by startRecordMp4 and relays both outcomes directly.
     */
    public void stopRecordMp4(FenrofenDeviceListener deviceListener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopRecordMP4--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }

        Logger.i(TAG, "--->stopRecordMP4-start");


        cameraPlayer.stopRecordMp4(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                Logger.i(TAG, "--->stopRecordMP4-success: " + data);
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                Logger.i(TAG, "--->stopRecordMP4-failed: " + data);
                deviceListener.onFailed(data);
            }
        });
    }

    /**
     * Starts two-way audio through startVoiceTalkForVQE. deviceListener gets the start result, and
     * listener receives ongoing volume levels and errors.
     */
    public void startVoiceTalk(FenrofenDeviceListener deviceListener, CameraPlayerRecordVolumeListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startVoiceTalk--CameraPlayer is null");
            deviceListener.onFailed("CameraPlayer is null");
            return;
        }

        Logger.i(TAG, "--->startVoiceTalk-start");


        cameraPlayer.startVoiceTalkForVQE(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String data) {
                deviceListener.onSuccess(data);
            }

            @Override
            public void PPFailureError(String data) {
                deviceListener.onFailed(data);
            }
        }, new CameraPlayerRecordVolumeListener() {
            @Override
            public void onCameraPlayerRecordvolume(int volume) {
                listener.onCameraPlayerRecordvolume(volume);
            }

            @Override
            public void error(String data) {
                listener.error(data);
            }
        });
    }

    /**
     * Passes listener straight to the player; with no player it is failed synchronously with
     * "CameraPlayer is null".
     */
    public void stopVoiceTalk(CameraPlayerListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopVoiceTalk--CameraPlayer is null");
            listener.PPFailureError("CameraPlayer is null");
            return;
        }

        Logger.i(TAG, "--->stopVoiceTalk-start");


        cameraPlayer.stopVoiceTalk(listener);
    }

    /**
     * Blocks until the player returns thumbnail bytes for fullpath on channel chanel, with x and y
     * passed through. It returns null when there is no player.
     */
    public byte[] getThumbnailSync(int chanel, String fullpath, int x, int y) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getThumbnailSync--CameraPlayer is null");
            return null;
        }
        Log.e(TAG, "getThumbnailSync: " + fullpath + "______" + x);
        return cameraPlayer.getThumbnailDataSync(chanel, fullpath, x, y);
    }

    /**
     * Registers listener with the player for upgrade events; with no player it is dropped without
     * notice.
     */
    public void registerUpgradeListener(FirmwareUpgradeListener listener) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->registerUpgradeListener--CameraPlayer is null");
            return;
        }
        cameraPlayer.registerUpgradeListener(listener);
    }

    /**
     * Returns false when there is no player; otherwise it returns the player's own flag.
     */
    public boolean isUpdating() {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->isUpdating--CameraPlayer is null");
            return false;
        }
        return cameraPlayer.isUpdating();
    }

    /**
     * Hands the firmware file path and version to the player. No result comes back through this
     * method; progress goes to any listener set by registerUpgradeListener.
     */
    public void startUpgrade(String path, String version) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->startUpgrade--CameraPlayer is null");
            return;
        }
        cameraPlayer.startUpgrade(path, version);
    }

    /**
     * Asks the device to stop the firmware upgrade that startUpgrade began; the answer goes to
     * callback as onSuccess(message) or onName(reason).
     */
    public void stopUpgrade(final StringCallback callback) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->stopUpgrade--CameraPlayer is null");
            callback.onName("CameraPlayer is null");
            return;
        }
        // Both outcomes are relayed directly to callback on the player's callback thread.
        cameraPlayer.stopUpgrade(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onName(s);
            }
        });
    }

    /**
     * Passes callback to the player for the download of fullpath. With no player it returns
     * without calling callback; the log text there reuses the thumbnail wording.
     */
    public void downloadSource(int chanelnum, String fullpath, PrtpDownloadCallback callback) {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getThumbnailSync--CameraPlayer is null");
            return;
        }
        Logger.i(TAG, "downloadSource: " + fullpath);
        cameraPlayer.downloadSource(chanelnum, fullpath, callback);
    }

    /**
     * Forwards directly to the player with no null check.
     */
    public void stopDownloadSource(int channelnum, String savePath) {
        cameraPlayer.stopDownloadSource(channelnum, savePath);
    }

    /**
     * Returns -1 when there is no player, as opposed to 0 from getCurPlaybackDuration.
     */
    public int getCurrentTime() {
        if (cameraPlayer == null) {
            Logger.i(TAG, "--->getThumbnailSync--CameraPlayer is null");
            return -1;
        }
        return cameraPlayer.getCurrentTime();
    }

    /**
     * Returns the player's int result at once, while the stream info itself arrives later through
     * listener via a forwarding wrapper.
     */
    public int getStreamInfo(CameraPlayerListener listener) {

        return cameraPlayer.getStreamInfo(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                listener.PPSuccessHandler(s);
            }

            @Override
            public void PPFailureError(String s) {
                listener.PPFailureError(s);
            }
        });

    }
}
