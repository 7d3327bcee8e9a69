/*
 * A text field with a clear icon in the right compound-drawable slot, shown only while focused and
 * non-empty. Focus and text changes toggle the icon through setClearIconVisible, and a tap
 * released exactly inside the icon's rectangle empties the text.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velrizo.smarteye.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon; //xml 中的配置
    public boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The right drawable from XML is used when present, otherwise the fallback resource.
        clearIcon = getCompoundDrawables()[2]; //第三个为右侧图标
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_clear_normal);
        }

        // 15 dp square, e.g. 30 px at density 2; bounds are needed because setCompoundDrawables
        // uses them as given.
        clearIcon.setBounds(0, 0, (int) (getContext().getResources().getDisplayMetrics().density * 30 / 2),
                (int) (getContext().getResources().getDisplayMetrics().density * 30 / 2));
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right drawable changes; left, top and bottom are passed back as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);

        } else {
            setClearIconVisible(false);
        }

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only reacts while focused, matching onFocusChange, which hides the icon on focus loss.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }

    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (clearIcon != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    // Hit area is the strip between the icon's left edge (total right padding
                    // includes drawable and padding) and the right padding, with no extra margin.
                    boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight()) && (x < (getWidth() - getPaddingRight()));
                    int height = clearIcon.getBounds().height();
                    int y = (int) event.getY();
                    int top = (getHeight() - height) / 2;
                    // Vertically the icon is centred, so the hit range is its height around the
                    // middle, edges excluded.
                    boolean isInnerHeight = (y > top) && (y < top + height);

                    if (isInnerWidth && isInnerHeight) {
                        setText("");
                    }
                    break;

                default:
                    break;
            }

        }
        // The superclass still handles the event, so focus and caret behave normally.
        return super.onTouchEvent(event);
    }
}
