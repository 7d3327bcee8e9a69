/*
 * Keeps the picked colour as one HSV triple with value fixed at 1. Touches write hue and
 * saturation into it, onDraw places the marker from it, and getColorRGB turns it into text.
 * onSizeChanged rebuilds the wheel shader for each new size.
 */
package com.fenrofen.base.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * The colour wheel of a night light: hue around the circle, saturation from the centre out. A
 * touch picks the colour under the finger; when the finger lifts the listener gets it as six
 * hex digits (RRGGBB), the form getColorRGB and setColorRGB use too.
 */
public class LightHsvView extends View {
    /** Told the colour the user picked. */
    public interface ColorListener {
        void onColorChanged(String colorRGB);
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private ColorListener colorListener;

    public LightHsvView(Context context) {
        this(context, null);
    }

    public LightHsvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
        markerPaint.setColor(Color.WHITE);
    }

    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    /** The picked colour as RRGGBB. */
    public String getColorRGB() {
        // HSVToColor gives an opaque ARGB int; the mask drops the alpha and %06X pads to six
        // upper-case digits, so hue 0 with saturation 1 gives FF0000.
        return String.format(Locale.US, "%06X", Color.HSVToColor(hsv) & 0xFFFFFF);
    }

    /** Shows colour (RRGGBB, with or without '#') as the picked one. */
    public void setColorRGB(String color) {
        if (color == null || color.isEmpty()) {
            return;
        }
        try {
            Color.colorToHSV(Color.parseColor(color.startsWith("#") ? color : "#" + color), hsv);
            // Value is forced back to 1, so a dark colour maps to its brightest form: 800000 reads
            // back as FF0000. The listener is not called here.
            hsv[2] = 1f;
            invalidate();
        } catch (IllegalArgumentException e) {
            // not a colour: the shown colour stays
        }
    }

    private float radius() {
        // Four stroke widths (16 px) stay free so the marker ring fits inside the view at the rim;
        // a 300 x 200 view gives 100 - 16 = 84.
        return Math.min(getWidth(), getHeight()) / 2f - markerPaint.getStrokeWidth() * 4;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // At least 1 because RadialGradient rejects a radius of zero or less, which a very small
        // view would produce.
        float r = Math.max(1f, radius());
        int[] hues = new int[7];
        // Hues run from 360 down to 0 so that the clockwise sweep matches the counter-clockwise,
        // y-flipped angle that onTouchEvent measures.
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader radial = new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        // The white-to-transparent radial layer is drawn over the sweep, so the centre is white
        // (saturation 0) and the rim shows pure hues.
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float r = radius();
        // dy is negated because screen y grows downward, so a touch straight above the centre
        // gives 90 degrees, which is hue 90.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        hsv[0] = (float) ((angle + 360) % 360);
        // Distance over radius, capped at 1, so a touch outside the wheel picks the rim colour.
        hsv[1] = (float) Math.min(1.0, Math.hypot(dx, dy) / r);
        hsv[2] = 1f;
        invalidate();
        // Down and move events only move the marker; the listener hears the colour once on lift,
        // and not on cancel.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && colorListener != null) {
            colorListener.onColorChanged(getColorRGB());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, wheelPaint);
        double angle = Math.toRadians(hsv[0]);
        float mx = (float) (cx + Math.cos(angle) * hsv[1] * r);
        // The inverse of the touch mapping, with the sine subtracted for the downward y axis.
        float my = (float) (cy - Math.sin(angle) * hsv[1] * r);
        canvas.drawCircle(mx, my, markerPaint.getStrokeWidth() * 3, markerPaint);
    }
}
