/*
 * Hold-to-switch lock button. Pressing animates a gradient ring toward 100 while scaling the view
 * down. Releasing before the ring is full rewinds it to zero and can show a hold-to-lock or
 * hold-to-unlock toast. onDraw paints a background circle, then the gradient arc one degree at a
 * time from the top, then the lock icon inset by bitmapPadding. The geometry comes from
 * onSizeChanged, so center and outerRadius are zero until the first layout. setLockStatus and
 * setSwitchResult map a status to the open or close icon according to styleMode, and
 * setSwitchResult and stopLoading also clear progress through resetSwitch.
 */
package com.fenrofen.base.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import com.velrizo.smarteye.R;
import app.attr.AttrIds;
import app.guide.ProgressAnimatorListener;
import app.util.DisplayUtils;
import app.util.ToastLogUploader;

public class LockSwitchProgressBar extends View {

    /**
     * Every draw step shares this paint, so each step in onDraw sets its colour, style and width
     * again before drawing.
     */
    public final Paint paint = new Paint();
    public final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    /**
     * 画圆的扇形进度条的颜色
     */
    public final int progressCircleColor;

    /**
     * 扇形进度条渐变开始的颜色
     */
    public int progressStartColor;

    /**
     * 扇形进度条渐变结束的颜色
     */
    public int progressEndColor;

    /**
     * 扇形的宽度
     */
    public float circleThickness;

    /**
     * 默认最大进度
     */
    public double maxProgress = 100;

    /**
     * 默认当前进度
     */
    public double currentProgress = 0;

    /**
     * Both ring coordinates are derived from the measured width alone, so the ring is centred as
     * if the view were square.
     */
    public int center;
    public int outerRadius;
    public double startAngle;
    /**
     * Start value for the scale animation on release; nothing in this class assigns it.
     */
    public float restScale;
    /**
     * Cleared on touch down and set by resetSwitch. The release toast shows only while it is
     * false, so a release that follows a reset within the same press shows no toast.
     */
    public boolean switchPending = false;
    public boolean enabled = true;
    public ValueAnimator progressAnimator;
    public ValueAnimator scaleAnimator;
    public ValueAnimator switchAnimator;
    public final boolean hintEnabled;

    public OnPageSelectedListener lockStatusListener;

    public void setLockStatusChangeListener(OnPageSelectedListener lockStatusListener) {
        this.lockStatusListener = lockStatusListener;
    }

    //动画时长，
    public long animationDuration;

    //正在显示的 图标
    public int currentIconRes;

    public final float bitmapPadding;

    public final int openIconRes;
    public final int closeIconRes;

    public final int styleMode;

    /**
     * Status code: in style mode 1 only status 1 counts as open, and in other modes only status 3
     * counts as closed.
     */
    public int lockStatus;

