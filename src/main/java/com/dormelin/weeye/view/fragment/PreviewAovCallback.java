/*
 * Receives AOV type choices and lock status for a preview tool fragment. A chosen type updates the
 * fragment's AOV state, stops any running recording, restarts capture through the host, and shows
 * the type's name and object on the fragment's views.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.sdk.bean.LockControlInfo;

import app.callback.device.LockControlCallback;
import com.dormelin.weeye.view.pop.AovTypeChangeListener;

public final class PreviewAovCallback implements AovTypeChangeListener, LockControlCallback {
	public final PreviewToolFragment fragment;

	public PreviewAovCallback(PreviewToolFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	@Override
	public void onLockControl(LockControlInfo lockControlHelper) {
		final PreviewToolFragment f = (PreviewToolFragment) fragment;
		f.bindLockStatus(lockControlHelper);
	}

	@Override
	public void onAovTypeChanged(VideoAOVTypeInfo typeInfo) {
		// Without toolData the choice is ignored entirely.
		if (fragment.toolData != null) {
			fragment.aovIndex = typeInfo.getId();
			if (fragment.aovIndex == 0) {
				fragment.toolData.aovEnabled = false;
			} else {
				fragment.toolData.aovEnabled = true;
			}
			fragment.toolsPinned = false;
			// The record view's tag must hold a Boolean; true means a recording is running, which
			// is stopped and reported to the host before capture restarts.
			boolean isRecord = (boolean) fragment.iv_record_l.getTag();
			if (isRecord) {
				fragment.toolData.stopRecordVideo(fragment.curVideoId);
				fragment.host.onAutoChanged(false);
				fragment.host.onTrackChanged(fragment.curVideoId, true, false);
			}
			fragment.host.onStreamChanged(0);
			fragment.host.onStartCapture();
			fragment.host.onGridChanged(fragment.toolData.aovEnabled);
			fragment.tv_aov.setText(typeInfo.getVideoAOVTypeName());
			fragment.tv_aov_l.setText(typeInfo.getVideoAOVTypeName());
			// Each mode view's tag is replaced with the chosen VideoAOVTypeInfo, the baby-device
			// view only when isBabyDevice is set.
			fragment.tv_mode.setTag(typeInfo);
			fragment.tv_mode_l.setTag(typeInfo);
			if (fragment.isBabyDevice) {
				fragment.tv_mode_l_baby.setTag(typeInfo);
			}
		}
	}

}
