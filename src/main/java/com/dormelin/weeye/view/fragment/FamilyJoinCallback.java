package com.dormelin.weeye.view.fragment;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Deletes the new events of the device whose id is at position; kind picks the callback action code, 12 or 13.
 */
public final class FamilyJoinCallback implements ObservableOnSubscribe {
	public final ArrayList deviceIds;
	public final int position;
	public final int kind;

	public FamilyJoinCallback(ArrayList deviceIds, int position, int kind) {
		this.kind = kind;
		this.deviceIds = deviceIds;
		this.position = position;
	}

	@Override
	public void subscribe(ObservableEmitter callback) {
		switch (kind) {
			case 0: {
				// deviceIds must have an element at position or get throws.
				DeviceManager.getInstance().deleteEventsByDevice(String.valueOf(deviceIds.get(position)), new ActionCallback(12, this, callback));
				break;
			}
			default: {
				DeviceManager.getInstance().deleteEventsByDevice(String.valueOf(deviceIds.get(position)), new ActionCallback(13, this, callback));
				break;
			}
		}
	}
}
