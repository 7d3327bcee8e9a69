/*
 * Handles clicks on the Wi-Fi setting screen by mode. Mode 0 opens the Wi-Fi password screen. Any
 * other mode opens the single-choice picker titled for Wi-Fi auto-close, passing the activity's
 * wifiOptions list.
 */
package app.hunting.listener;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntSetWifiPwdActivity;
import com.fenrofen.device.hunting.view.MoreChooseOneActivity;
import com.fenrofen.device.hunting.view.WifiSettingActivity;

public final class WifiSettingClickListener implements View.OnClickListener {
    public final int mode;
  public final WifiSettingActivity activity;

  public WifiSettingClickListener(WifiSettingActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            WifiSettingActivity this0 = activity;
              this0.startActivityTo(HuntSetWifiPwdActivity.class);
              break;
          default:
            WifiSettingActivity this1 = activity;
              Bundle bundle = new Bundle();
              bundle.putString("MORE_CHOOSE_ONE_SEND_TITLE", this1.getString(R.string.device_setting_wifi_autoClose));
              // Uses the same three bundle keys as the record screen's picker launch, with "257"
              // in place of "249".
              bundle.putString("MORE_CHOOSE_ONE_DP", "257");
              bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", this1.wifiOptions);
              this1.startPage(MoreChooseOneActivity.class, bundle);
              break;
      }
  }
}
