/*
 * A RelativeLayout subclass whose two inflation constructors pass their arguments straight to the
 * parent class.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScaleTemperatureView extends RelativeLayout {
    public ScaleTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTemperature(float temperature) {
        throw null;
    }

}
