/*
 * Binds the TabLayout and ViewPager fields of ChimeAudioRingToneActivity from the inflated layout.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeAudioRingToneActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChimeAudioRingToneActivity_ViewBinding(ChimeAudioRingToneActivity target, View source) {
    super(target, source);

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.tabLayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // castView checks the found view against ViewPager and reports failures using the same id and
    // field description.
    target.viewPager = (ViewPager) Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }
}
