/*
 * Checked-change listener for two preview toggles. Type 0 maps the audio box onto the device mute
 * state, and any other type drives talk mode through the record-audio permission. Both branches
 * ignore changes while the button is disabled.
 */
package com.dormelin.weeye.view.activity.device;

import android.widget.CompoundButton;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.dispatch.ApiCallback;
import app.zaldavo.ZaldaVoPresenter;

public final class ZaldaVoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final ZaldaVoActivity activity;

    public ZaldaVoCheckedChangeListener(ZaldaVoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        switch (type) {
            case 0:
                ZaldaVoActivity zaldaVoActivity = activity;
                if (compoundButton.isEnabled()) {
                    ZaldaVoPresenter presenter = zaldaVoActivity.arguments;
                    // Checked means sound on, so mute is the inverse; nothing is sent unless the
                    // controller exists and is connected.
                    boolean mute = !state;
                    FenrofenDeviceController controller = presenter.previewManager;
                    if (controller != null && controller.isConnected()) {
                        presenter.previewManager.setMute(mute);
                    }
                }
                break;
            default:
                ZaldaVoActivity zaldaVoActivity2 = activity;
                if (compoundButton.isEnabled()) {
                    if (state && !zaldaVoActivity2.checkTalkPermission(true)) {
                        // Disabling the button around setChecked(false) makes the revert reach
                        // this listener with isEnabled false, so the listener ignores it instead
                        // of running again.
                        zaldaVoActivity2.cbxTalk.setEnabled(false);
                        zaldaVoActivity2.cbxTalk.setChecked(false);
                        zaldaVoActivity2.cbxTalk.setEnabled(true);
                    } else {
                        // Unchecking also passes through here; ApiCallback is handed the new state
                        // and code 4.
                        zaldaVoActivity2.subscribeAfterPermission(new ApiCallback(zaldaVoActivity2, state, 4), "android.permission.RECORD_AUDIO");
                    }
                }
                break;
        }
    }
}
