/*
 * Merges the line, bar, bubble, candle and scatter providers and adds combined data.
 */
package chart.data;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {
    CombinedData getCombinedData();
}
