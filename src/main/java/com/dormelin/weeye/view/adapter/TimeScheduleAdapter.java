/*
 * Binds each timed schedule entry to a list row, filling in the time, a repeat label, an enable
 * switch and a feed-count line. The repeat label reads weekNames and the count line depends on
 * displayMode, so both fields must be set before any row binds. Switch changes go to a
 * SettingSwitchListener that carries the row's position.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.text2.MiscUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeItemListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TimeScheduleAdapter extends BaseListAdapter {

    /**
     * Indexed by repeat day minus one, so repeat values start at 1 and the array needs an entry
     * for the largest value used.
     */
    public String[] weekNames;//星期名称数组
    /**
     * A value of 2 switches the count line to serving wording; any other value shows feed times.
     */
    public int displayMode;
    public ValviViaTimeItemListener activity;

    public TimeScheduleAdapter(int data, List list) {
        super(data, list);
    }


    @Override
    public void bindItem(SparseViewHolder helper, Object item, int position) {
        SingleTimeInfo info = (SingleTimeInfo) item;

        SwitchButton swichBtn = (SwitchButton) helper.getView(R.id.time_switchchk);
        TextView tvFeedTimes = (TextView) helper.getView(R.id.tv_feed_times);
        TextView tvWeeks = (TextView) helper.getView(R.id.text_week);

        TextView tvTime = (TextView) helper.getView(R.id.text_time);
        tvTime.setText(info.getTime());

        String weekText = "";
        if (info.isSingle()) {
            weekText = context.getString(R.string.device_tuya_once);
        } else {
            // Exactly seven repeat entries collapse to the every-day label. Otherwise the days are
            // joined in list order, so repeat [1, 3, 5] reads weekNames[0], weekNames[2] and
            // weekNames[4] with comma separators.
            if (info.getRepeat().size() == 7) {
                weekText = context.getString(R.string.device_setting_every_day);
            } else {
                List<Integer> repeat = info.getRepeat();
                for (int i = 0; i < repeat.size(); i++) {
                    int value = repeat.get(i);

                    if (i == 0) {
                        weekText = MiscUtils.newBuilderOf(weekText).append(weekNames[value - 1]).toString();
                    } else {
                        weekText = MiscUtils.newBuilderPair(weekText, ",").append(weekNames[value - 1]).toString();
                    }
                }
            }
        }
        tvWeeks.setText(weekText);

        swichBtn.setTag(info);
        // setChecked runs while the switch is disabled and before the new listener is attached. A
        // recycled row's previous listener is still attached at that moment and would see
        // isEnabled() return false.
        swichBtn.setEnabled(false);
        swichBtn.setChecked(info.isEnable());
        swichBtn.setEnabled(true);
        swichBtn.setOnCheckedChangeListener(new SettingSwitchListener(this, position, 0));

        String feedText = context.getString(R.string.com_pet_feed_times) + ":" + info.getCount();
        // displayMode 2 uses the singular string for a count of exactly 1 and the plural string
        // otherwise, so a count of 3 fills com_servings with 3.
        if (displayMode == 2) {

            String format = context.getString(R.string.com_servings);
            if (info.getCount() == 1) {
                format = context.getString(R.string.com_serving);
            }
            // Locale.CHINA fixes how the number is formatted regardless of the device's locale.
            String text2 = String.format(Locale.CHINA, format, info.getCount());
            feedText = context.getString(R.string.com_number_servings) + ":" + text2;
        }
        tvFeedTimes.setText(feedText);
    }
}
