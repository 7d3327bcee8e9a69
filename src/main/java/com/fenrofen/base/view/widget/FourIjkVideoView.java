/*
 * Handles touch on one video tile of a four-view player. A short tap either selects this tile or,
 * as a second tap within 300 ms (or any tap while mode is 1), toggles the owning
 * FourImageIjkMotionLayout between layout modes 2 and 3. A two-finger pinch scales the view up to
 * 5x around a pivot that the first finger drags, and lifting the finger snaps any scale below 1
 * back to 1. A main-thread Handler queues a 2-second long-press task, which is cleared by a second
 * finger, by moving more than 20 px, by cancel, or by lift. The click listener must be an
 * o00oO0o_2 whose OoooOOo field holds the layout, and setMode 2 also rounds the corners.
 */
package com.fenrofen.base.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.o00oO0o_2;

import com.dormelin.ppsplayer.TextureVideoViewOutlineProvider;
import com.dormelin.weeye.widget.media.IjkVideoView;

@SuppressLint("ViewConstructor")
public class FourIjkVideoView extends IjkVideoView {

    /**
     * Shared by every pending long-press task; removeCallbacksAndMessages(null) drops everything
     * queued on it, not just one task.
     */
    public final Handler mainHandler;

    /**
     * Set to 1 on down, raised for each extra finger and lowered for each lifted one; scaling only
     * runs while it is exactly 2.
     */
    public int pointerCount = 0;
    /**
     * Finger distance from the previous pinch sample, replaced on every two-finger move so that
     * each scale step is incremental.
     */
    public double initialPinchDistance = 0;
    /**
     * Down position used for the 20 px move threshold; lastX and lastY instead track the previous
     * move event.
     */
    public double touchStartX = 0;
    public double touchStartY = 0;
    public double lastX = 0;
    public double lastY = 0;

    /**
     * Mode 1 also makes a single tap toggle the layout, as a double tap does.
     */
    public int mode = 0; // 为 2 时加圆角

    public boolean touchEnabled = true;

    /**
     * Set by a second finger and kept until up or cancel, so a pinch never counts as a tap.
     */
    public boolean isPinching;
    /**
     * Set once the finger strays more than 20 px from the down point, which also stops the gesture
     * from counting as a tap.
     */
    public boolean isMoved;
    /**
     * Only its o00oO0o_2 form is used: ACTION_UP casts it to reach the layout and the value passed
     * to selectFrame.
     */
    public EmptyMarkerH surfaceClickListener;
    public long downTime;          // down 事件时间戳
    /**
     * Updated on every tap shorter than 2 s, whether or not a listener is set.
     */
    public long lastTapTime = 0;   // 上次 tap 时间戳

