// Stand-in for MPAndroidChart's LineDataProvider: what a line renderer reads of its chart -- the
// line data and the value-to-pixel transformer of each y axis.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
