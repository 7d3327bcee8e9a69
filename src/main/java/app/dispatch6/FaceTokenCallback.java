/*
 * Handles the outcome of a face upload token request and reports it to FaceAddPresenter's handler.
 * Type 0 goes with getFaceStsToken, and any other type with getS3StsToken. The same payload bytes
 * are carried into each retry. The presenter's faceIndex serves as a retry countdown. Each failure
 * decrements it and re-requests the same token kind. At zero, it is reset to 2 and a what=2
 * message carrying the error code is posted. On success, faceIndex is reset to 2 and a what=1
 * message is posted whose map holds the token string under key 1 and the payload under key 2.
 */
package app.dispatch6;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.TextCallback;

import app.callback11.DeviceManager2;

import app.device.FileLogger;

public final class FaceTokenCallback implements TextCallback {
    public final int type;
    public final FaceAddPresenter presenter;
    public final byte[] payload;

    public FaceTokenCallback(FaceAddPresenter faceAddPresenter, byte[] bArr, int i) {
        this.type = i;
        this.presenter = faceAddPresenter;
        this.payload = bArr;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // Starting from faceIndex 2, failures take it to 1 and then 0 with a retry each time, so
        // the third consecutive failure is the one reported.
        int i = this.type;
        byte[] bArr = this.payload;
        FaceAddPresenter presenter = this.presenter;
        switch (i)
        {
            case 0:
                Handler handler = presenter.handler;
                // Nothing is retried or posted once the handler is gone or the activity is
                // finishing, and faceIndex is left as it was.
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    CommonHelper.sendConcat("getFaceOssToken失败：", errorMsg, "o0oO0Ooo");
                    int faceIndex = presenter.faceIndex;
                    if (faceIndex == 0) {
                        presenter.faceIndex = 2;
                        Message obtain = Message.obtain();
                        obtain.what = 2;
                        obtain.obj = Integer.valueOf(errorCode);
                        handler.sendMessage(obtain);
                    } else {
                        presenter.faceIndex--;
                        DeviceManager2.getInstance().getFaceStsToken(new FaceTokenCallback(presenter, bArr, 0));
                    }
                }
                break;
            default:
                handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    CommonHelper.sendConcat("getFaceS3Token失败：", errorMsg, "o0oO0Ooo");
                    int faceIndex = presenter.faceIndex;
                    if (faceIndex == 0) {
                        presenter.faceIndex = 2;
                        Message obtain = Message.obtain();
                        obtain.what = 2;
                        obtain.obj = Integer.valueOf(errorCode);
                        handler.sendMessage(obtain);
                    } else {
                        presenter.faceIndex--;
                        DeviceManager2.getInstance().getS3StsToken(new FaceTokenCallback(presenter, bArr, 1));
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.type;
        byte[] bArr = this.payload;
        FaceAddPresenter presenter = this.presenter;
        switch (i)
        {
            case 0:
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    FileLogger.logWarn("o0oO0Ooo", "getFaceOssToken成功");
                    // The reset means the next request starts with the full retry count again.
                    presenter.faceIndex = 2;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    HashMap hashMap = new HashMap();
                    hashMap.put(1, str);
                    hashMap.put(2, bArr);
                    obtain.obj = hashMap;
                    handler.sendMessage(obtain);
                }
                break;
            default:
                // The S3 success path checks only the activity state before using
                // presenter.handler.
                if (!presenter.activity.isFinishingOrDestroyed()) {
                    FileLogger.logWarn("o0oO0Ooo", "getFaceS3Token成功");
                    presenter.faceIndex = 2;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    HashMap hashMap = new HashMap();
                    hashMap.put(1, str);
                    hashMap.put(2, bArr);
                    obtain.obj = hashMap;
                    presenter.handler.sendMessage(obtain);
                }
                break;
        }
    }
}
