// Stand-in for MPAndroidChart's AxisBase: an axis's range (from the data, or set), its labels
// (count, step, formatter), and whether its line and grid lines are drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** The label formatter (null: plain numbers). */
    public ValueFormatter OooO0o;
    /** Grid lines drawn. */
    public boolean OooOOo = true;
    /** The axis line drawn. */
    public boolean OooOOoo = true;
    /** The smallest step between labels. */
    public float OooOOOO = 1f;
    /** Whether the step is kept to OooOOOO. */
    public boolean OooOOOo;
    /** How many labels. */
    public int Oooo00O = 6;
    private boolean forceLabels;
    private int gridColor = Color.GRAY;
    /** The colour of the axis line. */
    public int OooO = Color.GRAY;
    private boolean customMin;
    /** Whether the maximum was set (false: it comes from the data). */
    public boolean OooOoOO;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setDrawGridLines(boolean draw) {
        this.OooOOo = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        this.OooOOoo = draw;
    }

    /** The colour of the grid lines. */
    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        this.OooO = color;
    }

    /** Grid lines drawn solid (disableGridDashedLine): this stand-in draws no dashed lines, so nothing changes. */
    public void OooO0OO() {
    }

    public void setGranularityEnabled(boolean enabled) {
        this.OooOOOo = enabled;
    }

    public void setLabelCount(int count) {
        this.Oooo00O = Math.max(2, Math.min(25, count));
        this.forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return Oooo00O;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.OooO0o = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return OooO0o;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        OooOoOO = true;
        mAxisMaximum = max;
    }

    public void setMinimum(float min) {
        setAxisMinimum(min);
    }

    public void setMaximum(float max) {
        setAxisMaximum(max);
    }

    /** The same as setLabelCount(count, force). */
    public void OooO(int count, boolean force) {
        setLabelCount(count, force);
    }

    /** The same as setAxisMinimum. */
    public void OooO0oo(float min) {
        setAxisMinimum(min);
    }

    /** The same as setAxisMaximum. */
    public void OooO0oO(float max) {
        setAxisMaximum(max);
    }

    /** Takes the range from the data where none was set. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? mAxisMinimum : dataMin;
        float max = OooOoOO ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The label of a value. */
    public String getFormattedLabel(float value) {
        if (OooO0o != null) {
            return OooO0o.getAxisLabel(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
