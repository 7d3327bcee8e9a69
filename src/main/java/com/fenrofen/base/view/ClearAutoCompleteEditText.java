/*
 * An autocomplete text field with a clear icon in the right compound-drawable slot, shown only
 * while the field has focus and holds text. Focus changes and text changes both call
 * setClearIconVisible, which swaps only the right drawable. A tap released within 30 px of the
 * icon's area clears the text, and gaining focus moves the caret to the end.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.velrizo.smarteye.R;

/**
 * 带有清除按钮的自动输入补全输入框
 */
public class ClearAutoCompleteEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon; //xml 中的配置
    public boolean hasFocus;

    public ClearAutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    //定义样式
    public ClearAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The right drawable set in XML is used when present, otherwise the fallback resource.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_clear_normal);
        }

        // 15 dp square: density 2 gives 30 px. Bounds must be set because setCompoundDrawables
        // does not size drawables.
        int size = (int) (context.getResources().getDisplayMetrics().density * 30 / 2);
        clearIcon.setBounds(0, 0, size, size);
        // Hidden at first; it appears only after focus with non-empty text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three compound drawables are passed back unchanged.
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
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            // Puts the caret after the last character whenever focus arrives.
            setSelection(getText().length());
        }

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Ignored without focus, so text set from code while unfocused never shows the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }

    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }


    /**
     * 关键触摸事件
     * @param event
     * @return
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Checking the right slot means the tap does nothing while the icon is hidden.
        if (clearIcon != null && getCompoundDrawables()[2] != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    // Horizontal hit area runs from the icon's left edge (totalPaddingRight
                    // includes the drawable and its padding) to the right padding, each widened by
                    // 30 px.
                    boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight() - 30) && (x < (getWidth() - getPaddingRight() + 30));
                    int height = clearIcon.getBounds().height();
                    int fuzz = 30;
                    int y = (int) event.getY();
                    int top = (getHeight() - height) / 2;
                    // Vertical hit area is the vertically centred icon extended 30 px above and
                    // below.
                    boolean isInnerHeight = (y > top - fuzz) && (y < top + height + fuzz);

                    if (isInnerWidth && isInnerHeight) {
                        setText("");
                    }
                    break;

                default:
                    break;
            }

        }
        // The event always reaches the superclass, so normal touch handling continues after a
        // clear.
        return super.onTouchEvent(event);
    }
}
