/*
 * Opens the preview screen for a tapped file in a grid. It posts a PagedList with the grid's full
 * item list, the file's index and a timestamp on the app EventBus. It then starts
 * ScreenPreviewActivity with that same timestamp.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

import java.util.List;

import app.EventBus;
import app.PagedList;

public final class FileClickListener implements View.OnClickListener {
    public final FileGridAdapter adapter;
    public final FileInfo file;
    public final int mode;

    @Override
    public void onClick(View view) {
        // Both mode values take the same path.
        if (mode != 0) {
            FileGridAdapter adapter = this.adapter;
            // One timestamp goes to both the posted event and the activity start so the two can be
            // paired. indexOf yields -1 if the file is not in items.
            long currentTimeMillis = System.currentTimeMillis();
            List<FileInfo> items = adapter.items;
            EventBus.getInstance().post(new PagedList(currentTimeMillis, items, items.indexOf(file)));
            ScreenPreviewActivity.startDeviceRecord(adapter.context, currentTimeMillis);
        } else {
            FileGridAdapter adapter = this.adapter;
            long currentTimeMillis = System.currentTimeMillis();
            List<FileInfo> items = adapter.items;
            EventBus.getInstance().post(new PagedList(currentTimeMillis, items, items.indexOf(file)));
            ScreenPreviewActivity.startDeviceRecord(adapter.context, currentTimeMillis);
        }
    }

    public FileClickListener(FileGridAdapter adapter, FileInfo file, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.file = file;
    }
}
