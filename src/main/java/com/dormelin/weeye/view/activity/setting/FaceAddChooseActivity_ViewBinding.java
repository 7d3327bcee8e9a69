/*
 * Attaches click listeners to the camera and album entries of the choose screen. Both required
 * views go to FaceChooseClickListener, with selector 0 for the camera and 1 for the album, and the
 * binding keeps both views.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class FaceAddChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View goCameraClickView;
    public final View goAlbumClickView;

    public FaceAddChooseActivity_ViewBinding(FaceAddChooseActivity faceAddChooseActivity, View view) {
        super(faceAddChooseActivity, view);
        View goCameraView = Utils.findRequiredView(view, R.id.tv_go_face_camera, "method 'onViewClicked'");
        this.goCameraClickView = goCameraView;
        // The description names method onViewClicked, which is the method both ids lead to in the
        // activity.
        goCameraView.setOnClickListener(new FaceChooseClickListener(faceAddChooseActivity, 0));
        View goAlbumView = Utils.findRequiredView(view, R.id.tv_go_face_album, "method 'onViewClicked'");
        this.goAlbumClickView = goAlbumView;
        goAlbumView.setOnClickListener(new FaceChooseClickListener(faceAddChooseActivity, 1));
    }
}
