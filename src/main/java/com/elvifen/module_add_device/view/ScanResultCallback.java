/*
 * Serves as the scan-result screen's callback for permission results, product-kind lookups and
 * range replies, with caseIndex choosing the behaviour where the interfaces overlap. Product kinds
 * are stored on the screen, cached in PreferenceStore with their fetch time, and then used to
 * update the device model. A range reply saves its string as the session key and sends message
 * 4097 to the screen's handler. A failure dismisses loading for index 1 and sends 4098 for any
 * other index.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.ProductKinds;

import app.callback.device.ProductKindCallback;
import app.callback.device.RangeCallback;

import app.AppSession;
import app.ResultCallback;

import app.core.GsonUtil;

import app.device.PreferenceStore;

public final class ScanResultCallback implements ResultCallback, ProductKindCallback, RangeCallback {
  public final int caseIndex;
  public final ScanCodeResultShowActivity activity;

  public ScanResultCallback(ScanCodeResultShowActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  private final void releaseResources() {
  }

  @Override
  public void onFailure(int i, String str) {
    switch (caseIndex) {
      case 1:
        activity.dismissLoading();
        return;
      default:
        activity.handler.sendEmptyMessage(4098);
    }
  }

  @Override
  public void onProductKinds(ProductKinds productKinds) {
    ScanCodeResultShowActivity activity = this.activity;
    activity.dismissLoading();
    activity.productKinds = productKinds;
    // Cache the product kinds together with the time they were fetched
    PreferenceStore.putString("ADD_DEVICE_TO_SERVER_ALL_DATA", GsonUtil.toJson(productKinds));
    PreferenceStore.putLong(System.currentTimeMillis(), "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
    // Both keys are added to PreferenceStore's comma list only after their values have been
    // written.
    PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA");
    PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
    activity.updateDeviceModel();
  }

  @Override
  public void onRange(int i, int i2, String str) {
    AppSession.getInstance().sessionKey = str;
    activity.handler.sendEmptyMessage(4097);
  }

  @Override
  public void onError() {
    switch (caseIndex) {
      case 0:
        return;
      default:
        // A permission error shows the permission dialog for every index except 0, which ignores
        // it.
        activity.showPermissionDialog();
    }
  }

  @Override
  public void onSuccess() {
    int caseIndex = this.caseIndex;
    ScanCodeResultShowActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        int i = ScanCodeResultShowActivity.DEFAULT_MODE;
        // Index 0 delays its step by 200 ms through ActivityStepRunnable 9 on the handler; other
        // indices check location and start scanning at once.
        activity.handler.postDelayed(new ActivityStepRunnable(this, 9), 200);
        return;
      default:
        activity.checkLocationAndScan();
    }
  }
}
