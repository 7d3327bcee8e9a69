/*
 * Connects CloudPlanActivity to two kinds of callback. apply hands the first view of an array to
 * setAgreementText, and onPositionSelected reacts to a choice in a list. Mode 3 treats the
 * position as a pay method. The other modes treat it as a package in one of four groups, and they
 * reset the pay-method choice before selecting it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.dormelin.weeye.view.adapter.SelectionListener;

import app.util.MultiViewAction;

public final class HolderClickListener implements MultiViewAction, SelectionListener {
  private final int mode;
  private final CloudPlanActivity activity;

  public HolderClickListener(CloudPlanActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void apply(View[] views) {
    int position = CloudPlanActivity.ZERO_VALUE;
    // Only views[0] is used. It must be a TextView or the cast throws, and an empty array throws
    // ArrayIndexOutOfBoundsException.
    TextView textView = (TextView) views[0];
    activity.setAgreementText(textView);
  }

  @Override
  public void onPositionSelected(int position) {
    switch (mode) {
      case 3:
        int index = CloudPlanActivity.ZERO_VALUE;
        activity.onPayMethodSelected(position);
        return;

      default:
        // Each package pick first resets selectedPosition to 0 and payType to the first pay
        // method's type, so payMethodItems must not be empty. The group passed to selectPackage
        // depends on mode: 0 gives 2, 1 gives 3, 4 gives 0, and any other value, for example 2,
        // gives 1.
        switch (mode) {
          case 0:
            activity.selectedPosition = 0;
            activity.payType = ((BaseItemInfo) activity.payMethodItems.get(0)).getType();
            activity.clearCheckStates();
            activity.selectPackage(2, position);
            break;
          case 1:
            activity.selectedPosition = 0;
            activity.payType = ((BaseItemInfo) activity.payMethodItems.get(0)).getType();
            activity.clearCheckStates();
            activity.selectPackage(3, position);
            break;
          case 4:
            activity.selectedPosition = 0;
            activity.payType = ((BaseItemInfo) activity.payMethodItems.get(0)).getType();
            activity.clearCheckStates();
            activity.selectPackage(0, position);
            break;
          default:
            activity.selectedPosition = 0;
            activity.payType = ((BaseItemInfo) activity.payMethodItems.get(0)).getType();
            activity.clearCheckStates();
            activity.selectPackage(1, position);
            break;
        }
        // Adapters are refreshed and the price text is recomputed after every package pick,
        // whereas mode 3 returns before reaching these two calls.
        activity.notifyAdapters();
        activity.updatePriceDesc();
        return;
    }
  }
}
