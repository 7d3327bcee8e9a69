/*
 * Turns touches on the video container into pinch zoom, panning of the zoomed view and camera
 * pan-tilt. dispatchTouchEvent handles every event itself and returns true without calling super,
 * so neither the children nor this layout's own onTouchEvent receive them. Pinches change the
 * scale through setScale, which also updates the playing activity. With one finger at scale 1, the
 * drag offset goes to the play controller's onTilt, and lifting queues its quietTask. A quick,
 * still tap calls refreshPlaybackUi. Every use casts the listener to SingleVideoPlayListener, so
 * any other MarkerD throws ClassCastException.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayListener;

import app.zaldavo.DelayedTask;
import app.zaldavo.PlayVideoControlMode;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.playback.TaskQueueHandler;

public class ScaleFrameLayout extends FrameLayout {
    /**
     * Number of fingers down, set on ACTION_DOWN and adjusted on pointer down and pointer up
     * events.
     */
    public int pointerCount = 0;
    public double downX = 0.0D;
    public double downY = 0.0D;
    public double lastX = 0.0D;
    public double lastY = 0.0D;
    /**
     * Distance between the two fingers at the previous event. Each pinch move scales by the change
     * from this value and then replaces it.
     */
    public double startSpacing = 0.0D;
    public static float MAX_SCALE = 6.0F;
    public long downTime;
    /**
     * Set once a second finger lands and kept until the gesture ends, so a gesture that ever used
     * two fingers is never a tap or a tilt.
     */
    public boolean multiTouch;
    public MarkerD layoutClickListener;
    /**
     * Set once the finger is more than 20 pixels from its down point; it blocks the tap action.
     */
    public boolean hasMoved;
    /**
     * When false, setScale ignores all requests, freezing the zoom.
     */
    public boolean touchEnabled = true;

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Euclidean distance between pointers 0 and 1; for example (0,0) and (30,40) give 50. Returns
     * 0 unless exactly two pointers are down.
     */
    public static double getPointerSpacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0.0D;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only logs and defers to the superclass; dispatchTouchEvent below never passes events on
        // to here.
        FileLogger.logError("scale_view","onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        FileLogger.logError("scale_view","onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("scale_view","parent dispatchTouchEvent: " + ev.getAction());
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                pointerCount = 1;
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                lastY = downY;
                downTime = ev.getDownTime();
                break;
            // 有其他点进入
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = getPointerSpacing(ev);
                pointerCount++;
                multiTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                double mCurrentMoveY = Math.sqrt((ev.getX() - downX) * (ev.getX() - downX) + (ev.getY() - downY) * (ev.getY() - downY));
                if (mCurrentMoveY > 20) {
                    hasMoved = true;
                }

                float translationXDiff = (float) (ev.getX() - downX);
                float translationYDiff = (float) (ev.getY() - downY);
                // Moving the pivot opposite to the finger shifts the scaled content along with the
                // finger; at scale 1 the pivot has no visible effect. The pivot is then limited by
                // the view's width and height.
                if (ev.getPointerId(ev.getActionIndex()) == 0) {
                    float pivotX = getPivotX() + (float) (lastX - ev.getX());
                    float pivotY = getPivotY() + (float) (lastY - ev.getY());
                    if (pivotX < 0.0F && pivotY < 0.0F) {
                        pivotX = 0.0F;
                        pivotY = 0.0F;
                    } else if (pivotX > 0.0F && pivotY < 0.0F) {
                        if (pivotX > (float) getWidth()) {
                            pivotX = (float) getWidth();
                        }

                        pivotY = 0.0F;
                    } else if (pivotX < 0.0F && pivotY > 0.0F) {
                        if (pivotY > (float) getHeight()) {
                            pivotY = (float) getHeight();
                        }

                        pivotX = 0.0F;
                    } else {
                        if (pivotX > (float) getWidth()) {
                            pivotX = (float) getWidth();
                        }

                        if (pivotY > (float) getHeight()) {
                            pivotY = (float) getHeight();
                        }
                    }

                    setPivotX(pivotX);
                    setPivotY(pivotY);
                }
                lastX = ev.getX();
                lastY = ev.getY();

                // The one-finger tilt needs a listener, playState 0, a scale of exactly 1 and PTZ
                // support. Devices whose getPcp is 1 or whose type ID is 3 are skipped. The offset
                // is measured from the down point, not from the previous move.
                if (pointerCount == 1 && !multiTouch) {
                    if (layoutClickListener != null) {
                        SingleVideoPlayActivity activity = ((SingleVideoPlayListener)layoutClickListener).activity;
                        int orientation = activity.playState;
                        if (orientation == 0) {
                            boolean curScaleNormal = (double) activity.currentScale == (double) 1.0F;
                            if (curScaleNormal) {
                                boolean isSupportPtz = CameraInfoUtils.hasPtzControl(activity.playController.cameraInfo);
                                if (isSupportPtz) {
                                    BaseDeviceInfo cameraInfo = activity.playController.cameraInfo;
                                    if (cameraInfo != null && (cameraInfo.getPcp() == 1 || cameraInfo.getDevTypeID() == 3)) {
                                        // This break leaves the whole switch, not just the
                                        // enclosing if.
                                        break;
                                    }

                                    activity.playController.onTilt(translationXDiff, translationYDiff);
                                    break;
                                }
                            }
                        }
                    }
                } else if (pointerCount == 2) {
                    double currentSpacing = getPointerSpacing(ev);
                    double changeNum = currentSpacing - startSpacing;
                    startSpacing = currentSpacing;
                    // The scale grows by the spacing change divided by the width; fingers moving
                    // 100 pixels further apart on a 1000-pixel-wide view add 0.1. Results strictly
                    // between 1 and MAX_SCALE are applied, results below 1 snap to 1, and at or
                    // above MAX_SCALE the scale stays as it was.
                    float scale = (float) ((double) getScaleX() + changeNum / (double) getWidth());
                    if (scale > 1.0F && scale < MAX_SCALE) {
                        setScale(scale);
                    } else if (scale < 1.0F) {
                        setScale(1.0F);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;

            // 最后一个离开
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (layoutClickListener != null) {
                    PlayVideoControlMode playController = ((SingleVideoPlayListener)layoutClickListener).activity.playController;
                    TaskQueueHandler taskHandler = playController.workerHandler;
                    DelayedTask pendingTask = playController.quietTask;
                    // On lift or cancel, the controller's quietTask (stops pan-tilt) is queued and message 0 wakes
                    // the handler, unless the handler has stopped.
                    if (!taskHandler.paused) {
                        taskHandler.queue.add(pendingTask);
                        taskHandler.sendEmptyMessage(0);
                    }
                }

                // A press held 2000 ms or longer counts as long and does not trigger the tap
                // action.
                boolean isLongClick = ev.getEventTime() - downTime >= 2000L;
                // ACTION_CANCEL shares this case, so the action is checked again to allow the tap
                // only on a real ACTION_UP.
                if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && !multiTouch && !hasMoved && !isLongClick) {
                    if (layoutClickListener != null) {
                        ((SingleVideoPlayListener)layoutClickListener).refreshPlaybackUi();
                    }
                    Log.e("scale_view","parent dispatchTouchEvent: 竖屏单击" + ev.getAction());
                }

                // 先缩小至正常
                if (getScaleX() < 1.0F) {
                    setScaleX(1.0F);
                    setScaleY(1.0F);
                    float centerX = (float) getWidth() / 2.0F;
                    float centerY = (float) getHeight() / 2.0F;
                    setPivotX(centerX); // x轴和y轴方向上的缩放中心点
                    setPivotY(centerY);
                }

                // Resetting here lets the next ACTION_DOWN start a clean gesture; lastX and lastY
                // are not reset because ACTION_DOWN sets them again.
                pointerCount = 0;
                downX = 0.0D;
                downY = 0.0D;
                this.multiTouch = false;
                this.hasMoved = false;
                break;
        }

        return true;
    }

    public void setOnLayoutClickListener(MarkerD listener) {
        layoutClickListener = listener;
    }

    /**
     * Writes the scale to both axes and mirrors it into the activity's currentScale, which the
     * one-finger tilt check compares with 1.
     */
    public void setScale(float scale) {
        if (touchEnabled) {
            setScaleX(scale);
            setScaleY(scale);
            if (layoutClickListener != null) {
                SingleVideoPlayActivity activity = ((SingleVideoPlayListener)layoutClickListener).activity;
                activity.currentScale = scale;  // 更新缩放倍率
                activity.notifyScaleChanged(scale);  // 通知UI更新
            }
        }
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }
}
