/*
 * Click handler for LiveFragment whose mode selects one control: pan-tilt direction buttons,
 * closing the brightness and temperature-humidity panels, dismissing the sound and quick-reply
 * dialogs, or closing the preset panel. Direction buttons come in pairs of modes that run
 * identical code: 2 and 11 for left, 3 and 12 for up, 4 and 13 for right, and 10 plus every
 * unlisted mode for down.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.view.View;

import app.devicesetup.adapter.CommonHelper;

public final class LiveFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveFragment liveFragment;

    public LiveFragmentClickListener(LiveFragment liveFragment, int n) {
        this.mode = n;
        this.liveFragment = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any mode not listed, for example 14, lands in default and is treated as a down press.
        switch (this.mode) {
            default: {
                // The log text is built before ptzActive is checked, so
                // CommonHelper.appendBoolAndSend receives the label, the current flag and the tag
                // even for clicks that are then ignored.
                StringBuilder stringBuilder = new StringBuilder("down click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                // While a pan-tilt move is active the click is dropped, so
                // LiveFragment.startAnglePtz is reached only when ptzActive is false; the
                // direction is passed as a lowercase string.
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "down");
                return;
            }
            case 13: {
                StringBuilder stringBuilder = new StringBuilder("RIGHT click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "right");
                return;
            }
            case 12: {
                StringBuilder stringBuilder = new StringBuilder("UP click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "up");
                return;
            }
            case 11: {
                StringBuilder stringBuilder = new StringBuilder("LEFT click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "left");
                return;
            }
            case 10: {
                StringBuilder stringBuilder = new StringBuilder("down click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "down");
                return;
            }
            // Modes 8 and 9 both close the preset panel by passing false to togglePresetPanel.
            case 9: 
                this.liveFragment.togglePresetPanel(false);
                return;
            case 8: 
                this.liveFragment.togglePresetPanel(false);
                return;
            case 7: {
                LiveFragment liveFragment = this.liveFragment;
                Dialog dialog = liveFragment.quickReplyDialog;
                // quickReplyDialog may be null or already hidden; dismiss is called only on a
                // dialog that exists and is showing.
                if (dialog == null || !dialog.isShowing()) return;
                liveFragment.quickReplyDialog.dismiss();
                return;
            }
            // Modes 5 and 6 both dismiss soundDialog directly.
            case 6: 
                this.liveFragment.soundDialog.dismiss();
                return;
            case 5: 
                this.liveFragment.soundDialog.dismiss();
                return;
            case 4: {
                StringBuilder stringBuilder = new StringBuilder("RIGHT click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "right");
                return;
            }
            case 3: {
                StringBuilder stringBuilder = new StringBuilder("UP click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "up");
                return;
            }
            case 2: {
                StringBuilder stringBuilder = new StringBuilder("LEFT click->");
                CommonHelper.appendBoolAndSend(stringBuilder, this.liveFragment.ptzActive, "initPtzControlView");
                LiveFragment liveFragment = this.liveFragment;
                if (liveFragment.ptzActive) return;
                LiveFragment.startAnglePtz(liveFragment, "left");
                return;
            }
            case 1: {
                LiveFragment liveFragment = this.liveFragment;
                // Only a VISIBLE (0) brightness layout is switched to GONE (8); otherwise the
                // click does nothing.
                if (liveFragment.layoutLightBrightness.getVisibility() != 0) return;
                liveFragment.layoutLightBrightness.setVisibility(8);
                return;
            }
            // Mode 0 falls out of the switch and hides the temperature-humidity layout with GONE
            // (8).
            case 0: 
        }
        this.liveFragment.layoutTempHum.setVisibility(8);
    }
}
