/*
 * Text field that draws a clear icon and a show/hide password eye icon over its own text and
 * reacts to taps on them. The constructor reads three drawables and two enable flags from styled
 * attributes, sizes each drawable to its intrinsic bounds, and ties focus changes to the
 * clearButtonVisible flag. onDraw paints the icons from the same flags and geometry that
 * onTouchEvent uses to hit-test an ACTION_UP, so the two must be changed together. A tap on the
 * eye swaps the transformation method and flips passwordVisible, which onDraw reads to pick the
 * icon.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

import app.attr.AttrIds;

import app.util.ConfigUtils;

public class InputEditext extends AppCompatEditText {

    public Drawable clearDrawable;
    public Drawable visibleDrawable;
    public Drawable hiddenDrawable;
    /**
     * Both enable flags come from the styled attributes at indices 1 and 4. They default to false
     * when the attribute is absent or attrs is null.
     */
    public boolean clearButtonEnabled;
    public boolean passwordToggleEnabled = false;

    /**
     * Set only by the focus listener registered in the constructor, so it stays false when attrs
     * is null. onDraw and onTouchEvent both require it, so the clear icon neither shows nor
     * responds without focus.
     */
    public boolean clearButtonVisible = false;
    /**
     * Tracks which transformation the last eye tap applied: true after switching to
     * HideReturnsTransformationMethod (plain text), false after PasswordTransformationMethod.
     * onDraw shows visibleDrawable when it is true and hiddenDrawable otherwise.
     */
    public boolean passwordVisible = false;

    public InputEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint();
        getPaint();

        new BitmapFactory.Options().inJustDecodeBounds = true;


        if (attrs != null) {
            // Indices into this attribute set are 0 for the clear icon, 1 for the clear flag, 2
            // for the hidden eye icon, 3 for the visible eye icon and 4 for the toggle flag.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableSet26);
            visibleDrawable = typedArray.getDrawable(3);
            hiddenDrawable = typedArray.getDrawable(2);

            clearDrawable = typedArray.getDrawable(0);

            // Drawable.draw paints into its bounds, which start empty, so each icon gets a rect at
            // the origin of its intrinsic size. onDraw then translates the canvas to place it.
            if (clearDrawable != null) {
                clearDrawable.setBounds(0,
                        0,
                        clearDrawable.getIntrinsicWidth(),
                        clearDrawable.getIntrinsicHeight());
            }
            if (visibleDrawable != null) {
                visibleDrawable.setBounds(0,
                        0,
                        visibleDrawable.getIntrinsicWidth(),
                        visibleDrawable.getIntrinsicHeight());
            }
            if (hiddenDrawable != null) {
                hiddenDrawable.setBounds(0,
                        0,
                        this.hiddenDrawable.getIntrinsicWidth(),
                        this.hiddenDrawable.getIntrinsicHeight());
            }
            clearButtonEnabled = typedArray.getBoolean(1, false);
            passwordToggleEnabled = typedArray.getBoolean(4, false);
            // The clear icon is shown only while the field has focus.
            setOnFocusChangeListener((v, hasFocus) -> { clearButtonVisible = hasFocus; invalidate(); });
            // Recycling after all reads hands the TypedArray back for reuse, so it must not be
            // read afterwards.
            typedArray.recycle();
        }
    }


    // In these configurations the icons are placed inside the end padding
    public static boolean isRtlLayout() {
        return ConfigUtils.region == 16 || ConfigUtils.region == 19 || ConfigUtils.isRegionStaging() || ConfigUtils.isSouthAsiaRegion();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clear icon shows only with the flag on, non-empty text and focus. For example, width
        // 600 and a 48-px icon put it at x 424..472 in the else branch, and height 120 places its
        // top at y 36 using integer halves.
        if (clearButtonEnabled && getText().toString().length() > 0 && clearButtonVisible) {
            // save/restore keep each translate local, so the next icon's translate starts again
            // from the view origin.
            canvas.save();
            if (isRtlLayout()) {
                canvas.translate(getWidth() - clearDrawable.getIntrinsicWidth() - visibleDrawable.getIntrinsicWidth() - 60 - getPaddingEnd(), getHeight() / 2 - clearDrawable.getIntrinsicHeight() / 2);
            } else {
                canvas.translate(getWidth() - clearDrawable.getIntrinsicWidth() * 2 - 80,
                        getHeight() / 2 - clearDrawable.getIntrinsicHeight() / 2);
            }
            if (clearDrawable != null) {
                clearDrawable.draw(canvas);
            }
            canvas.restore();
        }
        if (passwordToggleEnabled) {
            // The eye icon sits flush against the right edge, or just inside the end padding in
            // the first branch, and is vertically centred like the clear icon.
            if (passwordVisible) {
                canvas.save();
                if (isRtlLayout()) {
                    canvas.translate(getWidth() - visibleDrawable.getIntrinsicWidth() - getPaddingEnd(), getHeight() / 2 - visibleDrawable.getIntrinsicHeight() / 2);
                } else {
                    canvas.translate(getWidth() - visibleDrawable.getIntrinsicWidth(),
                            getHeight() / 2 - visibleDrawable.getIntrinsicHeight() / 2);
                }

                if (visibleDrawable != null) {
                    visibleDrawable.draw(canvas);
                }
                canvas.restore();
            } else {
                canvas.save();
                if (isRtlLayout()) {
                    canvas.translate(getWidth() - hiddenDrawable.getIntrinsicWidth() - getPaddingEnd(), getHeight() / 2 - hiddenDrawable.getIntrinsicHeight() / 2);
                } else {
                    canvas.translate(getWidth() - hiddenDrawable.getIntrinsicWidth(),
                            getHeight() / 2 - hiddenDrawable.getIntrinsicHeight() / 2);
                }

                if (hiddenDrawable != null) {
                    hiddenDrawable.draw(canvas);
                }
                canvas.restore();
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On gaining focus the cursor moves after the last character. requireNonNull throws
        // NullPointerException if getText returns null.
        if (focused) {
            Editable text = getText();
            Objects.requireNonNull(text);
            setSelection(text.length());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Hit tests run only on ACTION_UP and check x alone, so a tap at any height inside the
        // view counts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap on the clear icon empties the input
            if (clearButtonEnabled && getText().toString().length() > 0 && clearButtonVisible) {
                // These ranges mirror onDraw's translation. For example, in the else branch with
                // width 600 and 48-px icons, a tap at x 424..482 clears the text.
                if (isRtlLayout()
                        && event.getX() > getWidth() - clearDrawable.getIntrinsicWidth() - visibleDrawable.getIntrinsicWidth() - 60 - getPaddingEnd() && event.getX() < getWidth() - visibleDrawable.getIntrinsicWidth() - 60 - getPaddingEnd()) {
                    setText("");
                } else if (!isRtlLayout()
                        && event.getX() > getWidth() - clearDrawable.getIntrinsicWidth() * 2 - 80 && event.getX() < getWidth() - clearDrawable.getIntrinsicWidth() - 70) {
                    setText("");
                }
            }

            // A tap on the eye icon toggles the password visibility
            if (passwordToggleEnabled) {
                // && binds tighter than ||, so this reads as (first branch with x inside the eye
                // rect before the end padding) or (else branch with x beyond width minus icon
                // width minus 15, which is 537 for width 600 and a 48-px icon). visibleDrawable's
                // width is used for both eye states.
                if (isRtlLayout() && event.getX() > (getWidth() - visibleDrawable.getIntrinsicWidth() - getPaddingEnd())
                        && event.getX() < (getWidth() - getPaddingEnd())
                        || (!isRtlLayout() && event.getX() > getWidth() - visibleDrawable.getIntrinsicWidth() - 15)) {
                    if (passwordVisible) {
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordVisible = false;
                    } else {
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordVisible = true;
                    }
                }
            }
        }
        // The event always continues to the superclass, so cursor placement and keyboard handling
        // still happen after a clear or a toggle.
        return super.onTouchEvent(event);
    }
}
