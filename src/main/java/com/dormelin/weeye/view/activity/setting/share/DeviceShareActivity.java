/*
 * Shows device sharing as MainDeviceShareFragment instances: types 0 and 1 as two switchable tabs,
 * or only type 1 when ConfigUtils reports region group B. onCreate binds views and calls initView.
 * initView fills tabFragments, chooses either the radio group or a MagicIndicator with a
 * ViewPager2 as the tab control, and then shows index 0. Radio checks and indicator tab clicks
 * both change the visible content through showFragment. IndicatorPageListener and TabClickListener
 * reach the indicator and pager through the public magicIndicator and viewPager2 fields.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter;
import com.dormelin.weeye.view.fragment.MainDeviceShareFragment;
import com.dormelin.weeye.view.fragment.SquareFragmentHolder;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.core.DensityUtils2;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;

import app.zaldavo.StopPreviewToken;

public class DeviceShareActivity extends BaseActivity {

    @BindView(R.id.rb_layout_two)
    RadioGroup radioGroup;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;

    /**
     * These fragments are the content placed in R.id.container. showFragment indexes into this
     * list, so its order must match the radio and tab indices.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * The pager pages are plain empty Fragment instances, so the pager only drives the indicator
     * while the visible content still comes from tabFragments.
     */
    public final ArrayList<Fragment> pageFragments = new ArrayList<>();
    public final ArrayList<Integer> tabTitles = new ArrayList<>();

    @Override
    public final void initView() {
        boolean isRegionB = ConfigUtils.isRegionGroupB();
        if (isRegionB) {
            tabFragments.add(MainDeviceShareFragment.newInstance(1));
            //初始化自定义标题栏
            View actionBarView = LayoutInflater.from(this).inflate(R.layout.activity_new_actionbar, null);
            // The stock toolbar is swapped in place. Its index in the parent is read before
            // removal, so the custom action bar goes back at the same position and the layout
            // order is kept.
            View ab_toolbar = findViewById(R.id.toolbar);
            ViewGroup parent = (ViewGroup) ab_toolbar.getParent();
            int index = parent.indexOfChild(ab_toolbar);
            parent.removeView(ab_toolbar);
            TextView titleTv = actionBarView.findViewById(R.id.tv_title);
            titleTv.setText(R.string.com_shared_device);
            actionBarView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
            parent.addView(actionBarView, index);
        } else {
            if (ConfigUtils.isRegionTest()) {
                Fragment f = new MainDeviceShareFragment();
                Bundle b = new Bundle();
                b.putInt("type", 0);
                b.putBoolean("showTAG", true);
                f.setArguments(b);
                tabFragments.add(f);
                tabFragments.add(MainDeviceShareFragment.newInstance(1));
            } else {
                tabFragments.add(MainDeviceShareFragment.newInstance(0));
                tabFragments.add(MainDeviceShareFragment.newInstance(1));
            }

            String strTitle1 = getString(R.string.com_shared_family);
            String strTitle2 = getString(R.string.com_shared_device);

            ((RadioButton) radioGroup.getChildAt(0)).setText(strTitle1);
            ((RadioButton) radioGroup.getChildAt(1)).setText(strTitle2);

            // Checked ids map to indices: rb_share_device to 0 and rb_share_family to 1. Any other
            // id is ignored.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_share_device) {
                    showFragment(0);
                } else if (checkedId == R.id.rb_share_family) {
                    showFragment(1);
                }
            });
        }

        if (ConfigUtils.isRegionTest()) {
            //更改控件的展现形式
            radioGroup.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.VISIBLE);
            //初始化fragment
            tabTitles.add(R.string.com_shared_family);
            tabTitles.add(R.string.com_shared_device);
            pageFragments.add(new Fragment());
            pageFragments.add(new Fragment());
            if (ConfigUtils.region != 1) {
                magicIndicator.setBackground(null);
            }
            int mTextColor_old = getResources().getColor(R.color.font_new_dark, null);
            int mTextColor_new = getResources().getColor(R.color.font_new_medium, null);
            int mIndicatorColor = getResources().getColor(R.color.color_main, null);

            CommonNavigator mCommonNavigator = new CommonNavigator(this);
            int dp = DensityUtils2.dpToPx(this, 5.0);

            mCommonNavigator.setLeftPadding(dp);
            mCommonNavigator.setRightPadding(dp);
            SquareFragmentHolder mNavigatorAdapter = new SquareFragmentHolder(this, mTextColor_new,
                    mTextColor_old, mCommonNavigator, mIndicatorColor);
            mCommonNavigator.setAdapter(mNavigatorAdapter);
            magicIndicator.setNavigator(mCommonNavigator);

            // Pager scroll and selection events reach only the indicator, so swiping does not call
            // showFragment. TabClickListener moves the pager and calls showFragment.
            viewPager2.registerOnPageChangeCallback(new IndicatorPageListener(this));
            // A limit of 5 is more than the two pages, so both stay attached once they are
            // created.
            viewPager2.setOffscreenPageLimit(5);
            FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(this, pageFragments);
            viewPager2.setAdapter(mFragmentPagerAdapter);
            viewPager2.setCurrentItem(0);

        } else {
            radioGroup.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
        }

        showFragment(0);
        //注册token
        DeviceManager.getInstance().registerToken(new StopPreviewToken());
    }


    /***
     fragment切换的逻辑
     */
    public final void showFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction smartTrans = fm.beginTransaction();
        // Everything happens in one transaction. The fragment at position is shown if it is
        // already added, or added to R.id.container if not, and every other added, visible
        // fragment is hidden. A position outside the list just hides all of them.
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment f = tabFragments.get(i);
            if (i == position) {
                if (f.isAdded()) {
                    smartTrans.show(f);
                } else {
                    smartTrans.add(R.id.container, f, null);
                }
            } else {
                if (f.isAdded() && !f.isHidden()) {
                    smartTrans.hide(f);
                }
            }
        }
        // commit schedules the transaction rather than running it at once, so isAdded and isHidden
        // do not yet reflect transactions that are still pending.
        smartTrans.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both branches of the condition yield null, so the superclass never receives saved state
        // and initView rebuilds the fragments on every creation.
        super.onCreate(savedInstanceState != null ? null : savedInstanceState);
        setContentView(R.layout.activity_device_share_new);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        initView();
    }
}
