package app.core;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.base.view.widget.PageChangeListenerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicIndicatorHelper {
    /**
     * Wraps the indicator in a PageChangeListenerAdapter and passes it to the pager's OooO0O0.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.OooO0O0(new PageChangeListenerAdapter(magicIndicator, 9));
    }
}
