/*
 * Base activity that picks a photo from the gallery or takes one with the camera through the
 * TakePhoto library, and hands the result to subclasses through onTakePhoto. Both entry points
 * make sure the cache image folder exists. They then apply the same compression and gallery
 * options to a TakePhoto instance that is built on first use, and start the pick. The library
 * reports back through takeSuccess, takeFail and takeCancel, and only success reaches the
 * subclass.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.fenrofen.base.util.FileUtil;

import java.io.File;

public abstract class BaseCustomerPhotoActivity extends TakePhotoActivity implements DialogInterface.OnCancelListener {

    /**
     * Fixed name, so every camera capture targets the same path in the cache image folder.
     */
    private String cameraFileName = "yx_face_photo.jpg";
    /**
     * Crop output size: 720 wide by 1920 high.
     */
    private int MAX_WIDTH = 720;
    private int MAX_HEIGHT = 1920;
    /**
     * Built on the first getTakePhoto call; openCamera reads it directly after that call.
     */
    private TakePhoto mTakePhoto;

    public void openAlbum() {
        File picturefile = new File(FileUtil.getInstance().getCacheImagePath()+cameraFileName);
        // Creates the cache image folder and any missing parents before anything is written there.
        if (!picturefile.getParentFile().exists()) {
            picturefile.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(picturefile);
        // Options are set again before each pick, so compression and the library's own gallery are
        // in effect when it starts.
        configCompress(getTakePhoto());
        configTakePhotoOpthion(getTakePhoto());
        getTakePhoto().onPickFromGallery();
        Log.e("TAGEEE2", imageUri.toString());
    }

    public void openCamera() {
        File picturefile = new File(FileUtil.getInstance().getCacheImagePath()+cameraFileName);
        if (!picturefile.getParentFile().exists()) {
            picturefile.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(picturefile);
        configCompress(getTakePhoto());
        configTakePhotoOpthion(getTakePhoto());
        // mTakePhoto is non-null here only because the getTakePhoto() calls just above created it;
        // moving this line before them would throw NullPointerException.
        mTakePhoto.onPickFromCapture(imageUri);
    }

    private CropOptions getCropOptions() {
        int height = MAX_HEIGHT;
        int width = MAX_WIDTH;
        CropOptions.Builder builder = new CropOptions.Builder();
        // Asks for a 720x1920 output with a 200:200 aspect, and uses the system crop rather than
        // the library's own cropper.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        builder.setAspectX(200);
        builder.setAspectY(200);
        return builder.create();
    }

    @Override
    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // Wraps a TakePhotoImpl in TakePhotoInvocationHandler bound to this activity, with the
            // activity as result listener, so outcomes arrive in the take* methods below.
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, (TakePhoto.TakeResultListener) this));
        }
        return mTakePhoto;
    }

    private void configTakePhotoOpthion(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Caps compressed output at 5 * 1024 * 1024 = 5,242,880 bytes, with pixel compression
        // turned off.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(5 * 1024 * 1024).enablePixelCompress(false).create(), true);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Base handling runs first, then the subclass receives the result.
        super.takeSuccess(result);
        onTakePhoto(result);
    }

    /**
     * Runs only after a successful pick or capture; cancel and failure never reach it.
     */
    public abstract void onTakePhoto(TResult result);

    @Override
    public void onCancel(DialogInterface dialog) {

    }

}
