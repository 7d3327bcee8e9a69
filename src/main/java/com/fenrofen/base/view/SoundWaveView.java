/*
 * Draws a row of equal-width vertical bars across the view, rebuilt as rectangles whenever the
 * view changes size. The constructor reads the bar colour, width and gap from styled attributes.
 * onSizeChanged turns the width into a bar count, and getWave lays out one rectangle and one zero
 * value per bar. onDraw only paints the stored rectangles. Incoming values are queued in
 * pendingValues, and the timer is cancelled when the view leaves its window.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elvifen.module_add_device.view.DeferredActionTask;

import java.util.ArrayList;
import java.util.Timer;

import app.core.DensityUtil;

import app.attr.AttrIds;

public class SoundWaveView extends View {
    public final int barWidth;
    public final int barGap;
    public final Paint barPaint;
    public int viewHeight;
    public int barCount;
    public final ArrayList barRects = new ArrayList<>();
    public final ArrayList barValues = new ArrayList<>();
    public final ArrayList pendingValues = new ArrayList<>();
    public Timer timer =  new Timer();
    public final DeferredActionTask refreshTask = new DeferredActionTask(this, 21);

    public SoundWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void getWave() {
        this.barRects.clear();
        this.barValues.clear();
        for (int i = 0; i < this.barCount; i++) {
            // Each bar starts at (barWidth + barGap) * i and is 20 px tall, centred on the middle;
            // e.g. with a height of 100 a bar spans y 40 to 60.
            this.barRects.add(new Rect((this.barWidth + this.barGap) * i, (this.viewHeight / 2) - 10, (this.barWidth + this.barGap) * i + this.barWidth, (this.viewHeight / 2) + 10));
            this.barValues.add(Integer.valueOf(0));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : (ArrayList<Rect>) this.barRects) {
            canvas.drawRect(rect, this.barPaint);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.viewHeight = i2;
        // Counts whole slots only; e.g. 300 px wide with 9 px bars and 18 px gaps gives 300 / 27 =
        // 11 bars, and the leftover 3 px stay empty.
        this.barCount = i / (this.barWidth + this.barGap);
        // getWave clears the lists first, so each size change rebuilds the bars from scratch.
        getWave();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen may already have cancelled and cleared the timer; a null timer is made anew
        // by the next start, as a cancelled Timer cannot be scheduled again.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only appends to the pending queue; adding neither changes barRects nor invalidates the view.
     */
    public void setNewValue(int i) {
        this.pendingValues.add(i);
    }

    public void setNewValueList(ArrayList<Integer> arrayList) {
        this.pendingValues.addAll(arrayList);
    }

    public SoundWaveView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.styleableSet18, i, 0);
        int color = obtainStyledAttributes.getColor(0, 16728193);
        // Attribute 3 gives the bar width (3 dp default), attribute 2 the gap (6 dp default) and
        // attribute 0 the colour.
        this.barWidth = obtainStyledAttributes.getDimensionPixelSize(3, DensityUtil.dp2px(3, context));
        obtainStyledAttributes.getDimensionPixelSize(1, DensityUtil.dp2px(50, context));
        this.barGap = obtainStyledAttributes.getDimensionPixelSize(2, DensityUtil.dp2px(6, context));
        obtainStyledAttributes.recycle();
        // Paint(1) turns on anti-aliasing.
        this.barPaint = new Paint(1);
        this.barPaint.setStyle(Paint.Style.FILL);
        this.barPaint.setColor(color);
    }
}
