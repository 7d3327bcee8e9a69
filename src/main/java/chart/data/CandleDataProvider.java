/*
 * Candle chart provider exposing the chart's candle data.
 */
package chart.data;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
