/*
 * Click handler for the NVR add-channel guide screen. In either mode it passes the activity and a
 * RequestTask for the stored device id to Jzvd.Oooo00o.
 */
package app.nvr.settings;

import android.view.View;

import cn.jzvd.Jzvd;

import com.fenrofen.device.nvr.NvrAddChannelGuideActivity;

import app.messaging.RequestTask;

public final class NvrAddGuideClickListener implements View.OnClickListener {
    public final int mode;
  public final NvrAddChannelGuideActivity activity;
  public final String deviceId;

  public NvrAddGuideClickListener(NvrAddChannelGuideActivity activity, String deviceId, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.deviceId = deviceId;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            NvrAddChannelGuideActivity this_NvrAddChannelGuideActivity = activity;
              String deviceId = this.deviceId;
              // Both modes build a fresh RequestTask from the same deviceId field, so the mode
              // value does not change what happens.
              Jzvd.Oooo00o(this_NvrAddChannelGuideActivity, new RequestTask(deviceId), null, Jzvd.o0000Ooo);
              break;
          default:
            NvrAddChannelGuideActivity this_NvrAddChannelGuideActivity2 = activity;
              String deviceId2 = this.deviceId;
              Jzvd.Oooo00o(this_NvrAddChannelGuideActivity2, new RequestTask(deviceId2), null, Jzvd.o0000Ooo);
              break;
      }
  }
}
