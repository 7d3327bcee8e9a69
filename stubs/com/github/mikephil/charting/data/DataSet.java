// Stand-in for MPAndroidChart's DataSet: a list of entries (its label unused) with its colours,
// its minimum and maximum, and the y axis it is plotted against (the left one).
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    /** The entries. */
    public List<T> OooOOOO;
    /** The colours, used in turn. */
    public List<Integer> OooO00o = new ArrayList<>();
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    /** The y axis the set is plotted against. */
    public YAxis.AxisDependency OooO0Oo = YAxis.AxisDependency.LEFT;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public DataSet(List<T> entries, String label) {
        this.OooOOOO = entries == null ? new ArrayList<>() : entries;
        OooO00o.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void setValues(List<T> values) {
        this.OooOOOO = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public List<T> getValues() {
        return OooOOOO;
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    /** Works out the smallest and largest x and y. */
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : OooOOOO) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    /** Widens the smallest and largest x and y to take in e (an entry being added). */
    public void calcMinMax(T e) {
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
    }

    public int getEntryCount() {
        return OooOOOO.size();
    }

    public T getEntryForIndex(int index) {
        return OooOOOO.get(index);
    }

    /** The same as getEntryForIndex. */
    public T OooO0oo(int index) {
        return getEntryForIndex(index);
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public void setColor(int color) {
        OooO00o.clear();
        OooO00o.add(color);
    }

    public void setColors(List<Integer> list) {
        OooO00o.clear();
        OooO00o.addAll(list);
    }

    /** The colours from their resource ids, in turn. */
    public void setColors(int[] colorResIds, Context context) {
        OooO00o.clear();
        for (int id : colorResIds) {
            OooO00o.add(context.getResources().getColor(id));
        }
    }

    public int getColor() {
        return OooO00o.get(0);
    }

    public int getColor(int index) {
        return OooO00o.get(index % OooO00o.size());
    }

    /** The same as getColor(). */
    public int OooO0o0() {
        return getColor();
    }

    /** The same as getColor(index). */
    public int OooO0o(int index) {
        return getColor(index);
    }

    public void setDrawValues(boolean draw) {
        this.drawValues = draw;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Whether a tap may highlight the set's entries. */
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return OooO0Oo;
    }
}
