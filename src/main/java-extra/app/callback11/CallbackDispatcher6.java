package app.callback11;

import analytics.upload.MeasurementCore;
import analytics.upload.ProgressListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.fenrofen.sdk.bean.FaceInfo;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import app.device.FileLogger;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.ShareSettingPresenter;
import app.util.ScreenInfo;
import imaging.BitmapCache;

/**
 * Second copy (outside the build): CallbackDispatcher6's OSS download answer (the face NV21 image
 * of a download step that no file builds, and a bitmap cache that exists nowhere), with the
 * OSSCompletedCallback supertype that no file hands it over as; the accept default (a share
 * settings error over a screen without refreshView) and the onError default (a CommandResultCallback
 * that exists nowhere), which no key the app builds reaches; the measurement's deferred deep-link
 * response with its ProgressListener supertype, which only the analytics/upload copy calls; moved
 * unchanged from
 * src/main/java/app/callback11/CallbackDispatcher6.java.
 */
public final class CallbackDispatcher6 implements OSSCompletedCallback, ProgressListener {
    public final int dispatchKey;
    public final Object delegate;

    public CallbackDispatcher6(Object delegate, int dispatchKey) {
        this.dispatchKey = dispatchKey;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        androidx.core.provider.Oooo0_2 oooo0_2 = (androidx.core.provider.Oooo0_2) this.delegate;
        if (clientException != null) {
            FileLogger.logWarn(((FaceDownloadState) oooo0_2.OoooOo0).tag, "ossDownloadFaceNV21-下载失败：本地异常，如网络异常等，" + clientException.getMessage());
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            FileLogger.logWarn(((FaceDownloadState) oooo0_2.OoooOo0).tag, "ossDownloadFaceNv21-下载失败：服务异常，" + serviceException.getErrorCode());
        }
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        GetObjectResult getObjectResult = (GetObjectResult) oSSResult;
        androidx.core.provider.Oooo0_2 oooo0_2 = (androidx.core.provider.Oooo0_2) this.delegate;
        FaceDownloadState faceDownloadState = (FaceDownloadState) oooo0_2.OoooOo0;
        FileLogger.logWarn(faceDownloadState.tag, "ossDownloadFaceNV21-下载成功:RequestId:" + getObjectResult.getRequestId());
        Bitmap decodeByteArray;
        InputStream objectContent = getObjectResult.getObjectContent();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[4096];
            // The whole object body is buffered in memory before decoding, 4096 bytes per read,
            // until the stream reports -1.
            while (true) {
                int read = objectContent.read(bArr, 0, 4096);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            BitmapCache bitmapCache = ScreenInfo.bitmapCache;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                objectContent.close();
            } catch (IOException ignored) {
            }
        }
        // Scale the shorter side to 360 and crop a centered 360x360 square
        if (decodeByteArray != null) {
            int width = decodeByteArray.getWidth();
            int height = decodeByteArray.getHeight();
            if (width >= 360 && height >= 360) {
                // Longer side scaled so the shorter side becomes 360, e.g. 800x600 gives
                // 800*360/600 = 480; integer division rounds down.
                int scaledHeight = Math.max(width, height) * 360 / Math.min(width, height);
                int scaledWidth;
                // Landscape (800x600) becomes 480x360; portrait or square (480x640) becomes
                // 360x480 and square stays 360x360.
                if (width > height) {
                    scaledWidth = scaledHeight;
                    scaledHeight = 360;
                } else {
                    scaledWidth = 360;
                }
                try {
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, scaledWidth, scaledHeight, true);
                    // The offset centres the crop, e.g. (480 - 360) / 2 = 60 pixels trimmed from
                    // each end of the long side.
                    decodeByteArray = Bitmap.createBitmap(createScaledBitmap, (scaledWidth - 360) / 2, (scaledHeight - 360) / 2, 360, 360);
                    // The intermediate scaled copy is recycled only after the crop has been taken
                    // from it, so the order of these two calls matters.
                    if (createScaledBitmap != decodeByteArray) {
                        createScaledBitmap.recycle();
                    }
                } catch (Exception e) {
                    decodeByteArray = null;
                }
            }
        }
        // Only the first face whose URL equals the requested one gets the bitmap, and only then is
        // message 2 sent; with no match nothing is posted.
        for (int i3 = 0; i3 < faceDownloadState.sleepMethods.size(); i3++) {
            if (((FaceInfo) faceDownloadState.sleepMethods.get(i3)).getFaceUrl().equals((String) oooo0_2.OoooOOo)) {
                ((FaceInfo) faceDownloadState.sleepMethods.get(i3)).setBitmap(decodeByteArray);
                Message message = Message.obtain();
                message.what = 2;
                faceDownloadState.handler.sendMessage(message);
                return;
            }
        }
    }

    public void accept(Object t) {
        switch (this.dispatchKey) {
            default: {
                // For other keys the throwable is not inspected; the share settings view is
                // refreshed either way.
                Throwable err = (Throwable) t;
                ((ShareSettingPresenter) this.delegate).activity.refreshView();
                return;
            }
        }
    }

    public void onError(String s) {
        switch (this.dispatchKey) {
            default:
                ((CommandResultCallback) this.delegate).onError(-1, s);
                return;
        }
    }

    @Override
    public void onResponse(String url, int totalBytes, Throwable failureReason, byte[] data, Map headers) {
        ((MeasurementCore) this.delegate).onDeferredDeepLinkResponse(totalBytes, failureReason, data);
    }
}
