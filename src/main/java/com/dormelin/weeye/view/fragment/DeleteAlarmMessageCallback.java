/*
 * Runs the follow-up work after alarm messages are deleted, for one of two alarm-list fragments
 * chosen by type. On success it turns each selected row into a numeric id, streams the ids through
 * MainMsgAlarmItemHandler on a background scheduler, then closes the loading dialog, logs,
 * refetches message flags and reloads the list. On failure it closes the loading dialog and logs.
 * The fragment, the selected rows and the type are fixed at construction, and both callbacks cast
 * the fragment according to that type.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.state.MsgFlagFetcher;
import functions.ObjectHelper;
import com.fenrofen.base.common.SingleObserver;
import provider.SchedulerProvider;
import io.reactivex.internal.functions.Functions;
import app.device.FileLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeleteAlarmMessageCallback extends SingleObserver {
    /**
     * 0 selects MainMsgAlarmFragment and any other value selects MainMsgAlarmFragment_1; the cast
     * fails if the fragment passed in is not of the matching class.
     */
    public final int type;
    public final BaseRecyclerViewFragment fragment;
    /**
     * Every element must be a DevicesWithNewestMsgForMultiSelect whose data is a
     * DevicesWithNewestMsg, because onSuccess casts each one that way.
     */
    public final List items;

    public DeleteAlarmMessageCallback(BaseRecyclerViewFragment baseRecyclerViewFragment, List list, int type) {
        this.type = type;
        this.fragment = baseRecyclerViewFragment;
        this.items = list;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.type) {
            case 0:
                {
                    MainMsgAlarmFragment alarmFragment = (MainMsgAlarmFragment) this.fragment;
                    // With no context the whole success path is skipped.
                    if (alarmFragment.getContext() != null) {
                        ArrayList list = new ArrayList<>();
                        int i = 0;
                        while (true) {
                            List items = this.items;
                            if (i >= items.size()) {
                                break;
                            }
                            String channel = ((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) items.get(i)).data).channel;
                            int parseInt;
                            // Only an all-digit channel counts: null, empty or mixed strings such
                            // as "2a" give 0, and the id stays the bare deviceID.
                            if (channel != null && Pattern.compile("^[0-9]+$").matcher(channel).matches()) {
                                parseInt = Integer.parseInt(channel);
                            } else {
                                parseInt = 0;
                            }
                            long deviceID = ((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) items.get(i)).data).deviceID;
                            // a numeric channel is folded into the id as channel * 10000000
                            if (parseInt > 0) {
                                // The long literal makes the product a long. For example, deviceID
                                // 12345 with channel "3" becomes 30,012,345, and channel "0"
                                // leaves it unchanged because of the check above.
                                deviceID += parseInt * 10000000L;
                            }
                            list.add(Long.valueOf(deviceID));
                            i++;
                        }
                        Observable source = Observable.fromIterable(list);
                        MainMsgAlarmItemHandler handler = new MainMsgAlarmItemHandler(alarmFragment, 0);
                        // Each id is mapped by the handler off the main thread. Results are
                        // dropped by the empty consumer, and errors go to the shared error
                        // consumer.
                        source.flatMap(handler).subscribeOn(SchedulerProvider.BACKGROUND)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Functions.emptyConsumer(), ObjectHelper.ERROR_CONSUMER);
                        // subscribe returns at once because the work runs on the background
                        // scheduler. The dialog is therefore dismissed and the list reloaded
                        // without waiting for the handler.
                        alarmFragment.baseActivity.dismissLoading();
                        FileLogger.logWarn("MainMsgAlarmFragment", "\u5220\u9664\u62a5\u8b66\u6d88\u606f\u6210\u529f...");
                        MsgFlagFetcher.fetchFlags();
                        alarmFragment.refreshData();
                        return;
                    }
                    return;
                }
            default:
                {
                    // This repeats case 0 for MainMsgAlarmFragment_1, building the handler with
                    // type 1 and logging under that fragment's tag.
                    MainMsgAlarmFragment_1 alarmFragment1 = (MainMsgAlarmFragment_1) this.fragment;
                    if (alarmFragment1.getContext() != null) {
                        ArrayList list = new ArrayList<>();
                        int i = 0;
                        while (true) {
                            List items = this.items;
                            if (i >= items.size()) {
                                break;
                            }
                            String channel = ((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) items.get(i)).data).channel;
                            int parseInt;
                            if (channel != null && Pattern.compile("^[0-9]+$").matcher(channel).matches()) {
                                parseInt = Integer.parseInt(channel);
                            } else {
                                parseInt = 0;
                            }
                            long deviceID = ((DevicesWithNewestMsg) ((DevicesWithNewestMsgForMultiSelect) items.get(i)).data).deviceID;
                            // a numeric channel is folded into the id as channel * 10000000
                            if (parseInt > 0) {
                                deviceID += parseInt * 10000000L;
                            }
                            list.add(Long.valueOf(deviceID));
                            i++;
                        }
                        Observable source = Observable.fromIterable(list);
                        MainMsgAlarmItemHandler handler = new MainMsgAlarmItemHandler(alarmFragment1, 1);
                        source.flatMap(handler).subscribeOn(SchedulerProvider.BACKGROUND)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Functions.emptyConsumer(), ObjectHelper.ERROR_CONSUMER);
                        alarmFragment1.baseActivity.dismissLoading();
                        FileLogger.logWarn("MainMsgAlarmFragment_1", "\u5220\u9664\u62a5\u8b66\u6d88\u606f\u6210\u529f...");
                        MsgFlagFetcher.fetchFlags();
                        alarmFragment1.refreshData();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // Failure only closes the loading dialog and logs under the fragment's tag; no refresh or
        // flag fetch happens.
        switch (this.type) {
            case 0:
                ((MainMsgAlarmFragment) this.fragment).baseActivity.dismissLoading();
                FileLogger.logWarn("MainMsgAlarmFragment", "\u5220\u9664\u62a5\u8b66\u6d88\u606f\u5931\u8d25...");
                return;
            default:
                ((MainMsgAlarmFragment_1) this.fragment).baseActivity.dismissLoading();
                FileLogger.logWarn("MainMsgAlarmFragment_1", "\u5220\u9664\u62a5\u8b66\u6d88\u606f\u5931\u8d25...");
                return;
        }
    }
}
