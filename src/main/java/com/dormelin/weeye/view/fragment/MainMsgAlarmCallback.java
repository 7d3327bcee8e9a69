/*
 * Acts as the alarm message fragment's callback for several interfaces at once, and each method
 * works through the one fragment it holds. subscribe starts an event fetch and hands the Rx
 * emitter to AlarmDataCallback. apply merges a freshly fetched device list into the current one,
 * accept reacts to a refresh signal, and onViewTap opens the delete dialog for one tapped row. The
 * only shared state it touches is the fragment's loadEnabled flag.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.ObservableEmitter;
import app.callback11.DeviceManager;
import app.EmptyStateM;
import io.reactivex.functions.BiFunction;
import app.util.function.ValueConsumer;
import app.guide.OnViewTapListener;
import app.device.Logger2;
import io.reactivex.ObservableOnSubscribe;

public final class MainMsgAlarmCallback implements BiFunction, ValueConsumer, OnViewTapListener, ObservableOnSubscribe {
    public final MainMsgAlarmFragment fragment;

    public MainMsgAlarmCallback(MainMsgAlarmFragment main12Fragment) {
        this.fragment = main12Fragment;
    }

    @Override
    public void onViewTap(View view) {
        MainMsgAlarmFragment fragment2 = this.fragment;
        // The tapped view's tag must hold a DevicesWithNewestMsgForMultiSelect; the item is
        // wrapped in a one-element list so the multi-item delete dialog serves a single row.
        fragment2.showDeleteDialog(Arrays.asList(new DevicesWithNewestMsgForMultiSelect[]{(DevicesWithNewestMsgForMultiSelect) view.getTag()}));
    }

    @Override
    public void accept(Object dd) {
        EmptyStateM emptyStateM = (EmptyStateM) dd;
        Logger2.logWarn("refreshMainMsgList", "refreshCameraInfo get");
        MainMsgAlarmFragment alarmFragment = this.fragment;
        // loadEnabled swallows exactly one signal: the first call after it is set only clears it,
        // and later calls refresh.
        if (alarmFragment.loadEnabled) {
            alarmFragment.loadEnabled = false;
            return;
        }
        alarmFragment.refreshData();
    }

    @Override
    public Object apply(Object oldList, Object newList) {
        List devicesWithNewestMsgs = (List) oldList;
        List devicesWithNewestMsg = (List) newList;
        if (devicesWithNewestMsg.isEmpty()) {
            // With no new entries the old list instance itself is returned, not a copy.
            return devicesWithNewestMsgs;
        }
        // All new entries first, then the old entries whose device has no new entry
        ArrayList result = new ArrayList<>();
        // matchedIds collects the device id of each new entry that also appears in the old list,
        // so the second pass can skip those old rows. Example: old [A, B], new [B, C] gives
        // matchedIds [B] and result [B, C, A].
        ArrayList matchedIds = new ArrayList<>();
        for (int i = 0; i < devicesWithNewestMsg.size(); i++) {
            for (int j = 0; j < devicesWithNewestMsgs.size(); j++) {
                if (((DevicesWithNewestMsg) devicesWithNewestMsg.get(i)).deviceID == ((DevicesWithNewestMsg) devicesWithNewestMsgs.get(j)).deviceID) {
                    matchedIds.add(Long.valueOf(((DevicesWithNewestMsg) devicesWithNewestMsg.get(i)).deviceID));
                    break;
                }
            }
            result.add((DevicesWithNewestMsg) devicesWithNewestMsg.get(i));
        }
        int i = 0;
        while (i < devicesWithNewestMsgs.size()) {
            int j = 0;
            while (true) {
                // Reaching the end of matchedIds without a hit means the old row's device got no
                // new entry, so the row is kept; a hit skips it.
                if (j < matchedIds.size()) {
                    if (((DevicesWithNewestMsg) devicesWithNewestMsgs.get(i)).deviceID != ((Long) matchedIds.get(j)).longValue()) {
                        j++;
                        continue;
                    }
                } else {
                    result.add((DevicesWithNewestMsg) devicesWithNewestMsgs.get(i));
                }
                i++;
                break;
            }
        }
        return result;
    }

    @Override
    public void subscribe(ObservableEmitter annotation10) {
        DeviceManager.getInstance().getNewEventList(new AlarmDataCallback(this.fragment, annotation10));
    }
}
