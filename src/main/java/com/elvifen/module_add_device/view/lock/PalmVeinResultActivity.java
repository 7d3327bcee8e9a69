/*
 * Final palm vein enrollment screen. It reads whether it was opened from the palm vein list and
 * wires its next button to an ActivityClickListener with index 7.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

@Route(path = "/module_add_device/lock/PalmVeinResultActivity")
public class PalmVeinResultActivity extends BaseActivity {

    /**
     * Stays false unless the "isFromPalmVeinList" extra is present and true.
     */
    public boolean fromPalmVeinList= false;

    public Bundle bundle;


    /**
     * Only the next button is wired here; its click goes to ActivityClickListener with index 7.
     */
    @Override
    public final void runAfterLoad() {
        ((TextView) findViewById(R.id.tv_next)).setOnClickListener(new ActivityClickListener(this, 7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palm_vein_result);
        setWhiteToolbar();
        setTitle2(getString(R.string.device_add_palmvein));
        this.bundle = getIntent().getExtras();
        // Without extras the flag keeps its false default.
        if (null != this.bundle) {
            this.fromPalmVeinList = this.bundle.getBoolean("isFromPalmVeinList", false);
        }
        runAfterLoad();
    }
}
