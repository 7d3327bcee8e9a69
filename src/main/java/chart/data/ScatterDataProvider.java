/*
 * Scatter chart provider exposing the chart's scatter data.
 */
package chart.data;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {
    ScatterData getScatterData();
}
