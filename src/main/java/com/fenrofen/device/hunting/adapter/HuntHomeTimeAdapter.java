/*
 * Lists sleep-time periods in a RecyclerView. Each row shows a start~end time, its repeat
 * weekdays, and either an enable switch or, in edit mode, a selection circle. Outside edit mode,
 * tapping a row opens HuntSleepTimeAddActivity for result with the item and its position, and
 * toggling the switch updates the item and calls the activity's postSleepTimeEnable. In edit mode,
 * tapping a row or its circle flips the item's delMsgFlag between 1 (not selected) and 2
 * (selected), and isNothingSelect and deleteTime read that flag. setEditStatus, setSleepTimeInfos
 * and hideSwitchBtn only change fields, so the caller must refresh the list to see the effect.
 */
package com.fenrofen.device.hunting.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity;
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.ArrayList;

public class HuntHomeTimeAdapter extends RecyclerView.Adapter<HuntHomeTimeAdapter.ViewHolder> {
    private ArrayList<SleepTimeInfo> mList;
    private Context mContext;
    /**
     * Weekday labels, indexed by a 1-based repeat day number minus one.
     */
    private final String[] mWeekString;
    private boolean editStatus = false;
    private MonitoringPeriodActivity mActivity;

    // 是否隐藏开关按钮
    private boolean isHideSwitchBtn;

    public HuntHomeTimeAdapter(Context context, MonitoringPeriodActivity activity) {
        mContext = context;
        mActivity = activity;
        mList = new ArrayList<>();
        mWeekString = context.getResources().getStringArray(R.array.WeekString);
    }

    public ArrayList<SleepTimeInfo> getSleepTimeInfos() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying. getSleepTimeInfos hands out the same live
     * list, so a caller's changes to it show up on the next rebind.
     */
    public void setSleepTimeInfos(ArrayList<SleepTimeInfo> sleepTimeInfos) {
        this.mList = sleepTimeInfos;
    }

    @Override
    public HuntHomeTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hunt_item_home_time, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.text_time = (TextView) view.findViewById(R.id.text_time);
        viewHolder.text_week = (TextView) view.findViewById(R.id.text_week);
        viewHolder.layout_time = view.findViewById(R.id.layout_time);
        viewHolder.check_on = (SwitchButton) view.findViewById(R.id.time_switchchk);
        viewHolder.select_img = (ImageView) view.findViewById(R.id.select_img);
        view.setTag(viewHolder);

