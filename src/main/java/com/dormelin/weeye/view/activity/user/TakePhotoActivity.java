package com.dormelin.weeye.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.InvokeParam;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import permissions.PermissionConfig;

/**
 * The app's base for screens that pick or take photos: a BaseActivity that owns a TakePhoto, hands
 * it the activity's state and results, and asks for the camera and storage permissions before a
 * pick runs. Subclasses receive the outcome in takeSuccess, takeFail and takeCancel.
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final int REQUEST_TAKE_PHOTO_PERMISSIONS = 2000;
    /**
     * Camera plus the storage permission the running system still grants: READ_MEDIA_IMAGES from
     * API 33 (the old storage pair is never granted there), READ_EXTERNAL_STORAGE alone from API 29
     * (scoped storage), and the old read/write pair below that.
     */
    private static final String[] TAKE_PHOTO_PERMISSIONS = takePhotoPermissions();

    private static String[] takePhotoPermissions() {
        if (PermissionConfig.isAndroid13()) {
            return new String[]{Manifest.permission.CAMERA, PermissionConfig.READ_MEDIA_IMAGES};
        }
        if (PermissionConfig.isAndroid10()) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private TakePhoto takePhoto;
    private InvokeParam pendingInvoke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_TAKE_PHOTO_PERMISSIONS || pendingInvoke == null) {
            return;
        }
        InvokeParam param = pendingInvoke;
        pendingInvoke = null;
        if (grantResults.length == 0) {
            takeCancel();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                takeFail(null, "permission denied");
                return;
            }
        }
        try {
            param.invoke();
        } catch (ReflectiveOperationException e) {
            takeFail(null, String.valueOf(e.getCause()));
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /** Lets the pick run when the permissions are held; otherwise asks for them and runs it after. */
    @Override
    public boolean invoke(InvokeParam invokeParam) {
        for (String permission : TAKE_PHOTO_PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pendingInvoke = invokeParam;
                requestPermissions(TAKE_PHOTO_PERMISSIONS, REQUEST_TAKE_PHOTO_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
