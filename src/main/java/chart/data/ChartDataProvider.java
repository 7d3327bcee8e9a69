/*
 * Base chart provider: data, y bounds, visible count limit, highlight distance.
 */
package chart.data;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {
    ChartData getData();

    float getYChartMax();

    float getYChartMin();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();
}
