// Stand-in for MPAndroidChart's ChartData: the data sets of one chart and their combined range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;

    protected ChartData(List<T> sets) {
        this.mDataSets = sets == null ? new ArrayList<>() : sets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /** Re-reads the sets' ranges after their entries changed. */
    public abstract void notifyDataChanged();

    public abstract float getYMin();

    public abstract float getYMax();

    public abstract float getXMin();

    public abstract float getXMax();
}
