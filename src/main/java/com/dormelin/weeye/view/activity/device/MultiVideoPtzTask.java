/*
 * Sends a direction command for MultiVideoActivity when an OnFinishListener callback fires, with
 * caseId choosing the direction and info naming the camera. Cases 0 and 4 send down, 1 and 5 send
 * left, 2 and 6 send up, and 3 and any other value send right. Each branch uses startTalkSession
 * when CameraInfoUtils.hasMscOrPtz(info) is true and startTalkSubscription otherwise.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CameraInfoUtils;

import app.guide.OnFinishListener;

public final class MultiVideoPtzTask implements OnFinishListener {
    public final int caseId;
    public final MultiVideoActivity activity;
    /**
     * The camera whose capabilities are checked in every branch to choose between the two start
     * methods.
     */
    public final CameraInfo info;

    public MultiVideoPtzTask(MultiVideoActivity activity, CameraInfo info, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onFinish() {
        switch (caseId) {
            case 0: {
                // Only case 0 checks for a pending PTZ start; the other directions start even while one is
                // pending.
                if (!activity.pendingTalk) {
                    // For example, with pendingTalk true, caseId 0 sends nothing, while caseId 4
                    // still sends down.
                    if (CameraInfoUtils.hasMscOrPtz(info)) {
                        activity.startTalkSession("down");
                    } else {
                        activity.startTalkSubscription("down");
                    }
                }
            }
            return;

            case 1: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("left");
                } else {
                    activity.startTalkSubscription("left");
                }
            }
            return;

            case 2: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("up");
                } else {
                    activity.startTalkSubscription("up");
                }
            }
            return;

            case 3: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("right");
                } else {
                    activity.startTalkSubscription("right");
                }
            }
            return;

            // Same direction as case 0 but without the pendingTalk guard.
            case 4: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("down");
                } else {
                    activity.startTalkSubscription("down");
                }
            }
            return;

            case 5: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("left");
                } else {
                    activity.startTalkSubscription("left");
                }
            }
            return;

            case 6: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("up");
                } else {
                    activity.startTalkSubscription("up");
                }
            }
            return;

            // Covers case 7 and any other caseId, including negative ones.
            default: {
                if (CameraInfoUtils.hasMscOrPtz(info)) {
                    activity.startTalkSession("right");
                } else {
                    activity.startTalkSubscription("right");
                }
            }
        }
    }
}
