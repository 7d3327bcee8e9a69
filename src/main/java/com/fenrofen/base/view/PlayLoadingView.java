/*
 * A FrameLayout that adds no behavior; both constructors just pass context, attributes and style
 * to the superclass.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayLoadingView extends FrameLayout {
    public PlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
