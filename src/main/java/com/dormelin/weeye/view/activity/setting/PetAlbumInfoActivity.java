package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

/**
 * Introduction of the pet album for a camera without an active cloud plan: the demonstration
 * video, and a button that opens the cloud plan purchase (PetAlbumClickListener 0).
 */
public class PetAlbumInfoActivity extends BaseActivity {

    public CameraInfo cameraInfo;
    public TextView buyButton;
    /** The layout the demonstration video plays in. */
    public FrameLayout playerView;
    public ImageView videoGuideImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_album_info);
        cameraInfo = findCameraInfo();
        buyButton = (TextView) new PetAlbumViewFinder(this, 0).invoke();
        playerView = (FrameLayout) new PetAlbumViewFinder(this, 1).invoke();
        videoGuideImage = (ImageView) new PetAlbumViewFinder(this, 2).invoke();
        buyButton.setOnClickListener(new PetAlbumClickListener(this, 0));
        videoGuideImage.setOnClickListener(new PetAlbumClickListener(this, 1));
    }

    /**
     * The camera handed over as "cameraInfo", in its latest state: DeviceManager's record when it
     * is the same device.
     */
    public final CameraInfo findCameraInfo() {
        CameraInfo info = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            info = (CameraInfo) extras.getSerializable("cameraInfo");
        }
        CameraInfo current = DeviceManager.getInstance().cameraInfo;
        if (info == null) {
            return current;
        }
        if (current != null && info.getSnNum() != null && info.getSnNum().equals(current.getSnNum())) {
            return current;
        }
        return info;
    }
}
