/*
 * Repeats a control action every 500 ms on the fragment's handler: mode 0 calls
 * onZoomRequested(channel, true), and any other mode calls onSeekTo(channel). Each run posts
 * itself again, so it keeps going until it is removed from that handler.
 */
package com.dormelin.weeye.view.fragment;

public final class PtzRepeatTask implements Runnable {

    public final int mode;
    public final ControlLiveCallback owner;
    public final int channel;

    public PtzRepeatTask(ControlLiveCallback owner, int channel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ControlLiveFragment clf = this.owner.fragment;
                clf.playListener.onZoomRequested(this.channel, true);
                clf.handler.postDelayed(this, 500);
                break;
            default:
                ControlLiveFragment clf2 = this.owner.fragment;
                clf2.playListener.onSeekTo(this.channel);
                clf2.handler.postDelayed(this, 500);
                break;
        }
    }
}
