/*
 * Shows sleep-time entries in a RecyclerView. Each row gives the start and end times, the repeat
 * days as week names, an enable switch and, in select mode, a selection icon. onCreateViewHolder
 * builds each row and caches its views in a SwitchViewHolder, and onBindViewHolder fills them from
 * the sleepTimes list. selectMode and hideSwitch decide whether the switch or the selection icon
 * is visible. setAllDelFlags writes one deletion flag onto every entry without refreshing the
 * list.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;
import com.elvifen.module_add_device.view.ItemClickHandler;
import androidx.appcompat.app.OooO0OO_2;

import java.util.ArrayList;

public final class SleepTimeAdapter extends RecyclerView.Adapter {

    public final SleepTimeListActivity contextActivity;
    public final SleepTimeListActivity secondaryActivity;
    public ArrayList sleepTimes;
    /**
     * Loaded once from resources; repeat values index it starting at 1.
     */
    public final String[] weekNames;
    public boolean selectMode = false;
    public boolean hideSwitch;

    public SleepTimeAdapter(SleepTimeListActivity activity, SleepTimeListActivity secondaryActivity) {
        this.contextActivity = activity;
        this.secondaryActivity = secondaryActivity;
        this.sleepTimes = new ArrayList();
        this.weekNames = activity.getResources().getStringArray(R.array.WeekString);
    }

    /**
     * A null or empty list is left alone. There is no notify call, so the caller must refresh the
     * list for the icons to update.
     */
    public void setAllDelFlags(int flag) {
        ArrayList arrayList = this.sleepTimes;
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < this.sleepTimes.size(); i++) {
                ((SleepTimeInfo) this.sleepTimes.get(i)).setDelMsgFlag(flag);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SwitchViewHolder holder = (SwitchViewHolder) viewHolder;
        SleepTimeInfo sleepTime = (SleepTimeInfo) this.sleepTimes.get(position);

        // The start and end values are joined with " ~ " as they are, with no formatting.
        String timeRange = sleepTime.getStartTime() + " ~ " + sleepTime.getEndTime();
        holder.subtitleText.setText(timeRange);

        ArrayList<Integer> repeatDays = sleepTime.getRepeat();
        StringBuilder weekDaysBuilder = new StringBuilder();
        for (int i = 0; i < repeatDays.size(); i++) {
            // Repeat values are 1-based day numbers, so a value of 1 reads weekNames[0]; a repeat
            // of [2, 4] shows the second and fourth names separated by a comma. A value of 0 or
            // above the array length throws.
            int dayIndex = repeatDays.get(i) - 1;
            if (i == 0) {
                weekDaysBuilder.append(this.weekNames[dayIndex]);
            } else {
                weekDaysBuilder.append(",");
                weekDaysBuilder.append(this.weekNames[dayIndex]);
            }
        }
        String weekDays = weekDaysBuilder.toString();
        holder.titleText.setText(weekDays);

        holder.divider.setTag(Integer.valueOf(position));
        holder.divider.setOnClickListener(new OooO0OO_2(this, 14));

        holder.toggleSwitch.setTag(sleepTime);
        // The stored state is applied while the switch is disabled and before this bind's listener
        // is set; at that moment a recycled row still carries the listener from its earlier bind.
        holder.toggleSwitch.setEnabled(false);
        holder.toggleSwitch.setChecked(sleepTime.isEnable());
        holder.toggleSwitch.setEnabled(true);
        holder.toggleSwitch.setOnCheckedChangeListener(new androidx.preference.OooO00o_2(this, 3));

        if (this.selectMode) {
            // Flag 1 draws ic_mode_select and every other value draws ic_mode_selected.
            if (sleepTime.getDelMsgFlag() == 1) {
                holder.arrowIcon.setImageResource(R.drawable.ic_mode_select);
            } else {
                holder.arrowIcon.setImageResource(R.drawable.ic_mode_selected);
            }
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setVisibility(View.GONE);
            // With hideSwitch set, the switch stays hidden even after select mode ends.
            if (!this.hideSwitch) {
                holder.toggleSwitch.setVisibility(View.VISIBLE);
            }
        }

        holder.arrowIcon.setTag(sleepTime);
        holder.arrowIcon.setOnClickListener(new ItemClickHandler(19));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup contextActivity, int secondaryActivity) {
        View view = LayoutInflater.from(this.contextActivity).inflate(R.layout.item_home_time, contextActivity, false);
        SwitchViewHolder holder = new SwitchViewHolder(view);
        holder.subtitleText = (TextView) view.findViewById(R.id.text_time);
        holder.titleText = (TextView) view.findViewById(R.id.text_week);
        holder.divider = view.findViewById(R.id.layout_time);
        holder.toggleSwitch = (SwitchButton) view.findViewById(R.id.time_switchchk);
        holder.arrowIcon = (ImageView) view.findViewById(R.id.select_img);
        view.setTag(holder);
        // Hiding here covers rows that are never bound in select mode.
        if (this.hideSwitch) {
            holder.toggleSwitch.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.sleepTimes;
        // A null list reports zero rows instead of throwing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
