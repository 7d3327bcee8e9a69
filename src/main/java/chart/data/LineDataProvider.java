package chart.data;

import chart.model.LineData;

/**
 * Gives charts access to their line data.
 */
public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
