/*
 * Draws a switch from bitmaps: a track showing the on or off image and a square thumb at thumbX.
 * Its state lives in the checked field, which isChecked returns. A touch counts either as a tap,
 * handled through pendingClick or performClick, or as a drag that moves the thumb and, on release,
 * animates it toward the side given by willBeChecked. animateStep moves the thumb and, at either
 * end, posts the final value 10 ms later. setChecked then swaps the track and notifies the
 * listeners.
 */
package com.fenrofen.base.view;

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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.CheckedStateRunnable;
import com.fenrofen.base.view.widget.SnackbarMessageCallback;

import app.guide.OnClickCallback;
import app.guide.SwitchButtonTask;

@SuppressLint("AppCompatCustomView")
public class SwitchButton extends CheckBox {
    /** Set when the user presses the switch, cleared once the change it makes is reported. */
    private boolean userTouch;

    public Bitmap currentTrack, trackOnBitmap, trackOffBitmap;
    public Bitmap currentThumb, thumbBitmap, thumbPressedBitmap;
    public Paint paint;
    /**
     * Opacity of the drawing layer: 255 when enabled, 85 (about a third) when disabled.
     */
    public int alpha = 255;

    public RectF trackRect;

    // positions
    public float thumbMaxX, thumbX;
    /**
     * thumbMaxX is the track width minus the thumb width, so thumbX stays within 0..thumbMaxX.
     */
    public float trackHeight, trackWidth;
    public float thumbWidth;
    /**
     * Thumb position when the finger went down (0 or thumbMaxX), so a drag moves the thumb
     * relative to where it started.
     */
    public float startOffset;
    public float downX, downY;

    // touch slop and timeout
    public int tapTimeout;
    /**
     * A release that is within touchSlop of the down point on both axes and comes before
     * tapTimeout ms counts as a tap.
     */
    public int touchSlop;

    // animation
    public boolean isAnimating = false;
    /**
     * animationPos is the thumb position during an animation. animationStep is its signed speed in
     * px per second, equal to plus or minus animationDistance.
     */
    public float animationPos;
    public float animationStep;
    public float animationDistance;

    // checked state
    public boolean checked;
    /**
     * willBeChecked is the state a drag would commit on release. notifying blocks re-entrant
     * listener rounds.
     */
    public boolean willBeChecked;
    public boolean notifying;
    public OnCheckedChangeListener checkedChangeListener;
    public OnCheckedChangeListener widgetCheckedListener;
    public OnClickCallback disableClickListener;

    public boolean tinted = false;
    public int tintColorRes = R.color.color_main;
    public boolean hasPendingState = false;

