/*
 * Forwards a click to BabySleepWeekFragment.onClick; both branches make the same call, so type
 * does not change what happens.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class BabySleepWeekClickListener extends ViewClickListener
{
	public final int type;
	public final BabySleepWeekFragment fragment;

	public BabySleepWeekClickListener(BabySleepWeekFragment babySleepWeekFragment, int i)
	{
		this.type = i;
		this.fragment = babySleepWeekFragment;
	}

	@Override
	public final void onClick(View view)
	{
		switch (this.type)
		{
			case 0:
				this.fragment.onClick(view);
				return;
			default:
				this.fragment.onClick(view);
				return;
		}
	}
}
