/*
 * Base for screens that change the profile picture shown in mIcon. Images arrive through several
 * routes: TakePhoto results in takeSuccess, PictureSelectorHelper through openPictureSelector, the
 * system picker through pickImageLauncher, and crop output in onActivityResult. Each upload path
 * calls DeviceManager.updateImageUrl with a one-file list and a PhotoResultCallback whose index
 * marks the route: 1 for a taken photo and 2 for a file path. The taken-photo and selected-list
 * routes check the network first and stop with a toast when offline. loadUserAvatar loads the
 * current avatar through Glide.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.base.app.FenrofenApplication;

import java.io.File;
import java.util.ArrayList;

import app.core.PictureSelectorHelper;

import app.callback11.AppManager;
import app.callback11.DeviceManager;

import app.device.FileLogger;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import com.fenrofen.base.util.GlideHelper;
import app.util.SuccessDrawableTarget;

import com.bumptech.glide.request.RequestOptions;

import androidx.activity.result.ActivityResultLauncher;
import activityresult.PickVisualMediaRequest;

import resultcontract.ImageOnlyType;
import contract.PickImageContract;

import com.bumptech.glide.Glide;

public abstract class BaseUpIconActivity extends TakePhotoActivity implements DialogInterface.OnCancelListener {

    public TakePhoto takePhoto;
    @BindView(R.id.ivHead)
    public SimpleDraweeView mIcon;

    /**
     * Registered at construction, so it can be launched any time after the activity is created;
     * the result goes to ActivityEventHandler (index 2).
     */
    public final ActivityResultLauncher pickImageLauncher
        = registerForActivityResult(new PickImageContract(), new ActivityEventHandler(this, 2));

    public static final int defaultIndex = 0;

    /**
     * Only the first entry is used, and an empty list does nothing. The entry is rebuilt with
     * generateLocalMedia from its available path, and its real path is uploaded. When offline, a
     * toast is shown and nothing is uploaded.
     */
    public final void uploadFirstImage(ArrayList<LocalMedia> selectedImages) {
        if (selectedImages.size() == 0) {
            return;
        }
        LocalMedia media = selectedImages.get(0);
        String path = media.getAvailablePath();
        media = LocalMedia.generateLocalMedia(this, path);
        String resultPath = media.getRealPath();
        FileLogger.logWarn("path----", media.getAvailablePath() + "-----" + media.getRealPath());
        if (!CommonUtils.isNetworkConnected(FenrofenApplication.instance)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        uploadImageFile(resultPath);
    }

    @Override
    public final TakePhoto getTakePhoto() {
        // Created on first use and then reused; TakePhotoImpl is wrapped by
        // TakePhotoInvocationHandler before it is stored.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public void uploadTakenPhoto(TResult result) {
        File file = new File(result.getImage().getPath());
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        DeviceManager.getInstance().updateImageUrl(files, new PhotoResultCallback(this, 1));
    }

    public void uploadImageFile(String path) {
        // Loading is shown before the upload starts; uploadTakenPhoto does not show it, since
        // TakePhoto has its own progress dialog.
        setLoadingVisible(true);
        File file = new File(path);
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        DeviceManager.getInstance().updateImageUrl(files, new PhotoResultCallback(this, 2));
    }

    /**
     * The picker request is limited to images through ImageOnlyType.
     */
    public void launchImagePicker() {
        PickVisualMediaRequest request = new PickVisualMediaRequest();
        request.mediaType = ImageOnlyType.INSTANCE;
        pickImageLauncher.launch(request);
    }

    public void loadUserAvatar(SimpleDraweeView sdv, String userName) {
        ActivityApiCallback callback = new ActivityApiCallback(this, 1);
        // Nothing loads if the view is no longer alive. The placeholder and the error image are
        // both personalhead. The load key is the fixed prefix plus userName, and success is
        // reported to ActivityApiCallback (index 1).
        if (!CommonUtils3.isImageViewAlive(sdv)) {
            return;
        }
        RequestOptions options = GlideHelper.getRequestOptions(2, R.drawable.personalhead, R.drawable.personalhead, true);
        Glide.with(sdv)
            .load("redirect-ali-user:" + userName)
            .listener(new SuccessDrawableTarget(callback))
            .apply(options)
            .into(sdv);
    }

    public void openPictureSelector() {
        // The image-only selector opens with the true flag, and results go to PhotoResultCallback
        // (index 0).
        PictureSelectorHelper.openCameraAndSelect(this, SelectMimeType.ofImage(), true, new PhotoResultCallback(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the crop request code
        if (requestCode == 69 && resultCode == RESULT_OK) {
            Uri croppedUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                uploadImageFile(croppedUri.getPath());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The activity is removed from AppManager before the superclass teardown.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public final void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // When offline, TakePhoto's progress dialog is dismissed, a network-error toast is shown,
        // and nothing is uploaded.
        if (!CommonUtils.isNetworkConnected(FenrofenApplication.instance)) {
            getTakePhoto().getProgressDialog().dismiss();
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        uploadTakenPhoto(result);
    }

    @Override
    public final void onCancel(DialogInterface dialog) { }
}
