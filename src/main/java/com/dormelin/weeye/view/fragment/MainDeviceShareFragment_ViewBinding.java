/*
 * Fills the share fragment's indicator and pager fields from its layout, and nulls them on unbind,
 * which throws if called a second time.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainDeviceShareFragment_ViewBinding implements Unbinder {
    private MainDeviceShareFragment target;

    public MainDeviceShareFragment_ViewBinding(MainDeviceShareFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType does the lookup and cast in one call; the next line does the same
        // in two steps, with the same kind of error on a missing id or wrong type.
        fragment.magicIndicator = (MagicIndicator) Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        fragment.viewPager2 = (ViewPager2) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MainDeviceShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicator = null;
        target.viewPager2 = null;
    }

}
