/*
 * Routes clicks on the NVR channel settings screen by mode. Mode 0 opens the information screen
 * with the channel id, 1 opens the image settings screen and 2 opens the motion screen. Any other
 * mode opens the device update route with the camera info.
 */
package app.nvr.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.device.nvr.NvrChannelSettingActivity;
import com.fenrofen.device.nvr.NvrImageSettingActivity;
import com.fenrofen.device.nvr.NvrInformationActivity;
import com.fenrofen.device.nvr.NvrMotionActivity;

import app.util.CommonUtils3;

public final class NvrChannelSettingClickListener implements View.OnClickListener {
    public final int mode;
  public final NvrChannelSettingActivity activity;

  public NvrChannelSettingClickListener(NvrChannelSettingActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            NvrChannelSettingActivity this0 = activity;
              Intent intent = new Intent(this0, NvrInformationActivity.class);
              Bundle bundle = new Bundle();
              // Only the information screen gets the channelId extra; the image and motion screens
              // start with no extras.
              bundle.putInt("channelId", this0.channelId);
              intent.putExtras(bundle);
              this0.startActivity(intent);
              break;
          case 1:
            NvrChannelSettingActivity this1 = activity;
              this1.startActivity(new Intent(this1, NvrImageSettingActivity.class));
              break;
          case 2:
            NvrChannelSettingActivity this2 = activity;
              this2.startActivity(new Intent(this2, NvrMotionActivity.class));
              break;
          default:
            NvrChannelSettingActivity this3 = activity;
              Bundle bundle3 = new Bundle();
              // The screen's view model is its NvrController; its camera info
              // is passed to the update screen under "cameraInfo".
              bundle3.putSerializable("cameraInfo", this3.getViewModel().getCameraInfo());
              // This screen is reached through a route path string, not an explicit Intent class
              // as in the other modes.
              CommonUtils3.navigateWithBundle(bundle3, "/app/device/update/activity");
              break;
      }
  }
}
