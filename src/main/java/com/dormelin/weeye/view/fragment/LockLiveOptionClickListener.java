/*
 * Click handler for one option in the live view's sound-touch dialog, with the option chosen by
 * the constructor's mode. Mode 0 selects sound type 0, mode 1 selects type 2, and any other mode
 * selects type 1. A click is dropped when CommonUtils3.isFastClick reports a fast click. It also
 * does nothing when the fragment's soundType2 already holds the target type, and then the dialog
 * stays open. Otherwise LockLiveFragment.applySoundType applies the type to the shared view and
 * the fragment's soundTouchDialog is dismissed, in that order.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSoundTouchView;

import app.util.CommonUtils3;

public final class LockLiveOptionClickListener implements View.OnClickListener {



    /**
     * Maps to a sound type rather than equalling it: 0 gives 0, 1 gives 2, anything else gives 1.
     */
    public final int mode;
    public final LockLiveFragment fragment;
    /**
     * The view handed to applySoundType; the same instance is shared by the listeners of all
     * options.
     */
    public final LockSoundTouchView view;

    public LockLiveOptionClickListener(LockLiveFragment lockLiveFragment, LockSoundTouchView soundTouchView, int mode) {
        this.mode = mode;
        this.fragment = lockLiveFragment;
        this.view = soundTouchView;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.mode)
        {
            case 0:
                // Repeated taps within the fast-click window are ignored before any state is read.
                if (CommonUtils3.isFastClick())
                {
                    return;
                }
                else
                {
                    LockLiveFragment lockLiveFragment1 = this.fragment;
                    // Comparing with the current type keeps the dialog open, and skips reapplying,
                    // when the user taps the option already in effect.
                    if (lockLiveFragment1.soundType2 != 0)
                    {
                        LockLiveFragment.applySoundType(lockLiveFragment1, this.view, 0);
                        // The dialog is closed only after applySoundType returns, so a newly
                        // applied type always closes it.
                        lockLiveFragment1.soundTouchDialog.dismiss();
                        return;
                    }
                    else
                    {
                        return;
                    }
                }
            case 1:
                if (CommonUtils3.isFastClick())
                {
                    return;
                }
                else
                {
                    LockLiveFragment lockLiveFragment2 = this.fragment;
                    if (lockLiveFragment2.soundType2 != 2)
                    {
                        LockLiveFragment.applySoundType(lockLiveFragment2, this.view, 2);
                        lockLiveFragment2.soundTouchDialog.dismiss();
                        return;
                    }
                    else
                    {
                        return;
                    }
                }
            // Covers every mode other than 0 and 1, so unknown values still act on sound type 1.
            default:
                if (CommonUtils3.isFastClick())
                {
                    return;
                }
                else
                {
                    LockLiveFragment lockLiveFragment3 = this.fragment;
                    if (lockLiveFragment3.soundType2 != 1)
                    {
                        LockLiveFragment.applySoundType(lockLiveFragment3, this.view, 1);
                        lockLiveFragment3.soundTouchDialog.dismiss();
                        return;
                    }
                    else
                    {
                        return;
                    }
                }
        }
    }
}
