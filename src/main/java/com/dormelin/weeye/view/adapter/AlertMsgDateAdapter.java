/*
 * Renders the days of the month held in selectDate as a grid of numbered cells, where the cell at
 * position p shows day p + 1. A cell is drawn dark when its day is in the integer day set or,
 * failing that, when its yyyyMMdd key is in the string set; other cells are light. The cell at
 * selectPosition gets white text on a ring background. Tapping a cell moves selectPosition, writes
 * that day into the shared selectDate and reports it through IDateSelectCallback. When the shown
 * month is the current month, getItemCount stops the grid at today.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AlertMsgDateAdapter extends RecyclerView.Adapter<AlertMsgDateAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Its year and month define the shown month. It is the same instance handed to the constructor
     * and to the callback, and taps change its day in place.
     */
    private Calendar selectDate;
    /**
     * Date keys in yyyyMMdd form, consulted only for days not found in msgDaysSet.
     */
    private Set<String> msgHasSet;
    /**
     * One-based days of the month that have messages. It stays null until updateHasMsgDays runs,
     * and it is checked before msgHasSet.
     */
    private Set<Integer> msgDaysSet;
    /**
     * Adapter position of the ringed cell, which shows day selectPosition + 1. It starts at 0
     * unless set.
     */
    private int selectPosition;
    private IDateSelectCallback callback;
    //结束
    private int endYear;
    private int endMonth;
    private int endDay;
    private final SimpleDateFormat format;

    public AlertMsgDateAdapter(Calendar selectDate, Context mContext, IDateSelectCallback callback) {
        this.selectDate = selectDate;
        this.mContext = mContext;
        Calendar endCalendar = Calendar.getInstance();
        this.callback = callback;
        this.endYear = endCalendar.get(Calendar.YEAR);
        this.endMonth = endCalendar.get(Calendar.MONTH);
        this.endDay = endCalendar.get(Calendar.DATE);
        // MM in this pattern prints a 1-based month while Calendar.MONTH is 0-based; formatting a
        // Date makes that shift when keys are built in onBindViewHolder.
        format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    }

    public Calendar getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(Calendar selectDate) {
        this.selectDate = selectDate;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Replaces the day set with a set built from the list, or an empty set on null, then redraws
     * every cell.
     */
    public void updateHasMsgDays(List<Integer> list) {
        if (list == null) {
            msgDaysSet = Collections.emptySet();
        } else {
            msgDaysSet = new HashSet<>(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Works like updateHasMsgDays, but for yyyyMMdd keys; duplicate keys collapse in the set.
     */
    public void updateRedDot(List<String> list) {
        if (list == null) {
            msgHasSet = Collections.emptySet();
        } else {
            msgHasSet = new HashSet<>(list);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTv;
        private View point;

        public ViewHolder(View view) {
            super(view);
            dateTv = view.findViewById(R.id.date);
            point = view.findViewById(R.id.point);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_msg_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position != selectPosition) {
            holder.dateTv.setBackgroundResource(0);
            // Position 0 is day 1.
            int day = position + 1;
            if (msgDaysSet != null && msgDaysSet.contains(day)) {
                holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.font_new_dark));
            } else if (msgHasSet != null) {
                // Builds the key for this cell's day: it starts from now, overwrites year and
                // month from selectDate, then sets the day, so only the time of day comes from
                // now.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, selectDate.get(Calendar.YEAR));
                c.set(Calendar.MONTH, selectDate.get(Calendar.MONTH));
                c.set(Calendar.DAY_OF_MONTH, day);
                String key = format.format(c.getTime());
                if (msgHasSet.contains(key)) {
                    holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.font_new_dark));
                } else {
                    holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.font_new_light));
                }
            } else {
                holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.font_new_light));
            }
        } else {
            // The selected cell skips the message colouring: it gets white text on the ring
            // drawable, and its point view's background is cleared.
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.dateTv.setBackgroundResource(R.drawable.shape_ring_maincolor);
            holder.point.setBackgroundResource(0);
        }
        holder.dateTv.setText(String.valueOf(position + 1));
        holder.dateTv.setOnClickListener(v -> {
            // Both the previous and the new position are refreshed, so only one cell keeps the
            // ring.
            int oldPosition = selectPosition;
            selectPosition = position;
            // Writes into the shared Calendar, so the callback receives the very instance this
            // adapter keeps and later uses for getItemCount and for building keys.
            selectDate.set(Calendar.DAY_OF_MONTH, position + 1);
            callback.onDateSelected(selectDate);
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        int year = selectDate.get(Calendar.YEAR);
        int month = selectDate.get(Calendar.MONTH);
        // In the current month only days up to today appear, so on the 12th the grid has 12 cells.
        if (year == endYear && month == endMonth) {
            return endDay;
        } else if (month == 1) {
            if (year % 4 == 0) {
                if (year % 100 == 0) {
                    return year % 400 == 0 ? 29 : 28;
                } else {
                    return 29;
                }
            }
            return 28;
        }
        // These 0-based months have 31 days (January, March, May, July, August, October,
        // December); the rest fall through to 30.
        if (month == 0 || month == 2 || month == 4 || month == 6 || month == 7 || month == 9 || month == 11) {
            return 31;
        }
        return 30;
    }

    public interface IDateSelectCallback {
        void onDateSelected(Calendar date);
    }
}
