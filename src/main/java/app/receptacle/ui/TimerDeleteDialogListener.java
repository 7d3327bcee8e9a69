/*
 * Handles the buttons of a dialog shown over the timer fragment. Action 0 dismisses the dialog and
 * shows loading on the fragment's base activity. It then converts the fragment's item list into a
 * BrideRel list and hands that list, with the device serial number, to a delayed task on the main
 * thread. Any other action dismisses the dialog and finishes the fragment.
 */
package app.receptacle.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.fenrofen.device.receptacle.ui.BrideRelFragment;

import java.util.ArrayList;

import app.dispatch4.ActionDispatcher;

import app.playback.ui.BaseLoadingActivity;

import briderel.BrideRelConverter;
import briderel.BrideRelItem;

import app.callback11.DeviceManager;
import app.callback11.IndexedClickListener2;

/**
 * Handles dialog clicks for the timer fragment.
 * action 0 → dismiss, show loading and post the converted timer list for the device after one second.
 * other actions → dismiss and finish.
 */
public final class TimerDeleteDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final BrideRelFragment fragment;

    public TimerDeleteDialogListener(BrideRelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                BrideRelFragment fragment = this.fragment;
                BaseLoadingActivity baseLoadingActivity = fragment.baseActivity;
                // A missing base activity only skips the loading indicator; the rest of the steps
                // still run.
                if (baseLoadingActivity != null) {
                    baseLoadingActivity.showLoading();
                }
                BrideRelConverter companion = BrideRelItem.Companion;
                ArrayList list = fragment.dataList;
                companion.getClass();
                // A null dataList gives a null list, which then flows into the toast and the
                // dispatcher.
                ArrayList convert = BrideRelConverter.toTimerList(list);
                fragment.showToast("" + convert);
                DeviceManager deviceManager = DeviceManager.getInstance();
                String deviceSN = fragment.getDeviceSN();
                // The dispatcher holds the fragment and the converted list, so the delayed task
                // can reach both once it runs.
                ActionDispatcher actionDispatcher = new ActionDispatcher(16, fragment, convert, false);
                deviceManager.getClass();
                // Posting to the main looper runs the task on the UI thread 1000 ms later, after
                // the dialog is already gone.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new IndexedClickListener2(actionDispatcher, deviceSN, 4), 1000L);
                break;
            }
            default: {
                dialog.dismiss();
                this.fragment.finish();
                break;
            }
        }
    }
}
