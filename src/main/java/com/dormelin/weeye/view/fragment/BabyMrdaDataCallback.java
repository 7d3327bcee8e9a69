/*
 * Turns server replies for a baby monitor screen into state on a BabyMrdaFragment, with one
 * instance per request kind chosen by type. Baby info and baby list replies fill babyId, babyList
 * and related views. A baby info reply for a master camera starts a baby list request that is
 * answered by a new instance of this class. Sleep overview and movement replies store minutes and
 * counts in the fragment, then set sleepDataLoaded or heartDataLoaded and call updateSleepPanel,
 * on success and on error alike. Only these two kinds check isActivityGone before touching the
 * fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.device.DeviceJsonParser;
import device.JsonListParser;
import app.json.SafeJsonObject;
import app.util.CommonUtils;

import com.github.mikephil.charting.data.BarEntry;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.BabyMovementData;
import com.fenrofen.sdk.bean.BabyOverviewData;

import org.json.JSONException;

public final class BabyMrdaDataCallback implements TextCallback
{
	// 0: baby info, 1: baby list, 2: sleep overview, other: movement data
	public final int type;
	public final BabyMrdaFragment fragment;

	public BabyMrdaDataCallback(BabyMrdaFragment babyMrdaFragment, int i)
	{
		this.type = i;
		this.fragment = babyMrdaFragment;
	}

	private final void onBabyInfoError(int i, String str)
	{
	}

	private final void onBabyListError(int i, String str)
	{
	}

	@Override
	public final void onError(int i, String str)
	{
		// Errors for types above 2 are handled here and the type 2 error in the second switch;
		// errors for types 0 and 1 are ignored.
		switch (this.type)
		{
			case 0:
			case 1:
			case 2:
				break;
			default:
				BabyMrdaFragment babyMrdaFragment = this.fragment;
				if (!babyMrdaFragment.isActivityGone())
				{
					// The flag is set on failure too, so the panel is still refreshed with the
					// movement counts the fragment already holds.
					babyMrdaFragment.heartDataLoaded = true;
					babyMrdaFragment.updateSleepPanel();
				}
				break;
		}
		switch (this.type)
		{
			case 1:
				return;
			case 2:
				BabyMrdaFragment babyMrdaFragment2 = this.fragment;
				if (babyMrdaFragment2.isActivityGone())
				{
					return;
				}
				babyMrdaFragment2.sleepDataLoaded = true;
				babyMrdaFragment2.updateSleepPanel();
				return;
			default:
				return;
		}
	}

	@Override
	public final void onSuccess(String str)
	{
		switch (this.type)
		{
			case 0:
				try
				{
					BabyInfo parseBabyInfo = JsonListParser.parseBabyInfo(new SafeJsonObject(str, 0).optSafeJSONObject("result"));
					this.fragment.babyId = parseBabyInfo.getId();
					// An empty id hides the description layout (8 is View.GONE) and skips both the
					// avatar and the list request.
					if (TextUtils.isEmpty(this.fragment.babyId))
					{
						this.fragment.babyDescLayout.setVisibility(8);
					}
					else
					{
						BabyMrdaFragment.setBabyAvatar(this.fragment, parseBabyInfo);
						// Only a master camera asks for the full baby list, and the type 1 branch
						// below handles its reply.
						if (this.fragment.presenter.getCameraInfo().isMaster())
						{
							DeviceManager.getInstance().getBabyInfoList(new BabyMrdaDataCallback(this.fragment, 1));
						}
						// The description is shown (0 is View.VISIBLE) only while the listener
						// reports position 0.
						if (this.fragment.listener.getCurrentPosition() == 0)
						{
							this.fragment.babyDescLayout.setVisibility(0);
						}
						else
						{
							this.fragment.babyDescLayout.setVisibility(8);
						}
					}
					return;
				}
				catch (JSONException e)
				{
					// Parsing fails before babyId is assigned, so babyId and the views keep their
					// old state.
					e.printStackTrace();
				}
				break;
			case 1:
				try
				{
					SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
					this.fragment.babyList = (java.util.ArrayList) DeviceJsonParser.parseBabyInfoList(safeJsonObject.optSafeJSONObject("result").optSafeJSONArray("babies"));
					// An empty list or a missing ivMoreDown leaves the arrow as it was; otherwise
					// the arrow shows only when there is more than one baby.
					if (!this.fragment.babyList.isEmpty() && this.fragment.ivMoreDown != null)
					{
						if (this.fragment.babyList.size() > 1)
						{
							this.fragment.ivMoreDown.setVisibility(0);
						}
						else
						{
							this.fragment.ivMoreDown.setVisibility(8);
						}
					}
					return;
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				break;
			case 2:
				BabyMrdaFragment babyMrdaFragment = this.fragment;
				// Once the activity is gone the reply is dropped, and sleepDataLoaded stays unset.
				if (!babyMrdaFragment.isActivityGone())
				{
					if (!TextUtils.isEmpty(str))
					{
						BabyOverviewData babyOverviewData = (BabyOverviewData) CommonUtils.fromJsonSafe(BabyOverviewData.class, str);
						if (babyOverviewData != null)
						{
							String deepSleep = babyOverviewData.getDeepSleep();
							// An empty field counts as 0 minutes. Example: deep "90" and light
							// "30" add BarEntry(0.5, [90, 30]), one stacked bar.
							babyMrdaFragment.deepSleepMinutes = TextUtils.isEmpty(deepSleep) ? 0 : Integer.parseInt(deepSleep);
							String lightSleep = babyOverviewData.getLightSleep();
							babyMrdaFragment.lightSleepMinutes = TextUtils.isEmpty(lightSleep) ? 0 : Integer.parseInt(lightSleep);
							if (babyMrdaFragment.deepSleepMinutes > 0 || babyMrdaFragment.lightSleepMinutes > 0)
							{
								babyMrdaFragment.sleepSegments.add(new BarEntry(0.5f, new float[]{babyMrdaFragment.deepSleepMinutes, babyMrdaFragment.lightSleepMinutes}));
							}
							// The no-baby notice shows only when the reply sets the tag and the
							// camera's getRdi() is above 0.
							if (babyOverviewData.isNoBabayTag() && babyMrdaFragment.presenter.getCameraInfo().getRdi() > 0)
							{
								babyMrdaFragment.tvNobody.setVisibility(0);
							}
							else
							{
								babyMrdaFragment.tvNobody.setVisibility(8);
							}
						}
					}
					// This is set even for an empty or unparsable reply, so the panel still
					// refreshes.
					babyMrdaFragment.sleepDataLoaded = true;
					babyMrdaFragment.updateSleepPanel();
					return;
				}
				return;
			default:
				BabyMrdaFragment babyMrdaFragment2 = this.fragment;
				if (!babyMrdaFragment2.isActivityGone())
				{
					if (!TextUtils.isEmpty(str))
					{
						BabyMovementData babyMovementData = (BabyMovementData) CommonUtils.fromJsonSafe(BabyMovementData.class, str);
						if (babyMovementData != null)
						{
							// Empty counts become 0, and a null parse result keeps the previous
							// counts.
							babyMrdaFragment2.movementDownCount = TextUtils.isEmpty(babyMovementData.getDownSleepCount()) ? 0 : Integer.parseInt(babyMovementData.getDownSleepCount());
							babyMrdaFragment2.moveCount = TextUtils.isEmpty(babyMovementData.getBodyMoveCount()) ? 0 : Integer.parseInt(babyMovementData.getBodyMoveCount());
						}
					}
					babyMrdaFragment2.heartDataLoaded = true;
					babyMrdaFragment2.updateSleepPanel();
					return;
				}
				return;
		}
	}
}
