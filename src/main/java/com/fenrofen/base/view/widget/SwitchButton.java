/*
 * Draws an on/off switch from bitmaps in place of the checkbox's own look, and keeps its own
 * checked flag. initResources decodes the background and thumb bitmaps, scales them to the
 * configured size and tints the checked background. onMeasure and onDraw then size and paint the
 * view from those bitmaps, with thumbX as the thumb's left edge. A touch counts either as a tap,
 * which posts a toggle task or calls performClick, or as a drag, in which the thumb follows the
 * finger and an animation toward the chosen end starts on release. setChecked moves the thumb to
 * an end, swaps the background and notifies listeners, while setmValue does the same silently.
 */
package com.fenrofen.base.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

@SuppressLint({"AppCompatCustomView"})
public class SwitchButton extends CheckBox {
    public static final int ZERO = 0;
    public Paint paint;
    public Bitmap currentBackground;
    public Bitmap currentThumb;
    public Bitmap uncheckedBackground;
    public Bitmap checkedBackground;
    public Bitmap thumbNormal;
    public Bitmap thumbPressed;
    public RectF rect;
    // Layer alpha used by onDraw: 255 while enabled, 85 while disabled.
    public int alpha = 255;
    public boolean checked = false;
    public OnCheckedChangeListener checkedListener;
    public CompoundButton.OnCheckedChangeListener widgetCheckedListener;
    public float downX;
    public float downY;
    public float thumbX;
    public float viewWidth;
    public float viewHeight;
    public float thumbWidth;
    // Distance between the thumb's off and on positions; thumbX is kept within [0, thumbTravel].
    public float thumbTravel;
    // Guard so a listener that calls setChecked again does not trigger a nested round of
    // notifications.
    public boolean notifying;
    public int clickTimeout;
    public int touchSlop;
    public boolean animating;
    // During an animation, animProgress is the thumb position in pixels, animSpeed is a signed
    // speed in pixels per second and animRange is its magnitude.
    public float animProgress;
    public float animSpeed;
    public float animRange;
    public SwitchButtonRunnable toggleTask;
    // State the thumb would settle to if released now.
    public boolean pendingChecked;
    // Value of thumbX when the finger went down, so a drag moves relative to the thumb's resting
    // end.
    public float dragOffset;
    public OnItemClickCallback disableClickListener;

    public final Handler m_handler = new Handler(new SnackbarMessageCallback(0));

