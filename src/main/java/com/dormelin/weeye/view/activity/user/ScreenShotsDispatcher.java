/*
 * Serves the screenshots screen in two roles. As a Transformer, apply turns a File into a FileInfo
 * holding its path, its modification time and a date label formatted from that time. As a
 * ValueConsumer, accept takes a list and either numbers its sections or hands it to the photo
 * adapter, depending on the type given at construction. The section map and counter are fields of
 * the owning activity, so numbering carries on across calls.
 */
package com.dormelin.weeye.view.activity.user;

import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.util.function.Transformer;
import app.util.function.ValueConsumer;
import app.util.CommonUtils3;

public final class ScreenShotsDispatcher implements Transformer, ValueConsumer {
    public final int type;
    public final ScreenShotsActivity activity;

    public ScreenShotsDispatcher(ScreenShotsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // app.util.function.Transformer
    public final Object apply(Object obj) {
        File file = (File) obj;
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(file.getPath());
        fileInfo.setChangeTime(file.lastModified());
        fileInfo.setTime(CommonUtils3.formatDate(this.activity, file.lastModified()));
        return fileInfo;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object obj) {
        int i = this.type;
        List list = (List) obj;
        // Type 1 only assigns sections and leaves the adapter alone; any other type value replaces
        // the adapter's items.
        if (i == 1) {
            // Files with the same time label share one section index
            HashMap sectionMap = this.activity.timeSectionMap;
            for (FileInfo fileInfo : (List<FileInfo>) list) {
                String time = fileInfo.getTime();
                if (!sectionMap.containsKey(time)) {
                    fileInfo.setSection(this.activity.sectionCount);
                    sectionMap.put(time, this.activity.sectionCount);
                    // Example: with sectionCount at 0, labels A, A, B get sections 0, 0 and 1, and
                    // sectionCount ends at 2.
                    this.activity.sectionCount++;
                    continue;
                }
                fileInfo.setSection((Integer) sectionMap.get(time));
            }
        } else {
            // updateEmptyState runs only after the adapter holds the new data.
            this.activity.photoAdapter.setItems(list);
            this.activity.updateEmptyState();
        }
    }
}
