/*
 * Explanatory step of the camera transfer flow: it takes the CameraInfo extra, sets the title and
 * routes taps on the next button to ClickDispatcher with id 7.
 */
package com.dormelin.weeye.view.activity.device.transfer;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.ConfigUtils;

import app.baby.ClickDispatcher;

public class TransferIllustrationActivity extends BaseActivity {
  public static final int DEFAULT_CODE = 0;
  public CameraInfo cameraInfo;
  
  @Override
  public final void onBeforeLoad() {
    // cameraInfo stays null when no extras are passed.
    if (getIntent().getExtras() != null)
      this.cameraInfo = (CameraInfo)getIntent().getExtras().getSerializable("cameraInfo"); 
  }
  
  @Override
  public final void runAfterLoad() {
    setTitle2(getString(R.string.device_setting_transfer_illustration));
    findViewById(R.id.tvNext).setOnClickListener(new ClickDispatcher(this, 7));
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Set before runAfterLoad so that its findViewById lookup can find tvNext.
    setContentView(R.layout.activity_transfer_illustration);
    ConfigUtils.setDefaultStatusBar(this);
    onBeforeLoad();
    runAfterLoad();
  }
}