        // Only holders created after hideSwitchBtn was called start with the switch hidden, so
        // call it before the list is first laid out.
        if (isHideSwitchBtn) {
            viewHolder.check_on.setVisibility(View.GONE);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SleepTimeInfo sleepTimeInfo = mList.get(position);
        String weeks = getWeekdays(sleepTimeInfo.getRepeat());
        // Start and end times are numeric strings. A string that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        String startTime = CommonUtils.numberToHM(Integer.parseInt(sleepTimeInfo.getStartTime()));
        String endTime = CommonUtils.numberToHM(Integer.parseInt(sleepTimeInfo.getEndTime()));
        viewHolder.text_time.setText(startTime + " ~ " + endTime);
        viewHolder.text_week.setText(weeks);

        // The bound position is kept in the tag so the click handler can look up the item and pass
        // the position to the edit screen.
        viewHolder.layout_time.setTag(position);
        viewHolder.layout_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                SleepTimeInfo sleepTimeInfo = mList.get(position);
                if (editStatus) {
                    // Uses the SleepTimeInfo that onBindViewHolder stores in select_img's tag. It
                    // flips the flag and the image the same way the circle's own click handler
                    // does.
                    ImageView img = (ImageView) view.findViewById(R.id.select_img);
                    SleepTimeInfo tempSleepTimeInfo = (SleepTimeInfo) img.getTag();
                    if (tempSleepTimeInfo.getDelMsgFlag() == 1) {
                        img.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                        tempSleepTimeInfo.setDelMsgFlag(2);
                    } else {
                        tempSleepTimeInfo.setDelMsgFlag(1);
                        img.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    }


                } else {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    intent.setClass(mContext, HuntSleepTimeAddActivity.class);
                    // The edit screen receives the item, its list position and isAddMode false, so
                    // it edits this entry instead of adding a new one.
                    b.putSerializable("SleepTimeInfo", sleepTimeInfo);
                    b.putInt("position", position);
                    b.putBoolean("isAddMode", false);
                    intent.putExtras(b);
                    // The activity gets the result under request code 28.
                    mActivity.startActivityForResult(intent, 28);
                }

            }
        });
        // The tag holds the item object itself, so the listener changes the same SleepTimeInfo
        // that lives in mList.
        viewHolder.check_on.setTag(sleepTimeInfo);
        // A recycled holder still carries the listener from its previous bind, and setChecked
        // would fire it. Disabling the switch first makes that listener skip the change, so
        // binding never posts an enable update.
        viewHolder.check_on.setEnabled(false);
        viewHolder.check_on.setChecked(sleepTimeInfo.isEnable());
        viewHolder.check_on.setEnabled(true);
        viewHolder.check_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only to user toggles outside edit mode. Programmatic changes made while
                // the switch is disabled are ignored.
                if (!editStatus && buttonView.isEnabled()) {
                    SleepTimeInfo checkSleepTimeInfo = (SleepTimeInfo) buttonView.getTag();
                    checkSleepTimeInfo.setEnable(isChecked);
                    mActivity.postSleepTimeEnable();
                }
            }
        });
        // In edit mode the enable switch is hidden; the else branch shows it again unless
        // hideSwitchBtn() was called.
        if (editStatus) {
            // Flag 1 draws the empty circle; any other value draws the selected circle.
            if (sleepTimeInfo.getDelMsgFlag() == 1) {
                viewHolder.select_img.setImageResource(R.drawable.ic_checkbox_circle_big_n);
            } else {
                viewHolder.select_img.setImageResource(R.drawable.ic_checkbox_circle_big_p);
            }
            viewHolder.select_img.setVisibility(View.VISIBLE);
            viewHolder.check_on.setVisibility(View.GONE);
        } else {
            viewHolder.select_img.setVisibility(View.GONE);
            if (!isHideSwitchBtn) {
                viewHolder.check_on.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.select_img.setTag(sleepTimeInfo);
        // Tapping the circle toggles selection: flag 1 becomes 2 with the selected image, and any
        // other value becomes 1 with the empty image.
        viewHolder.select_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) v;
                SleepTimeInfo tempSleepTimeInfo = (SleepTimeInfo) img.getTag();
                if (tempSleepTimeInfo.getDelMsgFlag() == 1) {
                    img.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                    tempSleepTimeInfo.setDelMsgFlag(2);

                } else {
                    tempSleepTimeInfo.setDelMsgFlag(1);
                    img.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                }
            }
        });
    }

    /**
     * Joins the weekday labels with commas in list order. For example, repeat [1, 3] gives
     * mWeekString[0] + "," + mWeekString[2], and an empty list gives an empty string. A day
     * outside 1..mWeekString.length throws ArrayIndexOutOfBoundsException.
     */
    private String getWeekdays(ArrayList<Integer> mRepeat) {
        String weeks = "";
        for (int i = 0; i < mRepeat.size(); i++) {
            int w = mRepeat.get(i);
            if (i == 0) {
                weeks += mWeekString[w - 1];
            } else {
                weeks = weeks + "," + mWeekString[w - 1];
            }
        }
        return weeks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_time;
        TextView text_week;
        ImageView select_img;
        SwitchButton check_on;
        View layout_time;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Sets every item's delete flag to the given value, for example 1 to clear all selections or 2
     * to select all. It does not redraw the rows.
     */
    public void changAddDataDeviceMsg(int i) {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        for (int kk = 0; kk < mList.size(); kk++) {
            mList.get(kk).setDelMsgFlag(i);
        }
    }

    public void setEditStatus(boolean status) {
        editStatus = status;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /**
     * Returns true when the list is null or empty, or when no item has flag 2.
     */
    public boolean isNothingSelect() {
        if (mList == null || mList.size() <= 0) {
            return true;
        }
        for (int kk = 0; kk < mList.size(); kk++) {
            SleepTimeInfo sleepTimeInfo = mList.get(kk);
            if (sleepTimeInfo.getDelMsgFlag() == 2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Flips the enable state of every item that equals the given one according to
     * SleepTimeInfo.equals, then redraws all rows.
     */
    public void changeHomeTimeEnable(SleepTimeInfo sleepTime) {
        for (SleepTimeInfo sleeptimeinfo : mList) {
            if (sleepTime.equals(sleeptimeinfo)) {
                sleeptimeinfo.setEnable(!sleeptimeinfo.isEnable());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps only items whose flag is not 2. It refills the same list object instead of replacing
     * it, so references obtained from getSleepTimeInfos stay current. It does not redraw the rows.
     */
    public void deleteTime() {
        ArrayList<SleepTimeInfo> sleepTimeInfoList = new ArrayList<>();
        for (SleepTimeInfo sleepTimeInfo : mList) {
            if (sleepTimeInfo.getDelMsgFlag() != 2) {
                sleepTimeInfoList.add(sleepTimeInfo);
            }
        }

        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(sleepTimeInfoList);
    }

    public void hideSwitchBtn() {
        isHideSwitchBtn = true;
    }
}
