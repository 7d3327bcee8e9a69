/*
 * Holds the add-face screen's state and saves a named face picture to the server. initArgs takes
 * the camera and its device controller from the shared DeviceManager. saveFace sends the face name
 * and file name as a signed request. The answer goes through DeviceEventCallback kind 12 to
 * PlaybackCallbacks kind 28, which is given both names.
 */
package app.dispatch6;

import app.text2.MiscUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dormelin.weeye.view.activity.setting.FaceAddActivity;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceEventCallback;
import app.callback11.DeviceManager;
import app.callback11.PlaybackCallbacks;
import app.callback11.SettingsHelper;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

// 添加家人相关的方法
public final class FaceAddPresenter extends CameraSettingBase {
    public static final int MODE_DEFAULT = 0;
    public Handler handler;
    public FaceAddActivity activity;
    public int faceIndex;
    public FenrofenDeviceController deviceHandler;
    /** The face picture's upload under way (SettingMessageHandler's face-add answer keeps it); the screen cancels it when it closes. */
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask faceTask;
    @Override
    public final void initArgs(final Context context, final Bundle bundle) {
        super.initArgs(context, bundle);
        // cameraInfo comes from the shared DeviceManager field, the one
        // DeviceController2.initPlayer sets for device types 15 and 12; when it is null,
        // deviceHandler stays null.
        if ((cameraInfo = DeviceManager.getInstance().cameraInfo) != null) {
            deviceHandler = DeviceManager.getInstance().deviceController2;
        }
    }
    public final void saveFace(String str, String str2) {
        DeviceManager manager = DeviceManager.getInstance();
        PlaybackCallbacks callback = new PlaybackCallbacks(this, str, str2, 28);
        // str is sent as faceName and str2 as fileName.
        RequestParams params = SettingsHelper.paramsOf("faceName", str, 5, "fileName", str2);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/face/save", builder);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.signParams("/v1/app/face/save", request, params));
        request.owner = manager;
        request.execute(new StringResponseHandler(new DeviceEventCallback(12, manager, callback)));
    }
}
