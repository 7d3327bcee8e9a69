/*
 * Popup window listing playback speeds as tappable labels, all built in the constructor. The
 * speeds are put in ascending order and each becomes a TextView such as "0.5X". The entry equal to
 * the current speed is shown selected and gets no click handler. Taps on the other entries go to a
 * SpeedClickListener that holds this popup and the speed. The window wraps its content, closes on
 * outside touches and has a fully transparent background.
 */
package com.dormelin.weeye.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.ArrayUtils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.math.BigDecimal;

public final class SpeedPopup extends PopupWindow {


    public final ValueCallback2 listener;

    public SpeedPopup(final BaseActivity activity, double[] speed, double currentSpeed, final ValueCallback2 listener) {
        super(activity);
        // Only the first and last values are compared: when the first is larger, e.g. {2, 1, 0.5},
        // ArrayUtils.reverseDoubles is called to get ascending order; a length of 0 or 1 skips the
        // check.
        if (speed.length > 1 && speed[0] > speed[speed.length-1]) {
            ArrayUtils.reverseDoubles(speed);
        }

        this.listener = listener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_video_speed, null);
        ViewGroup viewGroup = (ViewGroup) contentView.findViewById(R.id.ll_container);
        for (int i = 0; i < speed.length; i++) {
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_speed, viewGroup, false);
            double s = speed[i];
            // BigDecimal(double) keeps only the digits the value needs, so 0.5 reads "0.5X" and
            // 2.0 reads "2X", with no trailing ".0".
            tv.setText(new BigDecimal(s).toPlainString() + "X");
            // compareTo ignores scale, so the current speed matches its entry by numeric value;
            // the matching label has no listener, so tapping the current speed does nothing.
            boolean selected = new BigDecimal(currentSpeed).compareTo(new BigDecimal(s)) == 0;
            tv.setSelected(selected);
            if (!selected) {
                tv.setOnClickListener(new SpeedClickListener(this,s,1));
            }
            viewGroup.addView(tv);
        }

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }
}
