package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.sdk.bean.UserInfo;
import com.velrizo.smarteye.R;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils3;

/**
 * Changes the user's head icon: a picture taken with the camera or picked from the album is
 * uploaded by BaseUpIconActivity. MyInformationActivity reloads the head image when this screen
 * returns (request code 22).
 */
public class ChangeHeadIconActivity extends BaseUpIconActivity {
    public TextView mCenter;
    public ImageView mBackBtn;
    public Button btnCamera;
    public Button btnGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head_icon);
        mCenter.setText(R.string.user_change_head_icon);
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo != null) {
            CommonUtils3.loadAliUserHead(mIcon, userInfo.getImageUrl());
        }
    }

    public void imgBackClick() {
        setResult(RESULT_OK);
        finish();
    }

    public void goOpenCamera() {
        openPictureSelector();
    }

    public void goOpenAlbum() {
        launchImagePicker();
    }
}
