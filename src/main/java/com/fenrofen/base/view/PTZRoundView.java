/*
 * Draws a round control split into equal pie or ring slices, one per added segment, with an
 * optional center button, and maps touches to a slice or to the center. onDraw computes the
 * center, inner radius and angleOffset, which onTouchEvent later reads, so hit tests rely on at
 * least one draw having happened. selectedIndex holds the pressed target: -2 for none, -1 for the
 * center, otherwise a slice index; it changes the colors and icons drawn. A press on a visible
 * slice calls its callback at once, or posts longPressRunnable after 300 ms when pressDelayed is
 * set. On release it calls the slice's dismissListener and fires a click if the press lasted under
 * 300 ms.
 */
package com.fenrofen.base.view;

import app.gesture.ViewGestureListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;

import app.adddevice.TaskDispatcher;

import app.core.DensityUtil;

import app.guide.GuidePage;

public class PTZRoundView extends View {

    /**
     * Segments in the order they were added; the list index is the slice index used by drawing and
     * by hit testing.
     */
    public ArrayList segments;

    public boolean hasCenter = false;
    /**
     * -2 means nothing is pressed and -1 means the center disc is pressed; each touch sequence
     * ends by resetting it to -2.
     */
    public int selectedIndex = -2;// 0 -- segments.size()-1 segments中的index

    /**
     * Recomputed on every draw and read by onTouchEvent for hit testing.
     */
    public int centerX, centerY, innerRadius;
    public double innerRadiusRatio;
    public int normalColor;
    public int selectedColor;
    public int borderColor;
    public int borderWidth;
    public Bitmap centerBitmap;
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;
    /**
     * Zero draws filled pie wedges; any other value draws stroked ring arcs of this width.
     */
    public int ringWidth;
    public boolean pressDelayed = false;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared on release against the 300 ms click
     * threshold.
     */
    public long pressTime;
    /**
     * Half of one slice's sweep, set in onDraw so that slice i is centered at canvas angle
     * sweep*(i+1) and subtracted back out in the touch hit test.
     */
    public float angleOffset;
    public final Handler handler = new Handler();
    public TaskDispatcher longPressRunnable;
    public final GestureDetector gestureDetector;

