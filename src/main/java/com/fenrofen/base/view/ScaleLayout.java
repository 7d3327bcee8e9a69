/*
 * A ConstraintLayout that, once setIsCanTouch(true) is called, pans and pinch-zooms itself by
 * changing its own pivot and scale. Touch starts disabled, and onTouchEvent then returns false, so
 * the event goes to other views. Moves shift the pivot by the finger's offset from its last
 * position. While two pointers are down, the change in finger spread adjusts the scale, kept
 * between 1 and 5. On the last finger up, a scale below 1 resets to 1 with a centred pivot.
 * setScaleLayoutListener ignores its argument.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.guide.SwipeHolderTag;

public class ScaleLayout extends ConstraintLayout{
    /**
     * 两点间距
     */
    public double operationDistance;
    /**
     * 手指上次的位置
     */
    public double lastX, lastY;

    public boolean canTouch = false;
    /**
     * Counted from down and up events; scaling runs only while this is exactly 2.
     */
    public int pointerCount = 0;

    public void setScaleLayoutListener(SwipeHolderTag swipeListener) {

    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIsCanTouch(false);
    }

    /** Whether the layout takes its pinch and drag touches now (setIsCanTouch's value). */
    public boolean getIsCanTouch() {
        return canTouch;
    }

    public void setIsCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN also means the rest of that gesture is not delivered
        // here.
        if (!canTouch) return false;


        //获取触摸事件（多点触摸事件），触摸点数
        int point = event.getAction() & MotionEvent.ACTION_MASK;
        switch (point) {
            case MotionEvent.ACTION_DOWN:
                //可能第一指
                //单点触摸，记录此点坐标
                pointerCount = 1;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                //可能第二指
                //点数加级，取与第二点的距离用来判断缩放
                operationDistance = calculateSpacing(event);
                pointerCount++;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                //可能抬起一个手指，
                //点数减级
                pointerCount--;
                return true;
            case MotionEvent.ACTION_UP:
                //将一切设置为初始值，方便最后设置回弹的动画
                if (this.getScaleX() < 1) { //图像缩小，回弹动画；所有参数会被设回初始值
                    this.setScaleX(1);
                    this.setScaleY(1);
                    this.setPivotX(this.getWidth() / 2f);
                    this.setPivotY(this.getHeight() / 2f);
                }
                pointerCount = 0;
                lastX = 0;
                lastY = 0;
                return true;
            case MotionEvent.ACTION_MOVE: //按下、移动
                // The offset from the previous move; lastX and lastY then take this position.
                float translateX = (float) (lastX - event.getX());
                float translateY = (float) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                // For ACTION_MOVE the action index is 0, so this checks that the pointer at index
                // 0 has id 0, which can also hold during a pinch; panning and scaling may then
                // both apply in one event.
                if (event.getPointerId(event.getActionIndex()) == 0) { //如果是单点操作
                    float chooseX;
                    float chooseY;
                    // Each branch caps a pivot sum above the width or height at that size and uses
                    // 0 for the sums it tests below 0: with width 1000, pivotX 990 and translateX
                    // 30, the sum 1020 is capped to 1000.
                    if (getPivotX() + translateX < 0 && getPivotY() + translateY < 0) {
                        // 右上角
                        chooseX = 0;
                        chooseY = 0;
                    } else if (getPivotX() + translateX > 0 && getPivotY() + translateY < 0) {
                        // 左上角
                        chooseY = 0;
                        if (getPivotX() + translateX > this.getWidth()) {//图像右移动到了最大缩放倍数
                            chooseX = this.getWidth();
                        } else {
                            chooseX = getPivotX() + translateX;
                        }
                    } else if (getPivotX() + translateX < 0 && getPivotY() + translateY > 0) {
                        // 右下脚
                        chooseX = 0;
                        if (getPivotY() + translateY > this.getHeight()) {//图像右移动到了最大缩放倍数
                            chooseY = this.getHeight();
                        } else {
                            chooseY = getPivotY() + translateY;
                        }
                    } else {
                        // 左下脚
                        if (getPivotX() + translateX > this.getWidth()) {//图像右移动到了最大缩放倍数
                            chooseX = this.getWidth();
                        } else {
                            chooseX = getPivotX() + translateX;
                        }
                        if (getPivotY() + translateY > this.getHeight()) {//图像下移动到了最大缩放倍数
                            chooseY = this.getHeight();
                        } else {
                            chooseY = getPivotY() + translateY;
                        }
                    }
                    this.setPivotX(chooseX);
                    this.setPivotY(chooseY);
                }
                if (pointerCount == 2) { //双点操作，缩放
                    double newDistance = calculateSpacing(event);
                    // Fingers spreading from 200 to 300 px on a 1000 px wide layout give +0.1,
                    // taking scale 1.0 to 1.1.
                    float scaleTime = (float) ((newDistance - operationDistance) / this.getWidth());
                    operationDistance = newDistance;
                    // Both bounds are strict: a result of 5 or more, or exactly 1, leaves the
                    // scale unchanged, while a result below 1 sets it to 1.
                    if (this.getScaleX() + scaleTime > 1 && this.getScaleX() + scaleTime < 5) {  //图像缩放
                        setScale(this.getScaleX() + scaleTime);
                        return true;
                    } else if (this.getScaleX() + scaleTime < 1) { //图像缩小到了最小缩放倍数
                        setScale(1);
                    }
                }
        }
        return true;
    }

    /**
     * 设置放大倍数
     */
    public void setScale(float scale) {
        // Both axes get the same factor, so the content keeps its aspect ratio.
        this.setScaleX(scale);
        this.setScaleY(scale);
    }


    /**
     * 计算两点间距
     */
    public static double calculateSpacing(MotionEvent event) {
        // Any pointer count other than two gives 0.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }


}
