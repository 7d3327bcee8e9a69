/*
 * Serves HuntNewPhotoActivity both as a consumer of three kinds of results and as a mapper from
 * File to FileInfo, with mode choosing what accept expects. Mode 0 merges a BigImageBox's image
 * URLs and rebuilds the photo list, mode 2 gives each FileInfo a section number by its formatted
 * date, and mode 1 or any other value hands a list to the group adapter and refreshes the empty
 * view. apply builds the FileInfo records whose time strings mode 2 later groups on.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;


import app.BigImageBox;
import app.util.CommonUtils3;
import app.util.function.Transformer;
import app.util.function.ValueConsumer;

import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class ActivationCodeAdapter implements ValueConsumer, Transformer {
    private final int mode;
    private final HuntNewPhotoActivity activity;

    public ActivationCodeAdapter(HuntNewPhotoActivity huntNewPhotoActivity, int i) {
        this.mode = i;
        this.activity = huntNewPhotoActivity;
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0:
                BigImageBox bigImageBox = (BigImageBox) obj;
                int i = HuntNewPhotoActivity.DEFAULT_TYPE;
                HuntNewPhotoActivity activity = this.activity;
                activity.getClass();
                FileLogger.logInfo("big-----", "收到了数据，更改");
                activity.mergeImgUrls(bigImageBox.bigImage);
                activity.rebuildPhotoList();
                break;
            case 1:
            default:
                HuntNewPhotoActivity huntNewPhotoActivity = this.activity;
                huntNewPhotoActivity.groupAdapter.setItems((List) obj);
                huntNewPhotoActivity.updateEmptyView();
                break;
            case 2:
                List list = (List) obj;
                activity = this.activity;
                HashMap hashMap = activity.photoMap;
                // Entries with the same time string share one section. A new time takes
                // activity.pageNumber, which is then incremented, so times "A", "B", "A" with
                // pageNumber 0 get sections 0, 1, 0 and leave pageNumber at 2. photoMap and
                // pageNumber live on the activity, so numbering carries across calls.
                for (FileInfo fileInfo : (List<FileInfo>) list) {
                    String time = fileInfo.getTime();
                    if (hashMap.containsKey(time)) {
                        fileInfo.setSection((Integer) hashMap.get(time));
                    } else {
                        fileInfo.setSection(activity.pageNumber);
                        hashMap.put(time, activity.pageNumber);
                        activity.pageNumber++;
                    }
                }
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        int i = HuntNewPhotoActivity.DEFAULT_TYPE;
        HuntNewPhotoActivity activity = this.activity;
        activity.getClass();
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(file.getPath());
        // changeTime keeps the raw millisecond value, while time holds the formatted date string
        // that mode 2 of accept uses as its section key.
        fileInfo.setChangeTime(file.lastModified());
        fileInfo.setTime(CommonUtils3.formatDate(activity, file.lastModified()));
        return fileInfo;
    }
}
