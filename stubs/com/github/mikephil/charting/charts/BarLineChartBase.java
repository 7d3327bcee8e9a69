// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left and right y
// axes, grid lines and labels, drawing its data through value-to-pixel mapping, with tap to
// highlight and (when enabled) drag and pinch zoom along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Unlike the library, dragging here moves the view along x only, and without pinch zoom a pinch
 * scales x only. The library also drags along y and can zoom y on its own.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Extra room around the content, in pixels: left, top, right, bottom. */
    private final float[] extraOffsets = new float[4];
    private Transformer leftTransformer;
    private Transformer rightTransformer;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        // There is no double-tap zoom and no fling deceleration here; by default the library zooms
        // in on a double tap and keeps scrolling for a while after a fling.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Each tap replaces the highlight, even a tap on the entry already highlighted;
                // the library clears the highlight when the same entry is tapped again.
                highlightValue(highlightAt(e.getX(), e.getY()), true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragEnabled) {
                    return false;
                }
                Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                m.postTranslate(-dx, 0);
                mViewPortHandler.refresh(m, BarLineChartBase.this, true);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleEnabled) {
                    return false;
                }
                Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                float factor = detector.getScaleFactor();
                m.postScale(factor, pinchZoom ? factor : 1f, detector.getFocusX(), detector.getFocusY());
                mViewPortHandler.refresh(m, BarLineChartBase.this, true);
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private YAxis getAxis(YAxis.AxisDependency side) {
        return side == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** The value-to-pixel transformer of the data plotted against side's axis. */
    public Transformer OooOOOo(YAxis.AxisDependency side) {
        if (side == YAxis.AxisDependency.LEFT) {
            if (leftTransformer == null) {
                leftTransformer = new Transformer(this, side, isHorizontal());
            }
            return leftTransformer;
        }
        if (rightTransformer == null) {
            rightTransformer = new Transformer(this, side, isHorizontal());
        }
        return rightTransformer;
    }

    /** The same as OooOOOo: the transformer of the data plotted against side's axis. */
    public Transformer getTransformer(YAxis.AxisDependency side) {
        return OooOOOo(side);
    }

    /** Called by the bar renderers for each set's axis; they read no result, and no axis is inverted. */
    public void OooOOo0(YAxis.AxisDependency side) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Extra room around the content (labels included), in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        extraOffsets[0] = left * density;
        extraOffsets[1] = top * density;
        extraOffsets[2] = right * density;
        extraOffsets[3] = bottom * density;
        invalidate();
    }

    /** The same as setExtraOffsets. */
    public void OooOo00(float left, float top, float right, float bottom) {
        setExtraOffsets(left, top, right, bottom);
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    /** Shows at most range x units at a time (zooming in so), the rest reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        applyVisibleRange();
    }

    private void applyVisibleRange() {
        float total = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (mData == null || visibleXRangeMaximum == Float.MAX_VALUE || total <= visibleXRangeMaximum) {
            return;
        }
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        float[] v = new float[9];
        m.getValues(v);
        v[Matrix.MSCALE_X] = total / visibleXRangeMaximum;
        m.setValues(v);
        mViewPortHandler.refresh(m, this, false);
    }

    /** Scrolls along x so that xValue stands at the left edge of the content, keeping the zoom. */
    public void moveViewToX(float xValue) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (mData == null || !(range > 0f)) {
            return;
        }
        float fx = (xValue - mXAxis.mAxisMinimum) / range;
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        float[] v = new float[9];
        m.getValues(v);
        v[Matrix.MTRANS_X] = -fx * mViewPortHandler.getContentRect().width() * v[Matrix.MSCALE_X];
        m.setValues(v);
        mViewPortHandler.refresh(m, this, true);
    }

    /** Whether x runs up the side (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Extra room at each end of x (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** The lowest y side's axis takes in: that of the data plotted against it. */
    protected float yAxisMin(YAxis.AxisDependency side) {
        return mData.getYMin(side);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        float xMin = mData.getXMin() - xPadding();
        float xMax = mData.getXMax() + xPadding();
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yAxisMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(yAxisMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        applyVisibleRange();
    }

    /** The pixel (x, y) of a value plotted against side's axis. */
    public float[] valueToPixel(float x, float y, YAxis.AxisDependency side) {
        RectF c = mViewPortHandler.getContentRect();
        YAxis axis = getAxis(side);
        float fx = (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        float fy = (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        // Horizontal bars: x runs down the side, y across.
        float[] pts = isHorizontal()
                ? new float[]{c.left + fy * c.width(), c.top + fx * c.height()}
                : new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
        if (!isHorizontal()) {
            Matrix m = new Matrix();
            m.setScale(mViewPortHandler.getScaleX(), 1f, c.left, 0f);
            m.postTranslate(mViewPortHandler.getTransX(), 0f);
            m.mapPoints(pts);
        }
        return pts;
    }

    /** The highlight of the entry nearest the touch, or null. */
    protected abstract Highlight highlightAt(float px, float py);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if ((dragEnabled || scaleEnabled) && getParent() != null && mViewPortHandler.getScaleX() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        // The room kept for y labels is the width of four zeros plus 6 dp, however long the labels
        // really are, while the library measures the longest label of each axis.
        float labelWidth = mTextPaint.measureText("0000") + 6 * density;
        float labelHeight = mTextPaint.getTextSize() * 1.6f;
        float left = getPaddingLeft() + extraOffsets[0] + (mAxisLeft.isEnabled() ? labelWidth : 5 * density);
        float right = getWidth() - getPaddingRight() - extraOffsets[2] - (mAxisRight.isEnabled() ? labelWidth : 5 * density);
        float top = getPaddingTop() + extraOffsets[1] + labelHeight / 2
                + (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0);
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3]
                - (mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? labelHeight : labelHeight / 2);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF c = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            canvas.drawRect(c, gridBackgroundPaint);
        }
        drawYAxis(canvas, mAxisLeft, c.left - 3 * density, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, c.right + 3 * density, Paint.Align.LEFT);
        drawXAxis(canvas, labelHeight);
        canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        canvas.restore();
        if (drawBorders) {
            canvas.drawRect(c, borderPaint);
        }
    }

    private float[] labelValues(com.github.mikephil.charting.components.AxisBase axis) {
        int count = axis.getLabelCount();
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        double first = min;
        double step = (max - min) / (count - 1.0);
        if (!axis.isForceLabelsEnabled()) {
            // a rounded step (one significant digit, at least the granularity) from its first multiple
            step = (max - min) / (double) count;
            if (step > 0) {
                double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
                step = Math.round(step / magnitude) * magnitude;
            }
            if (axis.OooOOOo && step < axis.OooOOOO) {
                step = axis.OooOOOO;
            }
            if (!(step > 0)) {
                return new float[0];
            }
            first = Math.ceil(min / step) * step;
            count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        }
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + step * i);
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled() || axis != (isHorizontal() ? mAxisLeft : axis)) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setTextAlign(isHorizontal() ? Paint.Align.CENTER : align);
        mGridPaint.setColor(axis.getGridColor());
        for (float value : labelValues(axis)) {
            float[] p = valueToPixel(mXAxis.mAxisMinimum, value, axis.getAxisDependency());
            if (isHorizontal()) {
                canvas.drawText(axis.getFormattedLabel(value), p[0], c.bottom + mTextPaint.getTextSize(), mTextPaint);
                if (axis.OooOOo) {
                    canvas.drawLine(p[0], c.top, p[0], c.bottom, mGridPaint);
                }
            } else {
                canvas.drawText(axis.getFormattedLabel(value), x, p[1] + mTextPaint.getTextSize() / 3, mTextPaint);
                if (axis.OooOOo) {
                    canvas.drawLine(c.left, p[1], c.right, p[1], mGridPaint);
                }
            }
        }
        if (axis.OooOOoo) {
            mGridPaint.setColor(axis.OooO);
            float lineX = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? c.left : c.right;
            canvas.drawLine(lineX, c.top, lineX, c.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelHeight) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(mXAxis.getTextSize());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mTextPaint.setTextAlign(isHorizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
        mGridPaint.setColor(mXAxis.getGridColor());
        for (float value : labelValues(mXAxis)) {
            float[] p = valueToPixel(value, mAxisLeft.mAxisMinimum, YAxis.AxisDependency.LEFT);
            if (isHorizontal()) {
                canvas.drawText(mXAxis.getFormattedLabel(value), c.left - 3, p[1] + mTextPaint.getTextSize() / 3, mTextPaint);
                continue;
            }
            if (p[0] < c.left - 1 || p[0] > c.right + 1) {
                continue;
            }
            float y = top ? c.top - labelHeight / 3 : c.bottom + labelHeight * 0.75f;
            canvas.drawText(mXAxis.getFormattedLabel(value), p[0], y, mTextPaint);
            if (mXAxis.OooOOo) {
                canvas.drawLine(p[0], c.top, p[0], c.bottom, mGridPaint);
            }
        }
        if (mXAxis.OooOOoo && !isHorizontal()) {
            mGridPaint.setColor(mXAxis.OooO);
            float y = top ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, mGridPaint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);
}
