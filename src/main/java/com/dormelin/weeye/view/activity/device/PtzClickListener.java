/*
 * Maps an action number, fixed when the listener is created, to one of the preview activity's
 * controls. Pairs of actions share a direction: 0 and 4 go down, 1 and 5 left, 2 and 6 up, and 3
 * and 7 right. Each of these logs the click together with the editing flag and sends the direction
 * only while no preset is being edited. Action 8 closes the preset dialog, and any other value
 * launches ValviViaSoundActivity with the activity's launch arguments.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.view.View;

import com.dormelin.weeye.view.activity.setting.ValviViaSoundActivity;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils3;

/**
 * View.OnClickListener for {@link PairVideoPreviewActivity}.
 * Cases 0-7 send a PTZ direction (up/down/left/right) unless a preset is being edited,
 * case 8 dismisses the preset dialog, other cases open the pet feed sound screen.
 */
public final class PtzClickListener implements View.OnClickListener {

    public final int action;
    public final PairVideoPreviewActivity activity;

    public PtzClickListener(PairVideoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 4: {
                StringBuilder sb = new StringBuilder("down click->");
                PairVideoPreviewActivity a = activity;
                // The logging call runs on every click, including clicks that the editing check
                // then blocks.
                CommonHelper.appendBoolAndSend(sb, a.isPresetEditing, "initPtzControlView");
                if (!a.isPresetEditing) PairVideoPreviewActivity.sendPtzDirection(a, "down");
                return;
            }
            case 1:
            case 5: {
                // Actions 1 and 5 differ only in the letter case of the log prefix.
                StringBuilder sb = new StringBuilder(action == 1 ? "left click->" : "LEFT click->");
                PairVideoPreviewActivity a = activity;
                CommonHelper.appendBoolAndSend(sb, a.isPresetEditing, "initPtzControlView");
                if (!a.isPresetEditing) PairVideoPreviewActivity.sendPtzDirection(a, "left");
                return;
            }
            case 2:
            case 6: {
                StringBuilder sb = new StringBuilder("UP click->");
                PairVideoPreviewActivity a = activity;
                CommonHelper.appendBoolAndSend(sb, a.isPresetEditing, "initPtzControlView");
                if (!a.isPresetEditing) PairVideoPreviewActivity.sendPtzDirection(a, "up");
                return;
            }
            case 3:
            case 7: {
                StringBuilder sb = new StringBuilder("RIGHT click->");
                PairVideoPreviewActivity a = activity;
                CommonHelper.appendBoolAndSend(sb, a.isPresetEditing, "initPtzControlView");
                if (!a.isPresetEditing) PairVideoPreviewActivity.sendPtzDirection(a, "right");
                return;
            }
            case 8: {
                PairVideoPreviewActivity a = activity;
                Dialog presetHelper = a.presetHelper;
                // Only a dialog that exists and is showing is dismissed; otherwise the click does
                // nothing.
                if (presetHelper != null && presetHelper.isShowing()) a.presetHelper.dismiss();
                return;
            }
            default:
                if (!CommonUtils3.isFastClick()) {
                    PairVideoPreviewActivity a = activity;
                    // The flag is written into the activity's own launch bundle before launching,
                    // so it stays false there for any later launch that reuses the bundle.
                    a.launchArguments.putBoolean("petDevice", false);
                    a.startActivityWithBundle(ValviViaSoundActivity.class, a.launchArguments);
                }
        }
    }
}
