/*
 * Wraps one PrtpCameraPlayer and exposes login, logout, disconnect, mute, snapshot, thumbnail,
 * download and device-parameter calls on it. Creating an instance also creates the player and
 * registers the instance in the DeviceManager2 singleton, so the most recently built controller is
 * the one reachable from there. Most methods first check that the player is present. When it is
 * absent they log a warning, then either return silently or report "CameraPlayer is null" through
 * the callback. Replies arrive through the callback wrappers handed to the player, except in
 * getThumbnailSync, which returns bytes directly.
 */
package app.callback11;

import android.util.Log;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.ppsplayer.PrtpDownloadCallback;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.bridge.AlarmModeCallback;

import app.callback13.StringCallback;

import app.device.FileLogger;

import app.callback.device.DeviceParamsCallback;

public final class CameraController {

    public final String tag = CameraController.class.getSimpleName();

    public CameraInfo cameraInfo;
    /**
     * Public and mutable. Each method reads it once into a local before the null test, so the test
     * and the later call see the same object.
     */
    public PrtpCameraPlayer cameraPlayer;

    public CameraController() {
        // Always true at construction, since the field starts as null, so each controller gets its
        // own new player.
        if (this.cameraPlayer == null) {
            this.cameraPlayer = new PrtpCameraPlayer();
        }
        // Overwrites any controller registered earlier in the singleton.
        DeviceManager2.getInstance().cameraController = this;
    }

    public final void downloadSource(String str, PrtpDownloadCallback prtpDownloadCallback) {
        String str2 = this.tag;
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(str2, "--->getThumbnailSync--CameraPlayer is null");
            return;
        }
        CommonHelper.sendConcat("downloadSource: ", str, str2);
        prtpCameraPlayer.downloadSource(0, str, prtpDownloadCallback);
    }

    public final void getDeviceParams(DeviceParamsCallback deviceParamsCallback) {
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(this.tag, "--->getDpImpl--CameraPlayer is null");
            // Reports code 0 together with the message, while the StringCallback methods below
            // report only the message.
            deviceParamsCallback.onError2(0, "CameraPlayer is null");
            return;
        }
        // Builds the list of parameter ids from a comma-separated string. With the literal "0",
        // the split yields one element and the list becomes [0].
        String[] split = "0".split(",");
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.clear();
        if (split.length > 0) {
            for (String value : split) {
                arrayList.add(Integer.valueOf(value));
            }
        }
        // The 21 selects which handling AlarmModeCallback applies to the reply.
        prtpCameraPlayer.getDeviceParam(arrayList, new AlarmModeCallback(deviceParamsCallback, 21));
    }

    public final byte[] getThumbnailSync(int i, String str) {
        String str2 = this.tag;
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(str2, "--->getThumbnailSync--CameraPlayer is null");
            // Returns null instead of bytes when there is no player, so callers must check the
            // result.
            return null;
        }
        Log.e(str2, "getThumbnailSync: " + str + "______" + i);
        // Blocks until the player returns the thumbnail. The player takes the string before the
        // int, the reverse of this method's parameter order.
        return prtpCameraPlayer.getThumbnailDataSync(0, str, i, 1);
    }

    public final void login(String str, String str2, StringCallback stringCallback) {
        String str3 = this.tag;
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(str3, "--->startloginDevice--CameraPlayer is null");
            stringCallback.onName("CameraPlayer is null");
            return;
        }
        // Masks the password in the log; only the user name and this object's toString() are
        // written.
        FileLogger.logWarn(str3, "--->startloginDevice--object: " + toString() + "; user: " + str + "; pwd: ******");
        // The trailing 0 selects the branch in CameraPlayerCallback; snapshot passes 1 to the same
        // class.
        prtpCameraPlayer.login(str, str2, new CameraPlayerCallback(this, stringCallback, 0));
    }

    public final void setMute(int i, boolean z) {
        String str = this.tag;
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(str, "--->setMute--CameraPlayer is null");
            return;
        }
        FileLogger.logWarn(str, "--->setMute--isMute: " + z);
        // enableMute takes the flag first and the int second, the reverse of this method's
        // parameter order.
        prtpCameraPlayer.enableMute(z, i);
    }

    public final void logout(StringCallback stringCallback) {
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(this.tag, "--->startConnect--CameraPlayer is null");
            stringCallback.onName("CameraPlayer is null");
            return;
        }
        prtpCameraPlayer.logout(new ThreadSwitchingPlayerListener(stringCallback, 1));
    }

    public final void snapshot(String str, StringCallback stringCallback) {
        CommonHelper.sendConcat("--->snapshot--preview--start: ", str, this.tag);
        CameraPlayerCallback playerResultCallback = new CameraPlayerCallback(this, stringCallback, 1);
        this.cameraPlayer.snapshot(str, playerResultCallback);
    }

    public final void disconnect(StringCallback stringCallback) {
        String str = this.tag;
        PrtpCameraPlayer prtpCameraPlayer = this.cameraPlayer;
        if (prtpCameraPlayer == null) {
            FileLogger.logWarn(str, "--->stopConnect--CameraPlayer is null");
            stringCallback.onName("CameraPlayer is null");
            return;
        }
        FileLogger.logWarn(str, "--->stopConnect--start--object: " + toString());
        // The player's reply reaches stringCallback through DisconnectCallback, which is also
        // given this controller.
        prtpCameraPlayer.disconnect(new DisconnectCallback(13, this, stringCallback));
    }

}
