/*
 * RadioGroup subclass whose child-click listener setter stores nothing and whose getter always
 * returns null, so it behaves as a plain RadioGroup.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import app.guide.GuideTag;

public class ManualRadioGroup extends RadioGroup {

    public ManualRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildRadioButtonClickedListener(GuideTag listener){
    }

    public GuideTag getOnChildRadioButtonClickedListener() {
        return null;
    }
}
