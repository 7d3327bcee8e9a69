// Stand-in for MagicIndicator's MagicIndicator: a frame that holds one navigator and hands the
// pager's scroll, selection and state events on to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    /**
     * Takes only a CommonNavigator, whereas MagicIndicator's own setNavigator accepts any
     * IPagerNavigator.
     */
    public void setNavigator(CommonNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /** The name some callers use for {@link #onPageScrollStateChanged}. */
    public void OooO00o(int state) {
        onPageScrollStateChanged(state);
    }

    /** The name some callers use for {@link #onPageSelected}. */
    public void OooO0OO(int position) {
        onPageSelected(position);
    }
}
