/*
 * Lets the user choose between the camera and the photo album for adding a face. onCreate creates
 * the presenter and then calls onBeforeLoad, which builds a TakePhotoImpl around
 * FaceAlbumResultListener and initializes the presenter with the intent extras. Picking from the
 * album first checks the storage read permission. If that permission is missing, the request goes
 * through subscribeAfterPermission instead of opening the gallery. onActivityResult forwards every
 * result to takePhoto, so a picked image reaches FaceAlbumResultListener. The camera choice starts
 * FaceAddActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.jph.takephoto.app.TakePhotoImpl;
import com.fenrofen.base.base.activity.BaseActivity;

import facepresenter.FaceAddChoosePresenter;

public class FaceAddChooseActivity extends BaseActivity {
    public FaceAddChoosePresenter faceAddChoosePresenter;
    public TakePhotoImpl takePhoto;
    /**
     * Created when the field is initialized, so it already exists when onBeforeLoad passes it to
     * TakePhotoImpl.
     */
    public final FaceAlbumResultListener takePhotoListener = new FaceAlbumResultListener(this);

    @Override
    public final void onBeforeLoad() {
        this.takePhoto = new TakePhotoImpl(this, this.takePhotoListener);
        this.faceAddChoosePresenter.init(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_face_add));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Without this forward, a gallery pick would never reach takePhoto or its listener.
        this.takePhoto.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_add_choose);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        this.faceAddChoosePresenter = new FaceAddChoosePresenter();
        onBeforeLoad();
        runAfterLoad();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any id other than the camera and album entries falls through to the early return and is
        // ignored.
        if (id != R.id.tv_go_face_camera) {
            if (id != R.id.tv_go_face_album) {
                return;
            }
            if (!AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                // Without the permission, the gallery is not opened here. The request goes through
                // subscribeAfterPermission with a dispatcher built with selector 11.
                subscribeAfterPermission(new SettingCallbackDispatcher2(this, 11), "android.permission.READ_EXTERNAL_STORAGE");
                return;
            }
            this.takePhoto.onPickFromGallery();
            return;
        }
        Intent intent = new Intent();
        // An empty bundle is attached, so this activity's own extras are not passed on to
        // FaceAddActivity.
        Bundle bundle = new Bundle();
        intent.setClass(this, FaceAddActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
