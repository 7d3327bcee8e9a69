/*
 * Adds the visible x-range bounds and chart data access to the base provider.
 */
package chart.data;

import com.github.mikephil.charting.data.ChartData;

public interface BarLineScatterCandleBubbleDataProvider extends ChartDataProvider {
    float getLowestVisibleX();

    float getHighestVisibleX();

    ChartData getData();
}
