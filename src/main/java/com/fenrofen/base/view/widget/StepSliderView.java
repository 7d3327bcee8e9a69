/*
 * A vertical slider with a fixed number of discrete steps, drawn as a rounded track with a
 * circular thumb, where step 0 is at the bottom. While dragging, the thumb follows the finger. On
 * release or cancel the position is rounded to the nearest step, stored, and sent to a camera
 * device through the activity reached via the listener. setTotalSteps and setCurrentStep change
 * the state from code, and onMeasure asks for a height of 18 dp per gap between steps.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrofen.sdk.bean.HezInfo;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;

import com.fenrofen.base.util.DisplayUtil;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.json.SafeJsonObject;

import app.zaldavo.EventHandler;

import app.device.FileLogger;

public class StepSliderView extends View {

    public int totalSteps = 6; // 默认6档
    public int currentStep = 0; // 默认第一档 (0-based)
    public boolean isDragging = false;
    /**
     * Thumb centre during a drag; onDraw ignores it once isDragging is false.
     */
    public float thumbY;
    public final Paint trackPaint;
    public final Paint thumbPaint;
    /**
     * Field initialisers run after the View constructor, so getContext() already returns the
     * context here.
     */
    public final float trackWidth = DisplayUtil.dp2px(getContext(), 24);
    public final float thumbRadius = DisplayUtil.dp2px(getContext(), 12);
    /**
     * Its own methods are never called: on release it is cast to PairPreviewCallback to reach its
     * activity, so any other type throws.
     */
    public CameraClickListener stepChangeListener;

    public StepSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#B01A1A1A"));
        trackPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setCurrentStep(int step) {
        // Steps out of range are ignored, not clamped.
        if (step >= 0 && step < totalSteps) {
            this.currentStep = step;
            invalidate();
        }
    }

    public void setTotalSteps(int steps) {
        if (steps <= 0) return;
        this.totalSteps = steps;
        // Keeps the current step valid, and requests layout because the measured height depends on
        // the step count.
        if (currentStep >= steps) {
            currentStep = steps - 1;
        }
        requestLayout();
        invalidate();
    }

    public void setOnStepChangeListener(CameraClickListener listener) {
        this.stepChangeListener = listener;
    }

    // 获取当前档位
    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算宽度：取滑块宽度和轨道宽度的最大值
        float sliderWidth = Math.max(trackWidth, thumbRadius * 2);
        int measuredWidth = (int) (sliderWidth + getPaddingLeft() + getPaddingRight());

        // 计算高度：根据档位数自适应
        float itemSpacingPx =  DisplayUtil.dp2px(getContext(), 18);
        // With 6 steps there are 5 gaps of 18 dp plus a 24 dp thumb diameter, so 114 dp plus
        // vertical padding; resolveSize lets an exact or smaller parent size override this.
        float minHeight = Math.max(0, totalSteps - 1) * itemSpacingPx;
        int finalHeight = (int) (minHeight + ((thumbRadius * 2) + (getPaddingBottom() + getPaddingTop())));

        setMeasuredDimension(
                resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(finalHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        // --- 绘制轨道（圆角矩形） ---
        float trackTop = top;
        float trackBottom = bottom;
        canvas.drawRoundRect(
                centerX - trackWidth / 2,
                trackTop,
                centerX + trackWidth / 2,
                trackBottom,
                trackWidth / 2, // 圆角半径
                trackWidth / 2, // 圆角半径
                trackPaint
        );

        // --- 绘制滑块 ---
        float maxThumbY = bottom - thumbRadius;
        float minThumbY = top + thumbRadius;
        float range = maxThumbY - minThumbY;

        float thumbYToDraw;
        if (isDragging) {
            thumbYToDraw = thumbY;
        } else {
            int step = currentStep;
            // Steps are spread evenly upward from the bottom: with a 200 px range and 6 steps,
            // step 2 sits 80 px above the lowest thumb position. A single step stays at the
            // bottom.
            float stepSpacing = (totalSteps > 1) ? (range / (totalSteps - 1)) : 0;
            thumbYToDraw = maxThumbY - step * stepSpacing;
        }

        canvas.drawCircle(centerX, thumbYToDraw, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float top = getPaddingTop() + thumbRadius;
        float bottom = getHeight() - getPaddingBottom() - thumbRadius;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                // The thumb centre is clamped so the whole circle stays inside the padding.
                thumbY = Math.max(top, Math.min(y, bottom));
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    thumbY = Math.max(top, Math.min(y, bottom));
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
            // A cancel commits a step the same way a release does.
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    int newStep = 0;
                    // The release point maps to a step by rounding its height above the lowest
                    // position: a 200 px range and 6 steps give 40 px spacing, so 90 px up rounds
                    // to step 2. The raw y is used, not the clamped thumbY, and one step always
                    // gives 0.
                    if (totalSteps > 1) {
                        float range = bottom - top;
                        float stepSpacing = range / (totalSteps - 1);
                        if (y >= bottom) { // 超出底部为第一档
                            newStep = 0;
                        } else if (y <= top) { // 超出顶部为最后一档
                            newStep = totalSteps - 1;
                        } else {
                            float relativeY = bottom - y;
                            newStep = Math.round(relativeY / stepSpacing);
                            newStep = Math.max(0, Math.min(newStep, totalSteps - 1));
                        }
                    }
                    currentStep = newStep;

                    invalidate(); // 重绘以显示最终的档位位置

                    // 保存档位并下发到设备
                    if (stepChangeListener != null) {
                        int step = currentStep;
                        PairVideoPreviewActivity activity = ((PairPreviewCallback) stepChangeListener).activity;
                        int currentSelectedVid = activity.previewController.cameraInfo.getCurrentSelectedVid();
                        int getvId = activity.previewController.frameLayout.getChildTextureView().getvId();
                        // The step is stored for the selected video id before the HezInfo lookup,
                        // so it is kept even when no entry matches and no command is sent.
                        activity.presetStates.put(currentSelectedVid, step);
                        ArrayList hezInfoList = activity.hezInfoList;
                        HezInfo info = null;
                        if (hezInfoList != null) {
                            Iterator iterator = hezInfoList.iterator();
                            while (iterator.hasNext()) {
                                HezInfo item = (HezInfo) iterator.next();
                                if (item.getVId() == currentSelectedVid) {
                                    info = item;
                                    break;
                                }
                            }
                        }
                        if (info != null) {
                            float stepValue = 1.0F;
                            try {
                                stepValue = Float.parseFloat(info.getStep());
                            } catch (Exception e) {
                                // 解析失败时使用默认步长
                            }
                            // The value sent is (step + 1) times the info's step size, truncated:
                            // step 2 with a step size of 1.5 gives 4. A step size that fails to
                            // parse falls back to 1.0, which makes the value step + 1.
                            int value = (int) ((step + 1) * stepValue);
                            UserRequestManager requestManager = UserRequestManager.getInstance();
                            EventHandler callback = new EventHandler(1);
                            IotCloudManager.getInstance();
                            String snNum = DeviceManager.getInstance().cameraInfo.getSnNum();
                            // The command carries the video id and value as JSON, is wrapped
                            // together with the string "426", and is sent to the serial number of
                            // the current device.
                            SafeJsonObject json = new SafeJsonObject();
                            json.put("v_id", currentSelectedVid);
                            json.put("val", value);
                            SafeJsonObject params = com.google.android.gms.common.internal.OooOo00.OooOO0o("426", json.toString());
                            DeviceManager.getInstance().sendCommand(snNum, callback, params);
                            // Logs the step, the value, the selected video id and the id of the
                            // child texture view.
                            FileLogger.logError(activity.className,
                                    androidx.camera.camera2.internal.o00O0O_2.OooO0oo(step,
                                    "\u5f53\u524d\u9009\u4e2d\u6321\u4f4d step = ", value, "  value = ",
                                    " currentSelectedVid =").append(currentSelectedVid)
                                    .append(" getCurrentSelectedSurfaceView = ").append(getvId).toString());
                        }
                    }
                }
                return true;
        }
        // Other actions fall back to the default View handling.
        return super.onTouchEvent(event);
    }
}
