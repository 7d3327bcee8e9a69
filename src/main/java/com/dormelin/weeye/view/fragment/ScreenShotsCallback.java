/*
 * Supports loading the screenshot list. apply turns each File into a FileInfo with its path,
 * modification time and formatted date. accept then either assigns section numbers (kind 1) or
 * hands the list to the adapter and updates the empty view (any other kind). Section state lives
 * on the fragment, so numbering continues across calls.
 */
package com.dormelin.weeye.view.fragment;

import app.util.CommonUtils3;
import app.util.function.Transformer;
import app.util.function.ValueConsumer;

import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class ScreenShotsCallback implements Transformer, ValueConsumer {
    public final int kind;
    public final ScreenShotsFragment fragment;

    public ScreenShotsCallback(ScreenShotsFragment screenShotsFragment, int i) {
        this.kind = i;
        this.fragment = screenShotsFragment;
    }

    @Override // app.util.function.Transformer
    public final Object apply(Object obj) {
        File file = (File) obj;
        ScreenShotsFragment screenShotsFragment = this.fragment;
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(file.getPath());
        fileInfo.setChangeTime(file.lastModified());
        // The formatted date becomes the grouping key used by accept's kind 1 branch.
        fileInfo.setTime(CommonUtils3.formatDate(screenShotsFragment.getActivity(), file.lastModified()));
        return fileInfo;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                List<FileInfo> fileInfoList2 = (List) obj;
                ScreenShotsFragment screenShotsFragment2 = this.fragment;
                HashMap hashMap = screenShotsFragment2.sectionMap;
                // Files with the same formatted time share a section, and each new time takes the
                // next sectionCount value. For example, with sectionCount 0, times A, B, A get
                // sections 0, 1, 0, and sectionCount ends at 2.
                for (FileInfo fileInfo : fileInfoList2) {
                    String time = fileInfo.getTime();
                    if (!hashMap.containsKey(time)) {
                        fileInfo.setSection(screenShotsFragment2.sectionCount);
                        hashMap.put(time, Integer.valueOf(screenShotsFragment2.sectionCount));
                        screenShotsFragment2.sectionCount++;
                    } else {
                        fileInfo.setSection((Integer) hashMap.get(time));
                    }
                }
                return;
            default:
                List<FileInfo> fileInfoList = (List) obj;
                ScreenShotsFragment screenShotsFragment = this.fragment;
                // The given list replaces the adapter's items, and the empty view is updated to
                // match.
                screenShotsFragment.adapter.setItems(fileInfoList);
                screenShotsFragment.refreshEmptyView();
                return;
        }
    }
}
