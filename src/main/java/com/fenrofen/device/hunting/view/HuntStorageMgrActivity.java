/*
 * Binds the storage management layout, then hides the remaining-capacity row, warning, format
 * button and the image and video rows. Nothing in this class writes text or loads data. The hiding
 * sits in onCreate after runAfterLoad because the fields it uses are assigned only there.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class HuntStorageMgrActivity extends BaseActivity {

    /**
     * Only the five views hidden in onCreate are kept as fields; the other lookups go into locals.
     */
    public RelativeLayout layout_remaining_capacity;
    public TextView tv_warning;
    public TextView btn_format;
    public RelativeLayout rl_image;
    public RelativeLayout rl_video;

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_setting_storage_management));
        TextView tv_capacity = (TextView) findViewById(R.id.tv_capacity);
        this.layout_remaining_capacity = (RelativeLayout) this.findViewById(R.id.layout_remaining_capacity);
        TextView tv_remaining_capacity = (TextView) findViewById(R.id.tv_remaining_capacity);
        this.tv_warning = (TextView) findViewById(R.id.tv_warning);
        this.btn_format = (TextView) findViewById(R.id.btn_format);
        this.rl_image = (RelativeLayout) this.findViewById(R.id.rl_image);
        this.rl_video = (RelativeLayout) this.findViewById(R.id.rl_video);
        TextView tv_image_quantity = (TextView) findViewById(R.id.tv_number_of_pictures);
        TextView tv_video_quantity = (TextView) findViewById(R.id.tv_number_of_video);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hunt_storage_mgr);
        this.runAfterLoad();
        this.layout_remaining_capacity.setVisibility(View.GONE);
        this.tv_warning.setVisibility(View.GONE);
        this.btn_format.setVisibility(View.GONE);
        this.rl_image.setVisibility(View.GONE);
        this.rl_video.setVisibility(View.GONE);
    }
}
