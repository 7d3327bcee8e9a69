/*
 * Shows help after a failed QR scan. The "view help" link is hidden. The other-mode option, bound
 * through the generated ScanQRFailedActivity_ViewBinding, opens the feedback route with a cloud
 * type of 1 and "buildDefault" set to "Y". A result coming back under request code 66 is passed on
 * to this screen's caller.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtils3;
import app.util.ConfigUtils;

import com.android.billingclient.api.AnalyticsTracker;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class ScanQRFailedActivity extends BaseActivity {

    @BindView(R.id.tv_other_mode)
    public View tv_other_mode;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_help);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.com_help));
        View tv_view_help = (TextView) findViewById(R.id.tv_view_help);
        // The link stays hidden even though a click handler is attached on the next line.
        tv_view_help.setVisibility(View.GONE);
        tv_view_help.setOnClickListener(new ItemClickHandler(1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance();
    }

    @OnClick(R.id.tv_other_mode)
    public void onOtherModeClick() {
        AnalyticsTracker.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
        bundle.putString("buildDefault", "Y");
        CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 66 with RESULT_OK and non-null data is forwarded. The same Intent is set as
        // this activity's result before finishing, so its caller receives it unchanged.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
