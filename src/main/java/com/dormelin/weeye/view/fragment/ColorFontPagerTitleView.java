/*
 * The title view keeps normal and selected sp sizes, the bold flag and the scroll-size flag for
 * the indicator callbacks to read. The two state callbacks delegate to onSelected and
 * onDeselected. The two scroll callbacks blend between OoooOOO, the colour set on selection, and
 * o000oOoO, the colour set on deselection, by the scroll fraction. Where allowed, they also move
 * the size linearly between the two sizes.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.core.ColorEvaluator;

/**
 * Pager title whose colour and text size go from normal to selected as its page enters and back as
 * it leaves; the selected title is drawn bold unless that is turned off.
 */
public class ColorFontPagerTitleView extends SimplePagerTitleView {
    /**
     * Both sizes default to 14 sp, so size changes only show once the setters give them different
     * values.
     */
    private int normalSpSize = 14;
    private int selectedSpSize = 14;
    private boolean selectedTxtBold = true;
    private boolean sizeCanChangedByScroll = true;

    public ColorFontPagerTitleView(Context context) {
        super(context);
    }

    public void setSelectedTxtBold(boolean selectedTxtBold) {
        this.selectedTxtBold = selectedTxtBold;
    }

    public void setNormalSpSize(int normalSpSize) {
        this.normalSpSize = normalSpSize;
        // The size is applied at once as well as stored, so the title shows it before any
        // indicator callback runs.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSpSize);
    }

    public void setSelectedSpSize(int selectedSpSize) {
        // The size is only stored here; it takes effect on the next selection or scroll callback.
        this.selectedSpSize = selectedSpSize;
    }

    /** With false the text keeps its size while the pages scroll and changes only on (de)selection. */
    public void setSizeCanChangedByScroll(boolean sizeCanChangedByScroll) {
        this.sizeCanChangedByScroll = sizeCanChangedByScroll;
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(OoooOOO);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSpSize);
        // Fake bold thickens the strokes without a bold typeface, and onDeselected turns it off
        // again.
        getPaint().setFakeBoldText(selectedTxtBold);
        invalidate();
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(o000oOoO);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSpSize);
        getPaint().setFakeBoldText(false);
        invalidate();
    }

    @Override
    public void OooO0OO(int index, int totalCount) {
        onSelected(index, totalCount);
    }

    @Override
    public void OooO00o(int index, int totalCount) {
        onDeselected(index, totalCount);
    }

    @Override
    public void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.blendColors(o000oOoO, enterPercent, OoooOOO));
        if (sizeCanChangedByScroll) {
            // Example: normal 14, selected 18, enterPercent 0.5 gives 14 + 4 × 0.5 = 16 sp. The
            // int difference is multiplied as a float, so nothing is truncated.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSpSize + (selectedSpSize - normalSpSize) * enterPercent);
        }
    }

    @Override
    public void OooO0O0(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.blendColors(OoooOOO, leavePercent, o000oOoO));
        if (sizeCanChangedByScroll) {
            // Example: selected 18, normal 14, leavePercent 0.25 gives 18 + (−4) × 0.25 = 17 sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSpSize + (normalSpSize - selectedSpSize) * leavePercent);
        }
    }
}
