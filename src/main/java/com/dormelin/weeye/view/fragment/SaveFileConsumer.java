/*
 * Receives the file list built by FileLoadCallback and shares the file at the index picked in
 * onValueChanged. An index at or beyond the list size makes get throw.
 */
package com.dormelin.weeye.view.fragment;

import java.io.File;
import java.util.ArrayList;

import app.util.CommonUtils;

import app.util.function.ValueConsumer;

public final class SaveFileConsumer implements ValueConsumer {
    public final PairCloudPlayBackFragment fragment;
    public final int index;

    public SaveFileConsumer(PairCloudPlayBackFragment f, int i) {
        fragment = f;
        index = i;
    }

    @Override
    public final void accept(Object o) {
        ArrayList<File> files = (ArrayList<File>) o;
        CommonUtils.shareVideo(fragment.requireActivity(), files.get(index));
    }
}
