/*
 * Draws a CheckBox as a sliding switch: a background bitmap picked by the checked state, with a
 * thumb bitmap drawn at horizontal offset thumbX, both sized from dimension resources in init.
 * While the user drags, touch events move thumbX between 0 and maxOffset. On release, a short tap
 * goes to a posted SwitchButton2Task, and a drag starts an animation from the thumb's current
 * position. animateStep moves animStartX a fixed step per call and, at either end, schedules the
 * checked change 10 ms later. setChecked keeps checked, thumbX and backgroundBitmap in step and
 * notifies two listeners, with notifying guarding against re-entry.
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

import app.guide.SwitchButton2Task;
import app.guide.Unit2;

@SuppressLint("AppCompatCustomView")
public class SwitchButton2 extends CheckBox {
    /**
     * Created on the first tap and reused for later taps; it is posted to the view's queue on
     * ACTION_UP.
     */
    public SwitchButton2Task thumbAnimator;

    /**
     * Called from setChecked only while the view is enabled, whereas widgetListener is called
     * regardless of the enabled state.
     */
    public OnCheckedChangeListener checkedListener;
    public OnCheckedChangeListener widgetListener;
    /**
     * Layer alpha used by onDraw; setEnabled sets it to 255 when enabled and 85 (one third) when
     * disabled.
     */
    public int alpha = 255;
    public final int colorRes = R.color.white;
    /**
     * True while setChecked runs the listeners, so a listener that calls setChecked again changes
     * the state without starting a second round of callbacks.
     */
    public boolean notifying;
    /**
     * The switch's own state; isChecked returns this field rather than the state kept by CheckBox.
     */
    public boolean checked;

    /**
     * Used as the left-most thumb offset, 0, which is the unchecked position.
     */
    public static final int INITIAL_FLAG = 0;
    public float thumbWidth;
    public float thumbX;
    public float viewWidth;
    public float viewHeight;
    public Paint paint;
    public Bitmap thumbImage;
    /**
     * Right-most thumb offset, viewWidth - thumbWidth; for a 100x40 px switch the thumb is 40 px
     * wide, so this is 60.
     */
    public float maxOffset;
    public RectF bounds;

    public Bitmap onBitmap;
    public Bitmap offBitmap;
    public Bitmap thumbBitmap;
    public Bitmap thumbPressedBitmap;
    public Bitmap backgroundBitmap;

    public float animStartX;
    public float animVelocity;
    /**
     * Animation speed in px per second, 350 dp rounded to whole pixels; at density 2 it is 700, so
     * each animateStep moves 11.2 px.
     */
    public float animDistance;
    public boolean animating;
    /**
     * A release counts as a tap only if it comes sooner than the pressed-state duration plus the
     * tap timeout.
     */
    public int tapTimeout;
    public int touchSlop;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(new SnackbarMessageCallback(6));
    /**
     * Target state for a drag release, updated on every MOVE from which half the thumb is in.
     */
    public boolean willBeChecked;
    public float touchDownX;
    public float touchDownY;
    /**
     * Thumb offset at ACTION_DOWN; MOVE adds the finger's travel to it.
     */
    public float downOffset;

    public SwitchButton2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rebuilds all bitmaps and derived geometry from the current checked value, so calling it
     * again (as setIsTransparent does) resets thumbX, backgroundBitmap and bounds consistently.
     */
    public final void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources res = context.getResources();
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so width is just the
        // resource's pixel size.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.switch_button_width), getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.switch_button_height), getResources().getDisplayMetrics());
        tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        onBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_white_bg);
        offBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_white_bg);
        thumbBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_white_bg);
        thumbPressedBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_white_bg);

        onBitmap = Bitmap.createScaledBitmap(onBitmap, width, height, true);
        offBitmap = Bitmap.createScaledBitmap(offBitmap, width, height, true);
        // The thumb is scaled to a square with the view's height, so thumbWidth equals viewHeight.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, height, height, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, height, height, true);

        // tintBitmap keeps only the source's alpha, so the on background becomes the white color
        // wherever the source is opaque.
        onBitmap = tintBitmap(getContext().getColor(colorRes), onBitmap);

        thumbImage = thumbBitmap;
        backgroundBitmap = checked ? onBitmap : offBitmap;
        // View size comes from the scaled background, and onMeasure reports exactly this size.
        viewWidth = onBitmap.getWidth();

        viewHeight = onBitmap.getHeight();

        thumbWidth = thumbBitmap.getWidth();

        maxOffset = viewWidth - thumbWidth;

        thumbX = (checked ? maxOffset : INITIAL_FLAG);

        // The + 0.5f before the int cast rounds to the nearest pixel instead of truncating.
        animDistance = (int) (350 * res.getDisplayMetrics().density + 0.5f);

        // Layer bounds for saveLayerAlpha in onDraw, covering the whole switch.
        bounds = new RectF(0f, 0f, viewWidth, viewHeight);
        onBitmap = tintBitmap(getContext().getColor(colorRes), onBitmap);

    }

    @Override
    public final boolean performClick() {
        boolean state = checked;
        animating = true;
        animVelocity = (!state ? animDistance : -animDistance);
        animStartX = thumbX;
        (new SwitchButton2Task(this, 1)).run();
        return true;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetListener = listener;
    }

    private void setCheckedDelayed(final boolean checked) {
        // Posts, after 10 ms, a CheckedStateRunnable carrying the target state; animateStep uses
        // this at each end of travel.
        postDelayed(new CheckedStateRunnable(this, checked, 4), 10);
    }

    public void setIsTransparent(boolean isTransparent) {
        // Re-runs init so bitmaps and thumb position are rebuilt for the current state, then
        // redraws.
        init(getContext());
        invalidate();
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    public void setmValue(boolean b) {
        // Sets the state and moves the thumb immediately, like setChecked, but calls no listener.
        if (checked == b) return;
        checked = b;
        if (b) {
            thumbX = maxOffset;
        }else {
            thumbX = 0;
        }
        backgroundBitmap = checked ? onBitmap : offBitmap;
        invalidate();

    }


    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state is a no-op, so repeated calls fire no callbacks.
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;
        thumbX = checked ? maxOffset : INITIAL_FLAG;
        backgroundBitmap = checked ? onBitmap : offBitmap;
        invalidate();

        if (!notifying) {
            notifying = true;
            // checkedListener is skipped while disabled, but widgetListener below still fires.
            if (checkedListener != null && isEnabled()) {
                checkedListener.onCheckedChanged(this, this.checked);
            }
            if (widgetListener != null) {
                widgetListener.onCheckedChanged(this, this.checked);
            }

            notifying = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing into an offscreen layer applies alpha to background and thumb together, so a
        // disabled switch fades as one image.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        canvas.drawBitmap(thumbImage, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view always takes the background bitmap's size.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent pEvent) {
        int action = pEvent.getAction();
        float x = pEvent.getX();
        float y = pEvent.getY();
        // Distances from the last DOWN point; they are only used by ACTION_UP.
        float dx = Math.abs(x - touchDownX);
        float dy = Math.abs(y - touchDownY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps scrolling parents from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                touchDownX = x;
                touchDownY = y;

                thumbImage = thumbPressedBitmap;
                downOffset = checked ? maxOffset : INITIAL_FLAG;
                willBeChecked = checked;
                isEnabled();
                break;
            case MotionEvent.ACTION_CANCEL:
                thumbImage = thumbBitmap;
                thumbX = checked ? maxOffset : INITIAL_FLAG;
                break;
            case MotionEvent.ACTION_UP:
                thumbImage = thumbBitmap;
                long eventTime = (long) pEvent.getEventTime();
                long downTime = (long) pEvent.getDownTime();
                long lastTime = eventTime - downTime;
                // A tap needs less than touch slop on both axes and a duration under tapTimeout;
                // anything else is treated as a drag.
                if (dy < touchSlop && dx < touchSlop && lastTime < tapTimeout) {
                    if (thumbAnimator == null) {
                        thumbAnimator = new SwitchButton2Task(this, INITIAL_FLAG);
                    }
                    // post returns false when the view cannot queue the task, and then the click
                    // runs directly.
                    if (!post(thumbAnimator)) {
                        performClick();
                    }
                } else {
                    // After a drag the thumb snaps toward whichever side it passed. willBeChecked
                    // starts at the current state on DOWN and follows the last MOVE, so an UP
                    // without a MOVE keeps the current state.
                    boolean newState = willBeChecked;
                    animating = true;
                    animVelocity = (newState ? animDistance : -animDistance);
                    animStartX = thumbX;
                    (new SwitchButton2Task(this, 1)).run();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                long moveTime = pEvent.getEventTime();
                long downTime1 = pEvent.getDownTime();
                // The thumb follows the finger relative to where it started: checked with
                // maxOffset 60, down at x=80, move to x=50 gives 60 + 50 - 80 = 30.
                thumbX = downOffset + pEvent.getX() - touchDownX;

                if (thumbX >= maxOffset) {
                    thumbX = maxOffset;
                }

                if (thumbX <= INITIAL_FLAG) {
                    thumbX = INITIAL_FLAG;
                }

                // The threshold (viewWidth - thumbWidth) / 2 is maxOffset / 2; with 100 and 40 px
                // it is 30, so thumbX 30 means unchecked and 31 means checked.
                willBeChecked = thumbX > ((viewWidth / 2) - (thumbWidth / 2));

                break;
            default:
                break;
        }

        invalidate();
        // Returns false while disabled so the event is not consumed, although the thumb fields
        // above have already been updated and redrawn.
        return isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sets the layer alpha before the enabled state changes; onDraw uses it on the next
        // redraw.
        alpha = enabled ? 255 : 85;
        super.setEnabled(enabled);
    }

    public static Bitmap tintBitmap(int color, Bitmap mBitmap) {
        // Returns a new ARGB_8888 bitmap of the same size in which every pixel has the paint color
        // scaled by the source pixel's alpha.
        Bitmap dest = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawBitmap(mBitmap.extractAlpha(), 0, 0, paint);
        return dest;
    }

    public void setDisableClickListener(Unit2 listener) {
    }

    public static void animateStep(SwitchButton2 swButton) {
        // Each call assumes a 16 ms frame: the step is velocity * 0.016. At 700 px/s that is 11.2
        // px, so 0 to maxOffset 60 takes six calls, with the last one clamped from 67.2 to 60.
        float dx = 16 * swButton.animVelocity / 1000.f;
        swButton.animStartX += dx;
        // Reaching either end clamps the position, clears animating and schedules the matching
        // checked state.
        if (swButton.animStartX <= INITIAL_FLAG) {
            swButton.animating = false;
            swButton.animStartX = INITIAL_FLAG;
            swButton.setCheckedDelayed(false);
        } else if (swButton.animStartX >= swButton.maxOffset) {
            swButton.animating = false;
            swButton.animStartX = swButton.maxOffset;
            swButton.setCheckedDelayed(true);
        }
        swButton.thumbX = swButton.animStartX;
        swButton.invalidate();
    }
}
