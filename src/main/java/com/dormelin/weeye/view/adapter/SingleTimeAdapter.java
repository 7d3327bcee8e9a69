/*
 * Binds schedule rows showing each entry's time, its repeat days, an enable switch and a mode
 * line. Repeat days become text through weekNames. The switch reports changes through
 * SettingSwitchListener, and the count picks one of five mode names.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.setting.PetTeaseTimeItemClickListener;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SingleTimeAdapter extends BaseListAdapter {
    public PetTeaseTimeItemClickListener callback;

    /**
     * Indexed by day number minus one, so day 1 reads element 0; must hold a name for the largest
     * day number before repeating rows bind.
     */
    public String[] weekNames;

    public SingleTimeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        SingleTimeInfo info = (SingleTimeInfo) item;
        SwitchButton switchBtn = (SwitchButton) holder.getView(R.id.time_switchchk);
        TextView tvFeedTimes = (TextView) holder.getView(R.id.tv_feed_times);
        TextView tvWeek = (TextView) holder.getView(R.id.text_week);
        ((TextView) holder.getView(R.id.text_time)).setText(info.getTime());
        String weekStr = "";
        // Single entries show the once text; otherwise exactly seven days show every day, other
        // lists join names with commas, e.g. days 1 and 3 give weekNames[0],weekNames[2], and an
        // empty list leaves it blank.
        if (info.isSingle()) {
            tvWeek.setText(context.getString(R.string.device_tuya_once));
        } else {
            if (info.getRepeat().size() == 7) {
                weekStr = context.getString(R.string.device_setting_every_day);
            } else {
                List<Integer> weeks = info.getRepeat();
                for (int i = 0; i < weeks.size(); i++) {
                    int week = weeks.get(i);
                    if (i == 0) {
                        weekStr += weekNames[week - 1];
                    } else {
                        weekStr += "," + weekNames[week - 1];
                    }
                }
            }
            tvWeek.setText(weekStr);
        }
        switchBtn.setTag(info);
        // The checked state is applied while the switch is disabled and before this row's listener
        // replaces one left by an earlier binding.
        switchBtn.setEnabled(false);
        switchBtn.setChecked(info.isEnable());
        switchBtn.setEnabled(true);
        switchBtn.setOnCheckedChangeListener(new SettingSwitchListener(this, position, 1));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.device_preview_mode)).append(":");
        String modelStr = "";
        // Counts 1 to 5 pick a mode name; any other count leaves the line ending at the colon.
        switch (info.getCount()) {
            case 1:
                modelStr = context.getString(R.string.device_pet_circular_mode);
                break;
            case 2:
                modelStr = context.getString(R.string.device_pet_left_right_mode);
                break;
            case 3:
                modelStr = context.getString(R.string.device_pet_up_down_mode);
                break;
            case 4:
                modelStr = context.getString(R.string.device_pet_custom_mode);
                break;
            case 5:
                modelStr = context.getString(R.string.device_pet_random_mode);
                break;
        }
        stringBuilder.append(modelStr);
        tvFeedTimes.setText(stringBuilder.toString());
    }

}
