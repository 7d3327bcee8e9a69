package chart.data;

import chart.model.OnPlanChangeObserver;

/**
 * Adds the visible x range shared by axis-based charts.
 */
public interface BarLineScatterCandleBubbleDataProvider extends ChartDataProvider {
    float getLowestVisibleX();

    float getHighestVisibleX();

    OnPlanChangeObserver getData();
}
