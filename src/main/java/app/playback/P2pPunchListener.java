/*
 * Handles the results of one connection attempt for a camera, begun at startTime, by acting on its
 * DeviceFragmentHost. Success posts 4097, sets retryCount to 1, clears reconnecting and logs
 * success. onError2 reopens the stream, and onDeviceParams passes the params on to the password
 * check. onName logs a failure and reads the JSON code in its string. Code -18 clears the saved
 * video password, -2 switches once to the alternate host key, and any other code goes to
 * onConnectionError.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.util.ToastLogUploader;

import app.callback.device.DeviceParamsCallback;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.bravorio.TestCaseManager;

import app.device.FileLogger;
import app.device.CloudTracker;

import org.json.JSONException;

public final class P2pPunchListener implements StringCallback, DeviceParamsCallback {
    public final DeviceFragmentHost owner;
    public final long startTime;
    public final CameraInfo cameraInfo;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public P2pPunchListener(DeviceFragmentHost s, long j, CameraInfo c) {
        owner = s;
        startTime = j;
        cameraInfo = c;
    }

    public P2pPunchListener(DeviceFragmentHost s, CameraInfo c, long j) {
        owner = s;
        cameraInfo = c;
        startTime = j;
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        // The password check is skipped once the owner has stopped or its handler is gone.
        if (!owner.stopped && owner.handler != null) {
            owner.checkPwdAndOpen(deviceParams, cameraInfo, startTime);
        }
    }

    @Override
    public final void onSuccess(String str) {

        FileLogger.logWarn(owner.tag, "deviceController-打洞成功:" + str);
        long xxxTime = System.currentTimeMillis();
        long cha = xxxTime - startTime;
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        // 保留两位小数
        df.applyPattern("0.00");
        df.format((float) cha / 1000f);
        if (owner.handler != null) {
            owner.handler.sendEmptyMessage(4097);
        }
        // The retry count goes back to 1 on success, and reconnecting is cleared so a new attempt
        // can start later.
        owner.retryCount = 1;
        owner.reconnecting = false;
        TestCaseManager instance = TestCaseManager.Companion.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        instance.addLog(System.currentTimeMillis(), deviceID, "打洞", "成功");
    }

    @Override
    public final void onError2(int i, String str) {
        // An error reopens the stream with the original start time instead of reporting it.
        owner.openStream(cameraInfo, startTime);
    }

    @Override
    public final void onName(String str) {

        DeviceFragmentHost s = owner;
        Handler handler = s.handler;
        String tag = s.tag;
        CommonHelper.logConcat("deviceController-断开连接:", str, tag);
        // When the camera's 4G has expired, or there is no handler, the method returns before the
        // failure is logged or any message is sent.
        if ((s.deviceState.cameraInfo != null && s.deviceState.cameraInfo.is4gExpire()) || handler == null) {
            return;
        }
        long xxxTime = System.currentTimeMillis();
        long cha = xxxTime - startTime;
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));

        df.applyPattern("0.00");
        df.format((float) cha / 1000f);
        TestCaseManager instance = TestCaseManager.Companion.getInstance();
        CameraInfo cameraInfo = this.cameraInfo;
        String deviceID = cameraInfo.getDeviceID();
        instance.addLog(System.currentTimeMillis(), deviceID, "打洞", "失败");

        // reconnecting is cleared before parsing, so it is false even if the JSON parse fails.
        s.reconnecting = false;
        try {
            // A missing "code" key reads as 0, which falls through to onConnectionError below.
            int code = new SafeJsonObject(str, 0).optInt("code", 0);
            // wrong video password: clear the saved one and report the error
            if (code == -18) {
                ToastLogUploader.getInstance().sendToastMessage(1, s.context.getString(R.string.device_setting_video_encryption_wrong_pwd));
                CloudTracker.putString(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum(), "");
                Message msg = Message.obtain();
                msg.what = 4128;
                // arg1 10 is the same value that onCode code 10 produces elsewhere, sent here
                // under message 4128.
                msg.arg1 = 10;
                handler.sendMessage(msg);
                return;
            }
            String hostKey1 = s.deviceState.cameraInfo != null ? s.deviceState.cameraInfo.getHostKey1() : null;
            // switch to the alternate host key unless it is already in use
            if (hostKey1 != null && code == -2) {
                // If hostKey already equals hostKey1, the alternate key has already been tried, so
                // the error is reported. Otherwise the key is swapped and 153 is posted, which
                // gives a single switch for each alternate key.
                if (hostKey1.equals(s.deviceState.cameraInfo.getHostKey())) {
                    DeviceFragmentHost.onConnectionError(s, cameraInfo, code);
                } else {
                    s.deviceState.cameraInfo.setHostKey(hostKey1);
                    handler.sendEmptyMessage(153);
                }
            } else {
                DeviceFragmentHost.onConnectionError(s, cameraInfo, code);
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and no message is posted to the handler.
            FileLogger.logError(tag, e.getMessage());
        }
    }
}
