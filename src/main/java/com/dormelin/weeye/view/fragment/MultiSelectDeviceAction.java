/*
 * Supplies the body of an Rx Observable whose behavior depends on type. Type 0 emits the given
 * list unchanged. Other types collect the deviceIDs of items whose data has evt equal to 1. They
 * create one FamilyJoinCallback-backed Observable per ID on SchedulerProvider.DEFAULT, combine
 * them in a ZipTask with an AppUpdater, and deliver the outcome on the main thread to the emitter
 * through AlarmResultAdapter instances. When no item qualifies, Boolean.TRUE is emitted directly.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import tasks.ZipTask;
import io.reactivex.ObservableEmitter;
import app.state.AppUpdater;
import provider.SchedulerProvider;

public final class MultiSelectDeviceAction implements ObservableOnSubscribe {

    /**
     * The single-argument constructor fixes this at 0; the three-argument constructor stores the
     * type it is given.
     */
    public final int type;

    public final List items;

    public MultiSelectDeviceAction(List list) {
        this.type = 0;
        this.items = list;
    }

    @Override
    public final void subscribe(ObservableEmitter resultCallback) {
        int i = this.type;
        if (i == 0) {
            resultCallback.onNext(this.items);
        } else if (i == 1) {
            ArrayList arrayList = new ArrayList();
            int i2 = 0;
            for (int i3 = 0; i3 < this.items.size(); i3++) {
                // Each item must be a DevicesWithNewestMsgForMultiSelect whose data is a
                // DevicesWithNewestMsg, or these casts throw.
                if (((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) this.items.get(i3)).data).evt == 1) {
                    arrayList.add(Long.valueOf(((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) this.items.get(i3)).data).deviceID));
                }
            }
            // one task per device with a pending event
            ArrayList arrayList2 = new ArrayList();
            while (i2 < arrayList.size()) {
                // Each task receives the whole ID list, its own index and mode 0; the other path
                // passes mode 1 instead.
                FamilyJoinCallback task = new FamilyJoinCallback(arrayList, i2, 0);
                arrayList2.add(Observable.create(task).subscribeOn(SchedulerProvider.DEFAULT));
                i2++;
            }
            if (!arrayList2.isEmpty()) {
                AppUpdater combiner = new AppUpdater(9);
                // Two adapters, 5 and 6, are passed to subscribe; as the two-consumer form in
                // RxJava, the first receives values and the second errors.
                new ZipTask(null, arrayList2, combiner, Observable.bufferSize()).observeOn(schedulers.Schedulers.mainThread()).subscribe(new AlarmResultAdapter(resultCallback, 5), new AlarmResultAdapter(resultCallback, 6));
                return;
            }
            // With no evt==1 items there is nothing to send, so success is reported at once as
            // TRUE.
            resultCallback.onNext(Boolean.TRUE);
        } else {
            // Every type other than 0 and 1 comes here. It matches type 1 except for task mode 1,
            // combiner code 10 and adapter codes 8 and 9.
            ArrayList arrayList3 = new ArrayList();
            int i3 = 0;
            for (int i4 = 0; i4 < this.items.size(); i4++) {
                if (((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) this.items.get(i4)).data).evt == 1) {
                    arrayList3.add(Long.valueOf(((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) this.items.get(i4)).data).deviceID));
                }
            }
            ArrayList arrayList4 = new ArrayList();
            while (i3 < arrayList3.size()) {
                FamilyJoinCallback task = new FamilyJoinCallback(arrayList3, i3, 1);
                arrayList4.add(Observable.create(task).subscribeOn(SchedulerProvider.DEFAULT));
                i3++;
            }
            if (!arrayList4.isEmpty()) {
                AppUpdater combiner = new AppUpdater(10);
                new ZipTask(null, arrayList4, combiner, Observable.bufferSize()).observeOn(schedulers.Schedulers.mainThread()).subscribe(new AlarmResultAdapter(resultCallback, 8), new AlarmResultAdapter(resultCallback, 9));
                return;
            }
            resultCallback.onNext(Boolean.TRUE);
        }
    }

    public MultiSelectDeviceAction(BaseRecyclerViewFragment baseRecyclerViewFragment, List list, int i) {
        this.type = i;
        this.items = list;
    }
}