    public LockSwitchProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockSwitchProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from styleableSet08, and each default applies when the
        // layout leaves that index unset.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.styleableSet08);
        progressCircleColor = a.getColor(1, context.getResources().getColor(R.color.color_14BEB4_19));
        a.getColor(10, context.getResources().getColor(R.color.color_C5E8E8));
        progressStartColor = a.getColor(12, getResources().getColor(R.color.color_C5E8E8));
        progressEndColor = a.getColor(11, getResources().getColor(R.color.color_main));
        circleThickness = a.getDimension(2, DisplayUtils.dpToPx(context, 5.0F));
        hintEnabled = a.getBoolean(6, false);
        maxProgress = a.getInt(8, 100);
        animationDuration = a.getInt(0, 1000);
        float defPadding = DisplayUtils.dpToPx(context, 12.0F);
        bitmapPadding = a.getDimension(3, defPadding);
        currentIconRes = a.getResourceId(7, R.drawable.img_lock_switch_close);
        openIconRes = a.getResourceId(5, R.drawable.img_lock_switch_open);
        closeIconRes = a.getResourceId(4, R.drawable.img_lock_switch_close);
        styleMode = a.getInt(15, 1);
        a.recycle();
    }

    /**
     * Cancels any running progress animation first so only one runs at a time. The new animation
     * runs for animationDuration, so callers set that field before calling.
     */
    public final void animateProgress(double startProgress, double endProgress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressAnimator = ValueAnimator.ofFloat((float) startProgress, (float) endProgress);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        progressAnimator.addListener(new ProgressAnimatorListener(this, 2));
        progressAnimator.start();
    }

    /**
     * Same replace-then-start pattern as the progress animation, but with a fixed 200 ms duration.
     */
    public final void animateScale(float startScale, float endScale) {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        scaleAnimator = ValueAnimator.ofFloat(startScale, endScale);
        scaleAnimator.setDuration(200);
        scaleAnimator.addUpdateListener(new ProgressUpdateListener(this, 1));
        scaleAnimator.start();
    }

    public int getLockStatus() {
        return lockStatus;
    }

    /** Ends the switching animation without a result: the lock status and icon stay. */
    public void stopLoading() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        resetSwitch();
    }

    /**
     * Marks the switch as pending, zeroes the progress at once rather than animating it, and
     * cancels switchAnimator before redrawing.
     */
    public final void resetSwitch() {
        switchPending = true;
        currentProgress = 0;
        if (switchAnimator != null) {
            switchAnimator.cancel();
            switchAnimator = null;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background ring is drawn first at the base thickness so that the progress arc
        // overlays it.
        paint.setColor(progressCircleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleThickness);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, outerRadius, paint);

        Log.e("LockSwitchProgressBar", "center = " + center + ", circleThickness = " + circleThickness + ", outerFirstCircleRadius = " + outerRadius);
        //设置画笔颜色及画笔类型
        paint.setStrokeWidth(progressCircleColor);
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeCap(Paint.Cap.ROUND); //圆角笔触
        paint.setAntiAlias(true); //消除锯齿
        paint.setStrokeWidth(circleThickness + 1); //线宽
        //创建矩形
        RectF oval = new RectF(center - outerRadius, center - outerRadius, center + outerRadius, center + outerRadius);
        int startAng = -90; //设置为从顶端开始画

        // Below 100 the arc spans currentProgress / maxProgress of 360 degrees, and the gradient
        // is spread over only that span. For example, 50 of 100 draws 180 one-degree arcs, with
        // the arc at 90 degrees getting the midpoint colour; a progress of 0 draws nothing.
        if (currentProgress < 100) {
            //绘制渐变扇形
            for (int i = 0; i < currentProgress / maxProgress * 360; i++) {
                //渐变设置
                float v = (float) (i / (currentProgress / maxProgress * 360));
                int evaluate = (int) mArgbEvaluator.evaluate(v, progressStartColor, progressEndColor);
                paint.setColor(evaluate);
                // 每次绘制 1 度的弧
                canvas.drawArc(oval, startAng + i, 1, false, paint);
            }
        } else {
            //进度满 100 时整个圆环都是渐变色
            for (int i = 0; i < 360; i++) {
                //渐变设置
                float v = i / 360f;
                int evaluate = (int) mArgbEvaluator.evaluate(v, progressStartColor, progressEndColor);
                paint.setColor(evaluate);

                canvas.drawArc(oval, startAng + i, 1, false, paint);
            }
        }
        //绘制图标
        final Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), currentIconRes);
        canvas.drawBitmap(bitmap, null, new RectF(bitmapPadding, bitmapPadding, this.getMeasuredWidth() - bitmapPadding, this.getMeasuredHeight() + -bitmapPadding), null);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center = this.getMeasuredWidth() / 2;
        // The stroke is centred on the radius, so subtracting the thickness keeps it inside the
        // view; for example, width 100 and thickness 5 give center 50 and radius 45.
        outerRadius = (int) (center - circleThickness);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // When disabled the touch is still consumed, because true is returned, but nothing
        // animates.
        if (enabled) {
            // Press: fills toward 100 over a fixed 1000 ms and shrinks the view to 0.8. Once
            // progress has reached 100, neither a press nor a release restarts anything.
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && currentProgress < 100) {
                switchPending = false;
                animationDuration = 1000;
                animateProgress(currentProgress, 100);
                animateScale(1.0f, 0.8f);
            } else if ((event.getAction() == MotionEvent.ACTION_UP) && currentProgress < 100) {
                // Release before the ring is full rewinds short holds faster: progress 20 rewinds
                // in 200 ms, and progress 60 rewinds in 600 ms.
                if (currentProgress <= 25) {
                    animationDuration = 200;
                } else {
                    animationDuration = 600;
                }
                animateProgress(currentProgress, 0);
                animateScale(restScale, 1.0f);
                // The toast names the action the hold would have done: status 1 asks the user to
                // hold to lock, and any other status asks them to hold to unlock.
                if (hintEnabled && !switchPending) {
                    if (getLockStatus() == 1) {//开 切换到关
                        ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_toast_alaret, getContext().getString(R.string.device_hold_to_lock));
                    } else {//关闭 切换到开
                        ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_toast_alaret, getContext().getString(R.string.device_hold_to_unlock));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Replays the fill from 0 to the current progress using the new duration.
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
        animateProgress(0, currentProgress);
    }

    public void setCircleThickness(float circleThickness) {
        this.circleThickness = circleThickness;
        this.invalidate();
    }

    /**
     * The animation starts from the old value toward the unclamped argument, and only after that
     * is the field clamped to the range 0 to maxProgress.
     */
    public void setCurrentProgress(double currentProgress) {
        animateProgress(this.currentProgress, currentProgress);
        if (currentProgress < 0d) {
            this.currentProgress = 0;
        } else if (currentProgress > maxProgress) {
            this.currentProgress = maxProgress;
        } else if (currentProgress <= maxProgress) {
            this.currentProgress = currentProgress;
        }
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Example: status 2 shows the closed icon in style mode 1 but the open icon in any other mode.
     */
    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
        if (styleMode == 1) {
            currentIconRes = lockStatus == 1 ? openIconRes : closeIconRes;
        } else {
            currentIconRes = lockStatus == 3 ? closeIconRes : openIconRes;
        }
        invalidate();
    }

    /**
     * Uses the same icon mapping as setLockStatus, then calls resetSwitch to clear progress and
     * mark the switch pending instead of just redrawing.
     */
    public void setSwitchResult(int lockStatus) {
        this.lockStatus = lockStatus;
        if (styleMode == 1) {
            currentIconRes = lockStatus == 1 ? openIconRes : closeIconRes;
        } else {
            currentIconRes = lockStatus == 3 ? closeIconRes : openIconRes;
        }
        resetSwitch();
    }

    public void setMaxProgress(double maxProgress) {
        if (maxProgress < 0d) {
            this.maxProgress = 0;
        }
        this.maxProgress = maxProgress;
        // Replays the fill from 0 to currentProgress against the new maximum.
        animateProgress(0, currentProgress);
    }

    public void setProgressCircleColor(@ColorInt int progressCircleColor) {
        invalidate();
    }

    public void setProgressEndColor(@ColorInt int progressEndColor) {
        this.progressEndColor = progressEndColor;
        invalidate();
    }

    public void setProgressStartColor(@ColorInt int progressStartColor) {
        this.progressStartColor = progressStartColor;
        invalidate();
    }
}
