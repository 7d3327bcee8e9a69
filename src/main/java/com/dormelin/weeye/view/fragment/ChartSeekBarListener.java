/*
 * Reacts to seek bar moves for several fragments, with type choosing both the class the stored
 * BaseFragment is cast to and the action, so type and fragment must match or the cast fails. While
 * dragging, type 0 scrolls a BaseBabyHealthFragment line chart, and types 1 and 2 pass the
 * progress to a volume view and reposition it. On release, type 1 sends the progress as device
 * property "134", type 2 passes it to setSnoozeInterval, and any other type passes it to
 * ImageSettingFragment.dealMultiLevel. Starting a drag does nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.SeekBar;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.chime.RingsCallback;
import app.dispatch6.ChimePresenter;
import app.text2.MiscUtils;
import app.util.DisplayUtils;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.base.BaseFragment;

public final class ChartSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final int type;
	public final BaseFragment fragment;

	public ChartSeekBarListener(BaseFragment baseFragment, int i)
	{
		this.type = i;
		this.fragment = baseFragment;
	}

	private final void onImageProgressChanged(SeekBar seekBar, int i, boolean z)
	{
	}

	private final void onHealthStartTracking(SeekBar seekBar)
	{
	}

	private final void onMotionStartTracking(SeekBar seekBar)
	{
	}

	private final void onRingsStartTracking(SeekBar seekBar)
	{
	}

	private final void onImageStartTracking(SeekBar seekBar)
	{
	}

	private final void onHealthStopTracking(SeekBar seekBar)
	{
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int i, boolean z)
	{
		float left;
		switch (this.type)
		{
			// Moves the chart's left edge to x = progress * 12; for example, progress 5 shows the
			// chart from x 60.
			case 0:
				((BaseBabyHealthFragment) this.fragment).line_chart.moveViewToX(i * 12);
				return;
			case 1:
				ChimeAudioMotionFragment chimeAudioMotionFragment = (ChimeAudioMotionFragment) this.fragment;
				com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(i, chimeAudioMotionFragment.volume, "%");
				// Center the volume label above the thumb position
				float width = ((float) chimeAudioMotionFragment.volume.getWidth()) / 2.0f;
				int left2 = seekBar.getLeft();
				float abs = (float) Math.abs(seekBar.getMax());
				float dpToPx = DisplayUtils.dpToPx(chimeAudioMotionFragment.getActivity(), 20.0f);
				// The label's x is the bar's left edge plus 20dp, plus solveLinear's result (from
				// that 20dp, 2, the bar width and the max) times the progress, minus half the
				// label width.
				left = ((left2 + dpToPx) + (MiscUtils.solveLinear(dpToPx, 2.0f, seekBar.getWidth(), abs) * i)) - width;
				chimeAudioMotionFragment.volume.setX(left);
				return;
			case 2:
				ChimeAudioRingsFragment chimeAudioRingsFragment = (ChimeAudioRingsFragment) this.fragment;
				com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(i, chimeAudioRingsFragment.volume, "%");
				float width2 = ((float) chimeAudioRingsFragment.volume.getWidth()) / 2.0f;
				int left3 = seekBar.getLeft();
				float abs2 = (float) Math.abs(seekBar.getMax());
				float dpToPx2 = DisplayUtils.dpToPx(chimeAudioRingsFragment.getActivity(), 20.0f);
				// Same placement as type 1, but it uses the bar's measured width instead of its
				// laid-out width.
				left = ((left3 + dpToPx2) + (MiscUtils.solveLinear(dpToPx2, 2.0f, seekBar.getMeasuredWidth(), abs2) * i)) - width2;
				chimeAudioRingsFragment.volume.setX(left);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		// No type acts when a drag starts.
		switch (this.type)
		{
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		DeviceManager deviceManager;
		switch (this.type)
		{
			case 0:
				// The chart scroll needs no action on release.
				break;
			case 1:
				ChimePresenter chimePresenter = ((ChimeAudioMotionFragment) this.fragment).presenter;
				int progress = seekBar.getProgress();
				deviceManager = DeviceManager.getInstance();
				String snNum = chimePresenter.cameraInfo.getSnNum();
				// RingsCallback type 4 on the presenter receives the result, and it is wrapped
				// with the device manager and progress in a ResultDispatcher.
				RingsCallback ringsCallback = new RingsCallback(chimePresenter, 4);
				int iotType = deviceManager.cameraInfo.getIotType();
				deviceManager.cameraInfo.getAwsThingName();
				UserRequestManager instance = UserRequestManager.getInstance();
				ResultDispatcher resultDispatcher = new ResultDispatcher(deviceManager, progress, ringsCallback, 15);
				// The value is sent only on release, so a drag makes one device request instead of
				// one per step.
				instance.setIotProperty(iotType, snNum, "134", progress, deviceManager, resultDispatcher);
				return;
			case 2:
				int progress2 = seekBar.getProgress();
				((ChimeAudioRingsFragment) this.fragment).presenter.setSnoozeInterval(progress2);
				return;
			default:
				int progress3 = seekBar.getProgress();
				((ImageSettingFragment) this.fragment).dealMultiLevel(progress3);
				return;
		}
	}
}
