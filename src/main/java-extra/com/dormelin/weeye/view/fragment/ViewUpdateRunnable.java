package com.dormelin.weeye.view.fragment;

import app.callback11.DeviceManager;

/**
 * The kinds of {@code ViewUpdateRunnable} (src/main/java) that no file of the program constructs:
 * 10, 16 and the default (18 and higher), the SD playback seeks that send a request with
 * AiSummaryListCallback kinds 9, 26 and 28; kept here, outside the build. Same fields and index
 * switch as the class in src/main/java.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int index;
    public final Object target;

    public ViewUpdateRunnable(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 10:
                // The callback gets this runnable, not the target, so it can reach the target
                // through it.
                DeviceManager.getInstance().sendRequest(new AiSummaryListCallback(this, 9));
                break;
            case 16:
                DeviceManager.getInstance().sendRequest(new AiSummaryListCallback(this, 26));
                break;
            default:
                // Any index not listed above, including 18 and higher, sends this request.
                DeviceManager.getInstance().sendRequest(new AiSummaryListCallback(this, 28));
                break;
        }
    }
}