    public FourIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RectF();
        mainHandler = new Handler(Looper.getMainLooper()); // 初始化主线程Handler
    }

    /**
     * Returns 0 unless exactly two pointers are down; a zero start distance is treated as having
     * no pinch baseline yet.
     */
    public static double getPointerDistance(MotionEvent e) {
        // Example: pointers at (100,200) and (400,600) give sqrt(300² + 400²) = 500.
        if (e.getPointerCount() == 2) {
            float x = e.getX(0) - e.getX(1);
            float y = e.getY(0) - e.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With touch disabled the base view handles the event, and none of the tap, pinch or pivot
        // logic below runs.
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }

        // Masking strips the pointer-index bits so that ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN -> {
                // A fresh gesture clears the pinch state; isMoved was already reset at the end of
                // the previous up or cancel.
                isPinching = false;
                pointerCount = 1;
                touchStartX = event.getX();
                touchStartY = event.getY();
                lastX = touchStartX;
                lastY = touchStartY;
                downTime = event.getDownTime();

                // 使用Handler实现长按逻辑
                mainHandler.postDelayed(new LongPressRunnable(this, 0), 2000);
                // Returning true claims the gesture, so the later move and up events reach this
                // view.
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger turns the gesture into a pinch, so the pending long-press task
                // is dropped.
                mainHandler.removeCallbacksAndMessages(null);
                // Baseline for the first pinch move; it is 0 when more than two fingers are down,
                // which makes that move's scale step 0.
                initialPinchDistance = getPointerDistance(event);
                pointerCount++;
                // 标记为缩放操作
                isPinching = true;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP -> {
                // Only the count changes; isPinching stays set until up, so lifting one finger of
                // a pinch still blocks a tap.
                pointerCount--;
                return true;
            }
            case MotionEvent.ACTION_CANCEL -> {
                mainHandler.removeCallbacksAndMessages(null);
                pointerCount = 0;
                isPinching = false;
                isMoved = false;
                return true;
            }
            case MotionEvent.ACTION_UP -> {
                // Only a gesture that never pinched and never moved past 20 px can be a tap.
                if (!isPinching && !isMoved) {
                    long duration = event.getEventTime() - downTime;
                    // Presses of 2 s or longer are left to the long-press task and do not count as
                    // taps.
                    if (duration < 2000) {
                        // Without a listener the tap does nothing, but it is still timed for
                        // double-tap detection.
                        if (surfaceClickListener != null) {
                            // Example: a previous tap lifted at 1000 ms and this one at 1250 ms
                            // are 250 ms apart, so this is a double tap. Otherwise, unless mode is
                            // 1, the tap selects this tile's frame.
                            if (event.getEventTime() - lastTapTime < 300) {// 双击：切换布局
                                FourImageIjkMotionLayout layout = (FourImageIjkMotionLayout) ((o00oO0o_2) surfaceClickListener).OoooOOo;
                                int layoutMode = layout.layoutMode;
                                // Only modes 2 and 3 toggle: 2 becomes 3, where the selected frame
                                // fills the layout, and 3 goes back to 2; modes 0 and 1 ignore the
                                // gesture.
                                if (layoutMode != 0 && layoutMode != 1) {
                                    layout.applyLayoutMode(layoutMode == 2 ? 3 : 2);
                                }
                            } else if (mode == 1) {// mode 为 1 时单击同样切换布局
                                FourImageIjkMotionLayout layout = (FourImageIjkMotionLayout) ((o00oO0o_2) surfaceClickListener).OoooOOo;
                                int layoutMode = layout.layoutMode;
                                if (layoutMode != 0 && layoutMode != 1) {
                                    layout.applyLayoutMode(layoutMode == 2 ? 3 : 2);
                                }
                            } else {
                                ((FourImageIjkMotionLayout) ((o00oO0o_2) surfaceClickListener).OoooOOo).
                                        selectFrame(((o00oO0o_2) surfaceClickListener).OoooOOO);
                            }
                        }
                        // Recorded after handling, so a next tap within 300 ms is treated as a
                        // double tap.
                        lastTapTime = event.getEventTime();
                    }
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // A scale below 1 is restored to 1 with a centred pivot on lift; a zoom above 1
                // and its pivot are kept.
                if (getScaleX() < 1) {
                    setScaleX(1f);
                    setScaleY(1f);
                    float centerX = getWidth() / 2f;
                    float centerY = getHeight() / 2f;
                    setPivotX(centerX);
                    setPivotY(centerY);
                }
                // 重置状态
                pointerCount = 0;
                touchStartX = 0;
                touchStartY = 0;
                isPinching = false;
                isMoved = false;
                return true;
            }
            case MotionEvent.ACTION_MOVE -> {
                // Example: a move of (15, 15) from the down point is about 21.2 px, past the 20 px
                // limit, so the long press is cancelled.
                double moveSquare = (event.getX() - touchStartX) * (event.getX() - touchStartX) +
                        (event.getY() - touchStartY) * (event.getY() - touchStartY);
                if (Math.sqrt(moveSquare) > 20) {
                    isMoved = true;
                    mainHandler.removeCallbacksAndMessages(null);
                }

                // Measured from the previous move, so the pivot follows the finger's movement.
                float deltaX = (float) (lastX - event.getX());
                float deltaY = (float) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                // The pivot shifts only while the pointer at the action index has id 0.
                if (event.getPointerId(event.getActionIndex()) == 0) {
                    float newPivotX = getPivotX() + deltaX;
                    float newPivotY = getPivotY() + deltaY;
                    // The four branches clamp each axis on its own, x to 0..width and y to
                    // 0..height. Example: pivot x 10 with delta -30 gives -20, which is clamped to
                    // 0.
                    if (newPivotX < 0 && newPivotY < 0) {
                        newPivotX = 0;
                        newPivotY = 0;
                    } else if (newPivotX >= 0 && newPivotY < 0) {
                        newPivotX = newPivotX > getWidth() ? getWidth() : newPivotX;
                        newPivotY = 0;
                    } else if (newPivotX < 0 && newPivotY >= 0) {
                        newPivotX = 0;
                        newPivotY = newPivotY > getHeight() ? getHeight() : newPivotY;
                    } else {
                        newPivotX = newPivotX > getWidth() ? getWidth() : newPivotX;
                        newPivotY = newPivotY > getHeight() ? getHeight() : newPivotY;
                    }
                    setPivotX(newPivotX);
                    setPivotY(newPivotY);
                }
                // Only exactly two fingers scale; a third finger stops zooming until the count
                // drops back to 2.
                if (pointerCount == 2) {
                    double distance = getPointerDistance(event);
                    double deltaDistance = initialPinchDistance == 0 ? 0 : distance - initialPinchDistance;
                    initialPinchDistance = distance;
                    // Pinch growth is divided by the view width. Example: with width 1000, the
                    // distance growing from 200 to 300 adds 0.1 to the scale.
                    float newScale = (float) (getScaleX() + deltaDistance / getWidth());
                    // Results strictly between 1 and 5 are applied and results below 1 snap to 1;
                    // 5 or more, or exactly 1, leaves the scale unchanged.
                    if (newScale > 1 && newScale < 5) {
                        setScale(newScale);
                    } else if (newScale < 1) {
                        setScale(1f);
                    }
                }
                return true;
            }
        }
        // Any other action is consumed as well.
        return true;
    }

    // 设置缩放比例的方法（直接设置缩放比例，用于触摸事件）
    public void setScale(float scaleFactor) {
        // Disabled touch blocks this path too, which is why the ACTION_UP reset calls setScaleX
        // and setScaleY directly.
        if (!touchEnabled) {
            return;
        }
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    public void setTouchEnable(boolean isEnable) {
        this.touchEnabled = isEnable;
    }

    // 设置圆角半径
    public void setSurfaceRadius(float radiusPx) {
        // Clipping to this outline is what makes the radius visible on the video content.
        TextureVideoViewOutlineProvider surfaceViewOutlineProvider = new TextureVideoViewOutlineProvider(radiusPx);
        setOutlineProvider(surfaceViewOutlineProvider);
        setClipToOutline(true);
    }

    public void setMode(int mode) {
        this.mode = mode;
        float cornerRadius = 0;
        if (mode == 2) {
            float radiusDp = 8;
            float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts 8 dp to whole pixels with rounding. Example: density 2.75 gives 8 × 2.75 +
            // 0.5 = 22.5, truncated to 22.
            cornerRadius = (int) (radiusDp * scale + 0.5f);
        }
        // Other modes still install a provider, with radius 0, which removes any earlier rounding.
        setSurfaceRadius(cornerRadius);
    }

    public void setOnSurfaceViewClickListener(EmptyMarkerH listener) {
        this.surfaceClickListener = listener;
    }
}
