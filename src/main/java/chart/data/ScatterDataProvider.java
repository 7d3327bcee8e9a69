package chart.data;

import chart.model.ScatterData;

/**
 * Gives charts access to their scatter data.
 */
public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {
    ScatterData getScatterData();
}
