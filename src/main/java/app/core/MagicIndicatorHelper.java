package app.core;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.base.view.widget.PageChangeListenerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicIndicatorHelper {
    /**
     * Wraps the indicator in a PageChangeListenerAdapter and adds it to the pager as a page change listener.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new PageChangeListenerAdapter(magicIndicator, 9));
    }
}
