/*
 * Shows the fingerprint result screen with a white toolbar and the add-fingerprint title, reads
 * isFromFingerList from the extras (false when absent), and hands the next button to
 * ActivityClickListener.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

@Route(path = "/module_add_device/lock/FingerprintResultActivity")
public class FingerprintResultActivity extends BaseActivity {

    public boolean isFromFingerList;
    public Bundle extras;

    public FingerprintResultActivity() {
        this.isFromFingerList = false;
    }

    @Override
    public final void runAfterLoad() {
        ((TextView) this.findViewById(R.id.tv_next)).setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fingerprint_result);
        this.setWhiteToolbar();
        this.setTitle2(this.getString(R.string.add_fingerprint));
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            this.isFromFingerList = this.extras.getBoolean("isFromFingerList", false);
        }
        this.runAfterLoad();
    }
}
