// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a tab title whose colour blends from
// normal to selected as its page enters, and back as it leaves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import app.core.ColorEvaluator;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void OooO0OO(int index, int totalCount) {
    }

    @Override
    public void OooO00o(int index, int totalCount) {
    }

    @Override
    public void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.blendColors(o000oOoO, enterPercent, OoooOOO));
    }

    @Override
    public void OooO0O0(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.blendColors(OoooOOO, leavePercent, o000oOoO));
    }
}
