/*
 * Chart marker that shows one TextView, whose text an optional MarkerRefresher fills before the
 * base class refreshes, and that computes where the marker is drawn by shifting it half its width
 * and keeping it within the chart's width.
 */
package com.dormelin.weeye.view.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

import app.chart.renderer.MarkerRefresher;

/**
 * Custom implementation of the MarkerView.
 */
public class MarkerView extends com.github.mikephil.charting.components.MarkerView
{
    public final TextView textView;
    /**
     * Reused on every offset call, so each caller gets the same instance back.
     */
    public final MPPointF offset = new MPPointF();

    public MarkerRefresher callback;

    public MarkerView(Context context, int layoutResource)
    {
        super(context, layoutResource);

        // this markerview only displays a textview
        textView = (TextView) findViewById(R.id.text_view);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight)
    {
        // With no callback set, the text view keeps its previous text.
        if (callback != null) {
            callback.refreshContent(textView, e);
        }
        super.refreshContent(e, highlight);
    }

    @Override public MPPointF getOffsetForDrawingAtPoint(float posX, float posY)
    {
        MPPointF offset = getOffset();
        this.offset.OoooOOO = offset.OoooOOO;
        this.offset.OoooOOo = offset.OoooOOo;

        View chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // center view
        this.offset.OoooOOO -= width / 2;

        // Keeps the left edge on the chart: posX 10 with width 60 gives an offset of -30, which
        // puts the sum below zero, so OoooOOO becomes -10.
        if (posX + this.offset.OoooOOO < 0) {
            this.offset.OoooOOO = -posX;
        } else if (chart != null && posX + width + this.offset.OoooOOO > chart.getWidth()) {
            this.offset.OoooOOO = chart.getWidth() - posX - width;
        }

        if (posY + this.offset.OoooOOo < 0) {
            this.offset.OoooOOo = -posY;
        } else if (chart != null && posY + height + this.offset.OoooOOo > chart.getHeight()) {
            this.offset.OoooOOo = chart.getHeight() - posY - height;
        }

        // OoooOOo ends as -posY whatever the checks above set, so posY 120 gives -120.
        this.offset.OoooOOo = -posY;

        return this.offset;
    }

    public void setCallBack(MarkerRefresher callBack)
    {
        this.callback = callBack;
    }


}
