/*
 * Shows battery usage for one camera in two tabs. onCreate inflates the layout and calls
 * runAfterLoad, which finds the indicator and pager, sets the title, collects two tab titles and
 * then calls onBeforeLoad. onBeforeLoad takes the camera and type from the intent extras, or from
 * the current device state when there are none. It then creates one BatteryManagerFragment per tab
 * with the camera's getSnNum value, hands them to a TabPagerAdapter, and links the indicator to
 * the pager.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter;
import com.dormelin.weeye.view.fragment.BatteryManagerFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.core.MagicIndicatorHelper;

public class BatteryManagerActivity extends BaseActivity {

    /**
     * fragmentList is the same list object the adapter reads, because TabPagerAdapter stores the
     * reference it is given.
     */
    public final ArrayList fragmentList = new ArrayList();
    public final ArrayList titleList = new ArrayList();

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public CameraInfo cameraInfo;
    public int type = 0;

    @Override
    public final void onBeforeLoad() {
        // Without extras, the camera comes from DeviceManager's current state and type stays 0.
        // With extras, getInt yields 0 when "type" is absent, so only an explicit 1 changes the
        // title below.
        if (this.getIntent().getExtras() != null) {
            this.cameraInfo = (CameraInfo) this.getIntent().getExtras().getSerializable("cameraInfo");
            this.type = this.getIntent().getExtras().getInt("type");
        } else {
            this.cameraInfo = DeviceManager.getDeviceState().cameraInfo;
        }
        // The default title is set in runAfterLoad before this method runs, so for type 1 this
        // call replaces it. Type 1 ends with device_recharge_w2 as the title; type 0 keeps
        // com_device_battery_use_total.
        if (this.type == 1) {
            this.setTitle2(this.getString(R.string.device_recharge_w2));
        }
        // The first argument, 0 or 1, is what tells the two fragments apart, in the same order as
        // the today and week titles added in runAfterLoad. Both fragments share the same type and
        // getSnNum value.
        BatteryManagerFragment batteryDayFragment = BatteryManagerFragment.newInstance(0, this.type, this.cameraInfo.getSnNum());
        this.fragmentList.add(batteryDayFragment);
        BatteryManagerFragment batteryWeekFragment = BatteryManagerFragment.newInstance(1, this.type, this.cameraInfo.getSnNum());
        this.fragmentList.add(batteryWeekFragment);
        BatteryManagerActivity.TabPagerAdapter adapter = new BatteryManagerActivity.TabPagerAdapter(this.getSupportFragmentManager(), this.fragmentList);
        this.viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new PagerIndicatorAdapter(this,2));
        this.magicIndicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(this.magicIndicator, this.viewPager);
        this.viewPager.setCurrentItem(0);
    }

    @Override
    public final void runAfterLoad() {
        // The views are looked up here because onBeforeLoad, called at the end of this method,
        // uses viewPager and magicIndicator immediately.
        this.magicIndicator = this.findViewById(R.id.magic_indicator);
        this.viewPager = this.findViewById(R.id.view_pager);
        this.setTitle2(this.getResources().getString(R.string.com_device_battery_use_total));
        String title = this.getResources().getString(R.string.com_camera_setting_battery_management_today);
        this.titleList.add(title);
        title = this.getResources().getString(R.string.com_camera_setting_battery_management_week);
        this.titleList.add(title);
        this.onBeforeLoad();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_battery_manager);
        this.runAfterLoad();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<String> tab_title_list;
        private ArrayList<Fragment> fragment_list;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> mDatas) {
            super(fm,0);
            // The list is stored as given, not copied, so the pages the adapter serves are
            // whatever the activity's fragmentList holds.
            this.fragment_list = mDatas;
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragment_list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab_title_list.get(position);
        }
    }

}
