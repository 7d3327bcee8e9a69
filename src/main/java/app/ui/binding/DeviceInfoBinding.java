/*
 * Groups one screen's views into a single object so callers reach each view through a field: a
 * RelativeLayout root, three ConstraintLayout cards, a LinearLayout row, two ImageViews, seven
 * title texts, twenty value texts and a label. The constructor is the only place the fields are
 * set, and getRoot hands the root layout to whatever attaches the screen. No view is looked up
 * here, so callers must supply every reference already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DeviceInfoBinding implements ViewBinding {

    /**
     * Each field is final and assigned exactly once by the constructor, so a binding's references
     * cannot be repointed later; the order of these declarations does not follow the constructor's
     * parameter order and carries no meaning of its own.
     */
    public final TextView labelText;
    public final TextView titleText1;
    public final TextView valueText20;
    public final TextView titleText2;
    public final TextView valueText19;
    public final TextView titleText3;
    public final TextView valueText3;
    public final ImageView iconFirst;
    public final TextView titleText4;
    public final TextView valueText4;
    public final TextView titleText5;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView titleText6;
    public final TextView valueText10;
    public final TextView valueText9;
    public final TextView valueText7;
    public final TextView titleText7;
    public final TextView valueText18;
    public final TextView valueText16;
    public final TextView valueText14;
    public final TextView valueText15;
    public final TextView valueText1;
    public final TextView valueText11;
    public final TextView valueText12;
    public final TextView valueText13;
    public final TextView valueText8;
    public final TextView valueText17;
    public final TextView valueText2;
    public final RelativeLayout rootLayout;
    public final ConstraintLayout cardFirst;
    public final ConstraintLayout cardSecond;
    public final ImageView iconSecond;
    public final ConstraintLayout cardThird;
    public final LinearLayout rowLayout;

    /**
     * Arguments are matched by position, not by name: the root comes first, then titles one to
     * seven, both icons, the three cards, the row, the label and values one to twenty in ascending
     * order. Since most parameters share the TextView type, swapping two of them still compiles
     * and only shows up as the wrong text on screen. Null arguments are stored as given, without a
     * check.
     */
    public DeviceInfoBinding(RelativeLayout rootLayout, TextView titleText1, TextView titleText2,
                              TextView titleText3, TextView titleText4, TextView titleText5,
                              TextView titleText6, TextView titleText7, ImageView iconFirst,
                              ImageView iconSecond, ConstraintLayout cardFirst, ConstraintLayout cardSecond,
                              ConstraintLayout cardThird, LinearLayout rowLayout, TextView labelText,
                              TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4,
                              TextView valueText5, TextView valueText6, TextView valueText7,
                              TextView valueText8, TextView valueText9, TextView valueText10,
                              TextView valueText11, TextView valueText12, TextView valueText13,
                              TextView valueText14, TextView valueText15, TextView valueText16,
                              TextView valueText17, TextView valueText18, TextView valueText19, TextView valueText20) {
        this.rootLayout = rootLayout;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.titleText4 = titleText4;
        this.titleText5 = titleText5;
        this.titleText6 = titleText6;
        this.titleText7 = titleText7;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.valueText20 = valueText20;
        this.valueText19 = valueText19;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText10 = valueText10;
        this.valueText9 = valueText9;
        this.valueText7 = valueText7;
        this.valueText18 = valueText18;
        this.valueText16 = valueText16;
        this.valueText14 = valueText14;
        this.valueText15 = valueText15;
        this.valueText1 = valueText1;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText8 = valueText8;
        this.valueText17 = valueText17;
        this.valueText2 = valueText2;
    }

    /**
     * Returns the rootLayout field, the RelativeLayout passed first to the constructor, so any
     * container given this binding receives that same instance.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
