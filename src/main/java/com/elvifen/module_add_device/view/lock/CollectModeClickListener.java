/*
 * Handles a click in a collect-mode dialog for either fingerprint or palm vein entry. It dismisses
 * the dialog, turns on loading, builds a JSON object with the entry's id, Base64-encoded alias and
 * mode 2, nests it under a numeric command key, and sends the resulting string through the shared
 * config store. The type chosen at construction decides which activity is cast to, which key is
 * used and which SetResultCallback kind handles the reply.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

import app.json.JsonObjectWrapper;

import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.wrapper.TaggedHolder;

public final class CollectModeClickListener implements DialogInterface.OnClickListener {
    // 0 = fingerprint collection, anything else = palm vein collection
    public final int type;

    /**
     * Cast to FingerprintCollectActivity for type 0 and to PalmVeinCollectActivity otherwise; a
     * mismatched activity throws ClassCastException on click.
     */
    public final BaseActivity activity;

    public CollectModeClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity baseActivity = this.activity;
        // Both branches dismiss the dialog and show a non-cancelable loading before sending; the
        // set result (SetResultCallback kinds 0 and 3) dismisses it.
        switch (this.type) {
            case 0:
                FingerprintCollectActivity fingerprintCollectActivity = (FingerprintCollectActivity) baseActivity;
                int initialCode = FingerprintCollectActivity.INITIAL_CODE;
                dialogInterface.dismiss();
                fingerprintCollectActivity.setLoadingVisible(false);
                JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
                jsonObjectWrapper.put("id", fingerprintCollectActivity.fingerprintId);
                // The alias is Base64-encoded before it is placed in the JSON.
                jsonObjectWrapper.put("alias", Base64Codec.encodeString(fingerprintCollectActivity.alias));
                jsonObjectWrapper.put("mode", 2);
                JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
                // Wraps the inner object under key 5052, e.g.
                // {"5052":{"id":...,"alias":...,"mode":2}}.
                jsonObjectWrapper2.put("5052", jsonObjectWrapper);
                String jsonString = jsonObjectWrapper2.toString();
                FileLogger.logError(fingerprintCollectActivity.className, "setFingerprint jsonString = " + jsonString);
                // SetResultCallback kind 0 routes the reply back to the fingerprint screen.
                TaggedHolder.obtain().getPendingFuture().configStore.sendStringCommand(jsonString, new SetResultCallback(fingerprintCollectActivity, 0));
                break;
            default:
                PalmVeinCollectActivity palmVeinCollectActivity = (PalmVeinCollectActivity) baseActivity;
                int defaultValue = PalmVeinCollectActivity.defaultValue;
                dialogInterface.dismiss();
                palmVeinCollectActivity.setLoadingVisible(false);
                JsonObjectWrapper jsonObjectWrapper3 = new JsonObjectWrapper();
                jsonObjectWrapper3.put("id", palmVeinCollectActivity.deviceId);
                jsonObjectWrapper3.put("alias", Base64Codec.encodeString(palmVeinCollectActivity.alias));
                jsonObjectWrapper3.put("mode", 2);
                JsonObjectWrapper jsonObjectWrapper4 = new JsonObjectWrapper();
                // Palm vein uses key 5055 around the same id, alias and mode fields.
                jsonObjectWrapper4.put("5055", jsonObjectWrapper3);
                String jsonString2 = jsonObjectWrapper4.toString();
                FileLogger.logError(palmVeinCollectActivity.className, "setPalmVein jsonString = " + jsonString2);
                // SetResultCallback kind 3 routes the reply back to the palm vein screen.
                TaggedHolder.obtain().getPendingFuture().configStore.sendStringCommand(jsonString2, new SetResultCallback(palmVeinCollectActivity, 3));
                break;
        }
    }
}
