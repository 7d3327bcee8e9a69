/*
 * A RelativeLayout that adds nothing of its own to layout or drawing, offering only the two
 * inflation constructors and a float humidity setter.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScaleHumidityView extends RelativeLayout {

    public ScaleHumidityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleHumidityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHumidity(float humidity) {
        throw null;
    }
}
