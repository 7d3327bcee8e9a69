// Stand-in for uCrop's OverlayView: dims everything outside the crop rectangle and draws the
// rectangle's frame (and, if asked, a 3 x 3 grid in it).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the crop rectangle (or outside a circle inside it), then draws the frame
 * and the grid lines over it; unlike uCrop's OverlayView, this stub handles no touch events, so
 * the crop rectangle can never be dragged or resized, even where uCrop would allow a freestyle
 * crop.
 */
public class OverlayView extends View {
    /** The crop rectangle. */
    public final RectF o000oOoO = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] gridPoints = new float[0];
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean circleDimmedLayer;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x8c000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShowCropFrame(boolean show) {
        this.showCropFrame = show;
    }

    public void setShowCropGrid(boolean show) {
        this.showCropGrid = show;
    }

    public void setCircleDimmedLayer(boolean circle) {
        this.circleDimmedLayer = circle;
    }

    /** Re-works the grid lines for the current crop rectangle. */
    public void OooO00o() {
        RectF r = o000oOoO;
        gridPoints = new float[]{
                r.left + r.width() / 3, r.top, r.left + r.width() / 3, r.bottom,
                r.left + r.width() * 2 / 3, r.top, r.left + r.width() * 2 / 3, r.bottom,
                r.left, r.top + r.height() / 3, r.right, r.top + r.height() / 3,
                r.left, r.top + r.height() * 2 / 3, r.right, r.top + r.height() * 2 / 3};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Path hole = new Path();
        if (circleDimmedLayer) {
            hole.addCircle(o000oOoO.centerX(), o000oOoO.centerY(),
                    Math.min(o000oOoO.width(), o000oOoO.height()) / 2, Path.Direction.CW);
        } else {
            hole.addRect(o000oOoO, Path.Direction.CW);
        }
        canvas.clipPath(hole, android.graphics.Region.Op.DIFFERENCE); // clipOutPath is API 26
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        canvas.restore();
        if (showCropGrid && gridPoints.length > 0) {
            canvas.drawLines(gridPoints, framePaint);
        }
        if (showCropFrame) {
            canvas.drawRect(o000oOoO, framePaint);
        }
    }
}
