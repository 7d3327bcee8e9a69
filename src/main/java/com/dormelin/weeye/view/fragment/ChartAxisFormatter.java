/*
 * Formats chart axis values as label text, with type choosing the scheme: hour labels on two
 * scales, dates from day offsets, weights in kilograms or grams, blank labels, or a plain rounded
 * number. The hour schemes return an empty string for values off their grid, so only whole-hour
 * ticks are labelled.
 */
package com.dormelin.weeye.view.fragment;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ChartAxisFormatter extends ValueFormatter
{
	public final int type;

	public ChartAxisFormatter(int i)
	{
		this.type = i;
	}

	@Override
	public final String getFormattedValue(float f)
	{
		String format;
		switch (this.type)
		{
			case 1:
				int round = Math.round(f);
				if (round % 60 != 0)
				{
					return "";
				}
				// Example: 120 gives 120 / 60 = 2, then (33 - 2) % 24 = 7, so "07:00"; 0 gives
				// "09:00", and the hours count down as the value grows.
				format = String.format("%02d:00", Integer.valueOf((33 - (round / 60)) % 24));
				break;
			case 2:
			case 7:
				int round2 = Math.round(f);
				if (round2 % 24 != 0)
				{
					return "";
				}
				// The hour steps once per 12 units, but only multiples of 24 get a label: 24 gives
				// (9 + 2) % 24 = 11, so "11:00".
				format = String.format(Locale.CHINA, "%02d:00", Integer.valueOf((9 + (round2 / 12)) % 24));
				break;
			case 0:
			case 3:
			case 8:
			case 9:
			case 10:
				// These types draw no axis labels.
				return "";
			case 4:
				// Days counted from one week before the start of today, in epoch seconds
				Date date = new Date(((((int) f) * 86400) + (CommonUtils.getTodayStartEpochSeconds() - 604800L)) * 1000L);
				return new SimpleDateFormat("MM-dd").format(date);
			case 5:
				// Example: 2500 gives "2.5Kg".
				return String.format(Locale.CHINA, "%.1fKg", Float.valueOf(f / 1000.0f));
			case 6:
				return Math.round(f) + "g";
			default:
				return Integer.toString(Math.round(f));
		}
		return format;
	}
}
