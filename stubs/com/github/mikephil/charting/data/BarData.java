// Stand-in for MPAndroidChart's BarData: the bar sets of a bar chart and the width of a bar (in x
// units).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    /** The width of a bar, in x units. */
    public float OooOO0 = 0.85f;

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public BarData(IBarDataSet... sets) {
        super(new ArrayList<>(Arrays.asList(sets)));
    }

    public float getBarWidth() {
        return OooOO0;
    }

    public void setBarWidth(float width) {
        this.OooOO0 = width;
    }
}
