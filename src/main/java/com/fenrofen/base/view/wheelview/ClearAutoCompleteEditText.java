/*
 * An auto-complete text field that shows a clear icon at its trailing edge (the left side in
 * right-to-left locales, otherwise the right) while it has focus and holds text, and empties the
 * text when that icon is tapped. The icon is the compound drawable already on that side, or a
 * fallback resource if there is none. Focus and text callbacks share the focused flag to show or
 * hide the icon, and the touch handler hit-tests each finger release against the icon's area.
 */
package com.fenrofen.base.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.velrizo.smarteye.R;

import java.util.Locale;

public class ClearAutoCompleteEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Icon placed in the trailing slot; its bounds also size the vertical tap area.
     */
    public final Drawable clearDrawable;
    /**
     * Last state passed to onFocusChange; onTextChanged changes the icon only while this is true.
     */
    public boolean focused;

    public ClearAutoCompleteEditText(Context context, AttributeSet attr) {
        this(context, attr, android.R.attr.autoCompleteTextViewStyle);
    }

    public ClearAutoCompleteEditText(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the trailing slot
        // in RTL and index 2 otherwise; direction comes from the default locale, not the view.
        Drawable rightDrawable = android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? getCompoundDrawables()[0] : getCompoundDrawables()[2];
        if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(R.drawable.search_clear_normal);
        }
        clearDrawable = rightDrawable;
        throw null;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearDrawable : null;

        // Only the trailing slot is replaced; the other three drawables are passed back unchanged.
        if (android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            setCompoundDrawables(rightDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            // The icon follows the new text length, so deleting the last character (length 1 to 0)
            // hides it.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // the tap counts as a clear when it lands on the icon, with a 30px margin around it
                    boolean isInnerWidth;
                    int x = (int) event.getX();
                    if (android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        // The total left padding includes the icon and its drawable padding, so
                        // this spans the icon's column widened by 30px on both sides.
                        isInnerWidth = (x < (getTotalPaddingLeft() + 30)) && (x > (getPaddingLeft() - 30));
                    } else {
                        isInnerWidth = (x > (getWidth() - getTotalPaddingRight() - 30)) && (x < (getWidth() - getPaddingRight() + 30));
                    }
                    Rect rect = clearDrawable.getBounds();
                    int rectHeight = rect.height();
                    int y = (int) event.getY();
                    // Assumes the icon is vertically centred: for a 120px-high view and a 40px
                    // icon, distance is 40, so y must fall strictly between 10 and 110.
                    int distance = (getHeight() - rectHeight) / 2;
                    boolean isInnerHeight = (y > (distance - 30)) && (y < (distance + rectHeight + 30));
                    if (isInnerHeight && isInnerWidth) {
                        // The text change that follows reports length 0, which hides the icon
                        // while focused.
                        this.setText("");
                    }
                    break;
                default:
                    break;
            }
        }

        // Always delegates, so the tap that cleared the text still gets the default handling and
        // the default return value.
        return super.onTouchEvent(event);
    }
}
