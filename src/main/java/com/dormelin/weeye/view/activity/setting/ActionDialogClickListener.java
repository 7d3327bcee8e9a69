/*
 * Handles a click on an action dialog in one of two ways, chosen by the mode fixed at
 * construction. Mode 0 collects the items whose status is 1 and builds an "eventTime-index" key
 * for each. It serializes the keys to JSON and asks DeviceManager to delete those album entries
 * for the activity's device, with a PhotoDeleteCallback holding the same selection. Any other mode
 * streams the items through a MultiActionCallback and a DialogAndFilterHandler filter, then
 * collects what passes into one list on the main thread for PhotoListCallbacks. Its subscription
 * joins the activity's CompositeDisposable.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.core.GsonUtil;
import schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final DeleteFilesClickListener host;
    public final List items;
    public final int mode;

    public ActionDialogClickListener(DeleteFilesClickListener host, List items, int mode) {
        this.mode = mode;
        this.host = host;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ArrayList selectedFiles = new ArrayList();

                for(int i = 0; i < items.size(); ++i) {
                    // Every item is cast to DataDTO, so an element of another type throws
                    // ClassCastException; only items with status exactly 1 are sent for deletion.
                    if (((BigImageListBean.ImgUrlsDTO.DataDTO)items.get(i)).getStatus() == 1) {
                        selectedFiles.add(items.get(i));
                    }
                }

                // With nothing matching, no request is made and loading is never shown, but the
                // dialog is still dismissed below.
                if (selectedFiles.size() > 0) {
                    HuntNewPhotoActivity activity = host.activity;
                    activity.setLoadingVisible(true);
                    ArrayList deleteList = new ArrayList();

                    for (BigImageListBean.ImgUrlsDTO.DataDTO fileInfo : (ArrayList<BigImageListBean.ImgUrlsDTO.DataDTO>) selectedFiles) {
                        // For example, event time "T1" and index 3 give the key "T1-3";
                        // PhotoDeleteCallback later matches items on the same two fields.
                        String key = fileInfo.getEventTime() + "-" + fileInfo.getIndex();
                        deleteList.add(key);
                    }

                    String json = GsonUtil.toJson(deleteList);
                    // The callback gets the same selectedFiles list so it can remove exactly these
                    // entries from the activity's data once the device reports success.
                    DeviceManager.getInstance().deleteAlbumIndex(activity.deviceId, json,
                            new PhotoDeleteCallback(activity, selectedFiles));
                }

                // Dismissal happens straight away; it does not wait for the delete result.
                dialog.dismiss();

                break;
            default:
                HuntNewPhotoActivity activity = host.activity;
                CompositeDisposable subscriptions = activity.subscriptions;

                MultiActionCallback toPictures = new MultiActionCallback(29);
                // flatMap with maxConcurrency Integer.MAX_VALUE subscribes to every inner
                // observable at once, so results from different groups may interleave;
                // map(identity) passes each element through unchanged.
                Observable<Object> pictures = Observable.fromIterable((List<Object>) items)
                        .map(Functions.identity())
                        .flatMap(group -> (Observable<Object>) toPictures.apply(group), Integer.MAX_VALUE);

                DialogAndFilterHandler dialogHandler = new DialogAndFilterHandler(0);
                // toList emits a single list only after the source completes, so the callback runs
                // once with every element that passed the filter.
                Single<List<Object>> filteredStream = pictures.filter(dialogHandler).toList();

                Scheduler scheduler = Schedulers.mainThread();
                PhotoListCallbacks downloadTask = new PhotoListCallbacks(activity, dialog, items);

                SettingCallbackDispatcher completionHandler = new SettingCallbackDispatcher(dialog, 12);
                // In Single.subscribe the first consumer receives the list and the second receives
                // any error.
                Disposable callbackConsumer = filteredStream.observeOn(scheduler)
                        .subscribe(downloadTask, completionHandler);

                // Adding the disposable here lets the activity cancel this pending work together
                // with its other subscriptions.
                subscriptions.add(callbackConsumer);
                break;
        }
    }
}
