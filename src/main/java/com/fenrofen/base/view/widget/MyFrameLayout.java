/*
 * A FrameLayout that can clip its drawing to a rounded rectangle with its own radius for each
 * corner. setCornerRadii stores the radii and enables drawing, and onDraw then clips the canvas to
 * that shape before the normal drawing runs.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {

    /**
     * Null until setCornerRadii runs, so no clip is applied; when set it holds eight values, an x
     * and a y radius for each corner.
     */
    public float[] radii = null;

    public final boolean consumeTouch = true;

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The drawing rect includes the scroll offset, so the clip follows the visible area.
     */
    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    /**
     * 分别代表左上 右上 右下 左下圆角半径
     */
    public final void setCornerRadii(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Each corner radius is used for both x and y, giving circular corners in the order
        // top-left, top-right, bottom-right, bottom-left that Path.addRoundRect expects.
        radii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom
                , leftBottom, leftBottom};
        // A ViewGroup skips onDraw while willNotDraw is set, so the clip below would never apply.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The clip is set before super.onDraw, so what is drawn on this canvas afterwards is cut
        // to the rounded rectangle.
        if (radii != null) {
            Path path = new Path();
            RectF rectF = getRectF();
            path.addRoundRect(rectF, radii, Path.Direction.CW);
            canvas.clipPath(path, Region.Op.INTERSECT);
        }

        super.onDraw(canvas);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With consumeTouch true, interception is left to FrameLayout.
        if (!consumeTouch) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
