/*
 * Binds two views from the given root view into the activity's fields by resource id, after the
 * base binding has run. Each lookup throws if its id is missing or the view has a different type.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class LifeReportActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LifeReportActivity_ViewBinding(LifeReportActivity target, View source) {
        // The base binding's constructor runs first, so its own bindings are done before these two
        // lookups start.
        super(target, source);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    }
}
