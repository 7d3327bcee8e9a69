/*
 * Finds highlights on a bar chart whose axes are swapped. A touch is mapped to chart values, the
 * nearest entry is found along the mapped value, and stacked bar sets are narrowed to a stack
 * segment. buildHighlights turns the entries at an x value into highlights with their pixel
 * positions.
 */
package chart.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;

import chart.data.BarDataProvider;

import chart.model.ActionHandler;
import chart.model.BarDataSet;
import chart.model.ChartData;

import chart.util.PixelPoint;

public final class CameraPreviewHolder extends ArrowClickListener {
    public CameraPreviewHolder(BarLineChartBase base) {
        super(base);
    }

    @Override
    public final ChartEntryHolder getHighlight(float x, float y) {
        BarLineChartBase chart = this.chart;
        ChartData barData = ((BarDataProvider) chart).getBarData();
        // The touch goes in as (y, x), and the result's y is then used as the x value for the
        // lookup.
        PixelPoint pixelPoint = chart.o000OO.OooO0o(y, x);

        ChartEntryHolder chartEntryHolder = getHighlightForX((float) pixelPoint.y, y, x);
        // No data set entry close enough to the touch gives no highlight.
        if (chartEntryHolder == null) {
            return null;
        }
        BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(chartEntryHolder.dataSetIndex);
        // For stacked sets, the mapped point's values decide which segment of the stack was hit.
        if (barDataSet.isStacked()) {
            return getStackedHighlight(chartEntryHolder, barDataSet, (float) pixelPoint.y, (float) pixelPoint.x);
        }
        PixelPoint.recycle(pixelPoint);
        return chartEntryHolder;
    }

    // Bars run horizontally, so only the vertical distance counts.
    @Override
    public final float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.abs(y1 - y2);
    }

    @Override
    public final ArrayList buildHighlights(ActionHandler set, int dataSetIndex, float xValue) {
        ChartEntryHolder chartEntryHolder;
        ArrayList arrayList = new ArrayList();
        ArrayList entries = set.getEntriesForXValue(xValue);
        // When no entry lies exactly at xValue, the closest entry is looked up, and every entry
        // sharing its x is used instead. If there is no closest entry, the empty list is returned.
        if (entries.size() == 0) {
            Entry closest = set.getEntryForXValue(xValue, Float.NaN, 3);
            if (closest != null) {
                entries = set.getEntriesForXValue(closest.OooO0OO());
            }
        }
        if (entries.size() != 0) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                BarDataProvider provider = (BarDataProvider) this.chart;
                // Each entry is converted to pixels by the transformer for the set's axis, with
                // the entry's y value passed first and its x value second.
                PixelPoint pixels = ((BarLineChartBase) provider).OooOOOo(set.axisDependency).OooO0o0(entry.OooO0o0(), entry.OooO0OO());
                float x = entry.OooO0OO();
                float y = entry.OooO0o0();
                double xPx = pixels.x;
                double yPx = pixels.y;
                // Each highlight keeps both the entry's values and its pixel position, tagged with
                // the data set index and axis.
                chartEntryHolder = new ChartEntryHolder(x, y, (float) xPx, (float) yPx, dataSetIndex, set.axisDependency);
                arrayList.add(chartEntryHolder);
            }
        }
        return arrayList;
    }
}
