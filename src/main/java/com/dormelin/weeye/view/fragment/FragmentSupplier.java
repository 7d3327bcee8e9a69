/*
 * Kotlin Function0 that builds a value for one of two fragments, chosen by mode and reached by
 * casting baseFragment, so the fragment given to the constructor must match the mode or invoke
 * throws ClassCastException. Mode 0 returns a two-entry action list built from
 * BabyGrowthRecordListFragment strings. Any other mode returns the SetMultiViewModel scoped to an
 * IntelligentDetectionFragment.
 */
package com.dormelin.weeye.view.fragment;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.activity.setting.SetMultiViewModel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lists.ListUtils;

public final class FragmentSupplier implements Function0 {
    public final int mode;
    public final BaseFragment baseFragment;

    public FragmentSupplier(BaseFragment baseFragment, int n) {
        this.mode = n;
        this.baseFragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                IntelligentDetectionFragment intelligentDetectionFragment = (IntelligentDetectionFragment)this.baseFragment;
                // A ViewModelProvider keyed on the fragment returns the same SetMultiViewModel
                // instance on each call while that fragment's ViewModel store lives.
                return (SetMultiViewModel)new ViewModelProvider((Fragment)intelligentDetectionFragment).get(SetMultiViewModel.class);
            case 0: 
        }
        BabyGrowthRecordListFragment babyGrowthRecordListFragment = (BabyGrowthRecordListFragment)this.baseFragment;
        // Entry 0 gets the com_modify label and value 1, and entry 1 gets the com_delete label and
        // value 2.
        SettingItemInfo[] items = new SettingItemInfo[]{new SettingItemInfo(), new SettingItemInfo()};
        SettingItemInfo settingItemInfo = items[0];
        settingItemInfo.setName(babyGrowthRecordListFragment.getString(R.string.com_modify));
        settingItemInfo.setValue(1);
        Unit unit = Unit.INSTANCE;
        settingItemInfo = items[1];
        settingItemInfo.setName(babyGrowthRecordListFragment.getString(R.string.com_delete));
        settingItemInfo.setValue(2);
        return ListUtils.toArrayList(items);
    }
}
