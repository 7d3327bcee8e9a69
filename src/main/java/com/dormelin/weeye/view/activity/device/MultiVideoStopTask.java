/*
 * Stops the live preview of the selected window in MultiVideoActivity when a DismissListener
 * callback fires, or defers the stop while a start is pending. Every caseId, 0 to 6 and the
 * default, runs the same steps, so the value passed to the constructor does not change the
 * outcome. activity.pendingTalk is read to choose the path, and activity.talkStopped is set to
 * true on the deferred path. This class never sets talkStopped back to false.
 */
package com.dormelin.weeye.view.activity.device;

import app.guide.DismissListener;

import app.playback.PreviewController;

public final class MultiVideoStopTask implements DismissListener {
    /**
     * Every value, including values outside 0 to 6, leads to the same steps.
     */
    public final int caseId;
    public final MultiVideoActivity activity;

    public MultiVideoStopTask(MultiVideoActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch (caseId) {
            case 0: {
                // While a PTZ start is pending (pendingTalk) the stop is deferred through talkStopped instead of
                // being sent at once.
                if (!activity.pendingTalk) {
                    // Queued messages with what 1002 are removed before the stop is sent, so none
                    // already queued is delivered after it. The controller is looked up by
                    // currentIndex and cast to PreviewController, so an entry of another type
                    // would throw ClassCastException.
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    // Only the flag is set here; the handler's messages and the preview are left
                    // as they are.
                    activity.talkStopped = true;
                }
            }
            return;

            // Same steps as case 0.
            case 1: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            case 2: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            case 3: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            // Same steps as case 0.
            case 4: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            case 5: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            case 6: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
            return;

            // Reached by case 7 and any other value, with the same steps as case 0.
            default: {
                if (!activity.pendingTalk) {
                    activity.handler.removeMessages(1002);
                    ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController.stopPreview(0);
                } else {
                    activity.talkStopped = true;
                }
            }
        }
    }
}
