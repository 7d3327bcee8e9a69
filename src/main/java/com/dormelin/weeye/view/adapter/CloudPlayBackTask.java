package com.dormelin.weeye.view.adapter;

import java.util.ArrayList;

/**
 * Runnable that passes the list to the adapter's static processList, with the same behaviour
 * whatever methodId is.
 */
public final class CloudPlayBackTask implements Runnable {
    public final int methodId;
    public final ControlPlayBackCloudAdapter adapter;
    public final ArrayList list;

    public CloudPlayBackTask(ControlPlayBackCloudAdapter adapter, ArrayList list, int methodId) {
        this.methodId = methodId;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        switch (methodId) {
            case 0:
                // Fails with an exception if the adapter is null before processList runs.
                adapter.getClass();
                ControlPlayBackCloudAdapter.processList(list);
                break;
            default:
                adapter.getClass();
                ControlPlayBackCloudAdapter.processList(list);
                break;
        }

    }

}
