/*
 * Holds a LinearLayout root, a MagicIndicator tab strip, a ViewPager2 pager and a variant number
 * chosen by the caller; getRoot returns the root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

public final class TabIndicatorBinding implements ViewBinding {
    public final int variant;
    public final MagicIndicator tabIndicator;

    public final LinearLayout root;
    public final ViewPager2 pager;

    /**
     * The views come in already found, and nothing in this class links the indicator to the pager,
     * so the caller does that wiring.
     */
    public TabIndicatorBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, ViewPager2 viewPager2, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.tabIndicator = magicIndicator;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        // Both switch branches return root, whatever variant holds.
        int i = this.variant;
        LinearLayout linearLayout = this.root;
        switch (i) {
            case 0:
                return linearLayout;
            default:
                return linearLayout;
        }
    }
}