    // Posts a CheckedStateRunnable carrying the target state with a 10 ms delay, so it runs after
    // the current animation step has returned.
    private void setCheckedDelayed(boolean checked) {
        postDelayed(new CheckedStateRunnable(this, checked, 0), 10L);
    }


    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Always starts with the gray unchecked background; setIsTransparent can rebuild the
        // bitmaps later.
        initResources(context, false);
    }

    public final void initResources(Context context, boolean transBackground) {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        Resources resources = context.getResources();
        // Unit 0 is pixels, so applyDimension returns the dimension pixel size unchanged; the two
        // results fix the view's size.
        int viewWidth = (int) TypedValue.applyDimension(0, getResources().getDimensionPixelSize(R.dimen.switch_button_width), getResources().getDisplayMetrics());
        int viewHeight = (int) TypedValue.applyDimension(0, getResources().getDimensionPixelSize(R.dimen.switch_button_height), getResources().getDisplayMetrics());
        long pressedStateDuration = (long) ViewConfiguration.getPressedStateDuration();
        // A touch is a tap only if it ends within the tap timeout plus the pressed-state duration.
        this.clickTimeout = (int) (((long) ViewConfiguration.getTapTimeout()) + pressedStateDuration);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.checkedBackground = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_bg_blue);
        this.uncheckedBackground = BitmapFactory.decodeResource(resources, transBackground ? R.drawable.switch_btn_bg_transparent : R.drawable.switch_btn_bg_gray);
        this.thumbNormal = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_normal);
        this.thumbPressed = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_pressed);
        this.checkedBackground = Bitmap.createScaledBitmap(this.checkedBackground, viewWidth, viewHeight, true);
        this.uncheckedBackground = Bitmap.createScaledBitmap(this.uncheckedBackground, viewWidth, viewHeight, true);
        // Thumbs are squares with a side equal to the view height, so a thumb fills the full
        // height.
        this.thumbNormal = Bitmap.createScaledBitmap(this.thumbNormal, viewHeight, viewHeight, true);
        this.thumbPressed = Bitmap.createScaledBitmap(this.thumbPressed, viewHeight, viewHeight, true);
        this.currentThumb = this.thumbNormal;
        this.currentBackground = this.uncheckedBackground;
        this.viewWidth = (float) this.checkedBackground.getWidth();
        this.viewHeight = (float) this.checkedBackground.getHeight();
        this.thumbWidth = (float) this.thumbNormal.getWidth();
        // For example, a 100x50 background gives a thumb width of 50 and a travel of 50.
        this.thumbTravel = this.viewWidth - this.thumbWidth;
        this.thumbX = 0.0F;
        // During construction checked is still false, so the thumb starts at 0; when called from
        // setIsTransparent, the thumb keeps the end matching the current state.
        this.thumbX = this.checked ? this.thumbTravel : 0.0F;
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Animation speed in pixels per second, scaled by density: a density of 2 gives 700 px/s.
        this.animRange = (float) ((int) (350.0F * dm.density + 0.5F));
        this.rect = new RectF(0.0F, 0.0F, this.viewWidth, this.viewHeight);
        // tint the checked background with the main color
        Bitmap myBitmap = this.checkedBackground;
        int color = this.getContext().getColor(R.color.color_main);
        // extractAlpha keeps only the shape, so drawing it with a colored paint fills every opaque
        // pixel with color_main and drops the bitmap's original colors.
        Bitmap colorBmp = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(colorBmp);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawBitmap(myBitmap.extractAlpha(), 0.0F, 0.0F, paint);
        this.checkedBackground = colorBmp;
        // The background must be chosen after tinting; otherwise currentBackground would still
        // point at the untinted bitmap.
        this.currentBackground = this.checked ? this.checkedBackground : this.uncheckedBackground;
    }

    // advances the thumb animation by one 16 ms frame
    public static void stepAnimation(SwitchButton button) {
        // At 700 px/s one step adds 11.2 px; the sign of animSpeed gives the direction.
        button.animProgress = button.animProgress + button.animSpeed * 16.0F / 1000.0F;
        // Reaching either end stops the animation and clamps the position, and the end reached
        // decides which state is posted.
        if (button.animProgress <= 0.0F) {
            button.animating = false;
            button.animProgress = 0.0F;
            button.setCheckedDelayed(false);
        } else if (button.animProgress >= button.thumbTravel) {
            button.animating = false;
            button.animProgress = button.thumbTravel;
            button.setCheckedDelayed(true);
        }

        // Runs on every step, including the clamped final one, so the thumb always lands exactly
        // on an end.
        button.thumbX = button.animProgress;
        button.invalidate();
    }

    @Override
    public final boolean isChecked() {
        // Returns this class's own flag, not the state kept by CheckBox.
        return this.checked;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both bitmaps are drawn into a layer at the current alpha, which dims the whole switch
        // when disabled; restore composites the layer.
        canvas.saveLayerAlpha(this.rect, this.alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(this.currentBackground, 0.0F, 0.0F, this.paint);
        canvas.drawBitmap(this.currentThumb, this.thumbX, 0.0F, this.paint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: the size is always the size of the background bitmap.
        this.setMeasuredDimension((int) this.viewWidth, (int) this.viewHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float eventX = event.getX();
        float eventY = event.getY();
        // The distances are measured from the last ACTION_DOWN and are used only for MOVE and UP.
        float diffX = Math.abs(eventX - downX);
        float diffY = Math.abs(eventY - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = this.getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                downX = eventX;
                downY = eventY;
                currentThumb = isEnabled() ? thumbPressed : thumbNormal;
                dragOffset = this.checked ? this.thumbTravel : (float) ZERO;
                pendingChecked = this.checked;
                boolean enable = isEnabled();
                // A disabled switch still handles the down event, so callers can react to taps on
                // it.
                if (!enable && disableClickListener != null) {
                    disableClickListener.onClick();
                }
                break;

            }

            case MotionEvent.ACTION_MOVE: {
                event.getEventTime();
                event.getDownTime();
                // The thumb follows the finger from its starting end and is clamped to [0,
                // thumbTravel].
                thumbX = dragOffset + event.getX() - downX;
                if (thumbX >= thumbTravel) {
                    thumbX = thumbTravel;
                }

                if (thumbX <= 0.0F) {
                    thumbX = 0.0F;
                }
                // Switches to checked once the thumb's center passes the view's center; with a
                // width of 100 and a thumb of 50, that means thumbX greater than 25.
                pendingChecked = thumbX > viewWidth / 2.0F - thumbWidth / 2.0F;
                break;

            }
            case MotionEvent.ACTION_UP: {
                this.currentThumb = this.thumbNormal;
                float distance = (float) (event.getEventTime() - event.getDownTime());
                // A tap needs both movements below the touch slop and a duration below
                // clickTimeout; anything else is handled as a drag release.
                if (diffY < (float) this.touchSlop && diffX < (float) this.touchSlop && distance < (float) this.clickTimeout) {
                    // 如果点击距离小于touchSlop 并且时间:event.getEventTime() - event.getDownTime() 小于clickTimeout
                    if (this.toggleTask == null) {
                        // Created once and then reused for later taps.
                        this.toggleTask = new SwitchButtonRunnable(this, 0);
                    }

                    // post returns false when the runnable cannot be queued; the click then runs
                    // at once.
                    if (!this.post(this.toggleTask)) {
                        this.performClick();
                    }
                } else {
                    // 如果移动距离大于touchSlop或者时间大于clickTimeout
                    this.animating = true;
                    // Animates from where the drag left the thumb, toward the end chosen by
                    // pendingChecked.
                    this.animSpeed = this.pendingChecked ? this.animRange : -this.animRange;
                    this.animProgress = this.thumbX;
                    (new SwitchButtonRunnable(this, 1)).run();
                }
                break;

            }
            default: {
                break;
            }
        }
        this.invalidate();
        // Returning false while disabled means the view gets no further events after ACTION_DOWN.
        return this.isEnabled();
    }

    @Override
    public final boolean performClick() {
        boolean wasChecked = this.checked;
        this.animating = true;
        // Animates from the current thumb position toward the opposite of the current state.
        this.animSpeed = !wasChecked ? this.animRange : -this.animRange;
        this.animProgress = this.thumbX;
        (new SwitchButtonRunnable(this, 1)).run();
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so listeners fire only on a real change.
        if (this.checked != checked) {
            this.checked = checked;
            this.thumbX = checked ? this.thumbTravel : 0.0F;
            this.currentBackground = checked ? this.checkedBackground : this.uncheckedBackground;
            this.invalidate();
            if (!this.notifying) {
                this.notifying = true;
                // checkedListener is skipped while disabled; widgetCheckedListener is always
                // called.
                if (this.checkedListener != null && this.isEnabled()) {
                    this.checkedListener.onCheckedChanged(this, this.checked);
                }
                if (this.widgetCheckedListener != null) {
                    this.widgetCheckedListener.onCheckedChanged(this, this.checked);
                }
                this.notifying = false;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public void setOnCheckedChangeWidgetListener(CompoundButton.OnCheckedChangeListener listener) {
        this.widgetCheckedListener = listener;
    }

    // Same visual update as setChecked, but no listener is notified.
    public void setmValue(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            this.thumbX = checked ? this.thumbTravel : 0.0F;
            this.currentBackground = checked ? this.checkedBackground : this.uncheckedBackground;
            this.invalidate();
        }
    }

    public void setDisableClickListener(OnItemClickCallback disableClickListener) {
        this.disableClickListener = disableClickListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled switch is drawn at 85/255 opacity, one third.
        this.alpha = enabled ? 255 : 85;
        super.setEnabled(enabled);
    }

    public void setIsTransparent(boolean isTransparent) {
        // Rebuilds every bitmap; the background is picked again for the current checked state.
        initResources(getContext(), isTransparent);
        invalidate();
    }

    @Override
    public final void toggle() {
        // Goes through setChecked, so the thumb jumps straight to the other end without animating.
        setChecked(!this.checked);
    }
}
