/*
 * Listens for phone call state changes and records each one on the owning ZaldaVoActivity, closing
 * that activity as soon as a call goes off-hook.
 */
package com.dormelin.weeye.view.activity.device;

import android.telephony.PhoneStateListener;

/**
 * Maps telephony call states onto ZaldaVoActivity.callState, which uses a different numbering.
 */
public final class CallStateListener extends PhoneStateListener {
    public final ZaldaVoActivity activity;

    public CallStateListener(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        ZaldaVoActivity activity = this.activity;
        // Cases follow TelephonyManager's idle 0, ringing 1 and off-hook 2; any other value leaves
        // callState unchanged.
        switch (state) {
            case 0:
                activity.callState = 0;
                break;
            case 1:
                activity.callState = 2;
                break;
            case 2:
                activity.callState = 1;
                activity.finish();
                break;
        }
    }
}
