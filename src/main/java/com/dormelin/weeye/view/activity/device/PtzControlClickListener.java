/*
 * Turns taps on MultiVideoActivity's PTZ direction buttons into direction strings for
 * MultiVideoActivity.startPtzMove. Each tap first builds a label and passes it, with the current
 * pendingTalk value, to CommonHelper.appendBoolAndSend under the tag initPtzControlView. It then
 * starts the move only when pendingTalk is clear. The two index groups act the same and differ
 * only in the letter case of some labels.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.devicesetup.adapter.CommonHelper;

/**
 * PTZ control view: click listeners for the direction buttons.
 * Indices 0..3 and 4..7 each map to RIGHT, DOWN, LEFT, UP.
 * Flow each: log, if !pendingTalk startPtzMove(direction).
 */
public final class PtzControlClickListener implements View.OnClickListener {

    /**
     * 0 to 3 and 4 to 7 pick right, down, left and up in that order. Any value above 6 falls
     * through to up, and so does any value up to 3 other than 0, 1 or 2, including negatives.
     */
    public final int index;
    public final MultiVideoActivity activity;

    public PtzControlClickListener(MultiVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The split at 3 keeps the two groups in separate switches, and cases 4 to 6 can be
        // reached only in the second one.
        if (index <= 3) {
            switch (index) {
                case 0: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("RIGHT click->");
                    // The log call comes before the check, so it runs for ignored taps too.
                    CommonHelper.appendBoolAndSend(sb, activity.pendingTalk, "initPtzControlView");
                    // While pendingTalk is set, clicks are ignored rather than queued; the flag is
                    // cleared only when the handler receives message 1002.
                    if (!activity.pendingTalk) {
                        // The direction is passed as a lowercase string: right, down, left or up.
                        MultiVideoActivity.startPtzMove(activity, "right");
                    }
                    break;
                }
                case 1: {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("down click->");
                    CommonHelper.appendBoolAndSend(sb2, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "down");
                    }
                    break;
                }
                case 2: {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("left click->");
                    CommonHelper.appendBoolAndSend(sb3, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "left");
                    }
                    break;
                }
                default: {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("UP click->");
                    CommonHelper.appendBoolAndSend(sb4, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "up");
                    }
                    break;
                }
            }
        } else {
            switch (index) {
                case 4: {
                    StringBuilder sb5 = new StringBuilder();
                    // Labels in this group are all upper case, unlike down and left in the first
                    // group; the actions are the same.
                    sb5.append("RIGHT click->");
                    CommonHelper.appendBoolAndSend(sb5, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "right");
                    }
                    break;
                }
                case 5: {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append("DOWN click->");
                    CommonHelper.appendBoolAndSend(sb6, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "down");
                    }
                    break;
                }
                case 6: {
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append("LEFT click->");
                    CommonHelper.appendBoolAndSend(sb7, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "left");
                    }
                    break;
                }
                default: {
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append("UP click->");
                    CommonHelper.appendBoolAndSend(sb8, activity.pendingTalk, "initPtzControlView");
                    if (!activity.pendingTalk) {
                        MultiVideoActivity.startPtzMove(activity, "up");
                    }
                    break;
                }
            }
        }
    }
}
