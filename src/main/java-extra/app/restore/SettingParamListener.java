package app.restore;

import android.os.Build;

import io.flutter.plugin.editing.OooOO0O_2;

import app.dispatch6.ActionDispatcher;

import app.photography.DelegatingCallbackHandler;

import app.wifi.WifiInfoRunnable;

/**
 * Second copy of SettingParamListener, outside the build: its role as the handler of Flutter's
 * "flutter/scribe" channel (dispatch), which only the engine's channel copies use, over
 * `io.flutter.plugin.editing.OooOO0O_2`, which exists nowhere.
 */
public final class SettingParamListener implements WifiInfoRunnable {
    public final Object delegate;

    @Override
    public void dispatch(final ActionDispatcher methodCall, final TaggedCallback taggedCallback) {
        final OooOO0O_2 scribeHandler = (OooOO0O_2) ((DelegatingCallbackHandler) this.delegate).delegate;
        // With no handler, the call returns without any reply.
        if (scribeHandler == null) {
            return;
        }
        final String s = (String) methodCall.getTarget();
        switch (s) {
            case "Scribe.isStylusHandwritingAvailable": {
                // Checking handwriting availability needs API 34 and starting handwriting needs
                // 33. The feature check has no level gate.
                if (Build.VERSION.SDK_INT < 34) {
                    taggedCallback.onError("error", "Requires API level 34 or higher.", null);
                    break;
                }
                // An IllegalStateException becomes an error reply carrying its message.
                try {
                    taggedCallback.onResult(scribeHandler.OooO0O0());
                } catch (IllegalStateException ex) {
                    taggedCallback.onError("error", ex.getMessage(), null);
                }
                break;
            }
            case "Scribe.startStylusHandwriting": {
                if (Build.VERSION.SDK_INT < 33) {
                    taggedCallback.onError("error", "Requires API level 33 or higher.", null);
                    break;
                }
                try {
                    scribeHandler.OooO0OO();
                    taggedCallback.onResult(null);
                    break;
                } catch (IllegalStateException ex2) {
                    taggedCallback.onError("error", ex2.getMessage(), null);
                    break;
                }
            }
            case "Scribe.isFeatureAvailable": {
                try {
                    taggedCallback.onResult(scribeHandler.OooO00o());
                } catch (IllegalStateException ex3) {
                    taggedCallback.onError("error", ex3.getMessage(), null);
                }
                break;
            }
            default: {
                // Unrecognised method names are answered with onDone.
                taggedCallback.onDone();
                break;
            }
        }
    }
}
