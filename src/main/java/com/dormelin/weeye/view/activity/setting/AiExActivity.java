/*
 * Screen whose only action is a feedback link that forwards the CameraInfo it received under the
 * "cameraInfo" extra to the feedback route.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

public class AiExActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CameraInfo cameraInfo;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ai_ex);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_set_ai_ex));
        // The extra key must match the one used by the screen that opened this one; the value is
        // kept in a field for the click handler.
        cameraInfo =(CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        TextView feedbackView = findViewById(R.id.tv_feedback);
        feedbackView.setOnClickListener(v->{
            // The camera info is sent on so the feedback screen knows which device it concerns.
            ARouter.getInstance().build("/app/feedback/activity").withSerializable("cameraInfo", cameraInfo)
                    .navigation(this);
        });

    }
}
