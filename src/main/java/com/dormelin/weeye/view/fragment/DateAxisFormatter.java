/*
 * Turns x-axis day indexes into date labels with the supplied SimpleDateFormat, counting whole
 * days from the hosting fragment's weekStartMillis. Type 0 reads the start from a
 * BabySleepWeekFragment and any other type from a LifeReportWeekFragment, so the fragment passed
 * in must match the type.
 */
package com.dormelin.weeye.view.fragment;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.fenrofen.base.base.BaseFragment;

import java.text.SimpleDateFormat;

public final class DateAxisFormatter extends ValueFormatter
{
	public final int type;
	public final BaseFragment fragment;
	public final SimpleDateFormat dateFormat;

	public DateAxisFormatter(BaseFragment baseFragment, SimpleDateFormat simpleDateFormat, int i)
	{
		this.type = i;
		this.fragment = baseFragment;
		this.dateFormat = simpleDateFormat;
	}

	@Override
	public final String getFormattedValue(float f)
	{
		switch (this.type)
		{
			case 0:
				// x is rounded to whole days of 86400000 ms. Example: 2.4 becomes 2, giving
				// weekStartMillis + 172800000, two days after the week start.
				return this.dateFormat.format(Long.valueOf(Math.round(f) * 86400000L + ((BabySleepWeekFragment) this.fragment).weekStartMillis));
			default:
				return this.dateFormat.format(Long.valueOf(Math.round(f) * 86400000L + ((LifeReportWeekFragment) this.fragment).weekStartMillis));
		}
	}
}
