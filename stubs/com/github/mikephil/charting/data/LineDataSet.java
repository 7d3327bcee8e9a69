// Stand-in for MPAndroidChart's LineDataSet: a set of points joined by a line, with optional
// circles at the points, a fill under it and highlight lines.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** Values drawn at the points. */
    public boolean OooOO0 = true;
    /** Circles drawn at the points. */
    public boolean Oooo0O0 = true;
    /** Holes drawn in the circles. */
    public boolean Oooo0OO = true;
    /** The vertical highlight line drawn. */
    public boolean OooOo0 = true;
    /** The horizontal highlight line drawn. */
    public boolean OooOo0O = true;
    /** The drawable filled under the line (null: the line colour). */
    public Drawable OooOoO0;
    /** The area under the line filled. */
    public boolean OooOoo0;
    /** How points are joined, kept as a number from 1 up: 3 cubic curves, 4 horizontal curves,
     *  anything else straight lines. */
    public int OooOoo = 1;
    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public LineDataSet(String label, List<Entry> entries) {
        super(entries, label);
    }

    @Override
    public void setDrawValues(boolean draw) {
        super.setDrawValues(draw);
        OooOO0 = draw;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return OooOO0;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** The circle radius, in dp. */
    public void OooOOOO(float radius) {
        this.circleRadius = Math.max(1f, radius);
    }

    public void setCircleRadius(float radius) {
        OooOOOO(radius);
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** The circles' colour. */
    public void OooOOO(int color) {
        this.circleColor = color;
    }

    public void setCircleColor(int color) {
        OooOOO(color);
    }

    public void setDrawCircles(boolean draw) {
        this.Oooo0O0 = draw;
    }

    public void setDrawVerticalHighlightIndicator(boolean draw) {
        this.OooOo0 = draw;
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
        this.OooOo0O = draw;
    }

    public void setFillDrawable(Drawable drawable) {
        this.OooOoO0 = drawable;
    }

    public void setDrawFilled(boolean filled) {
        this.OooOoo0 = filled;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /** The width of the highlight lines, in dp. */
    public void OooOOOo(float width) {
        this.highlightLineWidth = width;
    }

    /** The same as setColor. */
    public void OooOO0o(int color) {
        setColor(color);
    }
}