    public SwitchButtonTask pendingClick;
    public final Handler handler = new Handler(new SnackbarMessageCallback(5));
    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, false);
    }

    public static void animateStep(SwitchButton button) {
        // Each call advances one 16 ms frame. For example, at density 2 the speed is 700 px/s, so
        // each call moves 11.2 px. Reaching either end stops the animation and commits that end's
        // state.
        float delta = (16.0f * button.animationStep) / 1000;
        button.animationPos += delta;
        if (button.animationPos <= 0) {
            button.isAnimating = false;
            button.animationPos = 0;
            button.setCheckedDelayed(false);
        } else if (button.animationPos >= button.thumbMaxX) {
            button.isAnimating = false;
            button.animationPos = button.thumbMaxX;
            button.setCheckedDelayed(true);
        }

        button.thumbX = button.animationPos;
        button.invalidate();
    }

    public static Bitmap tintBitmap(int color, Bitmap inBitmap){
        // Only the alpha of the input is kept: every pixel is painted in color with the source's
        // transparency, so the shape survives and the original colors do not.
        Bitmap outBitmap = Bitmap.createBitmap (inBitmap.getWidth(),
                inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (outBitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap alphaBitmap = inBitmap.extractAlpha();
        canvas.drawBitmap(alphaBitmap, 0, 0, paint);
        return outBitmap;
    }

    private void setCheckedDelayed(final boolean isChecked) {
        // The checked change runs 10 ms later on the view's thread, not inside animateStep.
        postDelayed(new CheckedStateRunnable(this, isChecked, 3), 10);
    }

    public final void init(Context context, boolean isTransparent) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources res = context.getResources();

        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so width and height are
        // the dimension resources in pixels.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.switch_button_width), getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.switch_button_height), getResources().getDisplayMetrics());

        tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        trackOnBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_bg_blue);
        trackOffBitmap = BitmapFactory.decodeResource(res, isTransparent ? R.drawable.switch_btn_bg_transparent : R.drawable.switch_btn_bg_white);
        thumbBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_normal);
        thumbPressedBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_pressed);

        trackOnBitmap = Bitmap.createScaledBitmap(trackOnBitmap, width, height, true);
        trackOffBitmap = Bitmap.createScaledBitmap(trackOffBitmap, width, height, true);
        // Thumbs are scaled to a square as tall as the track.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, height, height, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, height, height, true);

        // Only the on track is tinted; the off track keeps its own colors.
        trackOnBitmap = tintBitmap(getContext().getColor(tintColorRes), trackOnBitmap);

        currentThumb = thumbBitmap;
        // The initial track follows checked, like the thumb position below.
        currentTrack = checked ? trackOnBitmap : trackOffBitmap;

        trackWidth = trackOnBitmap.getWidth();
        trackHeight = trackOnBitmap.getHeight();

        thumbWidth = thumbBitmap.getWidth();
        // For example, a 100×50 track gives a 50 px thumb and a thumbMaxX of 50.
        thumbMaxX = trackWidth - thumbWidth;
        thumbX = tinted ? thumbMaxX : 0;
        thumbX = checked ? thumbMaxX : 0;

        final float density = res.getDisplayMetrics().density;
        // 350 dp converted to pixels and rounded, used as the animation speed in px per second; at
        // density 3 this is 1050.
        animationDistance = (int) (350 * density + 0.5f);

        trackRect = new RectF(0, 0, trackWidth, trackHeight);

        trackOnBitmap = tintBitmap(getContext().getColor(tintColorRes), trackOnBitmap);
    }

    /**
     * Sets the state directly without notifying anyone, then rebuilds every bitmap with the new
     * tint. Because it passes false for transparency, an earlier setIsTransparent(true) falls back
     * to the white off track.
     */
    public final void applyColor(int colorTypedRes, boolean isChecked) {
        checked = isChecked;
        tinted = isChecked;
        tintColorRes = colorTypedRes;
        init(getContext(), false);
        invalidate();
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Drawing inside an alpha layer fades the track and thumb together when the switch is
        // disabled.
        canvas.saveLayerAlpha(trackRect, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(currentTrack, 0, 0, paint);
        canvas.drawBitmap(currentThumb, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes only from the track bitmap; the measure specs are ignored.
        setMeasuredDimension((int) trackWidth, (int) trackHeight);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        final float left = x - downX;
        final float top = y - downY;
        // These locals shadow the touchSlop field and hold the finger's vertical and horizontal
        // distance from the down point.
        final float touchSlop = Math.abs(top);
        final float touchXSlop = Math.abs(left);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();
                // Keeps a scrolling parent from taking the gesture while the thumb is dragged.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);

                downX = x;
                downY = y;
                userTouch = isEnabled();
                currentThumb = isEnabled() ? thumbPressedBitmap : thumbBitmap;
                startOffset = this.checked ? thumbMaxX : 0;
                willBeChecked = this.checked;
                // A disabled switch only reports the press to disableClickListener. Because false
                // is returned on down, no later events of this gesture arrive.
                if(!isEnabled() && disableClickListener != null) {
                    disableClickListener.onClick();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final long eventTime = event.getEventTime();
                final long elapsedTime = eventTime - event.getDownTime();

                // The thumb follows the finger from startOffset, clamped to 0..thumbMaxX.
                thumbX = event.getX() + startOffset - downX;
                if (thumbX >= thumbMaxX) {
                    thumbX = thumbMaxX;
                }

                if (thumbX <= 0) {
                    thumbX = 0;
                }

                // Past half its travel (thumbMaxX / 2, which is 25 for a 100 px track with a 50 px
                // thumb) the drag would commit to checked.
                willBeChecked = thumbX > (trackWidth / 2.0f - thumbWidth / 2.0f);
                break;

            case MotionEvent.ACTION_UP:
                currentThumb = thumbBitmap;
                final long timeSpan = event.getEventTime() - event.getDownTime();
                if (touchSlop < this.touchSlop && touchXSlop < this.touchSlop && timeSpan < this.tapTimeout) {
                    // pendingClick is created once and reused for later taps. If posting fails,
                    // the click runs at once.
                    if (pendingClick == null) {
                        pendingClick = new SwitchButtonTask(this, 0);
                    }

                    if (!post(pendingClick)) {
                        performClick();
                    }
                } else {
                    final boolean isChecked = this.willBeChecked;
                    // The drag counts as a user change only if it actually changes the state.
                    userTouch = isChecked != this.checked;
                    // The animation starts where the finger left the thumb and heads toward the
                    // side to be committed.
                    animationStep = isChecked ? (animationDistance) : (-animationDistance);
                    isAnimating = true;
                    animationPos = this.thumbX;
                    new SwitchButtonTask(this, 1).run();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                currentThumb = thumbBitmap;
                // Cancel snaps the thumb back to the current state without changing it.
                thumbX = this.checked ? thumbMaxX : 0;
                userTouch = false;
                break;
        }

        invalidate();
        return isEnabled();
    }

    @Override
    public final boolean performClick() {
        boolean isChecked = this.checked;
        isAnimating = true;
        // Animates from the current thumb position toward the opposite state. checked itself
        // changes only when animateStep reaches an end.
        animationStep = !isChecked ? (animationDistance) : (-animationDistance);
        this.animationPos = thumbX;
        new SwitchButtonTask(this, 1).run();
        return true;
    }

    public void setChecked(boolean isChecked) {
        if (this.checked != isChecked) {
            this.checked = isChecked;
            this.thumbX = isChecked ? thumbMaxX : 0;
            this.currentTrack = isChecked ? trackOnBitmap : trackOffBitmap;
            invalidate();
            // A listener that calls setChecked while being notified changes the state but triggers
            // no second round of callbacks. checkedChangeListener is skipped while disabled, but
            // the widget listener is always called.
            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null && isEnabled()) checkedChangeListener.onCheckedChanged(this, this.checked);

                if(widgetCheckedListener != null) widgetCheckedListener.onCheckedChanged(this, this.checked);

                notifying = false;
                // Cleared only after the listeners could read it through isUserTouch.
                userTouch = false;
            }
        }
    }

    /** Whether the change being reported comes from the user's touch, not from setChecked. */
    public boolean isUserTouch() {
        return userTouch;
    }

    public void setDisableClickListener(OnClickCallback listener) {
        disableClickListener = listener;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        alpha = isEnabled ? 255 : 85;
        super.setEnabled(isEnabled);
    }

    public void setIsTransparent(boolean isTransparent) {
        // Rebuilds every bitmap, which also reapplies the current tint and puts the thumb at the
        // end matching checked.
        init(getContext(), isTransparent);
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedListener = listener;
    }

    /**
     * The same state update as setChecked, but without listener calls and with userTouch left as
     * it is.
     */
    public void setmValue(boolean isChecked) {
        if (this.checked != isChecked) {
            this.checked = isChecked;
            this.thumbX = isChecked ? thumbMaxX : 0;
            this.currentTrack = isChecked ? trackOnBitmap : trackOffBitmap;
            invalidate();
        }
    }

    @Override
    public final void toggle() {
        // Goes through setChecked, so the listeners are notified.
        setChecked(!checked);
    }
}
