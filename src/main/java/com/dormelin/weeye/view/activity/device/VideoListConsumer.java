/*
 * Logs a vid and the size of a data list on behalf of one of two preset list listeners. The index
 * chosen at construction decides which type the ShareListCallback owner is cast to: 0 expects a
 * PresetListRefreshListener, and any other value a PresetListLoadListener. An owner of the other
 * type throws ClassCastException. Callers must pass an Integer and a non-null ArrayList.
 */
package com.dormelin.weeye.view.activity.device;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import app.callback.device.ShareListCallback;
import app.device.FileLogger;

/**
 * BiConsumer that logs the vid and the size of the data list for its {@link ShareListCallback} owner.
 */
public final class VideoListConsumer implements BiConsumer {

    public final int index;
    public final ShareListCallback owner;

    public VideoListConsumer(ShareListCallback owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Object second) {
        switch (index) {
            case 0: {
                PresetListRefreshListener h = (PresetListRefreshListener) owner;
                Integer vid = (Integer) obj;
                ArrayList dataList = (ArrayList) second;
                // Written at error level under the owning activity's className, for example "vid =
                // 3 dataList = 5".
                FileLogger.logError(h.activity.className, "vid = " + vid + " dataList = " + dataList.size());
                return;
            }
            default: {
                PresetListLoadListener h = (PresetListLoadListener) owner;
                Integer vid = (Integer) obj;
                ArrayList dataList = (ArrayList) second;
                FileLogger.logError(h.activity.className, "vid = " + vid + " dataList = " + dataList.size());
            }
        }
    }
}
