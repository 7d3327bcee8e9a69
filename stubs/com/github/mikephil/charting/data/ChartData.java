// Stand-in for MPAndroidChart's ChartData: the data sets of one chart and their combined range,
// overall and per y axis (worked out again by notifyDataChanged).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    /** The bounds of all sets; the maxima start at the lowest float and the minima at the
     *  highest, and stay so while no set has an entry. */
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    /** The y bounds of the sets on the left axis, and on the right one. */
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    public List<T> dataSets;

    protected ChartData(List<T> sets) {
        this.dataSets = sets == null ? new ArrayList<>() : sets;
        notifyDataChanged();
    }

    /** The number of entries of all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Re-reads the sets' ranges after their entries changed. */
    public void notifyDataChanged() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        for (T set : dataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftAxisMax = Math.max(leftAxisMax, set.getYMax());
                leftAxisMin = Math.min(leftAxisMin, set.getYMin());
            } else {
                rightAxisMax = Math.max(rightAxisMax, set.getYMax());
                rightAxisMin = Math.min(rightAxisMin, set.getYMin());
            }
        }
    }

    private static float orZero(float bound) {
        return Math.abs(bound) == Float.MAX_VALUE ? 0f : bound;
    }

    public float getYMin() {
        return orZero(yMin);
    }

    public float getYMax() {
        return orZero(yMax);
    }

    public float getXMin() {
        return orZero(xMin);
    }

    public float getXMax() {
        return orZero(xMax);
    }

    /** The lowest y of the sets on side's axis (those of the other axis when side has none). */
    public float getYMin(YAxis.AxisDependency side) {
        float left = leftAxisMin == Float.MAX_VALUE ? rightAxisMin : leftAxisMin;
        float right = rightAxisMin == Float.MAX_VALUE ? leftAxisMin : rightAxisMin;
        return orZero(side == YAxis.AxisDependency.LEFT ? left : right);
    }

    /** The highest y of the sets on side's axis (those of the other axis when side has none). */
    public float getYMax(YAxis.AxisDependency side) {
        float left = leftAxisMax == -Float.MAX_VALUE ? rightAxisMax : leftAxisMax;
        float right = rightAxisMax == -Float.MAX_VALUE ? leftAxisMax : rightAxisMax;
        return orZero(side == YAxis.AxisDependency.LEFT ? left : right);
    }
}
