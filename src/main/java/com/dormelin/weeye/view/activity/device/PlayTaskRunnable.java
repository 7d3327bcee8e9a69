/*
 * Refreshes one PreviewController's preview when run; index chooses between two branches that make
 * the same refreshPreview call, so every index behaves alike.
 */
package com.dormelin.weeye.view.activity.device;

import app.playback.PreviewController;

/**
 * Runnable that calls refreshPreview() on a PreviewController.
 */
public final class PlayTaskRunnable implements Runnable {

    public final int index;
    public final PreviewController task;

    public PlayTaskRunnable(PreviewController task, int index) {
        this.index = index;
        this.task = task;
    }

    @Override
    public void run() {
        if (index != 0) {
            task.refreshPreview();
        } else {
            task.refreshPreview();
        }
    }
}
