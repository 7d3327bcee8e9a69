/*
 * Pager tab title that keeps a fixed text size of 16. Two callbacks switch the sans-serif typeface
 * between bold and normal, and the other two set a text color that ColorEvaluator.blendColors
 * mixes from two inherited colors.
 */
package com.fenrofen.scene.view.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.core.ColorEvaluator;

public class CustomPagerTitleView extends SimplePagerTitleView {
    public CustomPagerTitleView(Context context) {
        super(context);
    }

    // bold title
    @Override
    public final void OooO0OO(int index, int totalCount) {
        setTextSize(16.0f);
        // A new Typeface is created on every call, and index and totalCount are not used.
        getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    // normal title
    @Override
    public final void OooO00o(int index, int totalCount) {
        setTextSize(16.0f);
        getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    }

    // blends the text color from o000oOoO towards OoooOOO
    @Override
    public final void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Only enterPercent drives the blend; index, totalCount and leftToRight are ignored.
        int color = ColorEvaluator.blendColors(o000oOoO,  enterPercent, OoooOOO);
        setTextColor(color);
    }

    // blends the text color from OoooOOO towards o000oOoO
    @Override
    public final void OooO0O0(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ColorEvaluator.blendColors(OoooOOO,   leavePercent, o000oOoO);
        setTextColor(color);
    }
}
