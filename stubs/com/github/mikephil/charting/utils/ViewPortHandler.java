// Stand-in for MPAndroidChart's ViewPortHandler: the chart's content area and the zoom/pan matrix
// applied to the data drawn in it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    /** The content area, in pixels. */
    public final RectF OooO0O0 = new RectF();
    private final Matrix matrixTouch = new Matrix();

    public void restrainViewPort(float left, float top, float right, float bottom) {
        OooO0O0.set(left, top, right, bottom);
        limit(matrixTouch);
    }

    public RectF getContentRect() {
        return OooO0O0;
    }

    /** Whether the pixel y is not above the content area. */
    public boolean OooO0oO(float y) {
        return OooO0O0.top <= y;
    }

    /** Whether the pixel y is not below the content area. */
    public boolean OooO0Oo(float y) {
        return y <= OooO0O0.bottom;
    }

    /** Whether the pixel x is not left of the content area. */
    public boolean OooO0o0(float x) {
        return OooO0O0.left <= x;
    }

    /** Whether the pixel x is not right of the content area. */
    public boolean OooO0o(float x) {
        return x <= OooO0O0.right;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /** Takes newMatrix as the zoom/pan (kept from zooming out past 1 or panning off the data). */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limit(matrixTouch);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(matrixTouch);
        return newMatrix;
    }

    private void limit(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        float scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        float scaleY = Math.max(1f, v[Matrix.MSCALE_Y]);
        float width = OooO0O0.width();
        float height = OooO0O0.height();
        float maxTransX = -width * (scaleX - 1f);
        float maxTransY = height * (scaleY - 1f);
        v[Matrix.MSCALE_X] = scaleX;
        v[Matrix.MSCALE_Y] = scaleY;
        v[Matrix.MTRANS_X] = Math.min(Math.max(v[Matrix.MTRANS_X], maxTransX), 0f);
        v[Matrix.MTRANS_Y] = Math.max(Math.min(v[Matrix.MTRANS_Y], maxTransY), 0f);
        matrix.setValues(v);
    }

    public float getScaleX() {
        float[] v = new float[9];
        matrixTouch.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public float getTransX() {
        float[] v = new float[9];
        matrixTouch.getValues(v);
        return v[Matrix.MTRANS_X];
    }
}
