package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

/**
 * Introduction of remaining-grain detection for a feeder whose plan lacks it: the demonstration
 * video, and a button that opens the cloud plan purchase (RemainGrainClickListener 0; only the
 * device owner may buy, others are told so).
 */
public class RemainGrainDetectInfoActivity extends BaseActivity {

    public CameraInfo cameraInfo;
    /** The "only the owner can subscribe" notice; made once and reused. */
    public Dialog dialog;
    public TextView buyButton;
    /** The layout the demonstration video plays in. */
    public FrameLayout recordLayout;
    public ImageView videoGuideImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_grain_detect_info);
        setTitle2(getString(R.string.com_remain_grain_detect));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        buyButton = (TextView) new RemainGrainInfoViewProvider(this, 0).invoke();
        recordLayout = (FrameLayout) new RemainGrainInfoViewProvider(this, 1).invoke();
        videoGuideImage = (ImageView) new RemainGrainInfoViewProvider(this, 2).invoke();
        buyButton.setOnClickListener(new RemainGrainClickListener(this, 0));
        videoGuideImage.setOnClickListener(new RemainGrainClickListener(this, 1));
    }
}
