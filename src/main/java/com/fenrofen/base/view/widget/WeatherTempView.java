/*
 * Draws a temperature range as a rounded bar with a cyan-to-orange gradient. The bar is placed
 * across the view's width in proportion to startValue and endValue out of totalValue, and those
 * three values are assigned from outside.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayUtils;

public class WeatherTempView extends View {

    public Paint gradientPaint;
    public int endValue;
    public int startValue;
    public int totalValue;

    public WeatherTempView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float b = getHeight();
        float c = getWidth();
        // For example, width 300, totalValue 40, startValue 10 and endValue 30 put the bar from x
        // = 75 to x = 225 at full view height.
        float a= startValue * c/totalValue;
        float d = endValue*c/totalValue;
        // Corners use a 2dp radius, and the paint and gradient are rebuilt on every draw from the
        // current values.
        int cRadius = DisplayUtils.dpToPx(getContext(), 2.0f);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient spans the bar length from the bar's left edge to its right edge.
        LinearGradient linearGradient =new LinearGradient(a, 0,d,0, Color.parseColor("#FF51D5DB"), Color.parseColor("#FFE29B5E"), Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);
        RectF rectF = new RectF(a, 0, d, b);
        canvas.drawRoundRect(rectF, cRadius, cRadius, gradientPaint);
    }
}
