package chart.data;

import chart.model.BubbleData;

/**
 * Gives charts access to their bubble data.
 */
public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BubbleData getBubbleData();
}
