/*
 * Draws a rounded rectangle whose inside is cleared to transparent and whose edge is stroked
 * white, inside a frame inset from the view bounds. onSizeChanged sizes the frame and records the
 * unscaled size. setScale then resizes the frame and corner radius from that size around the
 * frame's top-left corner. onDraw retraces the outline from the frame and radius on each draw.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class PorterDuffXFerModeView extends View{

    /**
     * The outline's frame, written by onSizeChanged and setScale and read by onDraw.
     */
    public final Rect frame;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path path;
    public int cornerRadius;
    /**
     * Inner size from the last size change; setScale scales from it, so repeated calls do not
     * compound.
     */
    public int mWidth;
    public int mHeight;

    public PorterDuffXFerModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PorterDuffXFerModeView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        frame = new Rect();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerRadius = 15;

        // 开启硬件加速后PorterDuffXFerMode会失效
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // CLEAR zeroes the destination pixels wherever the fill paint draws, so its blue colour
        // never shows.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke straddles the path and reaches 2 px outward, matching the 2 px inset set
        // in onSizeChanged.
        strokePaint.setStrokeWidth(4);

        fillPaint.setColor(Color.BLUE);
        // 重点在这里，这里在源文件（即src）的基础上设置T者相交的模式
        fillPaint.setXfermode(mode);

    }

    /**
     * Returns a copy, so callers cannot change the frame used for drawing.
     */
    public Rect getFrameRect() {
        return new Rect(frame);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int left = frame.left;
        final int top = frame.top;
        final int right = frame.right;
        final int bottom = frame.bottom;

        int xRadius = cornerRadius;
        int yRadius = cornerRadius;

        // Draw the path
        path.reset();
        // Each straight side is the frame length minus two radii, and each corner is a quadratic
        // curve spanning the radius in both directions.
        final float sideWidth = right - left - 2 * xRadius;
        final float sideHeight = bottom - top - 2 * yRadius;
        path.moveTo(left, top + yRadius); // Move to left top position
        path.rQuadTo(0, -yRadius, xRadius, -yRadius); // Top left corner
        path.rLineTo(sideWidth, 0); // Top side
        path.rQuadTo(xRadius, 0, xRadius, yRadius); // Top right corner
        path.rLineTo(0, sideHeight); // Right side
        path.rQuadTo(0, yRadius, -xRadius, yRadius); // Bottom right corner
        path.rLineTo(-sideWidth, 0); // Bottom side
        path.rQuadTo(-xRadius, 0, -xRadius, -yRadius); // Bottom left corner
        path.rLineTo(0, -sideHeight); // Left side
        // The clearing fill must be drawn before the stroke; in the reverse order it would erase
        // the inner half of the border.
        path.close();

        // Draw the outer
        canvas.drawPath(path, fillPaint);

        // Draw the border
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // For example, a 100 by 60 view gives a 96 by 56 frame from (2,2) to (98,58).
        mWidth = w-4;
        mHeight = h-4;
        int left =(w-mWidth)/2;
        int top =(h-mHeight)/2;
        int right = left+mWidth;
        int bottom = top+mHeight;
        frame.left = left;
        frame.top= top;
        frame.right = right;
        frame.bottom = bottom;
    }

    public void setScale(float scale){
        // For example, scale 0.5 on that frame gives radius 7 and a 48 by 28 frame still starting
        // at (2,2), so the shape shrinks toward its top-left corner; invalidate redraws it with
        // the new values.
        cornerRadius = (int) (15*scale);
        int width = (int) (mWidth*scale);
        int height = (int) (mHeight*scale);
        int left =frame.left;
        int top =frame.top;
        int right = left+width;
        int bottom = top+height;
        frame.left = left;
        frame.top= top;
        frame.right = right;
        frame.bottom = bottom;
        invalidate();
    }

}
