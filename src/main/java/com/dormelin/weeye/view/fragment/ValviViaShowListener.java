/*
 * Restarts the fragment's delayed run task each time its dialog is shown.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.os.Handler;

public final class ValviViaShowListener implements DialogInterface.OnShowListener {

    public final ValviViaFragment fragment;

    public ValviViaShowListener(ValviViaFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ValviViaFragment valviViaFragment = this.fragment;
        Handler handler = valviViaFragment.getMHandler();
        // Restart the delayed task once the dialog is shown
        handler.removeCallbacks(valviViaFragment.getRun());
        // Removing first leaves at most one pending copy of that Runnable. Repeated shows
        // therefore push the run back to 1000 ms after the latest show.
        handler.postDelayed(valviViaFragment.getRun(), 1000);
    }
}
