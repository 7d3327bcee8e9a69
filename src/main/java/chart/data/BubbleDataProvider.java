/*
 * Bubble chart provider exposing the chart's bubble data.
 */
package chart.data;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BubbleData getBubbleData();
}
