/*
 * Shows SleepTimeInfo entries as rows with the start and end time, the repeat days as weekday
 * names, an enable switch and, in edit mode, a select image. onCreateViewHolder inflates a row and
 * fills a SleepTimeHolder, and onBindViewHolder copies one entry into it whenever a row is shown
 * or recycled. The public fields timeList, editMode and hideSwitch are read on each bind, so a
 * change shows once rows are rebound.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.OooO0OO_2;
import androidx.preference.OooO00o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.activity.setting.HomePrivacyActivity;

import java.util.ArrayList;
import java.util.List;

import app.text2.MiscUtils;

public final class SleepTimeAdapter2 extends RecyclerView.Adapter {
    /**
     * When true, the switch is set GONE at creation and bind never makes it visible, so no mode
     * shows a switch.
     */
    public boolean hideSwitch;
    public boolean editMode = false;
    public final HomePrivacyActivity activity;
    public final HomePrivacyActivity callback;
    public ArrayList timeList;
    /**
     * Weekday names from R.array.WeekString, indexed by repeat day minus one.
     */
    public final String[] weekNames;

    public SleepTimeAdapter2(HomePrivacyActivity homePrivacyActivity, HomePrivacyActivity homePrivacyActivity2) {
        this.activity = homePrivacyActivity;
        this.callback = homePrivacyActivity2;
        this.timeList = new ArrayList();
        this.weekNames = homePrivacyActivity.getResources().getStringArray(R.array.WeekString);
    }

    /**
     * Writes one delete flag into every entry without notifying the adapter, so rows show the new
     * icon only after their next bind; a null or empty list is left alone.
     */
    public final void setAllDelFlag(int i) {
        if (this.timeList != null && this.timeList.size() > 0) {
            for (int i2 = 0; i2 < this.timeList.size(); i2++) {
                ((SleepTimeInfo) this.timeList.get(i2)).setDelMsgFlag(i);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SleepTimeHolder holder = (SleepTimeHolder) viewHolder;
        SleepTimeInfo sleepTimeInfo = (SleepTimeInfo) this.timeList.get(i);
        holder.timeText.setText(sleepTimeInfo.getStartTime() + " ~ " + sleepTimeInfo.getEndTime());
        List<Integer> repeat = sleepTimeInfo.getRepeat();
        String str = "";
        // For repeat [1, 3] the text becomes weekNames[0] + "," + weekNames[2]; an empty list
        // leaves the text empty.
        for (int i2 = 0; i2 < repeat.size(); i2++) {
            int intValue = ((Integer) repeat.get(i2)).intValue();
            // repeat days are 1-based
            if (i2 == 0) {
                str = MiscUtils.newBuilderOf(str).append(this.weekNames[intValue - 1]).toString();
            } else {
                str = MiscUtils.newBuilderPair(str, ",").append(this.weekNames[intValue - 1]).toString();
            }
        }
        holder.weekText.setText(str);
        // Tags are rewritten on every bind because a recycled row may now stand for another
        // position.
        holder.timeLayout.setTag(Integer.valueOf(i));
        holder.timeLayout.setOnClickListener(new OooO0OO_2(this, 19));
        holder.timeSwitch.setTag(sleepTimeInfo);
        holder.timeSwitch.setEnabled(false);
        // The stored state is applied while the switch is disabled and before this bind's listener
        // is attached, so on a recycled row the previous listener is still installed at that
        // moment.
        holder.timeSwitch.setChecked(sleepTimeInfo.isEnable());
        holder.timeSwitch.setEnabled(true);
        holder.timeSwitch.setOnCheckedChangeListener(new OooO00o_2(this, 4));
        // In edit mode a delete flag of 1 shows ic_mode_select and any other value shows
        // ic_mode_selected, and the switch is hidden (0 is VISIBLE, 8 is GONE).
        if (this.editMode) {
            if (sleepTimeInfo.getDelMsgFlag() == 1) {
                holder.selectImage.setImageResource(R.drawable.ic_mode_select);
            } else {
                holder.selectImage.setImageResource(R.drawable.ic_mode_selected);
            }
            holder.selectImage.setVisibility(0);
            holder.timeSwitch.setVisibility(8);
        } else {
            holder.selectImage.setVisibility(8);
            if (!this.hideSwitch) {
                holder.timeSwitch.setVisibility(0);
            }
        }
        holder.selectImage.setTag(sleepTimeInfo);
        holder.selectImage.setOnClickListener(new ItemClickHandler(20));
    }

    @Override
    public final int getItemCount() {
        if (this.timeList == null) {
            return 0;
        }
        return this.timeList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_ attributes in item_new_home_time
        // are not applied.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_new_home_time, null);
        SleepTimeHolder holder = new SleepTimeHolder(inflate);
        holder.timeText = (TextView) inflate.findViewById(R.id.text_time);
        holder.weekText = (TextView) inflate.findViewById(R.id.text_week);
        holder.timeLayout = inflate.findViewById(R.id.layout_time);
        holder.timeSwitch = (SwitchButton) inflate.findViewById(R.id.time_switchchk);
        holder.selectImage = (ImageView) inflate.findViewById(R.id.select_img);
        inflate.setTag(holder);
        if (this.hideSwitch) {
            holder.timeSwitch.setVisibility(8);
        }
        return holder;
    }
}
