/*
 * Finishes work for SdShotsFragment on behalf of a SdShotsCallback. It closes the progress dialog,
 * posts an IntBoolPair built from false and the fragment's selectedIndex, and reloads the hunt
 * file list. Only the default mode also shows the delete-success toast; mode 0 performs the same
 * steps without it.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import app.IntBoolPair;
import app.EventBus;

public final class SdShotsRunnable implements Runnable {
    public final int mode;
    public final SdShotsCallback owner;

    public SdShotsRunnable(SdShotsCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            default: {
                SdShotsFragment fragment = owner.fragment;
                fragment.stopProgressDialog();
                fragment.showToast(fragment.getString(R.string.toast_delete_success));
                EventBus bus = EventBus.getDefault();
                IntBoolPair event = new IntBoolPair(false, fragment.selectedIndex);
                bus.post(event);
                // In both modes the event is posted before loadHuntFiles(true) is called.
                fragment.loadHuntFiles(true);
                break;
            }
            case 0: {
                SdShotsFragment fragment2 = owner.fragment;
                fragment2.stopProgressDialog();
                EventBus bus2 = EventBus.getDefault();
                IntBoolPair event2 = new IntBoolPair(false, fragment2.selectedIndex);
                bus2.post(event2);
                fragment2.loadHuntFiles(true);
                break;
            }
        }
    }
}
