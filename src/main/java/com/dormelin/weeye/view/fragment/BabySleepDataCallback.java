/*
 * Fills a BabySleepDayFragment from two replies: a sleep timeline (type 0) and movement data (any
 * other type). Each reply, success or error, sets its loaded flag and then calls refreshViews, so
 * refreshViews runs once per reply. The timeline arrives gzip-compressed and is cut into blocks of
 * state runs that are appended to sleepBlockList. Movement data sets the counts and appends dates
 * to movementList. Neither list is cleared here, so a second reply for the same fragment adds to
 * what is already there.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import app.callback.device.TextCallback;
import app.core.GzipUtils;
import app.util.CommonUtils;
import app.util2.CodeTriple;

import com.fenrofen.sdk.bean.BabyMonitorData;
import com.fenrofen.sdk.bean.BabyMovementData;

import java.io.IOException;
import java.util.ArrayList;

public final class BabySleepDataCallback implements TextCallback
{
	// 0: sleep timeline, other: movement data
	public final int type;
	public final BabySleepDayFragment fragment;

	public BabySleepDataCallback(BabySleepDayFragment babySleepDayFragment, int i)
	{
		this.type = i;
		this.fragment = babySleepDayFragment;
	}

	@Override
	public final void onError(int i, String str)
	{
		switch (this.type)
		{
			case 0:
				this.fragment.sleepLoaded = true;
				break;
			default:
				this.fragment.movementLoaded = true;
				break;
		}
		this.fragment.refreshViews();
	}

	@Override
	public final void onSuccess(String str)
	{
		switch (this.type)
		{
			case 0:
				BabySleepDayFragment babySleepDayFragment = this.fragment;
				// This is the fragment's own list, so blocks are added to it directly.
				ArrayList arrayList = babySleepDayFragment.sleepBlockList;
				if (!TextUtils.isEmpty(str))
				{
					BabyMonitorData babyMonitorData = (BabyMonitorData) CommonUtils.fromJsonSafe(BabyMonitorData.class, str);
					// A missing or empty timeline leaves the minute fields untouched.
					if (babyMonitorData != null && !TextUtils.isEmpty(babyMonitorData.getSleepTimeLine()))
					{
						babySleepDayFragment.deepSleepMinutes = babyMonitorData.getDeepSleep();
						babySleepDayFragment.lightSleepMinutes = babyMonitorData.getLightSleep();
						babySleepDayFragment.awakeMinutes = babyMonitorData.getAwake();
						String sleepTimeLine = babyMonitorData.getSleepTimeLine();
						try
						{
							// If decompression fails, the minutes stay stored but no blocks are
							// built.
							sleepTimeLine = GzipUtils.decompress(sleepTimeLine);
						}
						catch (IOException e)
						{
							e.printStackTrace();
							sleepTimeLine = "";
						}
						if (!sleepTimeLine.isEmpty())
						{
							// Group runs of the states '1', '2' and '4' into blocks; any other state ends a block
							ArrayList arrayList2 = new ArrayList();
							// charAt holds the current run's state and i its length so far; a run
							// ends when the character changes.
							char charAt = sleepTimeLine.charAt(0);
							int i = 1;
							for (int i2 = 1; i2 < sleepTimeLine.length(); i2++)
							{
								if (sleepTimeLine.charAt(i2) == charAt)
								{
									i++;
								}
								else
								{
									if (charAt == '1' || charAt == '2' || charAt == '4')
									{
										// A tracked run is stored as its character, its first
										// index and the index just past it (i2 - i to i2).
										arrayList2.add(new CodeTriple(charAt, i2 - i, i2));
									}
									else if (!arrayList2.isEmpty())
									{
										arrayList.add(arrayList2);
										arrayList2 = new ArrayList();
									}
									charAt = sleepTimeLine.charAt(i2);
									i = 1;
								}
							}
							if (charAt == '1' || charAt == '2' || charAt == '4')
							{
								// The last run is recorded with end length, matching the way
								// the other runs are recorded.
								arrayList2.add(new CodeTriple(charAt, sleepTimeLine.length() - i, sleepTimeLine.length()));
							}
							// Flushes the last block when the timeline ends inside it.
							if (!arrayList2.isEmpty())
							{
								arrayList.add(arrayList2);
							}
						}
					}
				}
				this.fragment.sleepLoaded = true;
				break;
			default:
				if (!TextUtils.isEmpty(str))
				{
					BabyMovementData babyMovementData = (BabyMovementData) CommonUtils.fromJsonSafe(BabyMovementData.class, str);
					if (babyMovementData != null)
					{
						// Counts are copied as returned; a null parse result leaves the counts and
						// the list untouched.
						this.fragment.faceDownCount = babyMovementData.getDownSleepCount();
						this.fragment.movementCount = babyMovementData.getBodyMoveCount();
						this.fragment.movementList.addAll(babyMovementData.getDateList());
					}
				}
				this.fragment.movementLoaded = true;
				break;
		}
		this.fragment.refreshViews();
	}
}
