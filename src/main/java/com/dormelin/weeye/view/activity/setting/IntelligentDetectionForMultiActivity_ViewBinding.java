/*
 * Binds the two views of IntelligentDetectionForMultiActivity from the inflated layout,
 * magic_indicator into magicIndicator and view_pager into viewPager2, after the base binding has
 * handled the inherited views.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class IntelligentDetectionForMultiActivity_ViewBinding extends BaseActivity_ViewBinding {
    public IntelligentDetectionForMultiActivity_ViewBinding(IntelligentDetectionForMultiActivity intelligentDetectionForMultiActivity, View view) {
        super(intelligentDetectionForMultiActivity, view);
        // findRequiredView throws if the id is missing from the layout, and the cast throws if the
        // view has another type.
        intelligentDetectionForMultiActivity.magicIndicator = (MagicIndicator) Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        intelligentDetectionForMultiActivity.viewPager2 = (ViewPager2) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    }
}
