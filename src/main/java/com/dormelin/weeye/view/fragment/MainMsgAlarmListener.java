/*
 * Serves a message list fragment in four roles: a refresh trigger, a delete-tap handler, a merger
 * of two device lists, and the source that asks DeviceManager for the new event list. The merge
 * lets entries from the second list take the place of same-id entries in the first.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.EmptyStateM;
import app.guide.OnViewTapListener;
import io.reactivex.functions.BiFunction;
import app.util.function.ValueConsumer;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class MainMsgAlarmListener implements ValueConsumer, BiFunction, OnViewTapListener, ObservableOnSubscribe {
	public final MainMsgAlarmFragment_1 fragment;

	public MainMsgAlarmListener(MainMsgAlarmFragment_1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(Object it) {
		EmptyStateM state = (EmptyStateM) it;
		FileLogger.logWarn("refreshMainMsgList", "refreshCameraInfo get");
		// A set loadEnabled flag swallows one event: the flag is cleared and no refresh runs, and
		// later events call refreshData.
		if (fragment.loadEnabled) {
			fragment.loadEnabled = false;
		} else {
			fragment.refreshData();
		}
	}

	@Override
	public void onViewTap(View v) {
		// The tapped view's tag must hold a DevicesWithNewestMsgForMultiSelect, which is passed on
		// as a one-item list.
		fragment.showDeleteDialog(Arrays.asList((DevicesWithNewestMsgForMultiSelect) v.getTag()));
	}

	@Override
	public Object apply(Object o, Object o2) {
		List devices = (List) o;
		List alarms2 = (List) o2;
		// An empty second list returns the first list itself, not a copy.
		if (alarms2.isEmpty()) {
			return devices;
		}
		ArrayList alarms = new ArrayList();
		ArrayList temp = new ArrayList();
		// Every second-list entry is kept in its order, and temp records the ids it shares with
		// the first list. Example: devices [1, 2] and second list [2', 3] give temp [2] and the
		// result [2', 3, 1].
		for (int j = 0; j < alarms2.size(); j++) {
			for (int l = 0; l < devices.size(); l++) {
				if (((DevicesWithNewestMsg) alarms2.get(j)).deviceID == ((DevicesWithNewestMsg) devices.get(l)).deviceID) {
					temp.add ( ((DevicesWithNewestMsg) alarms2.get(j)).deviceID);
					break;
				}
			}
			alarms.add(alarms2.get(j));
		}
		// Append only the devices that had no entry in the second list
		for (int i = 0; i < devices.size(); i++) {
			boolean dd = true;
			for (int k = 0; k < temp.size(); k++) {
				if (((DevicesWithNewestMsg) devices.get(i)).deviceID == (long)temp.get(k)) {
					dd = false;
					break;
				}
			}
			if (dd) {
				alarms.add(devices.get(i));
			}
		}
		return alarms;
	}

	@Override
	public void subscribe(ObservableEmitter callback) {
		DeviceManager.getInstance().getNewEventList(new MainMsgAlarmCallback3(fragment, callback));
	}
}
