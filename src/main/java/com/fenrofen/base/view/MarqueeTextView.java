/*
 * Single-line text view that scrolls overflowing text as a marquee. It always reports itself
 * focused, so the marquee runs without real focus.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {



    public int marqueeNum = -1;

    /**
     * Only stores the value. The repeat limit is applied in the constructors, which read the
     * default -1, meaning repeat indefinitely.
     */
    public void setMarqueeNum(int times) {
        this.marqueeNum = times;
    }


    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum);
        setSingleLine(true);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }
}
