package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.messaging.o00Ooo_2;

import app.callback13.StringCallback;

/**
 * Dialog button listener that opens the system Wi-Fi settings page.
 *
 * <p>The {@code mode} parameter selects the request code used when starting the
 * settings activity.</p>
 *
 * <p>Members:</p>
 * <ul>
 *   <li>{@link #WifiSettingsClickListener(o00Ooo_2, StringCallback, int)} –
 *       store the owner holding the activity and the callback to notify.</li>
 *   <li>{@link #onClick(DialogInterface, int)} – dismiss the dialog, launch
 *       {@link android.provider.Settings#ACTION_WIFI_SETTINGS}, and then notify
 *       the {@link app.callback13.StringCallback}.</li>
 * </ul>
 */
public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final StringCallback callback;
    public final o00Ooo_2 owner;
    public final int mode;

    public WifiSettingsClickListener(o00Ooo_2 owner, StringCallback stringCallback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = stringCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 starts settings with request code 524289 so the owner can tell its result apart;
        // other modes use 0.
        switch (this.mode) {
            case 0:
                o00Ooo_2 dialogOwner = this.owner;
                // Fails fast with NullPointerException if owner is null, before the dialog is
                // dismissed.
                dialogOwner.getClass();
                dialogInterface.dismiss();
                ((Activity) dialogOwner.OoooOOO).startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 524289);
                // The callback runs right after launching settings, not when the user returns.
                this.callback.onSuccess("");
                return;
            default:
                dialogInterface.dismiss();
                ((Activity) this.owner.OoooOOO).startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
                this.callback.onSuccess("");
                return;
        }
    }
}
