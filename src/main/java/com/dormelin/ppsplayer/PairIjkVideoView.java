/*
 * Video view that turns touches into taps, zoom and pan according to the mode given to setMode.
 * SMALL_MODE only reports taps. FULL_MODE zooms through the view's own scaleX/scaleY around a
 * pivot that follows the first finger. DEFAULT_MODE keeps its own scale and offset, builds a
 * matrix in applyMatrix, and copies that matrix onto the view's scale and translation with the
 * pivot at the origin. Every mode counts a release within 2000 ms of the down time as a tap and
 * reports it to the OnSurfaceViewClickListener. Fields such as mLastX, mLastY and timeDown are
 * shared across modes, and every event is consumed.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dormelin.weeye.widget.media.IjkVideoView;

public class PairIjkVideoView extends IjkVideoView {
    /**
     * Lower zoom bound in FULL_MODE; DEFAULT_MODE applies the same limit as a literal 1f.
     */
    private static final float SCALE_MIN = 1f;
    public static final float SCALE_MAX = 6.0f;

    public static final int DEFAULT_MODE = 0;
    public static final int FULL_MODE   = 1;
    public static final int SMALL_MODE  = 2;

    private int mode = DEFAULT_MODE;
    /**
     * Midpoint of the two fingers when a DEFAULT_MODE pinch starts, in view coordinates; the zoom
     * is anchored there.
     */
    private float mPivotX;
    private float mPivotY;

    // region scale
    private int pointNum = 0;
    /**
     * Finger distance at the previous FULL_MODE move, so each move scales by the change since the
     * last event.
     */
    private double oldDist = 0;

    public boolean isCanTouch = true;
    private double downX = 0;
    private double downY = 0;
    /**
     * Set once a second finger touches in FULL_MODE; it suppresses the tap on release.
     */
    private boolean isActionPointerDown;
    /**
     * Set once the finger moves more than 20 px from its down point, which also suppresses the
     * FULL_MODE tap.
     */
    private boolean isMoveOutOfEdge;

    private boolean isInterceptMove = false;
    // endregion

    // region move
    private float mLastX, mLastY;
    /**
     * Finger distance when a DEFAULT_MODE pinch starts. Unlike oldDist it is not updated during
     * the pinch, so zoom is measured against the start of the pinch.
     */
    private float mLastDistance;
    /**
     * Scale and offset captured at the start of a pinch; each two-finger move recomputes from
     * these values.
     */
    private float mBaseScale, mBaseTranslateX, mBaseTranslateY;
    /**
     * Down time of the current gesture; in every mode a release within 2000 ms of it counts as a
     * tap.
     */
    long timeDown, timeUp;

    /**
     * Rebuilt from scratch on each applyMatrix call; only its scale and translation entries are
     * read.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * DEFAULT_MODE zoom, kept within [1, SCALE_MAX] while pinching; the offsets are pixels
     * relative to the centred position.
     */
    private float mScale = 1f;
    private float mTranslateX = 0f, mTranslateY = 0f;

    private int mActivePointerId = ACTIVE_POINTER_ID_NONE;
    /**
     * Pointer ids are never negative, so -1 marks that no finger is tracked.
     */
    private static final int ACTIVE_POINTER_ID_NONE = -1;
    // endregion

    public PairIjkVideoView(Context context) {
        this(context, null);
    }

    public PairIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PairIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so only single-finger downs and ups reach these cases.
        if (mode == SMALL_MODE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (event.getEventTime() - timeDown < 2000) {
                        clickListener.onSmallClick();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    timeDown = event.getDownTime();
                    break;
            }
        } else if (mode == FULL_MODE) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    isActionPointerDown = false;
                    isMoveOutOfEdge = false;
                    pointNum = 1;
                    downX = event.getX();
                    downY = event.getY();
                    mLastX = event.getX();
                    mLastY = event.getY();
                    timeDown = event.getDownTime();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    pointNum++;
                    isActionPointerDown = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointNum--;
                    break;
                case MotionEvent.ACTION_MOVE:
                    double moveX = event.getX() - downX;
                    double moveY = event.getY() - downY;
                    // Travel beyond 20 px from the down point turns the gesture from a tap into a
                    // drag.
                    if (Math.sqrt(moveX * moveX + moveY * moveY) > 20) {
                        isMoveOutOfEdge = true;
                    }
                    // The delta is previous minus current, so the pivot moves against the finger.
                    // Scaling about a pivot that moves left by 10 px shifts the scaled content
                    // right by (scale − 1) × 10 px, so the content follows the drag.
                    float deltaX = mLastX - event.getX();
                    float deltaY = mLastY - event.getY();
                    mLastX = event.getX();
                    mLastY = event.getY();
                    // ACTION_MOVE carries no pointer index, so this checks whether the pointer at
                    // index 0 still has id 0.
                    if (event.getPointerId(event.getActionIndex()) == 0) {//move pivot
                        setSelfPivot(deltaX, deltaY);
                    }
                    if (pointNum == 2) {//scale
                        double newDist = spacing(event);
                        double deltaDist = newDist - oldDist;
                        // Scale grows by the change in finger distance as a fraction of the width.
                        // At width 1000 and scaleX 1.5, spreading the fingers by 100 px gives 1.6.
                        // A result at or above SCALE_MAX, or exactly SCALE_MIN, leaves the scale
                        // unchanged.
                        float scale = (float) (deltaDist / getWidth() + getScaleX());
                        oldDist = newDist;
                        if (scale > SCALE_MIN && scale < SCALE_MAX) {
                            setScale(scale);
                        } else if (scale < SCALE_MIN) {
                            setScale(SCALE_MIN);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap needs a single finger, at most 20 px of travel and a release within
                    // 2000 ms.
                    if (!isActionPointerDown && !isMoveOutOfEdge && (event.getEventTime() - timeDown < 2000)) {
                        clickListener.onFullClick();
                    }
                    if (getScaleX() < 1f) {
                        setInitScale();
                    }
                    pointNum = 0;
                    downX = 0;
                    downY = 0;
                    isActionPointerDown = false;
                    isMoveOutOfEdge = false;
                    break;
            }
        } else if (mode == DEFAULT_MODE) {
            final int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mActivePointerId = event.getPointerId(0);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    timeDown = event.getDownTime();
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Only the change to exactly two fingers starts a pinch, so a third finger
                    // does not reset the baseline.
                    if (event.getPointerCount() == 2) {
                        mLastDistance = calculateDistance(event);
                        mBaseScale = mScale;
                        mBaseTranslateX = mTranslateX;
                        mBaseTranslateY = mTranslateY;
                        mPivotX = (event.getX(0) + event.getX(1)) / 2;
                        mPivotY = (event.getY(0) + event.getY(1)) / 2;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (event.getPointerCount() == 2) {
                        // 双指缩放
                        float distance = calculateDistance(event);
                        // Fingers that spread from 200 to 400 px double mBaseScale, then the
                        // result is clamped to [1, SCALE_MAX].
                        float scaleChange = distance / mLastDistance;
                        mScale = Math.max(1f, Math.min(SCALE_MAX, mBaseScale * scaleChange));

                        // 计算缩放后的平移，确保缩放中心在双指之间
                        float centerX = getWidth() / 2f;
                        float centerY = getHeight() / 2f;
                        float scaleRatio = mScale / mBaseScale;
                        // Keeps the content under the pivot in place. Example: width 1000 (centre
                        // 500), pivot x 700, base scale 1, base offset 0 and new scale 2 give an
                        // offset of 200 × (1 − 2) = −200, and the point at 700 maps to 2 × (700 −
                        // 500) + 500 − 200 = 700.
                        mTranslateX = (mPivotX - centerX) * (1 - scaleRatio) + mBaseTranslateX * scaleRatio;
                        mTranslateY = (mPivotY - centerY) * (1 - scaleRatio) + mBaseTranslateY * scaleRatio;

                        applyMatrix();
                        return true;
                    } else if (event.getPointerCount() == 1 && mActivePointerId != ACTIVE_POINTER_ID_NONE) {
                        // 单指平移
                        int pointerIndex = event.findPointerIndex(mActivePointerId);
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            // The offset follows the finger one-for-one; applyMatrix then clamps
                            // it.
                            mTranslateX += x - mLastX;
                            mTranslateY += y - mLastY;
                            mLastX = x;
                            mLastY = y;
                            applyMatrix();
                        }
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(pointerIndex);

                    // mLastX/mLastY are not updated during a pinch, so both branches reload them;
                    // otherwise the next one-finger move would jump by the whole distance covered
                    // during the pinch.
                    if (pointerId == mActivePointerId) {
                        // 切换活动指针
                        int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                        mActivePointerId = event.getPointerId(newPointerIndex);
                        mLastX = event.getX(newPointerIndex);
                        mLastY = event.getY(newPointerIndex);
                    } else {
                        // 更新当前活动指针位置
                        int activeIndex = event.findPointerIndex(mActivePointerId);
                        if (activeIndex >= 0) {
                            mLastX = event.getX(activeIndex);
                            mLastY = event.getY(activeIndex);
                        }
                    }
                    break;
                }
                // Any release within 2000 ms reports onFullClick, with no movement check in this
                // mode. The missing break lets it fall through and clear the tracked pointer.
                case MotionEvent.ACTION_UP: {
                    if (event.getEventTime() - timeDown < 2000) {
                        clickListener.onFullClick();
                    }
                }
                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = ACTIVE_POINTER_ID_NONE;
                    break;
                }
            }
        } else {
            // Any other mode value only reports taps.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (event.getEventTime() - timeDown < 2000) {
                        clickListener.onFullClick();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    timeDown = event.getDownTime();
                    break;
            }
        }

        // Consuming every event keeps the rest of the gesture's moves and releases coming to this
        // view.
        return true;
    }

    /**
     * The base values are reset too, so a stale pinch baseline cannot bring back the old
     * transform.
     */
    public void resetTransform() {
        mScale = 1f;
        mTranslateX = 0f;
        mTranslateY = 0f;
        mBaseScale = 1f;
        mBaseTranslateX = 0f;
        mBaseTranslateY = 0f;
        applyMatrix();
    }

    /**
     * Reads pointer indices 0 and 1, so at least two pointers must be down; callers check for
     * exactly two.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /** Shows the view through the scale-and-translate matrix (scale and translation of the view). */
    private void setTransform(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // A pivot of 0 makes the view scale about its top-left corner like the matrix does, and
        // the matrix translation already holds the centring: with width 1000, scale 2 and offset
        // −200, MTRANS_X is 500 × (1 − 2) − 200 = −700.
        setPivotX(0f);
        setPivotY(0f);
        setScaleX(values[Matrix.MSCALE_X]);
        setScaleY(values[Matrix.MSCALE_Y]);
        setTranslationX(values[Matrix.MTRANS_X]);
        setTranslationY(values[Matrix.MTRANS_Y]);
    }

    /**
     * Clamping first keeps the stored offsets and the applied matrix in agreement; the matrix
     * scales about the view centre and then shifts by the offset.
     */
    private void applyMatrix() {
        // 约束平移范围
        constrainTranslate();

        // 重置矩阵并应用新变换
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        mMatrix.reset();
        mMatrix.postTranslate(-centerX, -centerY);
        mMatrix.postScale(mScale, mScale);
        mMatrix.postTranslate(centerX + mTranslateX, centerY + mTranslateY);

        setTransform(mMatrix);
    }
    /**
     * Keeps the zoomed content covering the view. At scale 2 and width 1000 the bound is ±500,
     * where an edge of the content lands exactly on the view's edge. At scale 1 or less no offset
     * is allowed.
     */
    private void constrainTranslate() {
        if (mScale <= 1f) {
            mTranslateX = 0;
            mTranslateY = 0;
            return;
        }

        float maxTranslateX = (mScale - 1f) * (getWidth() / 2f);
        float maxTranslateY = (mScale - 1f) * (getHeight() / 2f);

        mTranslateX = Math.max(-maxTranslateX, Math.min(maxTranslateX, mTranslateX));
        mTranslateY = Math.max(-maxTranslateY, Math.min(maxTranslateY, mTranslateY));
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * FULL_MODE scales about the pivot; centring the pivot clears the drift caused by
     * setSelfPivot.
     */
    public void setInitScale() {
        setScaleX(1f);
        setScaleY(1f);
        setPivot(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Only SMALL_MODE gets rounded corners of 8 dp; the other modes get radius 0. Scale and offset
     * are left as they are.
     */
    public void setMode(int mode) {
        this.mode = mode;
        setSurfaceRadius(mode == SMALL_MODE ? dip2px(getContext(), 8) : 0);
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    /**
     * Clipping to the outline is what makes the corner radius take effect on screen.
     */
    public void setSurfaceRadius(float radius) {
        setOutlineProvider(new TextureVideoViewOutlineProvider(radius));
        setClipToOutline(true);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Moves the scale pivot by the finger's movement since the previous event, clamped to the view
     * bounds. A coordinate that is exactly 0 counts as inside, so the other one is still clamped.
     */
    private void setSelfPivot(float deltaX, float deltaY) {
        float pivotX = getPivotX() + deltaX;
        float pivotY = getPivotY() + deltaY;
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0;
            pivotY = 0;
        } else if (pivotX >= 0 && pivotY < 0) {
            if (pivotX > getWidth()) pivotX = getWidth();
            pivotY = 0;
        } else if (pivotX < 0 && pivotY >= 0) {
            if (pivotY > getHeight()) pivotY = getHeight();
            pivotX = 0;
        } else {
            if (pivotX > getWidth()) pivotX = getWidth();
            if (pivotY > getHeight()) pivotY = getHeight();
        }

        setPivot(pivotX, pivotY);
    }

    /**
     * Returns 0 unless exactly two pointers are down, so in FULL_MODE a finger added beyond the
     * second resets oldDist to 0.
     */
    private double spacing(MotionEvent event) {
        //计算两手指间的距离
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * Taps in every mode call this without a null check, so it must be set before the view
     * receives touches.
     */
    private OnSurfaceViewClickListener clickListener;
    public void setOnSurfaceViewClickListener(OnSurfaceViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * onSmallClick comes from SMALL_MODE and onFullClick from every other mode; this view never
     * calls onVerticalClick.
     */
    public interface OnSurfaceViewClickListener {
        void onFullClick();
        void onSmallClick();
        default void onVerticalClick() {};
    }
}
