/*
 * Shows the two SIM type choices for adding a 4G camera. onCreate sets the layout before
 * runAfterLoad looks up the rows, and each row gets a SimTypeClickListener with the launching
 * extras and index 0 or 1.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class Camera4GHelpSelectSimTypeActivity extends BaseActivity {
    public RelativeLayout layoutSimOur;
    public RelativeLayout layoutSimOther;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_4G_camera));
        this.layoutSimOur = (RelativeLayout) findViewById(R.id.layout_sim_our);
        this.layoutSimOther = (RelativeLayout) findViewById(R.id.layout_sim_other);
        Bundle extras = getIntent().getExtras();
        // Both listeners receive the same extras Bundle object.
        this.layoutSimOur.setOnClickListener(new SimTypeClickListener(this, extras, 0));
        this.layoutSimOther.setOnClickListener(new SimTypeClickListener(this, extras, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera4_ghelp_select_sim_type);
        runAfterLoad();
    }
}
