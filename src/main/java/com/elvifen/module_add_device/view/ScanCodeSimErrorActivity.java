/*
 * Shows the network-error screen: onCreate sets the SIM error layout, then runAfterLoad sets the
 * title.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class ScanCodeSimErrorActivity extends BaseActivity {

  @Override
  public final void onBeforeLoad() {
    throw null;
  }

  @Override
  public final void runAfterLoad() {
    setTitle2(getString(R.string.device_network_error));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before runAfterLoad fills it.
    setContentView(R.layout.activity_scan_code_sim_error);
    runAfterLoad();
  }

}
