/*
 * Turns the shared baby-health screen into the breathing variant by replacing the icon and texts
 * after the base view setup, and by setting the data type and rate ceiling after the base loads
 * camera info.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

public class BabyBreatheFragment extends BaseBabyHealthFragment {
    @Override
    public final void initView() {
        super.initView();
        this.iv_rate.setImageResource(R.drawable.ic_baby_breathe);
        this.tv_nodata.setText(R.string.device_setting_no_breathe);
        this.baby_rate_avg.setText(R.string.device_baby_average_breathing);
        this.baby_rate_range.setText(R.string.device_baby_breathing_zone);
    }

    @Override
    public final void loadCameraInfo() {
        // The values are set after super so they replace whatever the base class set in
        // loadCameraInfo.
        super.loadCameraInfo();
        this.dataType = "bav";
        // The rate ceiling for breathing data is 60.
        this.maxRate = 60.0f;
    }
}
