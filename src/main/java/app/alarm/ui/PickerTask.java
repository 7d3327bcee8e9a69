/*
 * Carries out one of three media actions for the web bridge on the owning activity. Type 0 opens
 * the camera-and-select picker for images, and type 1 launches the activity's result launcher with
 * an image-only visual media request. Any other type asks for the camera permission.
 */
package app.alarm.ui;

import android.Manifest;

import activityresult.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.config.SelectMimeType;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.CommonWebViewActivity;

import app.core.PictureSelectorHelper;

import app.callback11.CallbackDispatcher;

import app.dispatch6.ChimeRingCallback;

import app.device.FileLogger;

import resultcontract.ImageOnlyType;

/** Runs the camera, picker and permission requests for {@link WebJsBridge}. */
public final class PickerTask implements Runnable {

    public final int type;
    public final WebJsBridge owner;

    public PickerTask(WebJsBridge owner, int type) {
        /*
          0 - open the image picker
          1 - launch the activity result request
          any other - ask for the camera permission
          */
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        WebJsBridge owner = this.owner;
        switch (type) {
            case 0:
                CommonWebViewActivity activity = owner.activity;
                PictureSelectorHelper.openCameraAndSelect(activity, SelectMimeType.ofImage(),
                        false, new CallbackDispatcher(activity, 28));
                break;

            case 1:
                // The activity must already have registered this launcher; the result arrives
                // through the callback it was registered with.
                ActivityResultLauncher launcher = owner.activity.activityResultLauncher;
                PickVisualMediaRequest request = new PickVisualMediaRequest();
                request.mediaType = ImageOnlyType.INSTANCE;
                launcher.launch(request);
                break;

            default:

                BaseActivity baseActivity = owner.activity;
                FileLogger.logWarn("tag", "--->handlePermission---1");
                FileLogger.logWarn("tag", "--->handlePermission---2");
                String[] permissions = {Manifest.permission.CAMERA};
                // ChimeRingCallback with code 9 is passed to the permission request along with the
                // CAMERA permission.
                baseActivity.subscribeAfterPermission(new ChimeRingCallback(baseActivity, 9), permissions);
                break;
        }
    }
}
