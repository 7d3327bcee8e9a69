/*
 * Links a seek bar to one chart of the daily life report, chosen by type. Progress changes move
 * the heart-rate chart, the breathing chart or the sleep view. Starting and ending a touch changes
 * nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.SeekBar;

import com.dormelin.weeye.view.chart.sleepview.SleepView;

public final class LifeReportSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 drives lc_heartrate, 1 drives lc_breathe, and any other value scrolls sleepView.
     */
    public final int type;
    public final LifeReportDayFragment fragment;

    public LifeReportSeekBarListener(LifeReportDayFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    private final void onHeartRateTrackingStart(SeekBar seekBar) {}

    private final void onHeartRateTrackingStop(SeekBar seekBar) {}

    private final void onBreatheTrackingStart(SeekBar seekBar) {}

    private final void onBreatheTrackingStop(SeekBar seekBar) {}

    private final void onSleepTrackingStart(SeekBar seekBar) {}

    private final void onSleepTrackingStop(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Each progress step is 12 x-units, so progress 10 moves the chart to x 120.
                this.fragment.lc_heartrate.moveViewToX(progress * 12);
                return;
            case 1:
                this.fragment.lc_breathe.moveViewToX(progress * 12);
                return;
            default:
                scrollSleepView(this.fragment, seekBar, progress, fromUser);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only type is read, so touch start and stop have no effect.
        int type = this.type;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int type = this.type;
    }

    // moves the sleep chart in proportion to the seek bar position
    private static void scrollSleepView(LifeReportDayFragment fragment, SeekBar seekBar, int progress, boolean fromUser) {
        SleepView sleepView = fragment.sleepView;
        // Integer maths truncates toward zero. With contentWidth 500 and progress 50, the offset
        // is -(1000)*50/200 = -250, and progress 100 reaches -contentWidth.
        int offset = -(sleepView.contentWidth * 2) * progress / 200;
        float position = offset;
        if (position != sleepView.dragOffset) {
            sleepView.xOffset = position;
            // dragOffset keeps the positive value while xOffset keeps the negative one.
            sleepView.dragOffset = -offset;
            sleepView.invalidate();
        }
    }
}
