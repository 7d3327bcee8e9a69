/*
 * Runnable that calls one of two static long-click notifications on a PairTextureView, chosen by
 * taskType.
 */
package com.dormelin.ppsplayer;

final class PairTextureViewRunnable implements Runnable {
    private final int taskType;
    private final PairTextureView view;

    public PairTextureViewRunnable(PairTextureView view, int taskType) {
        this.taskType = taskType;
        this.view = view;
    }

    @Override
    public final void run() {
        // Type 0 calls notifyLongClick; every other value calls notifyLongClickSecond.
        switch (this.taskType) {
            case 0:
                PairTextureView.notifyLongClick(this.view);
                return;
            default:
                PairTextureView.notifyLongClickSecond(this.view);
                return;
        }
    }
}
