package facepresenter;

import android.content.Context;
import android.os.Bundle;

import app.dispatch6.CameraSettingBase;

/**
 * Presenter of the face-add choice screen (FaceAddChooseActivity): it holds the screen's context
 * and the camera that the screen was opened for, as the other camera setting presenters do.
 */
public final class FaceAddChoosePresenter extends CameraSettingBase {

    /** Takes the camera from the screen's extras ("cameraInfo"), or the current one. */
    public final void init(Context context, Bundle bundle) {
        initArgs(context, bundle);
    }
}
