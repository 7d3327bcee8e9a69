/*
 * Builds the local file list for a cloud playback time range and hands one chosen file to sharing.
 * onValueChanged wraps a new instance of this class as an RxJava source and runs its subscribe on
 * the io scheduler. The resulting list is delivered on the main thread to SaveFileConsumer, and
 * errors go to PairCloudPlaybackListener mode 9. subscribe maps the camera serial number, the two
 * range strings and the camera's channels to paths and emits them as File objects. The
 * subscription is kept in the fragment's fileSaveDisposable.
 */
package com.dormelin.weeye.view.fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.encoding.StringFormatter;
import app.core.VideoProcessor;
import app.device.SdkUtils;

import com.fenrofen.base.view.widget.OnValueChangedListener;

import schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import provider.SchedulerProvider;

public final class FileLoadCallback implements ObservableOnSubscribe, OnValueChangedListener {
    public final int mode;
    public final PairCloudPlayBackFragment fragment;
    /**
     * Range strings passed unchanged to convertMultiCloudFiles, and copied into the mode 3 loader
     * so the background lookup uses the same range.
     */
    public final String queryStart, queryEnd;

    public FileLoadCallback(PairCloudPlayBackFragment f, String start, String end, int m) {
        mode = m;
        fragment = f;
        queryStart = start;
        queryEnd = end;
    }

    /**
     * The picked index is not used for the lookup itself; it is only carried to SaveFileConsumer
     * to select from the finished list.
     */
    @Override
    public void onValueChanged(int index) {
        // A fresh loader in mode 3 is built so the file lookup falls to the default branch of
        // subscribe, off the UI thread.
        FileLoadCallback loader = new FileLoadCallback(fragment, queryStart, queryEnd, 3);
        fragment.fileSaveDisposable = Observable.create(loader)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(Schedulers.mainThread())
                .subscribe(new SaveFileConsumer(fragment, index),
                        new PairCloudPlaybackListener(fragment, 9));
    }

    @Override
    public void subscribe(ObservableEmitter callback) {
        // All three branches do identical work, so the mode only selects which copy runs.
        switch (mode) {
            case 0:
                BasePlayBackFragment bf = fragment;
                String sn = bf.playBackState.cameraInfo.getSnNum();
                int[] channels = SdkUtils.getChannels(bf.playBackState.cameraInfo);
                String[] paths = VideoProcessor.convertMultiCloudFiles(sn, queryStart, queryEnd, -1, "", channels);
                if (paths != null) {
                    List<File> files = new ArrayList<>();
                    // Each path becomes a File in array order, so an index given to onValueChanged
                    // selects by that same order.
                    for (String p : paths) files.add(new File(p));
                    callback.onNext(files);
                } else {
                    // When the array is null, StringFormatter.reportError gets the emitter instead
                    // of a list being emitted, so SaveFileConsumer is not called.
                    StringFormatter.reportError("path is null", callback);
                }
                break;
            case 2:
                BasePlayBackFragment bf2 = fragment;
                String sn2 = bf2.playBackState.cameraInfo.getSnNum();
                int[] ch2 = SdkUtils.getChannels(bf2.playBackState.cameraInfo);
                String[] p2 = VideoProcessor.convertMultiCloudFiles(sn2, queryStart, queryEnd, -1, "", ch2);
                if (p2 != null) {
                    List<File> f2 = new ArrayList<>();
                    for (String s : p2) f2.add(new File(s));
                    callback.onNext(f2);
                } else {
                    StringFormatter.reportError("path is null", callback);
                }
                break;
            default:
                BasePlayBackFragment bf3 = fragment;
                String sn3 = bf3.playBackState.cameraInfo.getSnNum();
                int[] ch3 = SdkUtils.getChannels(bf3.playBackState.cameraInfo);
                String[] p3 = VideoProcessor.convertMultiCloudFiles(sn3, queryStart, queryEnd, -1, "", ch3);
                if (p3 != null) {
                    List<File> f3 = new ArrayList<>();
                    for (String s : p3) f3.add(new File(s));
                    callback.onNext(f3);
                } else {
                    StringFormatter.reportError("path is null", callback);
                }
                break;
        }
    }
}
