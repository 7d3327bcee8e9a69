/*
 * Line chart provider exposing the chart's line data.
 */
package chart.data;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
