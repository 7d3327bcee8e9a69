package com.fenrofen.base.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the newer pickers (the pop_time_options_new layout and the linked pickers): the
 * same wheel as WheelView, under the name those layouts and screens use.
 */
public class WheelViewNew extends WheelView {

    public WheelViewNew(Context context) {
        super(context);
    }

    public WheelViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
