/*
 * Backs the face-recognition choose screen with a screen reference, a mode and a handler. Its only
 * behavior is initArgs, which runs the base setup and then takes the camera info from
 * DeviceManager.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity;

import app.callback11.DeviceManager;

public final class FaceRecognitionChooseController extends CameraSettingBase {
    public FaceRecognitionChooseActivity activity;
    public int mode;
    public Handler handler;

    @Override // app.dispatch6.CameraSettingBase
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        this.cameraInfo = DeviceManager.getInstance().cameraInfo;
    }
}
