package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the settings screen's views so callers avoid repeated lookups. Every
 * field is final and set once in the constructor, so a reference stays bound to the same view for
 * the life of this object.
 */
public final class DeviceSettingsBinding implements ViewBinding {

    public final LinearLayout rowFirst;
    public final TextView valueText1;

    public final LinearLayout rowSecond;
    public final TextView valueText2;

    public final LinearLayout rowThird;
    public final TextView valueText3;

    public final LinearLayout rowFourth;
    public final TextView valueText4;

    public final LinearLayout rowFifth;
    public final TextView valueText5;

    /**
     * The only switch on this screen, declared between the fifth and sixth rows.
     */
    public final SwitchButton enableSwitch;

    public final LinearLayout rowSixth;
    public final TextView valueText6;

    public final LinearLayout rowSeventh;
    public final TextView valueText7;

    public final LinearLayout rowEighth;
    public final TextView valueText8;

    /**
     * This row is followed by four value texts rather than one, so rowNinth is not paired
     * one-to-one with a single valueText like the rows above it.
     */
    public final LinearLayout rowNinth;
    public final TextView valueText9;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    public final ImageView iconEighth;
    public final ImageView iconNinth;

    public final TextView summaryText;
    public final NestedScrollView bodyScrollView;
    public final ConstraintLayout headerLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Parameter order differs from field order, so a caller must pass views by position exactly as
     * listed here. Swapping two arguments of the same type, such as two TextViews, compiles but
     * binds the wrong view.
     */
    public DeviceSettingsBinding(NestedScrollView scrollView, TextView titleText, TextView subtitleText,
                                  TextView summaryText, LinearLayout rowFirst, LinearLayout rowSecond,
                                  LinearLayout rowThird, LinearLayout rowFourth, SwitchButton enableSwitch,
                                  ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
                                  ImageView iconFourth, ImageView iconFifth, ImageView iconSixth,
                                  ImageView iconSeventh, ImageView iconEighth, ImageView iconNinth,
                                  ConstraintLayout headerLayout, NestedScrollView bodyScrollView,
                                  LinearLayout rowFifth, LinearLayout rowSixth, LinearLayout rowSeventh,
                                  LinearLayout rowEighth, LinearLayout rowNinth, TextView valueText1,
                                  TextView valueText2, TextView valueText3, TextView valueText4,
                                  TextView valueText5, TextView valueText6, TextView valueText7,
                                  TextView valueText8, TextView valueText9,
                                  TextView valueText10, TextView valueText11, TextView valueText12) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.enableSwitch = enableSwitch;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.headerLayout = headerLayout;
        this.bodyScrollView = bodyScrollView;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.rowNinth = rowNinth;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
    }

    /**
     * Returns the outer scroll view passed first to the constructor, not bodyScrollView, which is
     * a separate inner scroll container.
     */
    @Override
    public final View getRoot() {
        return scrollView;
    }

}
