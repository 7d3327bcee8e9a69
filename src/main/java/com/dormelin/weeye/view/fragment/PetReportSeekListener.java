/*
 * Scrolls a bar chart to follow a SeekBar, shifting its visible window as the progress changes,
 * except while the fragment's hasData is true.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.SeekBar;

import com.github.mikephil.charting.charts.BarChart;

public final class PetReportSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PetReportFragment fragment;
    public final BarChart view;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PetReportSeekListener(PetReportFragment petReportFragment, BarChart barChart) {
        this.fragment = petReportFragment;
        this.view = barChart;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress changes from code and from the user are treated alike, because the fromUser
        // flag is not checked.
        if (this.fragment.hasData) {
            return;
        }
        // Moves the chart's left edge to half a unit before the entry: progress 3 puts x = 2.5 at
        // the left edge.
        this.view.moveViewToX(i - 0.5f);
    }
}
