/*
 * Builds one cell per digit, each a box above an underline. editTexts and indicators are parallel
 * lists, so index i in one matches index i in the other. focusIndex is shared state:
 * NextBoxWatcher advances it, and the single key listener and focus listener receive this view.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.guide.VerifyFocusListener;
import app.guide.VerifyKeyListener;

/**
 * A row of one-digit boxes for a verification code, each with an underline that is highlighted
 * while its box has focus. Typing moves on to the next box, delete steps back. The number of
 * boxes is the layout's app:count, or defaultValue.
 */
public class VerifyEditText extends LinearLayout {
    /**
     * Static and read only at construction, so a change affects every later view that lacks
     * app:count.
     */
    public static int defaultValue = 4;

    public final List<View> editTexts = new ArrayList<>();
    public final List<View> indicators = new ArrayList<>();
    /**
     * Index into editTexts of the box focus last moved to; it starts at 0.
     */
    public int focusIndex;
    /** When set, the underlines keep their colour whatever the focus. */
    public boolean keepBackground;
    public int normalColor = Color.parseColor("#DDDDDD");
    public int focusColor = Color.parseColor("#3FC199");

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // count is not clamped; zero or a negative value builds no boxes, and getContent then
        // returns an empty string.
        int count = attrs == null ? defaultValue
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "count", defaultValue);
        int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        // One key listener and one focus listener serve every box.
        VerifyKeyListener keyListener = new VerifyKeyListener(this);
        VerifyFocusListener focusListener = new VerifyFocusListener(this);
        for (int i = 0; i < count; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            // Zero width with weight 1 splits the row equally among boxes after the 8dp gaps in
            // front of every box but the first.
            LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) {
                cellParams.leftMargin = gap;
            }
            HelperEditText box = new HelperEditText(context);
            box.setGravity(Gravity.CENTER);
            // The box's own background is removed so the indicator view is the only underline.
            box.setBackground(null);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box, entered as a number.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setOnKeyListener(keyListener);
            box.setOnFocusChangeListener(focusListener);
            box.addTextChangedListener(new NextBoxWatcher());
            View indicator = new View(context);
            // The first underline starts highlighted, matching focusIndex 0.
            indicator.setBackgroundColor(i == 0 ? focusColor : normalColor);
            cell.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cell.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
            addView(cell, cellParams);
            editTexts.add(box);
            indicators.add(indicator);
        }
    }

    /** The code typed so far, the boxes' digits in order. */
    public String getContent() {
        StringBuilder builder = new StringBuilder();
        for (View view : editTexts) {
            // Empty boxes add nothing, so with four boxes and digits only in boxes 0 and 2 the
            // result has two characters and their positions are lost.
            builder.append(((HelperEditText) view).getText());
        }
        return builder.toString();
    }

    private final class NextBoxWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change that leaves text, including replacing a digit, moves on from focusIndex;
            // clearing a box does not. Focus stops at the last box, index 3 with four boxes.
            if (s.length() > 0 && focusIndex < editTexts.size() - 1) {
                focusIndex++;
                editTexts.get(focusIndex).requestFocus();
            }
        }
    }
}
