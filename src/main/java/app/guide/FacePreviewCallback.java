/*
 * Captures a single face frame from a camera preview and hands it to the face-add screen. While
 * the preview's angle is 1, one frame is turned into two images using the native yuv helpers. The
 * first is a 640×360 NV21 buffer built from a centered square crop, which is saved to a file and
 * passed to the activity. The second is a full-frame bitmap with width and height swapped, shown
 * in a new overlay preview. Incrementing the angle and pausing the preview stop any further frames
 * from being processed.
 */
package app.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.LinearLayout;

import com.fenrofen.base.view.CircleCameraPreview;
import com.dormelin.weeye.view.activity.setting.FaceAddCallback;
import com.dormelin.yuv.yuv;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public final class FacePreviewCallback implements Camera.PreviewCallback {

    public final CircleCameraPreview preview;

    public FacePreviewCallback(CircleCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Sizes come from the preview view, so incoming frame data must match them; each buffer is
        // sized at 3/2 bytes per pixel for YUV 4:2:0.
        int w = preview.previewWidth;
        int h = preview.previewHeight;
        // Frames are processed only while the angle is 1; at any other angle they are ignored.
        if (preview.angle == 1) {
            byte[] yuvBuf = new byte[w * h * 3 / 2];
            yuv.NV21toYUV420(data, yuvBuf, w, h);
            byte[] yuvBuf1 = new byte[h * h * 3 / 2];
            // Crops a centered h×h square. For a 1280×720 frame the x offset is 640-360=280, and
            // each square buffer holds 720*720*3/2 = 777600 bytes.
            yuv.cropYUV(yuvBuf, w, h, yuvBuf1, h, h, w / 2 - h / 2, 0);
            byte[] yuvBuf1010 = new byte[h * h * 3 / 2];
            yuv.yuvI420ToNV21(yuvBuf1, yuvBuf1010, h, h);
            byte[] yuvBuf2 = new byte[360 * 360 * 3 / 2];
            yuv.compressYUV(yuvBuf1010, h, h, yuvBuf2, 360, 360, 3, 270, true);
            // The square is fitted into a 360×360 buffer, and CombineYUV then places it into a
            // 640×360 frame that is converted back to NV21 as nv21Buf.
            byte[] yuvBuf3 = new byte[640 * 360 * 3 / 2];
            yuv.CombineYUV(yuvBuf2, 360, 360, yuvBuf3, 640, 360);
            byte[] nv21Buf = new byte[640 * 360 * 3 / 2];
            yuv.yuvI420ToNV21(yuvBuf3, nv21Buf, 640, 360);

            byte[] yuv240Buf = new byte[w * h * 3 / 2];
            yuv.compressYUV(data, w, h, yuv240Buf, w, h, 3, 270, true);
            byte[] nv21Buf1080 = new byte[w * h * 3 / 2];
            // Width and height are swapped from here on, so the JPEG and the bitmap are h wide and
            // w tall.
            yuv.yuvI420ToNV21(yuv240Buf, nv21Buf1080, h, w);
            YuvImage yuvImage = new YuvImage(nv21Buf1080, ImageFormat.NV21, h, w, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encodes the whole frame at quality 100 so that BitmapFactory can decode it into a
            // Bitmap.
            yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, out);
            byte[] jpgBuf = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bitmap is held only softly, so ok may be null if it was cleared or decoding
            // failed; the check further down covers both cases.
            SoftReference<Bitmap> bitmapSoftReference = new SoftReference<>(
                    BitmapFactory.decodeByteArray(jpgBuf, 0, jpgBuf.length, options));
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap ok = bitmapSoftReference.get();
            // Always true given the outer check; raising the angle to 2 makes every later frame
            // skip all processing.
            if (preview.angle == 1) {
                ++preview.angle;
                FileOutputStream fos = null;
                BufferedOutputStream bos = null;
                try {
                    // Replaces any earlier test.yuv in app-private storage with the 640×360 NV21
                    // bytes; write failures are only logged and the flow continues.
                    File dstFile = new File(preview.getContext().getFilesDir(), "test.yuv");
                    if (dstFile.exists()) {
                        dstFile.delete();
                    }
                    dstFile.createNewFile();
                    fos = new FileOutputStream(dstFile);
                    bos = new BufferedOutputStream(fos);
                    bos.write(nv21Buf);
                    bos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (bos != null) {
                            bos.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener must be a FaceAddCallback. Its activity receives the NV21 bytes and
                // a fresh CircleCameraPreview, sized like this preview, that shows the bitmap
                // awaiting confirmation on a transparent background.
                if (ok != null && preview.takePictureListener != null) {
                    int width = preview.getWidth();
                    int height = preview.getHeight();
                    FaceAddCallback callback = (FaceAddCallback) preview.takePictureListener;
                    callback.activity.imageData = nv21Buf;
                    callback.activity.previewView = new CircleCameraPreview(callback.activity);
                    callback.activity.previewView.layoutAdjusted = false;
                    callback.activity.previewView.previewWidth = 1280;
                    callback.activity.previewView.previewHeight = 720;
                    callback.activity.previewView.waitingConfirm = false;
                    // Angle 0 is outside the state this callback processes.
                    callback.activity.previewView.angle = 0;
                    callback.activity.previewView.initView();
                    callback.activity.previewView.setBitmap(ok);
                    callback.activity.previewView.setWaitingConfirm(true);
                    callback.activity.previewView.setBackgroundColor(Color.parseColor("#00000000"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    callback.activity.previewView.setLayoutParams(layoutParams);
                    callback.activity.faceViewContainer.addView(callback.activity.previewView);
                    callback.activity.previewView.bringToFront();
                }
                // The preview is paused even when the bitmap was null or the listener absent.
                preview.pausePreview(true);
            }
        }
    }
}
