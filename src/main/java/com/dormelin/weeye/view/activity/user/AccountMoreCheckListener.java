/*
 * Handles a toggle of one of two switches on the account settings screen. caseIndex, fixed when
 * the listener is built, picks the flag: it flips that boolean on AccountMoreActivity, sets the
 * matching switch through setSwitchStateSilently, and passes the preference store, a key and the
 * new value to a shared helper.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.util.SettingsStore;

public final class AccountMoreCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the pop_msg flag with openMqttButton; any other value selects window_preview with
     * switchWindow.
     */
    public final int caseIndex;
    public final AccountMoreActivity activity;

    public AccountMoreCheckListener(AccountMoreActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchBtn, boolean isChecked) {
        boolean enabled;
        SharedPreferences preferences;
        String key;
        switch (caseIndex) {
            case 0:
                AccountMoreActivity activity = this.activity;
                // The new state is the activity's own flag negated, not isChecked. So the flag
                // decides what the switch and the store get: popMsgEnabled false becomes true
                // whatever the switch reported.
                boolean popMsgState = !activity.popMsgEnabled;
                activity.popMsgEnabled = popMsgState;
                activity.setSwitchStateSilently(activity.openMqttButton, popMsgState);
                SettingsStore.getCacheInstance();
                enabled = activity.popMsgEnabled;
                preferences = SettingsStore.preferences;
                key = "pop_msg";
                break;
            default:
                AccountMoreActivity activity2 = this.activity;
                boolean windowPreviewState = !activity2.windowPreviewEnabled;
                activity2.windowPreviewEnabled = windowPreviewState;
                activity2.setSwitchStateSilently(activity2.switchWindow, windowPreviewState);
                SettingsStore.getCacheInstance();
                enabled = activity2.windowPreviewEnabled;
                preferences = SettingsStore.preferences;
                key = "window_preview";
                break;
        }
        // Both branches reach this call with SettingsStore.preferences, the key of the chosen case
        // and the flag value just written.
        androidx.core.provider.OooO0o_2.OooOo(preferences, key, enabled);
    }
}
