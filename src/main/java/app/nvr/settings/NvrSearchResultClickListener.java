/*
 * Click handler on the NVR search result screen. Mode 0 shows a simple dialog with the
 * not-connected tips and a CallbackHandler built with 11. Any other mode starts the NVR main
 * screen.
 */
package app.nvr.settings;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrSearchResultActivity;

import app.handler.CallbackHandler;
import app.util.DialogUtils;

public final class NvrSearchResultClickListener implements View.OnClickListener {
    public final int mode;
  public final NvrSearchResultActivity activity;

  public NvrSearchResultClickListener(NvrSearchResultActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            NvrSearchResultActivity this0 = activity;
              // Passing null leaves the dialog without a title.
              DialogUtils.showSimpleDialog(this0, null, this0.getString(R.string.add_not_connect_tips), new CallbackHandler(11));
            break;
          default:
            NvrSearchResultActivity this1 = activity;
              this1.startActivity(new Intent(this1, NvrMainActivity.class));
            break;
      }
  }
}
