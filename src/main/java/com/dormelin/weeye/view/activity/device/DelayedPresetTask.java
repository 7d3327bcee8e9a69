/*
 * Runs one index action on the activity of SingleVideoPlayListener, then posts itself again on
 * handler36 after 500 ms. It therefore keeps repeating until it is removed from that handler.
 */
package com.dormelin.weeye.view.activity.device;

/**
 * Repeats an index action of SingleVideoPlayListener's activity every 500 ms.
 */
public final class DelayedPresetTask implements Runnable {
    public final int mode;

    // mode=0: onModeChanged(index, true), otherwise performIndexAction(index)
    public final SingleVideoPlayListener owner;
    public final int index;

    public DelayedPresetTask(SingleVideoPlayListener owner, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.activity.onModeChanged(index, true);
                // Because the task reposts only after the action has run, each 500 ms delay counts
                // from the end of a run rather than from a fixed start.
                owner.activity.handler36.postDelayed(this, 500);
                break;
            default:
                owner.activity.performIndexAction(index);
                owner.activity.handler36.postDelayed(this, 500);
                break;
        }
    }

}
