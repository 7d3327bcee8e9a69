// Stand-in for MPAndroidChart's IBarDataSet: what the chart reads of a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet {
    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
