/*
 * Assigns PetReportActivity's indicator and pager fields from the inflated view after the base
 * binding runs, in Butter Knife's generated style.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PetReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PetReportActivity_ViewBinding(PetReportActivity petReportActivity, View view) {
        super(petReportActivity, view);
        // The required lookups throw, naming the quoted field, if the id is absent or the view has
        // another type, so a layout mismatch fails at bind time.
        petReportActivity.magicIndicator = (MagicIndicator) Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        petReportActivity.viewPager2 = (ViewPager2) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    }
}
