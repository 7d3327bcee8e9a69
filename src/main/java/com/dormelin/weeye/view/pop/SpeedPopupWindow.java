/*
 * Builds a row of speed buttons for the video player, one per value in speeds, and marks the
 * current speed as selected with no click handler. Taps on the other buttons go to a
 * SpeedClickListener with type 0, which closes this popup and applies the speed to item. Landscape
 * orientation swaps in the alternate container and button layouts.
 */
package com.dormelin.weeye.view.pop;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.HuntVideoPlayInfo;

import java.math.BigDecimal;

import app.core.ArrayUtils;

/**
 * 回看显示速度
 *
 */

public final class SpeedPopupWindow extends PopupWindow {

    public final HuntVideoPlayActivity activity;
    public View contentView;
    public final HuntVideoPlayInfo item;

    public SpeedPopupWindow(HuntVideoPlayActivity activity, double[] speeds, double speed, HuntVideoPlayInfo item) {
        super(activity);
        // Only the first and last values are compared, so a descending array such as {2, 1, 0.5}
        // is reversed to list the slowest speed first.
        if (speeds.length > 1 && speeds[0] > speeds[speeds.length - 1])
            ArrayUtils.reverseDoubles(speeds);
        this.item = item;
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_video_speed, null);
        if (activity.orientation == Configuration.ORIENTATION_LANDSCAPE)
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_video_speed_new, null);
        ViewGroup contentRoot = contentView.findViewById(R.id.ll_container);
        for (int i = 0; i < speeds.length; i++) {
            TextView speedButton = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_speed, contentRoot, false);
            if (activity.orientation == Configuration.ORIENTATION_LANDSCAPE)
                speedButton = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_speed_new, contentRoot, false);
            double textSpeed = speeds[i];
            // BigDecimal prints the double's exact value without an exponent; for example, 0.5
            // gives "0.5X" and 2.0 gives "2X".
            speedButton.setText(new BigDecimal(textSpeed).toPlainString() + "X");
            // 当前所选速度 置灰不可选
            final boolean select = new BigDecimal(speed).compareTo(new BigDecimal(textSpeed)) == 0;
            speedButton.setSelected(select);
            if (!select) {
                speedButton.setOnClickListener(new SpeedClickListener(this, textSpeed, 0));
            }
            contentRoot.addView(speedButton);
        }
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a tap outside the popup dismisses it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }


}
