package faceadd;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import app.callback.device.TextCallback;
import app.dispatch6.FaceAddPresenter;

/**
 * The upload credentials for a recognised face (FaceAddActivity's message 1, through
 * ActivityMessageHandler kind 8): mode 1 answers the S3 token request of IoT type 2 devices, mode 0
 * the OSS upload token request of the others. The answer goes to the presenter's handler as
 * message 1 with a map holding the server's JSON under key 1 and the camera frame under key 2,
 * which the face-add handler uploads; a failure is message 2, which resets the face view.
 */
public final class FaceDataTask implements TextCallback {
    public final FaceAddPresenter presenter;
    public final byte[] imageData;
    public final int mode;

    public FaceDataTask(FaceAddPresenter presenter, byte[] imageData, int mode) {
        this.presenter = presenter;
        this.imageData = imageData;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(String result) {
        Handler handler = this.presenter.handler;
        if (handler == null) {
            return;
        }
        HashMap<Object, Object> data = new HashMap<>();
        data.put(1, result);
        data.put(2, this.imageData);
        Message.obtain(handler, 1, data).sendToTarget();
    }

    @Override
    public final void onError(int code, String message) {
        Handler handler = this.presenter.handler;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }
}
