/*
 * Shows a crop rectangle that the user moves or resizes by touch. onTouchEvent first sorts each
 * event by pointer count into touchState. On ACTION_MOVE it shifts the corner, or the whole
 * rectangle, chosen by resizeEdge by the finger's travel since lastTouchX/lastTouchY. On ACTION_UP
 * it slides cropRect back inside the view. cropRect is the shared state, and getFloatDrawable
 * returns that same object, so callers see every edit; initPaints runs from both constructors and
 * turns the view to software rendering before building its paints.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.device.FileLogger;

public class CropImageView extends View {
    /**
     * Crop region in view coordinates; onTouchEvent edits it in place and it is never reassigned,
     * so a reference taken through getFloatDrawable stays current.
     */
    public final Rect cropRect = new Rect();
    /**
     * Constant true, so the case-5 branch in ACTION_MOVE always offsets the rectangle.
     */
    public final boolean movable = true;
    public FloatDrawable paintHolder;

    /** The crop frame drawable; OooO0O0 holds the context its colours are read from. */
    public static final class FloatDrawable extends android.graphics.drawable.ColorDrawable {
        public Object OooO0O0;

        public FloatDrawable(Context context) {
            OooO0O0 = context;
        }
    }
    /**
     * Anchor point, in view pixels, from which each ACTION_MOVE delta is measured.
     */
    public float lastTouchX = 0;
    public float lastTouchY = 0;

    /**
     * Values of touchState: DEFAULT for a single pointer, REGION after the first multi-pointer
     * event, DRAG from the second one on; only DEFAULT lets ACTION_MOVE edit cropRect.
     */
    private final int DEFAULT= 1;
    private final int REGION= 2;
    private final int DRAG= 3;

    public int touchState = DEFAULT;

    /**
     * Edge or corner being dragged (1-4 corners, 5 moves the whole rectangle, 7 none)
     */
    public int resizeEdge = 7;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Rect();
        new Rect();
        initPaints(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Rect();
        new Rect();
        initPaints(context);
    }

    /**
     * Initialize class paint objects
     */
    public final void initPaints(Context context) {
        // The call is wrapped so that a failure only logs its message and the paints below are
        // still created.
        try {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
        } catch (Exception e) {
            FileLogger.logError(getClass().getName(), e.getMessage());
        }

        paintHolder = new FloatDrawable(context);
        Paint borderPaint = new Paint();
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setAntiAlias(true);
        // Dashes of 10 px drawn and 5 px gap, with the pattern starting 1 px in.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 1.0f));
        borderPaint.setStyle(Paint.Style.STROKE);
        // setColor replaces the whole ARGB value, so the 200-alpha grey set above is overridden by
        // the colour resource; the same holds for outsidePaint below.
        borderPaint.setColor(((Context) paintHolder.OooO0O0).getColor(R.color.red));
        Paint outsidePaint = new Paint();
        outsidePaint.setARGB(200, 50, 50, 50);
        outsidePaint.setStyle(Paint.Style.FILL);
        outsidePaint.setColor(((Context) paintHolder.OooO0O0).getColor(R.color.red_33));
        paintHolder.OooO0O0 = context;
    }

    public Bitmap getCropImage() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        throw null;
    }

    public Drawable getImageDrawable() {
        return null;
    }

    public void setCallback(EmptyMarkerG callback) {

    }

    public Rect getFloatDrawable() {
        return cropRect;
    }

    public EmptyMarkerG getmCallback() {
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With more than one pointer the state advances one step per event, DEFAULT to REGION and
        // then REGION to DRAG, where it stays; any single-pointer event drops back to DEFAULT
        // before the action switch runs.
        if(event.getPointerCount() > 1){
            if(touchState == DEFAULT){
                touchState = REGION;
            }else if(touchState == REGION){
                touchState = DRAG;
            }
        }else {
            // Leaving a multi-pointer state re-anchors at the remaining finger, so the next
            // single-finger move starts from here instead of from the old anchor, and the
            // rectangle does not jump by the distance the fingers travelled.
            if(touchState == REGION || touchState == DRAG){
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            touchState = DEFAULT;
        }


        switch (event.getActionMasked()) {
            // Lifting one of several fingers sets resizeEdge to 7, which matches no case in the
            // move switch, so later moves leave cropRect's edges unchanged.
            case MotionEvent.ACTION_POINTER_UP: {
                resizeEdge = 7;
                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                int left = paintHolder.getBounds().left;
                throw null;
            }
            case MotionEvent.ACTION_UP: {
                // Only the position is corrected and the size is kept. For example, with width 100
                // in a 300 px view, left -20 becomes left 0 and right 100, and right 330 becomes
                // left 200. If both left < 0 and right > width hold, the right-edge check runs
                // last and wins.
                int adjustX = cropRect.left;
                int adjustY = cropRect.top;
                boolean flag = false;
                // Compared against the view's own bounds, from zero to its width and height.
                if (cropRect.left < 0) {
                    adjustX = 0;
                    flag = true;
                }
                if (cropRect.top < 0) {
                    adjustY = 0;
                    flag = true;
                }
                if (cropRect.right > getWidth()) {
                    adjustX = getWidth() - cropRect.width();
                    flag = true;
                }
                if (cropRect.bottom > getHeight()) {
                    adjustY = getHeight() - cropRect.height();
                    flag = true;
                }
                cropRect.offsetTo(adjustX, adjustY);
                // Redraws only when the rectangle was actually moved back.
                if(flag){
                   invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // While two or more fingers are down the rectangle is left alone.
                if (touchState == DRAG) {
                    return true;
                }
                if(touchState == DEFAULT){
                    // Deltas are truncated to int; the anchor advances only by the whole pixels
                    // applied, so the remainder carries into the next move.
                    int adjustX = (int) (event.getX() - lastTouchX);
                    int adjustY = (int) (event.getY() - lastTouchY);
                    lastTouchX += adjustX;
                    lastTouchY += adjustY;
                    // A move of less than one pixel changes nothing, so the redraw is skipped.
                    if (adjustX == 0 && adjustY == 0) return true;

                    // Cases 1-4 move one corner: 1 top-left, 2 top-right, 3 bottom-left, 4
                    // bottom-right. For example, case 2 with deltas (5, -3) widens the rectangle
                    // by 5 and raises its top by 3. Case 5 shifts all four edges.
                    switch (resizeEdge) {
                        case 4:
                            cropRect.set(cropRect.left, cropRect.top, cropRect.right + adjustX, cropRect.bottom + adjustY);
                            break;
                        case 1:
                            cropRect.set(cropRect.left + adjustX, cropRect.top + adjustY, cropRect.right, cropRect.bottom);
                            break;
                        case 2:
                            cropRect.set(cropRect.left, cropRect.top + adjustY, cropRect.right + adjustX, cropRect.bottom);
                            break;
                        case 3:
                            cropRect.set(cropRect.left + adjustX, cropRect.top, cropRect.right, cropRect.bottom + adjustY);
                            break;
                        case 5:
                            if (movable) {
                                cropRect.offset(adjustX, adjustY);
                            }
                            break;
                    }
                    // sort swaps left/right or top/bottom when a corner is dragged past the
                    // opposite edge, so width() and height() stay non-negative for the ACTION_UP
                    // bounds check.
                    cropRect.sort();

                    invalidate();
                    return true;
                }
                return true;
            }
        }
        return true;
    }
}
