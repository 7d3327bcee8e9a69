/*
 * Handles clicks in the SD card screenshot fragment, chosen by mode: 0 toggles select all, 1
 * downloads, and any other mode asks to confirm deletion. Modes 1 and 2 first scan the adapter
 * items for one whose status is not 0, and show the unselect toast if the list is empty or has
 * none. The download runs each file through the download handler on the io scheduler and gathers
 * the results on the main thread. The subscription is added to the fragment's CompositeDisposable.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;

import java.util.List;

import app.core.ExceptionLogger;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.util.StorageManager;

import io.reactivex.Scheduler;
import schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import provider.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class SdShotsClickListener implements View.OnClickListener {
    public final int mode;
    public final SdShotsFragment fragment;

    public SdShotsClickListener(SdShotsFragment f, int m) {
        mode = m;
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SdShotsFragment f = fragment;
                // The flag is flipped before toggleSelectAll runs, so that method sees the new
                // value.
                f.selectAll = !f.selectAll;
                f.toggleSelectAll();
                break;
            case 1:
                SdShotsFragment f2 = fragment;
                List<FileInfo> list = f2.adapter.items;
                if (list == null || list.size() <= 0) {
                    f2.showToast(R.string.toast_unselect);
                    return;
                }
                for (FileInfo fi : list) {
                    // The first item with a non-zero status triggers the action, and the action
                    // then works on the whole list rather than that single item. A list holding
                    // only zero-status items reaches the toast after the loop.
                    if (fi.getStatus() != 0) {
                        // Requires both a connected camera player and granted storage permission.
                        // If either check fails, the method returns with no toast and no progress
                        // dialog, leaving the progress dialog unstarted.
                        if (DeviceManager.getInstance().cameraController.cameraPlayer.isConnected()
                                && StorageManager.requestStoragePermissions(f2.getActivity())) {
                            f2.startProgressDialog();
                            CompositeDisposable disposables = f2.disposables;
                            // A maxConcurrency of Integer.MAX_VALUE lets every per-file inner
                            // source run at once instead of in limited batches.
                            Observable task = Observable.fromIterable((List) list).subscribeOn(SchedulerProvider.io)
                                    .flatMap(new MultiActionCallback(29)::apply, Integer.MAX_VALUE);
                            // Each file goes through handler mode 0's filter (its download); the
                            // rest are gathered into one list.
                            Single base = task.filter(new SdShotsDownloadHandler(f2, 0)).toList();
                            Scheduler sched = Schedulers.mainThread();
                            SdShotsDownloadHandler h1 = new SdShotsDownloadHandler(f2, 1);
                            SdShotsDownloadHandler h2 = new SdShotsDownloadHandler(f2, 2);
                            Disposable cons;
                            // Exceptions from subscribe surface as NullPointerException. Any other
                            // throwable is logged first and attached as the cause.
                            try {
                                cons = base.observeOn(sched).subscribe(h1, h2);
                            } catch (NullPointerException npe) {
                                throw npe;
                            } catch (Throwable ex) {
                                ExceptionLogger.log(ex);
                                NullPointerException npe2 = new NullPointerException("subscribeActual failed");
                                npe2.initCause(ex);
                                throw npe2;
                            }
                            disposables.add(cons);
                            return;
                        }
                        return;
                    }
                }
                f2.showToast(R.string.toast_unselect);
                break;
            default:
                SdShotsFragment f3 = fragment;
                List<FileInfo> list2 = f3.adapter.items;
                if (list2 == null || list2.size() <= 0) {
                    f3.showToast(R.string.toast_unselect);
                    return;
                }
                for (FileInfo fi : list2) {
                    if (fi.getStatus() != 0) {
                        Context ctx = f3.getContext();
                        String title = f3.getString(R.string.alert_tips);
                        String msg = f3.getString(R.string.alert_delete_file_sure);
                        String ok = f3.getString(R.string.com_ok);
                        // On OK, DialogClickListener3 mode 13 receives the whole item list; cancel
                        // uses DialogDismissListener mode 10, which only dismisses.
                        DialogClickListener3 ok2 = new DialogClickListener3(13, f3, list2);
                        String cancel = f3.getString(R.string.com_cancel);
                        CommonUtils2.createMessageDialog(ctx, title, msg, ok, ok2, cancel, new DialogDismissListener(10), true);
                        return;
                    }
                }
                f3.showToast(R.string.toast_unselect);
                break;
        }
    }
}
