package com.dormelin.weeye.view.adapter;

import java.util.ArrayList;

/**
 * Runnable that passes the list to the adapter's static cacheImageUrls, with the same behaviour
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
                // Fails with an exception if the adapter is null before cacheImageUrls runs.
                adapter.getClass();
                ControlPlayBackCloudAdapter.cacheImageUrls(list);
                break;
            default:
                adapter.getClass();
                ControlPlayBackCloudAdapter.cacheImageUrls(list);
                break;
        }

    }

}
