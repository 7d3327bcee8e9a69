package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FileInfo;

import app.util.function.Transformer;
import app.util.function.ValueConsumer;
import app.ui.adapter.OnItemSelectedListener;
import ui.overlay.DrawableUtils;
import app.popup.OnTwoWheelChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements four unrelated callbacks in one class, and the three stored objects change meaning
 * with the callback. For `onItemSelected` they are an `ImageView`, an `AiAnalyzeCustomActivity`
 * and a `TextView`. For `onOptionsChanged` they are a `LoopTaskActivity`, a list of first-wheel
 * values and a list of second-wheel lists. For `accept` they are a `HuntNewPhotoActivity`, a
 * `DialogInterface` and the list before deletion. For `apply` they are a `HuntNewPhotoActivity`
 * and two directory paths. Building an instance with the wrong objects for the callback in use
 * makes the casts throw `ClassCastException`.
 */
public final class PhotoListCallbacks implements OnItemSelectedListener, ValueConsumer, Transformer, OnTwoWheelChangedListener {
    public final KeyEvent.Callback target;
    public final Object firstArg;
    public final Object secondArg;

    public PhotoListCallbacks(KeyEvent.Callback callback, Object firstArg, Object secondArg) {
        this.target = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onItemSelected() {
        ImageView imageView = (ImageView) this.target;
        AiAnalyzeCustomActivity aiAnalyzeCustomActivity = (AiAnalyzeCustomActivity) this.firstArg;
        TextView textView = (TextView) this.secondArg;
        int classInit = AiAnalyzeCustomActivity.CLASS_INIT;
        // Sets the `Boolean.FALSE` tag together with the `ic_mode_select` drawable, so code that
        // reads the tag sees the same state the image shows.
        imageView.setTag(Boolean.FALSE);
        imageView.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_mode_select, aiAnalyzeCustomActivity));
        // Re-enables the text view once the image is reset.
        textView.setEnabled(true);
    }

    @Override
    public void onOptionsChanged(int firstIndex, int secondIndex) {
        LoopTaskActivity loopTaskActivity = (LoopTaskActivity) this.target;
        ArrayList firstValues = (ArrayList) this.firstArg;
        ArrayList secondValues = (ArrayList) this.secondArg;
        int defaultMode = LoopTaskActivity.DEFAULT_MODE;
        // Each first-wheel entry has its own list of second values, so the second index is applied
        // to `secondValues.get(firstIndex)`. Example: with first values ["08","09"] and second
        // lists [["00","30"],["15"]], indices (1,0) give "09:15".
        String picked = ((String) firstValues.get(firstIndex)) + ":" + ((String) ((ArrayList) secondValues.get(firstIndex)).get(secondIndex));
        // A duration of 0 is `Toast.LENGTH_SHORT`.
        Toast.makeText(loopTaskActivity, loopTaskActivity.pickerTarget + "___" + picked, 0).show();
        // Parses both parts as integers, so the example gives `setTimeText(target, 9, 15)`; a
        // value that is not a number throws `NumberFormatException`.
        loopTaskActivity.setTimeText(loopTaskActivity.pickerTarget, Integer.parseInt((String) firstValues.get(firstIndex)), Integer.parseInt((String) ((ArrayList) secondValues.get(firstIndex)).get(secondIndex)));
    }

    @Override
    public void accept(Object obj) {
        HuntNewPhotoActivity huntNewPhotoActivity = (HuntNewPhotoActivity) this.target;
        DialogInterface dialogInterface = (DialogInterface) this.firstArg;
        List original = (List) this.secondArg;
        List<FileInfo> remaining = (List) obj;
        // Reuses `pageNumber` as the next free section number and clears the time-to-section map,
        // so sections are renumbered from 0 on every refresh.
        huntNewPhotoActivity.pageNumber = 0;
        HashMap hashMap = huntNewPhotoActivity.photoMap;
        hashMap.clear();
        // files with the same time share one section
        for (FileInfo fileInfo : remaining) {
            String time = fileInfo.getTime();
            if (!hashMap.containsKey(time)) {
                // Example: the times A, B, A get sections 0, 1, 0, and `pageNumber` ends at 2.
                fileInfo.setSection(huntNewPhotoActivity.pageNumber);
                hashMap.put(time, Integer.valueOf(huntNewPhotoActivity.pageNumber));
                huntNewPhotoActivity.pageNumber++;
            } else {
                fileInfo.setSection(((Integer) hashMap.get(time)).intValue());
            }
        }
        // Leaves edit mode before handing the adapter the new list.
        huntNewPhotoActivity.exitEditMode(false);
        huntNewPhotoActivity.groupAdapter.setItems(remaining);
        dialogInterface.dismiss();
        // Shows the success toast only when the list shrank; the same size means nothing was
        // removed.
        if (remaining.size() < original.size()) {
            huntNewPhotoActivity.showToast(R.string.toast_delete_success);
        }
        huntNewPhotoActivity.updateEmptyView();
    }

    @Override
    public Object apply(Object obj) {
        HuntNewPhotoActivity huntNewPhotoActivity = (HuntNewPhotoActivity) this.target;
        String firstDir = (String) this.firstArg;
        String secondDir = (String) this.secondArg;
        String input = (String) obj;
        int defaultType = HuntNewPhotoActivity.DEFAULT_TYPE;
        File[] files;
        ArrayList arrayList = new ArrayList();
        // Collects the files of `firstDir` that pass the `LocationServiceInterface` filter.
        // `listFiles` returns null when the path is not a readable directory, which the check
        // below handles.
        File[] filteredFiles = new File(firstDir).listFiles(new LocationServiceInterface(0));
        if (filteredFiles != null && filteredFiles.length > 0) {
            Collections.addAll(arrayList, filteredFiles);
        }
        if (TextUtils.isEmpty(huntNewPhotoActivity.deviceId)) {
            // without a device id, collect the files of every sub folder
            File[] subDirs = new File(secondDir).listFiles();
            if (subDirs != null && subDirs.length > 0) {
                for (File file : subDirs) {
                    // `listFiles` returns null for a plain file, so entries that are not folders
                    // add nothing.
                    File[] subFiles = file.listFiles();
                    if (subFiles != null && subFiles.length > 0) {
                        Collections.addAll(arrayList, subFiles);
                    }
                }
            }
        } else if ((files = new File(secondDir).listFiles()) != null && files.length > 0) {
            Collections.addAll(arrayList, files);
        }
        if (arrayList.size() > 0) {
            File[] fileArr = new File[arrayList.size()];
            arrayList.toArray(fileArr);
            return fileArr;
        }
        // Returns an empty array rather than null, so callers can iterate the result without a
        // null check.
        return new File[0];
    }
}
