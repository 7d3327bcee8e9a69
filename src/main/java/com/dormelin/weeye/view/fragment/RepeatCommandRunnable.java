/*
 * Repeats one command value on LiveFragment's handler until the runnable is removed from that
 * handler. Type 0 calls onZoomRequested(command, true), and every other type calls
 * onSeekTo(command).
 */
package com.dormelin.weeye.view.fragment;

public final class RepeatCommandRunnable implements Runnable {
    public final LiveFragmentListener caller;
    public final int type;
    public final int command;

    /**
     * The arguments arrive as command then type, so callers pass (listener, command, type).
     */
    public RepeatCommandRunnable(LiveFragmentListener liveFragmentListener, int i, int i2) {
        this.type = i2;
        this.caller = liveFragmentListener;
        this.command = i;
    }

    // sends the command and posts itself again every 500 ms
    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            LiveFragment liveFragment = this.caller.liveFragment;
            liveFragment.listener.onZoomRequested(this.command, true);
            liveFragment.handler.postDelayed(this, 500L);
        } else {
            LiveFragment liveFragment2 = this.caller.liveFragment;
            liveFragment2.listener.onSeekTo(this.command);
            liveFragment2.handler.postDelayed(this, 500L);
        }
    }
}
