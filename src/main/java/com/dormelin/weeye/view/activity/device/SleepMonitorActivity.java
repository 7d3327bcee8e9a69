/*
 * Shows sleep-monitor results on two pages, daily and weekly. onBeforeLoad builds the two period
 * title ids. runAfterLoad sets the title and back icon, then builds the tab indicator and a
 * non-swipeable ViewPager2 with one fragment per period. onCreate sets the layout and runs the two
 * steps in that order.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.BabySleepDayFragment;
import com.dormelin.weeye.view.fragment.BabySleepWeekFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.util.ConfigUtils;

public class SleepMonitorActivity extends BaseActivity {

    /**
     * Holds string resource ids in page order, daily then weekly, matching the two fragments built
     * in runAfterLoad.
     */
    public ArrayList periodTitles;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;

    @Override
    public final void onBeforeLoad() {
        CameraInfo cameraInfo = null;
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }

        periodTitles = new ArrayList();
        periodTitles.add(R.string.device_tuya_setting_every_day);
        periodTitles.add(R.string.device_setting_weekly);
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_sleep_monitor));
        // Replaces the header's back icon with this screen's own image.
        ivBack.setImageResource(R.drawable.img_login_back);

        int selectedColor = getResources().getColor(R.color.font_new_dark, null);
        int unselectedColor = getResources().getColor(R.color.font_new_medium, null);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, unselectedColor, selectedColor, commonNavigator, 3));
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setBackgroundResource(R.drawable.bg_btn_white_shape_radius20);

        viewPager2.registerOnPageChangeCallback(new ReportPageChangeListener(this, 3));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Page order must match periodTitles: index 0 is daily and index 1 is weekly.
        fragmentList.add(new BabySleepDayFragment());
        fragmentList.add(new BabySleepWeekFragment());
        com.dormelin.weeye.view.adapter.FragmentPagerAdapter fragmentPagerAdapter = new com.dormelin.weeye.view.adapter.FragmentPagerAdapter(this, fragmentList);
        viewPager2.setAdapter(fragmentPagerAdapter);
        viewPager2.setCurrentItem(0);
        // Swiping is off, so pages change only through setCurrentItem calls.
        viewPager2.setUserInputEnabled(false);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

}
