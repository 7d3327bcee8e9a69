/*
 * Click handler for the three choices in the live view's sound-type dialog: mode 0 applies sound
 * type 0, mode 1 applies type 2, and any other mode applies type 1. Each path drops rapid repeat
 * clicks through CommonUtils3.isFastClick and returns early when the fragment already has that
 * type. Otherwise it calls ControlLiveFragment.applySoundType with the held SoundTouchView and
 * then dismisses soundTouchDialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;

import app.util.CommonUtils3;

public final class ControlLiveClickListener3 implements View.OnClickListener {
    public final int mode;
    public final ControlLiveFragment controlFragment;
    public final SoundTouchView soundTouchView;

    public ControlLiveClickListener3(ControlLiveFragment controlLiveFragment, SoundTouchView soundTouchView, int n) {
        this.mode = n;
        this.controlFragment = controlLiveFragment;
        this.soundTouchView = soundTouchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                if (CommonUtils3.isFastClick()) return;
                ControlLiveFragment controlLiveFragment = this.controlFragment;
                // When the chosen type is already active, nothing happens and the dialog stays
                // open.
                if (controlLiveFragment.soundType == 1) return;
                ControlLiveFragment.applySoundType(controlLiveFragment, this.soundTouchView, 1);
                controlLiveFragment.soundTouchDialog.dismiss();
                return;
            }
            case 1: {
                if (CommonUtils3.isFastClick()) return;
                ControlLiveFragment controlLiveFragment = this.controlFragment;
                if (controlLiveFragment.soundType == 2) return;
                ControlLiveFragment.applySoundType(controlLiveFragment, this.soundTouchView, 2);
                controlLiveFragment.soundTouchDialog.dismiss();
                return;
            }
            // Mode 0 falls out of the switch into the type-0 path below.
            case 0: 
        }
        if (CommonUtils3.isFastClick()) return;
        ControlLiveFragment controlLiveFragment = this.controlFragment;
        if (controlLiveFragment.soundType == 0) return;
        ControlLiveFragment.applySoundType(controlLiveFragment, this.soundTouchView, 0);
        controlLiveFragment.soundTouchDialog.dismiss();
    }
}
