/*
 * Handles touch on a video surface view, turning gestures into clicks, long presses, pinch zoom
 * and pans, with separate handling chosen by mode and by whether getvId() equals a positive
 * zoomVid. In full mode a matching view only reports pinch distance changes through zoomSpecial,
 * while other views scale themselves with setScaleX/setScaleY and move their pivot. In default
 * mode a matching view also reports distances, while other views keep their own scale and
 * translation and build a Matrix passed to setTransform. Any other mode hands events to the
 * superclass. Down position, down time and the moved-or-multi-finger flags are shared by all
 * paths, and delayed long-press runnables on mHandler are cancelled by movement, a second finger,
 * cancel or a clean tap.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class PairTextureView extends PPSGLSurfaceView {
    /**
     * FULL_MODE and DEFAULT_MODE each get their own gesture handling in onTouchEvent; any other
     * value, SMALL_MODE included, passes events to the superclass.
     */
    public static final int FULL_MODE = 1;
    public static final int SMALL_MODE = 2;
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts at 0, so a new view takes the DEFAULT_MODE path until setMode is called.
     */
    private int mode = 0;
    /**
     * Finger count for the scale-based paths: 1 on down, plus one per extra finger, minus one per
     * lifted finger, 0 on up or cancel; pinch math runs only when it is exactly 2.
     */
    private int pointNum = 0;
    /**
     * Two-finger spacing taken when a further finger lands; the non-matching full-mode path
     * overwrites it on each move so scaling is incremental, while the zoom-target paths keep it,
     * so the distance they report is measured from that press.
     */
    private double oldDist = 0;
    private double moveDist = 0;
    /**
     * Compared with getvId(); when positive and equal, pinches are forwarded to the listener
     * instead of scaling this view.
     */
    private int zoomVid;
    public boolean isCanTouch = true;
    /**
     * Public, static and not final, and read at every clamp, so a change applies to all instances
     * at once.
     */
    public static float SCALE_MAX = 6f;

    private static final float SCALE_MIN = 1f;
    /**
     * Set once a second finger lands, which stops ACTION_UP from reporting a click.
     */
    private boolean isActionPointerDown;
    /**
     * Set when a finger ends up more than 20 px from its down point, and in the matrix path also
     * by a second finger; it suppresses the click on ACTION_UP.
     */
    private boolean isMoveOutOfEdge;
    private OnSurfaceViewClickListener clickListener;
    private double downX = 0;
    private double downY = 0;
    private double lastMoveX = 0;
    private double lastMoveY = 0;
    private boolean isInterceptMove = false;

    /**
     * Gates only setScale; setInitScale and the matrix path ignore it.
     */
    private boolean touchEnable = true;
    private boolean isVerticalScaleAction = false;

    long timeDown;
    long timeUp;
    /**
     * Bound to the main looper; removeCallbacksAndMessages(null) drops every pending post on it,
     * both long-press runnables included.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public void setTouchEnable(boolean touchEnable2){
        this.touchEnable = touchEnable2;
    }

    public boolean isTouchEnable(){
        return touchEnable;
    }

    public PairTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PairTextureView(Context context) {
        super(context);
    }

    public PairTextureView(Context context, int type, int count) {
        super(context, type, count);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Calls setScaleX/setScaleY directly, so it works even when touch is disabled, then puts the
     * pivot back at the view centre.
     */
    public void setInitScale() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setPivot(getWidth() / 2.0f, getHeight() / 2.0f);
    }

    /**
     * 设置surface圆角
     *
     * @param radius
     */
    public void setSurfaceRadius(float radius) {
        // Clipping is switched on for every radius, including the 0 that setMode passes outside
        // SMALL_MODE.
        setOutlineProvider(new TextureVideoViewOutlineProvider(radius));
        setClipToOutline(true);
    }


    /**
     * 设置播放模式  1 = full,2 = small
     *
     * @param mode
     */
    public void setMode(final int mode) {
        this.mode = mode;
        float radius = 0.0f;
        if (mode == SMALL_MODE) {
            // Example: at a display density of 2.75, 8 dp becomes (int)(22 + 0.5) = 22 px.
            radius = dip2px(getContext(), 8);
        }
        setSurfaceRadius(radius);
    }

    public void setZoomVid(int id) {
        zoomVid = id;
    }

    public int getZoomVid() {
        return zoomVid;
    }

    public void setOnSurfaceViewClickListener(OnSurfaceViewClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();

        // Full mode here; the next branch sends every mode other than DEFAULT_MODE to the
        // superclass, and DEFAULT_MODE falls through to the last branch.
        if (mode == FULL_MODE) {

            if (getZoomVid() > 0 && getvId() == getZoomVid()) {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isActionPointerDown = false;
                        pointNum = 1;
                        downX = event.getX();
                        downY = event.getY();
                        timeDown = event.getDownTime();
                        // A PairTextureViewRunnable tagged 0 runs after 2000 ms unless movement
                        // past 20 px, a second finger, a cancel or a clean tap removes it first.
                        mHandler.postDelayed(new PairTextureViewRunnable(this, 0), 2000);
                        lastMoveX = downX;
                        lastMoveY = downY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A click needs one finger only, no move past 20 px, and a release within
                        // 2000 ms of the down time.
                        if (!isActionPointerDown && !isMoveOutOfEdge) {
                            if (event.getEventTime() - timeDown < 2000 && clickListener != null) {
                                clickListener.onFullClick();
                            }
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        if (getScaleX() < SCALE_MIN) {
                            setInitScale();
                        }
                        pointNum = 0;
                        downX = 0;
                        downY = 0;
                        isActionPointerDown = false;
                        isMoveOutOfEdge = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mHandler.removeCallbacksAndMessages(null);
                        // spacing gives 0 unless exactly two pointers are present, so a third
                        // finger resets the baseline to 0.
                        oldDist = spacing(event);
                        pointNum = pointNum + 1;
                        isActionPointerDown = true;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        pointNum = pointNum - 1;
                        if (mode == DEFAULT_MODE && pointNum < 2) {
                            isVerticalScaleAction = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distance is measured from the down point, not the last move; from (0,0)
                        // to (15,15) it is about 21.2, past the 20 px limit.
                        if (Math.sqrt((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY)) > 20) {
                            isMoveOutOfEdge = true;
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        // Offsets are last minus current, so dragging 10 px right gives offsetX =
                        // -10 and moves the pivot 10 px left.
                        float offsetX = (float) (lastMoveX - event.getX());
                        float offsetY = (float) (lastMoveY - event.getY());
                        lastMoveX = event.getX();
                        lastMoveY = event.getY();
                        // For ACTION_MOVE the action index is 0, so this reads the first pointer's
                        // id; the pivot follows only while that pointer has id 0.
                        int pointerId = event.getPointerId(event.getActionIndex());
                        if (pointerId == 0) {
                            setSelfPivot(offsetX, offsetY);
                        }
                        // This view never rescales itself here; moveScale only feeds the log, and
                        // the listener gets the raw pixel change in spacing since the second
                        // finger landed.
                        if (pointNum == 2) {
                            moveDist = spacing(event);
                            double space = moveDist - oldDist;
                            double curScale = getScaleX();
                            float moveScale = (float) (space / getWidth() + curScale);
                            Log.e("wwk", "PairTexture onTouchEvent full space = " + space + " scale = " + moveScale);
                            if(clickListener != null){
                                clickListener.zoomSpecial(space);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeCallbacksAndMessages(null);
                        pointNum = 0;
                        isActionPointerDown = false;
                        isMoveOutOfEdge = false;
                        break;
                    default:
                        break;
                }

            } else {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isActionPointerDown = false;
                        pointNum = 1;
                        downX = event.getX();
                        downY = event.getY();
                        timeDown = event.getDownTime();
                        // Same long-press timing as the matching branch, but the runnable is
                        // tagged 1.
                        mHandler.postDelayed(new PairTextureViewRunnable(this, 1), 2000);
                        lastMoveX = downX;
                        lastMoveY = downY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isActionPointerDown && !isMoveOutOfEdge) {
                            if (event.getEventTime() - timeDown < 2000 && clickListener != null) {
                                clickListener.onFullClick();
                            }
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        if (getScaleX() < SCALE_MIN) {
                            setInitScale();
                        }
                        pointNum = 0;
                        downX = 0;
                        downY = 0;
                        isActionPointerDown = false;
                        isMoveOutOfEdge = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mHandler.removeCallbacksAndMessages(null);
                        oldDist = spacing(event);
                        pointNum = pointNum + 1;
                        isActionPointerDown = true;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        pointNum = pointNum - 1;
                        if (mode == DEFAULT_MODE && pointNum < 2) {
                            isVerticalScaleAction = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.sqrt((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY)) > 20) {
                            isMoveOutOfEdge = true;
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        float offsetX = (float) (lastMoveX - event.getX());
                        float offsetY = (float) (lastMoveY - event.getY());
                        lastMoveX = event.getX();
                        lastMoveY = event.getY();

                        int pointerId = event.getPointerId(event.getActionIndex());
                        if (pointerId == 0) {
                            setSelfPivot(offsetX, offsetY);
                        }
                        if (pointNum == 2) {
                            moveDist = spacing(event);
                            // Because oldDist is updated on the next line, space is the change
                            // since the last move; width 1000, scale 1.5 and a 200 px spread give
                            // 200 / 1000 + 1.5 = 1.7.
                            double space = moveDist - oldDist;
                            oldDist = moveDist;
                            double curScale = getScaleX();
                            float moveScale = (float) (space / getWidth() + curScale);
                            // Values at or above SCALE_MAX are clamped to the maximum.
                            if (moveScale > SCALE_MIN && moveScale < SCALE_MAX) {
                                setScale(moveScale);
                            } else if (moveScale < SCALE_MIN) {
                                setScale(SCALE_MIN);
                            } else if (moveScale >= SCALE_MAX) {
                                setScale(SCALE_MAX);
                            }
                            if (mode == DEFAULT_MODE && !isVerticalScaleAction) {
                                if (clickListener != null) {
                                    clickListener.verticalScale();
                                }
                                isVerticalScaleAction = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeCallbacksAndMessages(null);
                        pointNum = 0;
                        isActionPointerDown = false;
                        isMoveOutOfEdge = false;
                        break;
                    default:
                        break;
                }
            }
        } else if (mode != DEFAULT_MODE) {
            return super.onTouchEvent(event);
        } else {
            // Works like the full-mode matching branch, but posts no long-press runnable and has
            // no ACTION_CANCEL case.
            if (getZoomVid() > 0 && getvId() == getZoomVid()) {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isActionPointerDown = false;
                        pointNum = 1;
                        downX = event.getX();
                        downY = event.getY();
                        timeDown = event.getDownTime();
                        lastMoveX = downX;
                        lastMoveY = downY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isActionPointerDown && !isMoveOutOfEdge) {
                            if (event.getEventTime() - timeDown < 2000 && clickListener != null) {
                                clickListener.onFullClick();
                            }
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        if (getScaleX() < SCALE_MIN) {
                            setInitScale();
                        }
                        pointNum = 0;
                        downX = 0;
                        downY = 0;
                        isActionPointerDown = false;
                        isMoveOutOfEdge = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mHandler.removeCallbacksAndMessages(null);
                        oldDist = spacing(event);
                        pointNum = pointNum + 1;
                        isActionPointerDown = true;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        pointNum = pointNum - 1;
                        if (mode == DEFAULT_MODE && pointNum < 2) {
                            isVerticalScaleAction = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.sqrt((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY)) > 20) {
                            isMoveOutOfEdge = true;
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        float offsetX = (float) (lastMoveX - event.getX());
                        float offsetY = (float) (lastMoveY - event.getY());
                        lastMoveX = event.getX();
                        lastMoveY = event.getY();
                        int pointerId = event.getPointerId(event.getActionIndex());
                        if (pointerId == 0) {
                            setSelfPivot(offsetX, offsetY);
                        }
                        if (pointNum == 2) {
                            moveDist = spacing(event);
                            double space = moveDist - oldDist;
                            double curScale = getScaleX();
                            float moveScale = (float) (space / getWidth() + curScale);
                            Log.e("wwk","PairTexture onTouchEvent small space = " + space + " scale = " + moveScale);
                            if(clickListener != null){
                                clickListener.zoomSpecial(space);
                            }
                        }
                        break;
                    default:
                        break;
                }

            }else {

                // Non-matching default mode keeps its own zoom state in mScale and the
                // translations and draws it through applyMatrix, not through view scale or pivot.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Record the ID of the first finger down
                        mActivePointerId = event.getPointerId(0);
                        mLastX = event.getX();
                        mLastY = event.getY();
                        downX = mLastX;
                        downY = mLastY;
                        isMoveOutOfEdge = false;
                        timeDown = event.getDownTime();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Record the base state and the scaling center point
                        isMoveOutOfEdge = true;
                        // The baseline is taken only when the second finger lands; a third finger
                        // leaves it as it is, and scaling waits until exactly two pointers remain.
                        if (event.getPointerCount() == 2) {
                            mLastDistance = calculateDistance(event);
                            mBaseScale = mScale;
                            mBaseTranslateX = mTranslateX;
                            mBaseTranslateY = mTranslateY;
                            mPivotX = (event.getX(0) + event.getX(1)) / 2f;
                            mPivotY = (event.getY(0) + event.getY(1)) / 2f;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //Handling Scaling:
                        if (event.getPointerCount() == 2) {
                            // Scale is relative to the spread and scale at the second press; base
                            // 1.5 with the spread doubled gives 3, and values are clamped to
                            // SCALE_MIN..SCALE_MAX.
                            float scaleFactor = calculateDistance(event) / mLastDistance;
                            mScale = Math.max(SCALE_MIN, Math.min(SCALE_MAX, mBaseScale * scaleFactor));

                            float centerX = getWidth() / 2f;
                            float centerY = getHeight() / 2f;
                            float scaleChange = mScale / mBaseScale;
                            // Keeps the pinch centre fixed on screen. Example: 1000x600 view,
                            // pivot (700,300), base scale 1, translation 0, new scale 2 gives
                            // mTranslateX = 200 * (1 - 2) = -200, and applyMatrix maps x 700 to
                            // (700 - 500) * 2 + 500 - 200 = 700.
                            mTranslateX = (mPivotX - centerX) * (1 - scaleChange) + mBaseTranslateX * scaleChange;
                            mTranslateY = (mPivotY - centerY) * (1 - scaleChange) + mBaseTranslateY * scaleChange;
                            applyMatrix();
                        } else if (event.getPointerCount() == 1 && mActivePointerId != -1) {
                            // Handling Moves:
                            // This section primarily handles the single-finger drag and coordinate updates.
                            // A single-finger drag is treated as a panning action for the enlarged PairTextureView.
                            int pointerIndex = event.findPointerIndex(mActivePointerId);
                            // findPointerIndex returns -1 when the tracked pointer is not in this
                            // event; the move is then ignored.
                            if (pointerIndex >= 0) {
                                float x = event.getX(pointerIndex);
                                float y = event.getY(pointerIndex);
                                if (Math.sqrt((x - downX) * (x - downX) + (y - downY) * (y - downY)) > 20) {
                                    isMoveOutOfEdge = true;
                                }
                                // The drag delta is added as is; constrainTranslate sets it back
                                // to 0 at scale 1, so panning shows only while zoomed.
                                mTranslateX += x - mLastX;
                                mTranslateY += y - mLastY;
                                mLastX = x;
                                mLastY = y;
                                applyMatrix();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A gesture shorter than 2000 ms reports a click unless it moved past 20px
                        // or used a second finger.
                        if (!isMoveOutOfEdge && event.getEventTime() - timeDown < 2000 && clickListener != null) {
                            clickListener.onFullClick();
                        }
                        // With no tracked pointer, single-finger panning stops until the next
                        // ACTION_DOWN.
                        mActivePointerId = -1;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mActivePointerId = -1;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        int pointerIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(pointerIndex);
                        if (pointerId == mActivePointerId) {
                            // Switch to another finger (if any)
                            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            mActivePointerId = event.getPointerId(newPointerIndex);
                            mLastX = event.getX(newPointerIndex);
                            mLastY = event.getY(newPointerIndex);
                        } else {
                            // A finger other than the tracked one went up; the last position is
                            // synced to the tracked pointer so panning continues smoothly.
                            int activePointerIndex = event.findPointerIndex(mActivePointerId);
                            if (activePointerIndex >= 0) {
                                mLastX = event.getX(activePointerIndex);
                                mLastY = event.getY(activePointerIndex);
                            }
                        }
                        break;
                }
            }
        }
        return true;
    }
    /**
     * Returns 0 for any pointer count other than 2.
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Static entry points that hand off to the private handlers; both report the down coordinates,
     * which ACTION_UP resets to 0.
     */
    public static void notifyLongClick(PairTextureView see) {
        see.handleLongClick();
    }

    private void handleLongClick() {
        if (clickListener != null) {
            clickListener.onLongClick(downX, downY);
        }
    }

    public static void notifyLongClickSecond(PairTextureView see) {
        see.handleLongClickSecond();
    }

    private void handleLongClickSecond() {
        if (clickListener != null) {
            clickListener.onLongClick(downX, downY);
        }
    }

    public void setPivot(float pivotX, float pivotY) {
        setPivotX(pivotX);
        setPivotY(pivotY);

    }

    /**
     * Does nothing while touch is disabled, so pinch scaling in the full-mode path stops but the
     * pivot still moves.
     */
    public void setScale(float scale) {
        if (!isTouchEnable()) {
            return;
        }
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Only onFullClick and onLongClick must be implemented; the other callbacks do nothing by
     * default.
     */
    public interface OnSurfaceViewClickListener {
        void onFullClick();

        void onLongClick(double downX, double downY);

        default void verticalScale(){}

        default void zoomSpecial( double distance){}

        default void onVerticalClick(){}

    }

    /**
     * Pans the pivot by the drag offset, clamped to the view bounds 0..width and 0..height. A
     * coordinate that is exactly 0 counts as inside, so the other one is still clamped.
     */
    private void setSelfPivot(float offsetX, float offsetY) {
        float pivotX = getPivotX() + offsetX;
        float pivotY = getPivotY() + offsetY;
        // Example on a 1000x600 view: (-5, 700) takes the third branch and becomes (0, 600);
        // (1200, -3) takes the second and becomes (1000, 0).
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0;
            pivotY = 0;
        } else if (pivotX >= 0 && pivotY < 0) {
            pivotY = 0;
            if (pivotX > getWidth()) {
                pivotX = getWidth();
            }
        } else if (pivotX < 0 && pivotY >= 0) {
            pivotX = 0;
            if (pivotY > getHeight()) {
                pivotY = getHeight();
            }
        } else {
            if (pivotX > getWidth()) {
                pivotX = getWidth();
            }
            if (pivotY > getHeight()) {
                pivotY = getHeight();
            }
        }
        setPivot(pivotX, pivotY);
    }

    // Variables related to Matrix handling
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;           // Current scale ratio
    private float mTranslateX = 0f;      // Current X-axis translation
    private float mTranslateY = 0f;      // Current Y-axis translation
    private float mLastDistance;         // Distance between two fingers on MotionEvent.ACTION_POINTER_DOWN
    private float mLastX, mLastY;        // X and Y coordinates of the last touch point
    private int mActivePointerId = -1;   // Pointer ID of the current active touch point
    private float mPivotX;               // X coordinate of the scaling center
    private float mPivotY;               // Y coordinate of the scaling center
    private float mBaseScale;            // Scale ratio at the start of the second finger press
    private float mBaseTranslateX;       // X-axis translation at the start of the second finger press
    private float mBaseTranslateY;       // Y-axis translation at the start of the second finger press

    /**
     * Translation is clamped first, so the matrix never uses an out-of-range value; the result
     * maps a point p to (p - centre) * mScale + centre + translation.
     */
    private void applyMatrix() {
        // Limit the translation to ensure the image is not moved off-screen.
        constrainTranslate();

        // Calculate the translation so that the image's center coincides with the view's center.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // Reset the matrix.
        mMatrix.reset();

        // 1. Translate the image so its center aligns with the view's origin (0,0).
        mMatrix.postTranslate(-centerX, -centerY);
        // 2. Scale the image.
        mMatrix.postScale(mScale, mScale);
        // 3. Translate the image back to the view's center (considering screen movement).
        mMatrix.postTranslate(centerX + mTranslateX, centerY + mTranslateY);

        // Apply the transformation matrix.
        this.setTransform(mMatrix);
    }

    // Calculate the distance between two fingers
    private float calculateDistance(MotionEvent event) {
        // Reads pointers 0 and 1 without checking the count; onTouchEvent calls it only when
        // exactly two pointers are down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void constrainTranslate() {
        // Prevent screen movement when no scaling is applied (mScale <= 1).
        if (mScale <= 1) {
            mTranslateX = 0;
            mTranslateY = 0;
            return;
        }

        // Calculate the maximum number of pixels that can be translated when the view is zoomed.
        float maxTransX = (getWidth() / 2f) * (mScale - 1);
        float maxTransY = (getHeight() / 2f) * (mScale - 1);

        // Ensure the translation does not exceed the image boundaries.
        mTranslateX = Math.max(-maxTransX, Math.min(maxTransX, mTranslateX));
        mTranslateY = Math.max(-maxTransY, Math.min(maxTransY, mTranslateY));
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only delegates; the stored translation is clamped to the new size on the next
        // applyMatrix call.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void resetTransform() {
        // Reset all parameters to their initial state
        mScale = 1f;
        mTranslateX = 0f;
        mTranslateY = 0f;
        mBaseScale = 1f;
        mBaseTranslateX = 0f;
        mBaseTranslateY = 0f;
        // With scale 1 and zero translation, the matrix built here is the identity.
        applyMatrix();
    }
}
