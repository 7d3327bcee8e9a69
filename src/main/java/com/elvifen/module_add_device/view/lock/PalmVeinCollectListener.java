/*
 * Adapts a dialog choice and a value callback to a PalmVeinCollectActivity. A dialog choice calls
 * startCollect(false), closes the dialog and calls refreshState(false).
 */
package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;

import app.util.function.ValueConsumer;

import app.util.ChoiceDialogListener;

public final class PalmVeinCollectListener implements ValueConsumer, ChoiceDialogListener {
    public final PalmVeinCollectActivity activity;

    public PalmVeinCollectListener(PalmVeinCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] choices) {
        // Collection is started before the dialog is dismissed and the state refreshed, so
        // refreshState sees the new collection state.
        this.activity.startCollect(false);
        dialog.dismiss();
        this.activity.refreshState(false);
    }

    @Override
    public void accept(Object obj) {
        // The accepted value is ignored; any value passed here finishes the activity.
        this.activity.finish();
    }
}
