package com.dormelin.weeye.view.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.BabyBreatheFragment;
import com.dormelin.weeye.view.fragment.BabyHeartRateFragment;
import java.util.ArrayList;
import java.util.Calendar;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import app.util.ConfigUtils;

/**
 * The baby's health monitor: a tab strip over the heart rate and breathing pages of the camera in
 * the "cameraInfo" extra. todayStartMillis is the day both pages show; a page that moves to
 * another day writes it back so the other page follows.
 */
public class HealthMonitorActivity extends BaseActivity {

    /** String resource ids of the tabs, in page order: heart rate, breathing. */
    public final ArrayList<Integer> titleResIds = new ArrayList<>();
    public long todayStartMillis;

    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_monitor);
        ConfigUtils.setDefaultStatusBar(this);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager2 = findViewById(R.id.view_pager);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayStartMillis = calendar.getTimeInMillis();
        titleResIds.add(R.string.com_heart_rate);
        titleResIds.add(R.string.com_breathe);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_health_monitor));
        int selectedColor = getResources().getColor(R.color.font_new_dark, null);
        int unselectedColor = getResources().getColor(R.color.font_new_medium, null);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, unselectedColor, selectedColor, commonNavigator, 0));
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        viewPager2.registerOnPageChangeCallback(new ReportPageChangeListener(this, 0));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BabyHeartRateFragment());
        fragmentList.add(new BabyBreatheFragment());
        viewPager2.setAdapter(new com.dormelin.weeye.view.adapter.FragmentPagerAdapter(this, fragmentList));
        viewPager2.setCurrentItem(0);
        viewPager2.setUserInputEnabled(false);
    }
}
