// Stand-in for MPAndroidChart's IDataSet: what the chart data reads of any data set -- its size,
// its range, and the y axis it is plotted against.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface IDataSet {
    int getEntryCount();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void calcMinMax();
}
