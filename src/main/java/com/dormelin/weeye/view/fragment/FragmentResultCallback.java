/*
 * Handles replies for three requests, with type deciding what target and extra must hold. Type 0
 * needs a BabyMrdaFragment and a baby id String. Type 1 needs an ActionCallback whose own target
 * is a HomeDeviceFragment, plus a CameraInfo. Other types need a PairCloudPlayBackFragment and a
 * Date. A mismatch fails at the cast when the reply arrives.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.Toast;

import app.callback.device.TextCallback;
import app.zaldavo.PlaybackManager;
import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.Logger2;
import app.json.SafeJsonObject;
import app.playback.CloudPlaybackPresenter;
import app.util.CommonUtils;
import app.util.ToastLogUploader;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;

public final class FragmentResultCallback implements TextCallback
{
	// 0: select baby, 1: home device action, other: cloud record delete (2, the device params
	// refresh that nothing constructs, is in the second copy in src/main/java-extra)
	public final int type;
	public final Object target;
	public final Serializable extra;

	public FragmentResultCallback(Object obj, Serializable serializable, int i)
	{
		this.type = i;
		this.target = obj;
		this.extra = serializable;
	}

	@Override
	public final void onError(int i, String str)
	{
		switch (this.type)
		{
			case 0:
				((BabyMrdaFragment) this.target).showToast(str);
				return;
			// The loading view is dismissed first; the error code is only logged, and the message
			// goes to the toast uploader.
			case 1:
				((HomeDeviceFragment) ((ActionCallback) this.target).target).dismissLoading();
				Logger2.logError("wwk", "onError errorCode = " + i);
				ToastLogUploader.getInstance().sendToastMessage(0, str);
				return;
			default:
				Toast.makeText(((PairCloudPlayBackFragment) this.target).getContext(), str, 0).show();
				return;
		}
	}

	@Override
	public final void onSuccess(String str)
	{
		switch (this.type)
		{
			case 0:
				BabyMrdaFragment babyMrdaFragment = (BabyMrdaFragment) this.target;
				// babyId is taken from extra before the search, so it is set even when no listed
				// baby matches.
				babyMrdaFragment.babyId = (String) this.extra;
				BabyInfo babyInfo = null;
				// With no list or no matching id, babyInfo stays null and setBabyAvatar receives
				// null.
				if (babyMrdaFragment.babyList != null)
				{
					Iterator it = ((BabyMrdaFragment) this.target).babyList.iterator();
					while (true)
					{
						if (!it.hasNext())
						{
							break;
						}
						BabyInfo babyInfo2 = (BabyInfo) it.next();
						if (babyInfo2.getId().equals((String) this.extra))
						{
							babyInfo = babyInfo2;
							break;
						}
					}
				}
				BabyMrdaFragment.setBabyAvatar((BabyMrdaFragment) this.target, babyInfo);
				return;
			// On success the loading view is dismissed, then command 0 is sent with the CameraInfo
			// from extra.
			case 1:
				((HomeDeviceFragment) ((ActionCallback) this.target).target).dismissLoading();
				HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) ((ActionCallback) this.target).target;
				homeDeviceFragment.viewModel.sendDeviceCommand(0, (CameraInfo) this.extra);
				return;
			default:
				PairCloudPlayBackFragment pairCloudPlayBackFragment = (PairCloudPlayBackFragment) this.target;
				Toast.makeText(pairCloudPlayBackFragment.getContext(), R.string.toast_delete_success, 0).show();
				// Controller 1 of playBackState is expected to be a CloudPlaybackPresenter.
				CloudPlaybackPresenter f = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
				f.setVolume(0);
				PlaybackManager pairCloudPlayBackFragment2 = pairCloudPlayBackFragment.playBackState;
				// Reloads the month that playBackState currently shows, then moves to the Date
				// held in extra.
				f.loadMonth(pairCloudPlayBackFragment2.year, pairCloudPlayBackFragment2.month);
				f.resetToDate((Date) this.extra);
				// The alarm list is refreshed with 2 when the cloud version is valid and 1
				// otherwise, using the adapter's current data.
				pairCloudPlayBackFragment.alarmPresenter.refresh(f.isCloudVersionValid ? 2 : 1, pairCloudPlayBackFragment.alarmAdapter.getData());
				PairCloudPlayBackFragment.refreshPlayControlViews(pairCloudPlayBackFragment);
				return;
		}
	}
}
