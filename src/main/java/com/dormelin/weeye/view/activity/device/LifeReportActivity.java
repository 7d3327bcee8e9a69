/*
 * onCreate adds the two tab titles and then calls runAfterLoad, which builds the tab strip and a
 * pager of a day page and a week page. The titles are added first because runAfterLoad hands this
 * activity to TabNavigatorAdapter and ReportPageChangeListener, both with kind 1. Both pages
 * receive the activity's extras as their arguments.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.LifeReportDayFragment;
import com.dormelin.weeye.view.fragment.LifeReportWeekFragment;
import java.util.ArrayList;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import app.util.ConfigUtils;

/**
 * The baby's life report: a tab strip over a day page and a week page. The "cameraInfo" extra is
 * handed to the pages as their arguments.
 */
public class LifeReportActivity extends BaseActivity {

    /** String resource ids of the tabs, in page order: day, week. */
    public final ArrayList<Integer> titleResIds = new ArrayList<>();

    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_report);
        ConfigUtils.setDefaultStatusBar(this);
        titleResIds.add(R.string.cloud_service_day_unit);
        titleResIds.add(R.string.cloud_service_week_unit);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_life_report));
        // TabNavigatorAdapter takes the unselected color first and the selected color second.
        int selectedColor = getResources().getColor(R.color.font_new_dark, null);
        int unselectedColor = getResources().getColor(R.color.font_new_medium, null);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, unselectedColor, selectedColor, commonNavigator, 1));
        // Adjust mode spreads the two tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        viewPager2.registerOnPageChangeCallback(new ReportPageChangeListener(this, 1));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new LifeReportDayFragment());
        fragmentList.add(new LifeReportWeekFragment());
        for (Fragment fragment : fragmentList) {
            // Every page is given the same extras Bundle, so each one reads "cameraInfo" from it.
            fragment.setArguments(getIntent().getExtras());
        }
        viewPager2.setAdapter(new com.dormelin.weeye.view.adapter.FragmentPagerAdapter(this, fragmentList));
        // The screen opens on the day page.
        viewPager2.setCurrentItem(0);
        // Swiping is turned off, so the page changes only through setCurrentItem.
        viewPager2.setUserInputEnabled(false);
    }
}
