/*
 * Connects video encryption checks to the recorded-video queries of a DeviceFragmentHost.
 * onDeviceParams records whether the camera has a video password, then either runs scheduleSeek
 * with the three parameters or asks for the password. onSuccess issues the month or day query
 * through playerHolder. onName turns the returned code into handler messages and clears the saved
 * password when the device answers -18. In onSuccess and onName, mode 0 means month handling and
 * any other value means day handling.
 */
package app.playback;

import com.fenrofen.sdk.FenrofenDeviceController;

public final class VideoEncryptionCallback implements app.callback13.StringCallback, app.callback.device.DeviceParamsCallback {
    public final DeviceFragmentHost owner;
    /**
     * param1 to param3 are passed straight to the device queries and to scheduleSeek; in a -18 day
     * answer, param1 and param2 also become arg1 and arg2.
     */
    public final int param1;
    public final int param2;
    public final int param3;
    public final int mode;

    public VideoEncryptionCallback(DeviceFragmentHost controller, int param1, int param2, int param3, int mode) {
        this.mode = mode;
        this.owner = controller;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public void onSuccess(java.lang.String value) {
        switch (mode) {
            case 0: {
                DeviceFragmentHost ds = owner;
                android.os.Handler handler = ds.handler;
                // A null value, or a missing handler or player, drops the success silently; no
                // message is sent.
                if (handler != null && value != null) {
                    FenrofenDeviceController player = ds.playerHolder;
                    if (player != null) {
                        RecordDaysCallback daysCallback = new RecordDaysCallback(ds, param1, param2);
                        player.getPlaybackVideoDaysInMonth(param1, param2, param3, daysCallback);
                    }
                }
                break;
            }
            default: {
                DeviceFragmentHost ds = owner;
                android.os.Handler handler = ds.handler;
                if (handler != null && value != null) {
                    // The day query adds the host's dayChannel as a fourth argument, read when the
                    // success arrives rather than when this callback was built.
                    int snNumber = ds.dayChannel;
                    FenrofenDeviceController player = ds.playerHolder;
                    if (player != null) {
                        app.callback11.DeviceCallbackDispatcher dispatcher = new app.callback11.DeviceCallbackDispatcher(ds, 21);
                        player.getPlaybackVideoTimesInDay(param1, param2, param3, snNumber, dispatcher);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onName(java.lang.String value) {
        switch (mode) {
            case 0: {
                DeviceFragmentHost ds = owner;
                android.os.Handler handler = ds.handler;
                if (handler != null && value != null) {
                    try {
                        // For example, a value of {"code":-5} sends message 4098 with arg1 -5,
                        // while -18 sends message 4353 with no code attached.
                        int optInt = new app.json.SafeJsonObject(value, 0).optInt("code");
                        android.os.Message message = android.os.Message.obtain();
                        // -18: wrong video encryption password, the stored one is cleared
                        if (optInt == -18) {
                            app.util.ToastLogUploader.getInstance().sendToastMessage(1, ds.context.getString(com.velrizo.smarteye.R.string.device_setting_video_encryption_wrong_pwd));
                            app.device.PreferenceStore.putString(app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ds.deviceState.cameraInfo.getSnNum(), "");
                            message.what = 4353;
                        } else {
                            message.what = 4098;
                            message.arg1 = optInt;
                        }
                        handler.sendMessage(message);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                DeviceFragmentHost ds = owner;
                android.os.Handler handler = ds.handler;
                if (handler != null && value != null) {
                    try {
                        int optInt = new app.json.SafeJsonObject(value, 0).optInt("code");
                        if (optInt == -18) {
                            app.util.ToastLogUploader.getInstance().sendToastMessage(1, ds.context.getString(com.velrizo.smarteye.R.string.device_setting_video_encryption_wrong_pwd));
                            app.device.PreferenceStore.putString(app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ds.deviceState.cameraInfo.getSnNum(), "");
                            android.os.Message message = android.os.Message.obtain();
                            // The day path uses message 4354 and carries param1 and param2, so the
                            // handler receives both values of the rejected query.
                            message.what = 4354;
                            message.arg1 = param1;
                            message.arg2 = param2;
                            handler.sendMessage(message);
                        } else {
                            android.os.Message message = android.os.Message.obtain();
                            message.what = 4098;
                            message.arg1 = optInt;
                            handler.sendMessage(message);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError2(int code, java.lang.String message) {
    }

    @Override
    public void onDeviceParams(com.fenrofen.sdk.bean.DeviceParams params) {
        DeviceFragmentHost ds = owner;
        if (ds.stopped || ds.handler == null) {
            return;
        }
        PreviewController dt = ds.deviceState;
        // Only the value 1 counts as a password being set; 0 and any other value go to the else
        // branch.
        int isVideoSetPwd = params.getIsVideoSetPwd();
        int p1 = param1;
        int p2 = param2;
        int p3 = param3;
        if (isVideoSetPwd == 1) {
            // The flag, 1 here or 0 below, is stored under DEVICE_VIDEO_PASSWORD_SET_KEY plus the
            // serial number before the seek or the dialog starts.
            app.device.PreferenceStore.putInt(1, app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + dt.cameraInfo.getSnNum());
            java.lang.String sp = app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
            java.lang.StringBuilder sb = new java.lang.StringBuilder().append(sp);
            java.lang.String spStr = app.encoding.StringFormatter.appendSerialNumber(dt.cameraInfo, sb);
            // The key is DEVICE_VIDEO_PASSWORD_PREFIX followed by what appendSerialNumber adds. A
            // non-blank result from PasswordKeyHasher.hash lets the seek go ahead without asking
            // for the password.
            java.lang.String ans = app.device.PreferenceStore.PasswordKeyHasher.hash(spStr);
            if (!app.util.CommonUtils.isBlank(ans)) {
                ds.scheduleSeek(p1, p2, p3);
            } else {
                // 3 is neither 1 nor 2. So if it reaches PasswordEditorAction as actionType,
                // saving a password there leads to scheduleSeek with the host's recordYear,
                // recordMonth and recordDay.
                ds.showPasswordDialog(3);
            }
        } else {
            app.device.PreferenceStore.putInt(0, app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + dt.cameraInfo.getSnNum());
            ds.scheduleSeek(p1, p2, p3);
        }
    }
}
