/*
 * Shows a pet report split into day, week, month and year pages. onBeforeLoad reads the report
 * type and builds the four period title ids. runAfterLoad builds a tab indicator and a ViewPager2
 * holding one fragment per period, with the report type choosing food-delivery or eating
 * fragments. onCreate sets the layout and then runs the two steps in that order, because
 * runAfterLoad reads the reportType set by onBeforeLoad.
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
import com.dormelin.weeye.view.fragment.EatReportFragment;
import com.dormelin.weeye.view.fragment.FoodReportFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.util.ConfigUtils;

public class PetReportActivity extends BaseActivity {



    /**
     * 0 selects food-delivery reports and 1 selects eating reports. getInt returns 0 when the key
     * is missing, so the food report is the default.
     */
    public int reportType = 0;
    /**
     * Holds string resource ids, not text, in page order: day, week, month, year.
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
            reportType = getIntent().getExtras().getInt("reportType");
        }

        periodTitles = new ArrayList();
        periodTitles.add(R.string.cloud_service_day_unit);
        periodTitles.add(R.string.cloud_service_week_unit);
        periodTitles.add(R.string.cloud_service_month_unit);
        periodTitles.add(R.string.cloud_service_year_unit);
    }

    @Override
    public final void runAfterLoad() {
        int selectedColor = getResources().getColor(R.color.font_new_dark, null);
        int unselectedColor = getResources().getColor(R.color.font_new_medium, null);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, unselectedColor, selectedColor, commonNavigator, 2));
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setBackgroundResource(R.drawable.bg_btn_white_shape_radius20);

        viewPager2.registerOnPageChangeCallback(new ReportPageChangeListener(this, 2));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Any type other than 0 or 1 leaves the title unset and the page list empty.
        switch (reportType) {
            case 0:
                setTitle2(getString(R.string.com_food_delivery_report));
                // The argument is the period index, 0 to 3, in the same order as periodTitles.
                fragmentList.add(FoodReportFragment.newInstance(0));
                fragmentList.add(FoodReportFragment.newInstance(1));
                fragmentList.add(FoodReportFragment.newInstance(2));
                fragmentList.add(FoodReportFragment.newInstance(3));
                break;
            case 1:
                setTitle2(getString(R.string.com_eat_report));
                fragmentList.add(EatReportFragment.newInstance(0));
                fragmentList.add(EatReportFragment.newInstance(1));
                fragmentList.add(EatReportFragment.newInstance(2));
                fragmentList.add(EatReportFragment.newInstance(3));
                break;
        }
        com.dormelin.weeye.view.adapter.FragmentPagerAdapter fragmentPagerAdapter = new com.dormelin.weeye.view.adapter.FragmentPagerAdapter(this, fragmentList);
        viewPager2.setAdapter(fragmentPagerAdapter);
        viewPager2.setCurrentItem(0);
        // Swiping is turned off, so the page changes only when code calls setCurrentItem.
        viewPager2.setUserInputEnabled(false);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_report);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

}
