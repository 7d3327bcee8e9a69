/*
 * This adds nothing to AppCompatEditText. VerifyEditText creates these boxes with the one-argument
 * constructor and casts them back when it reads digits.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of a verification code row.
 */
public class HelperEditText extends AppCompatEditText {
    public HelperEditText(Context context) {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
