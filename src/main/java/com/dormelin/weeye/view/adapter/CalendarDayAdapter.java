/*
 * Shows the days of one month as numbered cells, one per day from day 1, with the selected cell
 * highlighted and days that have data in the normal colour. getItemCount stops the current month
 * at today, so later days are not listed. A day's colour is decided by markedDays first, then by
 * eventDates keyed as yyyyMMdd for the displayed month. setSelectedPosition and setMarkedDays both
 * rebind every cell, and each cell click goes to a MultiTypeClickListener holding the cell
 * position.
 */
package com.dormelin.weeye.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class CalendarDayAdapter extends RecyclerView.Adapter {
    public final int currentMonth;
    public final int currentYear;
    /**
     * Only its year and month are read. Assigning a new value does not rebind the cells by itself.
     */
    public Calendar displayedMonth;
    public final DateChangeListener listener;
    public int normalTextColor;
    public int otherTextColor;
    public int selectedBackground;
    /**
     * Zero-based cell index, so the selected day is selectedPosition + 1. It defaults to 0, the
     * first day.
     */
    public int selectedPosition;
    public int selectedTextColor;
    public final int todayDay;
    /**
     * Entries are matched against the displayed month's days formatted by dateFormat, so they must
     * use the same yyyyMMdd pattern. When null, this check is skipped.
     */
    public Set<String> eventDates;
    /**
     * One-based day numbers drawn in the normal colour, checked before eventDates. Null and an
     * empty set both mean no marked days.
     */
    public Set<Integer> markedDays;

    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    public CalendarDayAdapter(Calendar calendar, androidx.fragment.app.FragmentActivity context, DateChangeListener listener) {
        this.displayedMonth = calendar;
        this.listener = listener;
        Calendar calendar2 = Calendar.getInstance();
        this.currentYear = calendar2.get(Calendar.YEAR);
        this.currentMonth = calendar2.get(Calendar.MONTH);
        this.todayDay = calendar2.get(Calendar.DAY_OF_MONTH);
        this.selectedTextColor = context.getResources().getColor(R.color.white);
        this.selectedBackground = R.drawable.shape_ring_maincolor;
        this.normalTextColor = context.getResources().getColor(R.color.font_new_dark);
        this.otherTextColor = context.getResources().getColor(R.color.font_new_light);
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    public final void setMarkedDays(ArrayList<Integer> arrayList) {
        if (arrayList == null) {
            this.markedDays = Collections.emptySet();
        } else {
            // Copying into a HashSet makes the contains test in onBindViewHolder constant time,
            // and later changes to the caller's list do not affect it.
            this.markedDays = new HashSet(arrayList);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = androidx.core.provider.OooO0o_2.OooO0OO(viewGroup, R.layout.item_alert_msg_date, viewGroup, false);
        TextItemViewHolder textItemViewHolder = new TextItemViewHolder(inflate);
        textItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.date);
        textItemViewHolder.contentView = inflate.findViewById(R.id.point);
        return textItemViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) viewHolder;
        if (i == this.selectedPosition) {
            textItemViewHolder.titleText.setTextColor(this.selectedTextColor);
            textItemViewHolder.titleText.setBackgroundResource(this.selectedBackground);
            textItemViewHolder.contentView.setBackgroundResource(0);
        } else {
            textItemViewHolder.titleText.setBackgroundResource(0);
            // Cells are zero-based while days start at 1, e.g. position 4 is day 5.
            int i2 = i + 1;
            Set<Integer> set = this.markedDays;
            if (set != null && set.contains(i2)) {
                textItemViewHolder.titleText.setTextColor(this.normalTextColor);
            } else if (this.eventDates != null) {
                // A fresh Calendar set to the displayed year and month and this day builds the
                // key. Its time-of-day fields do not reach the yyyyMMdd string.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, this.displayedMonth.get(Calendar.YEAR));
                instance.set(Calendar.MONTH, this.displayedMonth.get(Calendar.MONTH));
                instance.set(Calendar.DAY_OF_MONTH, i2);
                if (this.eventDates.contains(this.dateFormat.format(instance.getTime()))) {
                    textItemViewHolder.titleText.setTextColor(this.normalTextColor);
                } else {
                    textItemViewHolder.titleText.setTextColor(this.otherTextColor);
                }
            } else {
                textItemViewHolder.titleText.setTextColor(this.otherTextColor);
            }
        }
        textItemViewHolder.titleText.setText(String.valueOf(i + 1));
        textItemViewHolder.titleText.setOnClickListener(new MultiTypeClickListener(this, i, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int i = this.displayedMonth.get(Calendar.YEAR);
        int i2 = this.displayedMonth.get(Calendar.MONTH);
        // For the month containing today, only days up to today are listed, e.g. on the 12th the
        // grid has 12 cells.
        if (i == this.currentYear && i2 == this.currentMonth) {
            return this.todayDay;
        }
        // Calendar.MONTH is zero-based, so 1 is February and 0, 2, 4, 6, 7, 9 and 11 are the
        // 31-day months.
        if (i2 != 1) {
            return (i2 == 0 || i2 == 2 || i2 == 4 || i2 == 6 || i2 == 7 || i2 == 9 || i2 == 11) ? 31 : 30;
        } else if (i % 4 == 0) {
            if (i % 100 != 0) {
                return 29;
            }
            return i % 400 == 0 ? 29 : 28;
        } else {
            return 28;
        }
    }
}
