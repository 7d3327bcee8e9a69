/*
 * Switches the hunting live fragment's sound type from a choice in the sound dialog. Kind 0
 * selects type 0, kind 1 selects type 2, and any other kind selects type 1. A change updates the
 * fragment's field and the SoundTouchView if one was given, applies the type through the fragment,
 * and closes the dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.util.CommonUtils3;

import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;

public final class SoundTypeClickListener implements View.OnClickListener {

    public final HuntingLiveFragment host;
    public final SoundTouchView soundView;
    public final int kind;

    public SoundTypeClickListener(HuntingLiveFragment fragment, SoundTouchView soundView, int state) {
        this.kind = state;
        this.host = fragment;
        this.soundView = soundView;
    }

    @Override
    public final void onClick(View view) {
        HuntingLiveFragment fragment = host;
        SoundTouchView touchView;
        switch (kind) {
            case 0:
                // Rapid repeat clicks, as judged by isFastClick, are dropped.
                if (!CommonUtils3.isFastClick()) {
                    // Picking the type already active does nothing and leaves the dialog open.
                    if (fragment.soundType != 0) {
                        fragment.soundType = 0;
                        touchView = soundView;
                        // soundView may be null; the fragment state and the dialog are still
                        // updated.
                        if (touchView != null) {
                            touchView.setSoundType(0);
                        }

                        fragment.applySoundType(fragment.soundType);
                        fragment.soundTouchDialog.dismiss();
                    }
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    // Kind 1 maps to sound type 2 and the default kind maps to type 1, so kind and
                    // type differ in these two branches.
                    if (fragment.soundType != 2) {
                        fragment.soundType = 2;
                        touchView = soundView;
                        if (touchView != null) {
                            touchView.setSoundType(2);
                        }
                        fragment.applySoundType(fragment.soundType);
                        fragment.soundTouchDialog.dismiss();
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    if (fragment.soundType != 1) {
                        fragment.soundType = 1;
                        touchView = soundView;
                        if (touchView != null) {
                            touchView.setSoundType(1);
                        }
                        fragment.applySoundType(fragment.soundType);
                        fragment.soundTouchDialog.dismiss();
                    }
                }
                break;
        }
    }
}
