package chart.data;

import chart.model.CandleData;

/**
 * Gives charts access to their candle data.
 */
public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
