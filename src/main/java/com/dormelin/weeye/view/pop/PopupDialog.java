package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The dialog a playback screen keeps open while it asks for the device password
 * (BasePlayBackFragment.passwordPop); the download callbacks close it when they finish.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(@NonNull Context context) {
        super(context);
    }
}
