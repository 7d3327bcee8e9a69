/*
 * Shows the order list for one camera by placing an OrderFragment in the activity's content
 * container. onCreate reads the camera, package type and new-UI flag from the launch extras, then
 * runAfterLoad passes them to the fragment as arguments.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.OrderFragment;

/**
 * 我的订单
 */
@Route(path = "/app/setting/cloud/order")
public class CloudOrderActivity extends BaseActivity {

    /**
     * Camera read from the "cameraInfo" extra; stays null when the launch intent carries no
     * extras.
     */
    public CameraInfo cameraInfo;

    public boolean newUi = false;

    /**
     * 套餐类型,不传默认是1
     */
    public int servicePackageType = 1;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.cloud_pay_my_order));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putInt("servicePackageType", servicePackageType);
        bundle.putBoolean("newUI", newUi);
        fragment.setArguments(bundle);
        // replace rather than add, so each call leaves a single OrderFragment in
        // R.id.fragment_content.
        transaction.replace(R.id.fragment_content, fragment, null);
        transaction.commit();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
            // Bundle.getInt returns 0 for a missing key, so extras without "servicePackageType"
            // turn the default of 1 into 0.
            servicePackageType = bundle.getInt("servicePackageType");
            newUi = bundle.getBoolean("newUI",false);
        }
        runAfterLoad();
    }
}
