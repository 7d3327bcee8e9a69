package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Removes cameras from an NVR. When the removal request succeeds, RequestResponseHandler
 * (default case) hides the loading view, shows R.string.device_nvr_remove and closes the screen
 * with RESULT_OK. The delete request itself (postDelData) is not written here: nothing in the
 * tree states which channels it sends or how the screen gets them.
 */
public class NvrRemoveCameraActivity extends BaseActivity {

    @Override
    public void runAfterLoad() {
        setTitle2(getString(R.string.device_nvr_remove_camera));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_remove_camera);
        runAfterLoad();
    }
}
