/*
 * Closes the password dialog and leaves the screen, for IgnorePacketAreaActivity under mode 0 or
 * PolygonRoiActivity otherwise. It hides the keyboard from the input field, dismisses the dialog
 * and finishes the activity, in that order, without reading or saving the typed text, so nothing
 * entered in the field is kept.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback13.SuccessCallback;
import app.util.CommonUtils2;

public final class SaveAndFinishClickListener implements View.OnClickListener {
    // Selects which activity this listener serves: 0 for IgnorePacketAreaActivity, otherwise PolygonRoiActivity.
    public final int mode;
    public final BaseActivity activity;
    public final EditText inputText;
    public final Dialog dialog;

    public SaveAndFinishClickListener(SuccessCallback callback, BaseActivity baseActivity, EditText editText, Dialog dialog, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.inputText = editText;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        EditText editText = this.inputText;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                IgnorePacketAreaActivity ignorePacketAreaActivity = (IgnorePacketAreaActivity) baseActivity;
                int i2 = IgnorePacketAreaActivity.DEFAULT_MODE;
                // The keyboard is hidden through the field while its dialog is still showing, and
                // the activity finishes only after the dialog is gone.
                CommonUtils2.hideKeyboardFromView(ignorePacketAreaActivity, editText);
                dialog.dismiss();
                ignorePacketAreaActivity.finish();
                return;
            default:
                // Any mode other than 0 treats the activity as PolygonRoiActivity; a mismatched
                // activity throws ClassCastException here.
                PolygonRoiActivity polygonRoiActivity = (PolygonRoiActivity) baseActivity;
                int i3 = PolygonRoiActivity.DEFAULT_MODE;
                CommonUtils2.hideKeyboardFromView(polygonRoiActivity, editText);
                dialog.dismiss();
                polygonRoiActivity.finish();
                return;
        }
    }
}
