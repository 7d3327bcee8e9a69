package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box; its check state may be set later through a posted runnable.
 */
public class CustomCheckBox extends AppCompatCheckBox {
    /** The state a new box starts in: not checked. */
    public static final int DEFAULT_STATE = 0;

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