    public PTZRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new ViewGestureListener((Object) this, 11));
    }

    /**
     * Creates the list on first use, so slices appear only after at least one call, and redraws
     * with the new even split.
     */
    public final void addSegment(GuidePage segment) {
        if (segments == null)
            segments = new ArrayList();
        segments.add(segment);
        this.invalidate();
    }

    /**
     * Fixes the center disc at 0.4 of the half-width and the border at 1 px; without this call
     * hasCenter stays false and innerRadiusRatio stays 0.
     */
    public final void setCenterButton(int normalColor, int pressedColor, int borderColor, Bitmap icon, OnClickListener clickListener, OnLongClickListener longClickListener) {
        hasCenter = true;
        this.normalColor = normalColor;
        this.innerRadiusRatio = 0.4;
        this.selectedColor = pressedColor;
        this.borderColor = borderColor;
        this.borderWidth = 1;
        this.centerBitmap = icon;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;

        // With no center button the ratio is still 0 here, so innerRadius is 0 until the else
        // branch below resets it.
        innerRadius = (int) (this.getWidth() / 2 * innerRadiusRatio);
        if (hasCenter) {
            canvas.save();
            Path path = new Path();
            path.addCircle(centerX, centerY, this.getWidth() / 2, Path.Direction.CW);
            Path path2 = new Path();
            path2.addCircle(centerX, centerY, innerRadius, Path.Direction.CW);
            path.op(path2, Path.Op.DIFFERENCE);
            // Clips to the ring between the outer circle and the center disc so slices and icons
            // are not painted under the center button; restored before the center is drawn.
            canvas.clipPath(path);

        }
        RectF rectf = new RectF(0, 0, this.getWidth(), this.getHeight());
        if (segments != null && segments.size() > 0) {
            float startAngle, sweepAngle;
            // Float division, so 360 is split evenly for any count and the arcs cover the whole
            // circle.
            sweepAngle = 360f / segments.size();
            // Example with 4 slices: sweep 90 and offset 45, so slice 0 spans 45 to 135 degrees,
            // centered at the bottom in canvas angles.
            angleOffset = sweepAngle / 2;

            for (int i = 0; i < segments.size(); i++) {

                GuidePage current = (GuidePage) segments.get(i);

                Paint paintpie = new Paint();
                paintpie.setAntiAlias(true);
                // The pressed color applies only while the slice is visible; otherwise the
                // segment's offsetX value is used as the fill color.
                if (selectedIndex == i && current.visible)
                    paintpie.setColor(current.offsetY);
                else
                    paintpie.setColor(current.offsetX);
                startAngle = sweepAngle * i + angleOffset;

                if (ringWidth != 0) {
                    paintpie.setStyle(Paint.Style.STROKE);
                    paintpie.setStrokeWidth(ringWidth);
                    // Insets the arc by half the stroke so the full stroke width stays inside the
                    // view bounds.
                    float padding = ringWidth / 2;
                    RectF ringRectf = new RectF(padding, padding, this.getWidth() - ringWidth / 2, this.getHeight() - ringWidth / 2);
                    canvas.drawArc(ringRectf, startAngle, sweepAngle, false, paintpie);
                } else {
                    canvas.drawArc(rectf, startAngle, sweepAngle, true, paintpie);
                }


                Paint paintBorder = new Paint();
                paintBorder.setAntiAlias(true);
                paintBorder.setStrokeWidth(1);
                paintBorder.setStyle(Paint.Style.STROKE);
                paintBorder.setColor(current.padding);
                if (current.bitmapNormal != null && current.visible) {
                    if (selectedIndex == i && null != current.bitmapHighlight) {

                        Matrix matrix = new Matrix();
                        // Places the icon 63% of the way out along the 3 o'clock axis, then
                        // rotates it about the center by sweep*(i+1), which is the middle of slice
                        // i because angleOffset is half a sweep.
                        matrix.postTranslate((float) (centerX + this.getWidth() / 2 * 0.63 - current.bitmapHighlight.getWidth() / 2), centerY - current.bitmapHighlight.getHeight() / 2);
                        matrix.postRotate(sweepAngle * (i + 1), centerX, centerY);
                        canvas.drawBitmap(current.bitmapHighlight, matrix, null);

                    } else {

                        Matrix matrix = new Matrix();
                        matrix.postTranslate((float) (centerX + this.getWidth() / 2 * 0.63 - current.bitmapNormal.getWidth() / 2), centerY - current.bitmapNormal.getHeight() / 2);
                        matrix.postRotate(sweepAngle * (i + 1), centerX, centerY);
                        canvas.drawBitmap(current.bitmapNormal, matrix, null);

                    }
                }
                // A hidden segment without a normal bitmap shows its overlay bitmap or, failing
                // that, a 30 dp square filled with #4d4d4d, at the same slice-center position.
                if (current.bitmapNormal == null && !current.visible) {
                    if (current.bitmapOverlay != null) {
                        Matrix matrix = new Matrix();
                        matrix.postTranslate((float) (centerX + this.getWidth() / 2 * 0.63 - current.bitmapOverlay.getWidth() / 2), centerY - current.bitmapOverlay.getHeight() / 2);
                        matrix.postRotate(sweepAngle * (i + 1), centerX, centerY);
                        canvas.drawBitmap(current.bitmapOverlay, matrix, null);
                    } else {
                        int viewWidth = DensityUtil.dp2px(30,getContext());
                        int viewHeight = DensityUtil.dp2px(30,getContext());
                        Matrix matrix = new Matrix();
                        matrix.postTranslate((float) (centerX + this.getWidth() / 2 * 0.63 - viewWidth / 2), centerY - viewHeight / 2);
                        matrix.postRotate(sweepAngle * (i + 1), centerX, centerY);

                        // A new bitmap is allocated on every draw of this slice.
                        Bitmap bitmapOverlay = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                        bitmapOverlay.eraseColor(Color.parseColor("#4d4d4d"));
                        canvas.drawBitmap(bitmapOverlay, matrix, null);
                    }
                }
            }
        }
        if (hasCenter) {
            // Undoes the ring clip so the center disc can be painted inside the inner radius.
            canvas.restore();

            RectF oval = new RectF((centerX - innerRadius), (centerY - innerRadius), centerX + innerRadius, centerY + innerRadius);

            Paint paint_pie1 = new Paint();
            paint_pie1.setAntiAlias(true);
            paint_pie1.setStrokeWidth(borderWidth);
            // The center disc takes the pressed color only while a touch started inside it.
            if (selectedIndex == -1)
                paint_pie1.setColor(selectedColor);
            else
                paint_pie1.setColor(normalColor);
            canvas.drawArc(oval, 0, 360, true, paint_pie1);

            Paint paintBorder1 = new Paint();
            paintBorder1.setAntiAlias(true);
            paintBorder1.setStrokeWidth(borderWidth);
            paintBorder1.setStyle(Paint.Style.STROKE);
            paintBorder1.setColor(borderColor);

            if (centerBitmap == null) {
                // With no icon and a color set, the border becomes a thin stroke with a black
                // shadow offset by 10 px.
                if (normalColor != 0 || borderColor != 0) {
                    paintBorder1.setStrokeWidth(0.5f);
                    paintBorder1.setShadowLayer(15.0f, 10.0f, 10.0f, Color.BLACK);
                }
            }
            canvas.drawArc(oval, 0, 360, true, paintBorder1);
            if (centerBitmap != null)
                canvas.drawBitmap(centerBitmap, centerX - centerBitmap.getWidth() / 2, centerY - centerBitmap.getHeight() / 2, null);
        } else {
            // Without a center button a fixed #4d4d4d disc at 0.4 of the half-width is drawn, and
            // innerRadius is overwritten so touches inside it select the center.
            innerRadius = (int) (this.getWidth() / 2 * 0.4);
            RectF oval = new RectF((centerX - innerRadius), (centerY - innerRadius), centerX + innerRadius, centerY + innerRadius);

            Paint paint_pie = new Paint();
            paint_pie.setAntiAlias(true);
            paint_pie.setColor(Color.parseColor("#4d4d4d"));
            canvas.drawArc(oval, 0, 360, true, paint_pie);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first, whatever the hit test below decides.
        gestureDetector.onTouchEvent(event);
        // Before any segment is added touches are consumed but select nothing.
        if (segments == null) return true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressTime = new Date().getTime();
                float position_x = event.getX();
                float position_y = event.getY();
                // Absolute offsets from the center give the touch distance for choosing between
                // center disc, slices and outside.
                float pointer_x = position_x > centerX ? position_x - centerX : centerX - position_x;
                float pointer_y = position_y > centerY ? position_y - centerY : (position_y == centerY ? 0 : centerY - position_y);
                //determine the selected piece of the pie
                int pointer = (int) Math.sqrt(pointer_x * pointer_x + pointer_y * pointer_y);
                // Distances up to innerRadius hit the center; up to the half-width hit a slice;
                // anything farther clears the selection.
                if (pointer <= innerRadius) {
                    selectedIndex = -1;
                } else if (pointer <= this.getWidth() / 2) {
                    double tanAngle;
                    double mingjiao;
                    double orientation;
                    float sweepAngle = 360f / segments.size();
                    tanAngle = ((double) (position_y - centerY)) / (position_x - centerX);
                    // slope of the horizontal reference line through the center (always 0)
                    double baseTan = (double) (centerY - centerY) / (2 * centerX - centerX);
                    // Because baseTan is 0, this reduces to atan(|dy/dx|) in degrees, the touch's
                    // angle from the horizontal axis in the range 0 to 90.
                    mingjiao = Math.atan(Math.abs(baseTan - tanAngle) / (baseTan * tanAngle + 1)) / Math.PI * 180;
                    // Turns that angle into a compass bearing: 0 straight up, increasing
                    // clockwise, so straight right is 90 and straight down is 180.
                    if (position_x > centerX && position_y <= centerY) {
                        orientation = 90 - mingjiao;
                    } else if (position_x > centerX && position_y > centerY) {
                        orientation = 90 + mingjiao;
                    } else if (position_x < centerX && position_y > centerY) {
                        orientation = 270 - mingjiao;
                    } else if (position_x < centerX && position_y <= centerY) {
                        orientation = 270 + mingjiao;
                    } else if (position_x == centerX && position_y < centerY) {
                        orientation = 0;
                    } else if (position_x == centerX && position_y > centerY) {
                        orientation = 180;
                    } else
                        orientation = 0;
                    // Adding 270 converts the bearing to a canvas angle. Example with 4 slices,
                    // touching straight right: (90 + 270 - 45) % 360 = 315, and 315 / 90 truncates
                    // to slice 3, drawn from 315 to 45 degrees.
                    selectedIndex = (int) ((((int) orientation + 90 * 3) - (int) angleOffset) % 360 / sweepAngle);
                } else {
                    selectedIndex = -2;
                }
                invalidate();
                // Only visible slices start an action on press; the center disc and taps outside
                // never reach these callbacks.
                if (selectedIndex != -2 && selectedIndex != -1 && ((GuidePage) segments.get(selectedIndex)).visible) {
                    // With pressDelayed the action waits 300 ms and is cancelled on release, so it
                    // runs only for a hold of at least that long.
                    if (pressDelayed) {
                        // 长按
                        handler.postDelayed(longPressRunnable, 300);
                    } else {
                        ((GuidePage) segments.get(selectedIndex)).callback.onFinish();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On ACTION_UP for a visible slice, onRelease runs here. ACTION_CANCEL reaches it
                // only in the check below.
                if (action == MotionEvent.ACTION_UP && selectedIndex != -2 && selectedIndex != -1 && ((GuidePage) segments.get(selectedIndex)).visible) {
                    ((GuidePage) segments.get(selectedIndex)).dismissListener.onDismiss();
                }
                // Drops a pending long-press runnable if the finger lifts before 300 ms.
                if (pressDelayed) {
                    handler.removeCallbacks(longPressRunnable);
                }
                // Press under 300 ms counts as a click, on cancel as well as on up; it uses the
                // center's listener or the slice's own listener, which may be null, and does not
                // check visibility.
                if (new Date().getTime() - pressTime < 300) {
                    OnClickListener tmpClickListener = null;
                    if (selectedIndex == -1)
                        tmpClickListener = clickListener;
                    else if (selectedIndex >= 0 && selectedIndex < segments.size())
                        tmpClickListener = ((GuidePage) segments.get(selectedIndex)).clickListener;
                    if (tmpClickListener != null) {
                        tmpClickListener.onClick(this);
                    }
                }
                if (action == MotionEvent.ACTION_CANCEL && selectedIndex != -2 && selectedIndex != -1 && ((GuidePage) segments.get(selectedIndex)).visible) {
                    ((GuidePage) segments.get(selectedIndex)).dismissListener.onDismiss();
                }
                // Clears the pressed state and redraws so highlight colors and icons revert.
                selectedIndex = -2;
                this.invalidate();
                break;
        }
        return true;
    }

    /**
     * Only a true value builds the long-press runnable; onTouchEvent posts that runnable only
     * while the flag is true.
     */
    public void setAngle(boolean pressDelayed) {
        this.pressDelayed = pressDelayed;
        if (pressDelayed) {
            longPressRunnable = new TaskDispatcher(this, 15);
        }
    }

    /**
     * Sets ring mode without invalidating, so it shows on the next draw.
     */
    public void setStrokeWidth(int width) {
        ringWidth = width;
    }

    /**
     * Builds the same gesture detector as the two-argument constructor.
     */
    public PTZRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(getContext(), new ViewGestureListener((Object) this, 11));
    }

}
