/*
 * Page-change listener for the ConfigWifiActivity pager that swaps the description title and text
 * when a page is selected. Only modes 2 and 3 react, and scrolling and scroll-state events are
 * ignored.
 */
package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class ConfigWifiPageListener implements OnPageChangeListener {

    public final ConfigWifiActivity activity;
    public final int mode;

    public ConfigWifiPageListener(ConfigWifiActivity configWifiActivity, int mode) {
        this.activity = configWifiActivity;
        this.mode = mode;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        int i = this.mode;
        if (i == 2 || i == 3) {
            ConfigWifiActivity configWifiActivity = this.activity;
            // Page 0 gets the first title and description, and every other position gets the
            // second pair, so a pager with more than two pages repeats the second text.
            if (position == 0) {
                configWifiActivity.tv_des_title.setText(configWifiActivity.getString(R.string.add_reset_click_title1));
                configWifiActivity.tv_des.setText(configWifiActivity.getString(R.string.add_reset_click_des1));
            } else {
                configWifiActivity.tv_des_title.setText(configWifiActivity.getString(R.string.add_reset_click_title2));
                configWifiActivity.tv_des.setText(configWifiActivity.getString(R.string.add_reset_click_des2));
            }
        }
    }
}
