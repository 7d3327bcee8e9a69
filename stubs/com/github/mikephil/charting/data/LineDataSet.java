// Stand-in for MPAndroidChart's LineDataSet: a set of points joined by a line, with optional
// circles at the points, a fill under it and highlight lines.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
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
    /** The widths and the radius in pixels (their setters take dp). */
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private int circleColor = Color.rgb(140, 234, 255);
    private float highlightLineWidth = Utils.convertDpToPixel(0.5f);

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
        this.lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** The circle radius, in dp. */
    public void OooOOOO(float radius) {
        this.circleRadius = Utils.convertDpToPixel(Math.max(1f, radius));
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
    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = Utils.convertDpToPixel(width);
    }

    /** The same as setLineWidth. */
    public void OooOOOo(float width) {
        setLineWidth(width);
    }

    /** The same as setColor. */
    public void OooOO0o(int color) {
        setColor(color);
    }

    /** A copy of the set: copies of its entries, with its colours, axis and drawing settings. */
    public DataSet<Entry> copy() {
        List<Entry> entries = new ArrayList<>();
        for (Entry e : OooOOOO) {
            entries.add(e.OooO00o());
        }
        LineDataSet copied = new LineDataSet(entries, "");
        copied.OooO0Oo = OooO0Oo;
        copied.OooO00o = OooO00o;
        copied.setDrawValues(isDrawValuesEnabled());
        copied.setHighlightEnabled(isHighlightEnabled());
        copied.Oooo0O0 = Oooo0O0;
        copied.Oooo0OO = Oooo0OO;
        copied.OooOo0 = OooOo0;
        copied.OooOo0O = OooOo0O;
        copied.OooOoO0 = OooOoO0;
        copied.OooOoo0 = OooOoo0;
        copied.OooOoo = OooOoo;
        copied.lineWidth = lineWidth;
        copied.circleRadius = circleRadius;
        copied.circleColor = circleColor;
        copied.highlightLineWidth = highlightLineWidth;
        return copied;
    }
}
