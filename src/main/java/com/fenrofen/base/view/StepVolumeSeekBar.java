/*
 * Draws a horizontal slider with a fixed number of stops, each labelled with an integer value
 * spread between minValue and maxValue, and lets the user drag a round thumb from stop to stop.
 * currentStep is the only mutable position. onTouchEvent sets it from the touch x, setProgress
 * sets it from a value, and getProgressValue maps it back to a value. onDraw and onTouchEvent
 * compute the same end inset and stop spacing, so they must be changed together or touches land on
 * the wrong stop. The listener hears only the value at finger-up, not each drag step.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.attr.AttrIds;

import app.guide.OnPageSelectedListener;

public class StepVolumeSeekBar extends View {
    public final int activeColor;
    public final int trackColor;
    public final int selectedDotColor;
    public final int unselectedDotColor;
    public final int thumbColor;
    public final int selectedLabelColor;
    public final int labelColor;
    public final float labelTextSize;
    public final float dotSize;
    public final float thumbSize;
    public final float trackStrokeWidth;
    public final float thumbStrokeWidth;
    public final float dotStrokeWidth;
    public OnPageSelectedListener valueChangeListener;
    public final Paint trackPaint;
    public final Paint dotFillPaint;
    public final Paint dotStrokePaint;
    public final Paint labelPaint;
    public final Paint thumbFillPaint;
    public final Paint thumbStrokePaint;
    public int stepCount = 8;
    public int minValue = 1;
    public int maxValue = 8;
    /**
     * Index of the selected stop, from 0 to stepCount - 1; the displayed value is derived from it,
     * not stored.
     */
    public int currentStep = 0;

    public StepVolumeSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StepVolumeSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // density converts the dp defaults below to pixels; e.g. at density 2 the thumb defaults
        // to 30 px.
        float f = context.getResources().getDisplayMetrics().density;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.styleableSet20);
        int color = context.getColor(R.color.color_main);
        this.activeColor = obtainStyledAttributes.getColor(1, color);
        this.trackColor = obtainStyledAttributes.getColor(6, -1315861);
        this.selectedDotColor = obtainStyledAttributes.getColor(0, color);
        this.unselectedDotColor = obtainStyledAttributes.getColor(5, -1315861);
        this.thumbColor = obtainStyledAttributes.getColor(12, context.getColor(R.color.white));
        this.selectedLabelColor = obtainStyledAttributes.getColor(2, color);
        this.labelColor = obtainStyledAttributes.getColor(7, -6710887);
        // Defaults of 8 stops, min 1 and max 8 give one stop per integer from 1 to 8.
        this.stepCount = obtainStyledAttributes.getInt(3, 8);
        this.minValue = obtainStyledAttributes.getInt(10, 1);
        this.maxValue = obtainStyledAttributes.getInt(9, 8);
        this.labelTextSize = obtainStyledAttributes.getDimension(11, f * 14.0f);
        this.dotSize = obtainStyledAttributes.getDimension(4, f * 7.0f);
        this.thumbSize = obtainStyledAttributes.getDimension(13, f * 15.0f);
        this.trackStrokeWidth = obtainStyledAttributes.getDimension(8, 6.0f * f);
        this.thumbStrokeWidth = f * 2.5f;
        this.dotStrokeWidth = f * 1.5f;
        obtainStyledAttributes.recycle();
        this.trackPaint = new Paint(1);
        this.trackPaint.setStrokeWidth(this.trackStrokeWidth);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.dotFillPaint = new Paint(1);
        this.dotFillPaint.setStyle(Paint.Style.FILL);
        this.dotStrokePaint = new Paint(1);
        this.dotStrokePaint.setStyle(Paint.Style.STROKE);
        this.dotStrokePaint.setStrokeWidth(this.dotStrokeWidth);
        this.labelPaint = new Paint(1);
        this.labelPaint.setTextSize(this.labelTextSize);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.thumbFillPaint = new Paint(1);
        this.thumbFillPaint.setColor(this.thumbColor);
        this.thumbFillPaint.setStyle(Paint.Style.FILL);
        this.thumbStrokePaint = new Paint(1);
        this.thumbStrokePaint.setStyle(Paint.Style.STROKE);
        this.thumbStrokePaint.setStrokeWidth(this.thumbStrokeWidth);
    }

    public int getProgressValue() {
        // Maps the stop linearly back to a value with integer division; e.g. min 0, max 100, 5
        // stops and step 3 give 100 * 3 / 4 = 75.
        return ((this.maxValue - this.minValue) * this.currentStep) / (this.stepCount - 1) + this.minValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float f = getContext().getResources().getDisplayMetrics().density;
        // Insets both ends by half the thumb, plus half its stroke, plus 2 dp, so the thumb at the
        // first or last stop is not clipped.
        f = (((this.thumbSize / 2.0f) + (this.thumbStrokeWidth / 2.0f)) + (f * 2.0f));
        float paddingLeft = ((float) getPaddingLeft()) + f;
        float trackLength = (((float) width) - paddingLeft) - (((float) getPaddingRight()) + f);
        // The track sits half a label height above the vertical centre, leaving room for the
        // labels drawn below it.
        height = (height / 2) - ((int) (this.labelTextSize / 2.0f));
        f = trackLength / (float) (this.stepCount - 1);
        this.trackPaint.setColor(this.trackColor);
        float f2 = (float) height;
        canvas.drawLine(paddingLeft, f2, paddingLeft + trackLength, f2, this.trackPaint);
        if (this.currentStep > 0) {
            this.trackPaint.setColor(this.activeColor);
            // The active colour covers the track from the left end up to the thumb; at step 0 only
            // the plain track is drawn.
            canvas.drawLine(paddingLeft, f2, (f * ((float) this.currentStep)) + paddingLeft, f2, this.trackPaint);
        }
        for (int i = 0; i < this.stepCount; i++) {
            float f3 = (((float) i) * f) + paddingLeft;
            // Labels use the same integer formula as getProgressValue, so each label matches the
            // value that its stop reports.
            String valueOf = String.valueOf(this.minValue + (((this.maxValue - this.minValue) * i) / (this.stepCount - 1)));
            if (i <= this.currentStep) {
                this.labelPaint.setColor(this.selectedLabelColor);
            } else {
                this.labelPaint.setColor(this.labelColor);
            }
            // Labels sit below the track by half the thumb, one text size and 15 px; labels up to
            // and including the current stop take the selected colour.
            canvas.drawText(valueOf, f3, (((this.thumbSize / 2.0f) + f2) + this.labelTextSize) + 15.0f, this.labelPaint);
            // Only inner stops get dots; the two ends are left to the rounded track caps and the
            // thumb.
            if (i > 0 && i < this.stepCount - 1) {
                if (i <= this.currentStep) {
                    this.dotFillPaint.setColor(this.selectedDotColor);
                    this.dotStrokePaint.setColor(getContext().getColor(R.color.white));
                } else {
                    this.dotFillPaint.setColor(this.unselectedDotColor);
                    this.dotStrokePaint.setColor(getContext().getColor(R.color.white));
                }
                canvas.drawCircle(f3, f2, this.dotSize / 2.0f, this.dotFillPaint);
                canvas.drawCircle(f3, f2, this.dotSize / 2.0f, this.dotStrokePaint);
            }
        }
        // The thumb is drawn last so it covers the track and the dot at its stop.
        f2 = ((float) this.currentStep) * f + paddingLeft;
        float f4 = (float) height;
        float f5 = this.thumbSize;
        this.thumbStrokePaint.setColor(this.activeColor);
        canvas.drawCircle(f2, f4, f5 / 2.0f, this.thumbFillPaint);
        canvas.drawCircle(f2, f4, f5 / 2.0f, this.thumbStrokePaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int mode = MeasureSpec.getMode(i2);
        int size = MeasureSpec.getSize(i2);
        // Width always comes from the spec size; height uses the spec only when the mode is
        // EXACTLY, and otherwise is two label heights plus the thumb plus 40 px.
        setMeasuredDimension(MeasureSpec.getSize(i), mode == 1073741824 ? size : (int) (((this.labelTextSize * 2.0f) + this.thumbSize) + 40.0f));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down, up and move all reposition the thumb; other actions fall through to the default
        // handling.
        if (action == 0 || action == 1 || action == 2) {
            float x = motionEvent.getX();
            int width = getWidth();
            float f = getContext().getResources().getDisplayMetrics().density;
            f = (((this.thumbSize / 2.0f) + (this.thumbStrokeWidth / 2.0f)) + (f * 2.0f));
            float paddingLeft = ((float) getPaddingLeft()) + f;
            // Rounds to the nearest stop; e.g. 700 px wide, no padding, density 2 and default
            // sizes give an inset of 21.5 px and a spacing of 657 / 7 ≈ 93.9 px, so x = 300 gives
            // round(278.5 / 93.9) = 3.
            int round = Math.round((x - paddingLeft) / (((((float) width) - paddingLeft) - (((float) getPaddingRight()) + f)) / ((float) (this.stepCount - 1))));
            // Touches past either end are clamped to the first or last stop.
            if (round < 0) {
                round = 0;
            }
            if (round >= this.stepCount) {
                round = this.stepCount - 1;
            }
            // Redraws only when the stop actually changes.
            if (round != this.currentStep) {
                this.currentStep = round;
                invalidate();
            }
            // The listener is called on every ACTION_UP, even if the stop did not change, with the
            // value from getProgressValue.
            if (motionEvent.getAction() == 1 && this.valueChangeListener != null) {
                this.valueChangeListener.onPageSelected(getProgressValue());
            }
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setOnValueChangeListener(OnPageSelectedListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Clamps to min..max and turns the value into a stop index, rounding up; e.g. min 1, max 8,
     * 8 stops, value 5 gives step 4.
     */
    public void setProgress(int i) {
        if (i < this.minValue) {
            i = this.minValue;
        }
        if (i > this.maxValue) {
            i = this.maxValue;
        }
        // Equal bounds would divide by zero in the formula below, so every value maps to the first
        // stop.
        if (this.maxValue == this.minValue) {
            this.currentStep = 0;
        } else {
            // e.g. min 0, max 100, 5 stops and value 30 give (4 * 30 + 99) / 100 = 2, so
            // getProgressValue then returns 50, not 30.
            this.currentStep = ((this.stepCount - 1) * (i - this.minValue) + (this.maxValue - this.minValue) - 1) / (this.maxValue - this.minValue);
        }
        // Setting the progress here does not call the listener; only a finger-up does.
        invalidate();
    }
}
