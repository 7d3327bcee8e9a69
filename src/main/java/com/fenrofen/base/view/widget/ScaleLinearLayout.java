/*
 * Makes this container zoom and pan its own content by touch, and drives a camera screen from the
 * same gestures. dispatchTouchEvent handles every event itself and returns true without passing it
 * to children. One finger tilts the camera or pans the view by moving its pivot, and two fingers
 * change the scale. Lifting the finger queues a quiet task and may count as a tap. setScale writes
 * the scale back to the activity reached through the listener, and the one-finger tilt check reads
 * that value, so zooming in turns tilting off until the scale returns to 1.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.CameraPlayCallbacks;

import app.playback.TaskQueueHandler;

import app.zaldavo.DelayedTask;
import app.zaldavo.PlayVideoControlMode;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

public class ScaleLinearLayout extends LinearLayout {

    //手指数量
    public int p = 0;

    //手指开始按下时距离 x。y坐标
    public double startX = 0;
    public double startY = 0;
    public double lastX = 0;
    public double lastY = 0;

    //最开始的两指间距
    public double startSpacing = 0;

    //是否被放大状态
    public boolean isScale;

    //是否有移动
    public boolean isMove;

    //按钮按下时间
    public long downTime;

    /**
     * When false, setScale does nothing, so pinch gestures leave both the view and the activity's
     * zoom value unchanged.
     */
    public boolean canTouch=true;
    /**
     * When non-null it must be a CameraPlayCallbacks, because every use casts it to reach its
     * activity; null turns off tilting, task queuing, tap handling and zoom reporting.
     */
    public MarkerE clickListener;

    public ScaleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the pixel distance between pointers 0 and 1, or 0 unless the event holds exactly two
     * pointers; pointers at (0,0) and (30,40) give 50.
     */
    public static double getSpacing(MotionEvent e) {
        if(e.getPointerCount()==2){
            float x = e.getX(0) - e.getX(1);
            float y = e.getY(0) - e.getY(1);
            return Math.sqrt(x * x + y * y);
        }else {
            return 0;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("scale_view", "parent dispatchTouchEvent: "+event.getAction());
        // The mask strips the pointer index bits, so second-finger down and up events reach their
        // own cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN :
                // A new gesture clears both flags and makes the start point the previous point as
                // well, so the first move pans only by its own offset.
                isScale = false;
                isMove = false;
                p=1;
                startX = event.getX();
                startY = event.getY();
                lastX = startX;
                lastY = startY;
                // Read on release by the tap check, which needs the finger lifted within 2000 ms
                // of this time.
                downTime = event.getDownTime();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN :
                // Spacing is taken when the second finger lands, so the first two-finger move
                // compares against it; isScale marks the gesture as a pinch, so its release never
                // counts as a tap.
                startSpacing = getSpacing(event);
                p+=1;
                isScale = true;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch drops p back to 1, so later moves are read as
                // single-finger drags.
                p-=1;
                return true;
            case MotionEvent.ACTION_MOVE :
                // Once the finger strays more than 20 px from the down point, the gesture stops
                // being a tap, even if the finger comes back.
                if(Math.sqrt((event.getX()-startX)*(event.getX()-startX)+(event.getY()-startY)*(event.getY()-startY))>20){
                    isMove=true;
                }
                // These offsets are measured from the down point, not from the previous move, so
                // onTilt gets the whole drag so far.
                float xd = (float) (event.getX() - startX);
                float yd = (float) (event.getY() - startY);
                // Only moves reported for pointer id 0 pan the view, and the pivot shifts against
                // the finger: with lastX 200 and the finger at 180, a pivot x of 100 becomes 120.
                if(event.getPointerId(event.getActionIndex())==0){
                    float x = getPivotX() + (float) (lastX - event.getX());
                    float y = getPivotY() + (float) (lastY - event.getY());
                    //限定视框不出界
                    if(x < 0 && y < 0){
                        x = 0;
                        y = 0;
                    }else if(x > 0 && y < 0){
                        x = x > getWidth() ? getWidth() : x;
                        y = 0;
                    }else if(x < 0 && y > 0){
                        x = 0;
                        y = y > getHeight() ? getHeight() : y;
                    }else{
                        x = x > getWidth() ? getWidth() : x;
                        y = y > getHeight() ? getHeight() : y;
                    }
                    setPivotX(x);
                    setPivotY(y);
                }
                // Stored after panning, so the next move's pivot shift is measured from this
                // event.
                lastX = event.getX();
                lastY = event.getY();
                // With one finger the camera is tilted only when playMode is 0, the zoom is
                // exactly 1 and the device has PTZ control.
                if(p==1){
                    MarkerE listener = clickListener;
                    if(listener != null){
                        CameraPlayActivity cameraPlayActivity = ((CameraPlayCallbacks) listener).activity;
                        if(cameraPlayActivity.playMode == 0 && cameraPlayActivity.currentZoomScale == 1f
                                && CameraInfoUtils.hasPtzControl(cameraPlayActivity.deviceController.cameraInfo)){

                            BaseDeviceInfo f = cameraPlayActivity.deviceController.cameraInfo;
                            // Tilt is sent when the camera info is null, or when getPcp() is not 1
                            // and getDevTypeID() is not 3; either way the event is consumed.
                            if (f == null || !(f.getPcp() == 1 || f.getDevTypeID() == 3)) {
                                cameraPlayActivity.deviceController.onTilt(xd, yd);
                            }
                            return true;
                        }
                    }
                }else if(p==2){
                    //放大缩小模式
                    double endSpacing = getSpacing(event);
                    // The growth in finger spacing, divided by the view width, is added to the
                    // scale: in a 1000 px wide view, spreading by 50 px raises 1.0 to 1.05. The
                    // spacing is rebased on every move, so each change counts once.
                    double changeScale = endSpacing - startSpacing;
                    startSpacing = endSpacing;
                    float scaleX = (float) (getScaleX() + changeScale / getWidth());
                    // Scales strictly between 1 and 6 are applied and scales below 1 snap to 1;
                    // exactly 1, or 6 and above, leave the scale unchanged.
                    if(scaleX > 1 && scaleX < 6){
                        setScale(scaleX);
                        return true;
                    }else if(scaleX < 1){
                        setScale(1);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                MarkerE listener = clickListener;
                if(listener != null){
                    CameraPlayActivity cameraPlayActivity = ((CameraPlayCallbacks) listener).activity;
                    PlayVideoControlMode videoControlMode = cameraPlayActivity.deviceController;
                    TaskQueueHandler workerHandler = videoControlMode.workerHandler;
                    DelayedTask quietTask = videoControlMode.quietTask;
                    // Queues the quiet task on the worker handler once the finger lifts or the
                    // gesture is cancelled, unless the handler is paused.
                    if(!workerHandler.paused){
                        workerHandler.queue.add(quietTask);
                        // The task is added before the message is sent, so the handler finds it
                        // when it handles message 0.
                        workerHandler.sendEmptyMessage(0);
                    }
                }
                // A tap is a release, not a cancel, with no second finger, no move beyond 20 px
                // and less than 2000 ms since the down event; it closes the tool popups.
                if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
                        && !isScale && !isMove && (event.getEventTime() - downTime) < 2000) {
                    MarkerE listener2 =clickListener;
                    if(listener2 != null){
                        ((CameraPlayCallbacks) listener2).dismissToolPopups();
                    }
                    Log.e("scale_view", "parent dispatchTouchEvent: "+"竖屏单击"+ event.getAction());
                }
                if(getScaleX() < 1){
                    //将图片恢复到1
                    resetScale();
                }
                p=0;
                startX=0;
                startY=0;
                isScale=false;
                isMove=false;
                return true;

        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        FileLogger.logError("scale_view","onInterceptTouchEvent");
         return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FileLogger.logError("scale_view","onTouchEvent");
        return super.onTouchEvent(event);
    }

    /**
     * Returns to scale 1 with the pivot centred, which undoes any pan from earlier drags; it does
     * not go through setScale, so canTouch and the activity's zoom value are not involved.
     */
    public void resetScale() {
        setScaleX(1);
        setScaleY(1);

        float pivotX = getWidth() / 2f;
        float pivotY = getHeight() / 2f;
        setPivotX(pivotX);
        setPivotY(pivotY);
    }

    public void setOnLayoutClickListener(MarkerE listener){
        clickListener=listener;
    }

    /**
     * Applies the same factor on both axes and copies it into the activity's currentZoomScale and
     * applyScaleZoom; the one-finger tilt check depends on that copy.
     */
    public void setScale(float scale){
        if(canTouch){
            setScaleX(scale);
            setScaleY(scale);
            MarkerE listener = clickListener;
            if (listener != null) {
                CameraPlayActivity activity = ((CameraPlayCallbacks) listener).activity;
                activity.currentZoomScale = scale;
                activity.applyScaleZoom(scale);
            }
        }
    }

    public void setTouchEnable(boolean canTouch) {
        this.canTouch = canTouch;
    }

}
