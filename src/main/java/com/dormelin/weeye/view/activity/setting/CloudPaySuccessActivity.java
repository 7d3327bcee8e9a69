package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Shown after a package is paid: cloud storage (servicePackageType 0, for the device in
 * "CameraInfo") or a data plan (2). Its button marks the device's cloud as bought and closes the
 * purchase screens (ClickDispatcher 13).
 */
public class CloudPaySuccessActivity extends BaseActivity {
    public final String TAG = "CloudPaySuccessActivity";
    public int servicePackageType;
    public CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pay_success_new);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            servicePackageType = extras.getInt("servicePackageType", 0);
            cameraInfo = (CameraInfo) extras.getSerializable("CameraInfo");
        }
        findViewById(R.id.btn_bind).setOnClickListener(new ClickDispatcher(this, 13));
    }
}
