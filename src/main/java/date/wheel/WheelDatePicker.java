/*
 * Picker state for six wheels: year, month, day, hour, minute and second, together with the bounds
 * of the allowed date range. getSelectedTime turns the wheel indices into a "year-month-day
 * hour:minute:second" string by adding each wheel's starting value. updateDayWheel rebuilds the
 * day wheel for a given month and year, caps it at that month's length and pulls the selection
 * back inside the new range.
 */
package date.wheel;

import android.widget.LinearLayout;

import androidx.core.view.NumericWheelAdapter;

import com.fenrofen.base.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Date and time picker with wheels for year, month, day, hour, minute and second.
 *
 */
public final class WheelDatePicker {
    /**
     * Padded pattern for the same fields, whereas getSelectedTime writes its numbers without zero
     * padding.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public int startYear;
    public LinearLayout wheelLayout;
    public WheelView       yearWheel;
    public WheelView       monthWheel;
    public WheelView       dayWheel;
    public WheelView       minuteWheel;
    public WheelView       hourWheel;
    public WheelView       secondWheel;
    public boolean[] enabledFields;
    public int endMonth;
    public int startMonth;
    public int endDay;
    public int gravity;
    public int startDay;
    public int endYear;
    public int textSize;

    /**
     * Year is always startYear plus the index. Hour, minute and second are raw indices starting at
     * 0, and the month and day offsets depend on the branch below.
     */
    public final String getSelectedTime() {
        StringBuilder sb = new StringBuilder();
        // Within a single year the month wheel starts at startMonth rather than 1.
        if (endYear == startYear) {
            // True only when the month index is 0, the first month of the range, where the day
            // wheel starts at startDay. Example: year 2020, startMonth 3, startDay 10, indices 0,
            // 0, 2 give "2020-3-12 ...".
            if (monthWheel.getCurrentItem() + startMonth == startMonth) {
                sb.append(yearWheel.getCurrentItem() + this.startYear);
                sb.append("-");
                sb.append(monthWheel.getCurrentItem() + this.startMonth);
                sb.append("-");
                sb.append(dayWheel.getCurrentItem() + startDay);
                sb.append(" ");
                sb.append(hourWheel.getCurrentItem());
                sb.append(":");
                sb.append(minuteWheel.getCurrentItem());
                sb.append(":");
                sb.append(secondWheel.getCurrentItem());
            } else {
                sb.append(yearWheel.getCurrentItem() + this.startYear);
                sb.append("-");
                sb.append(monthWheel.getCurrentItem() + this.startMonth);
                sb.append("-");
                sb.append(dayWheel.getCurrentItem() + 1);
                sb.append(" ");
                sb.append(hourWheel.getCurrentItem());
                sb.append(":");
                sb.append(minuteWheel.getCurrentItem());
                sb.append(":");
                sb.append(secondWheel.getCurrentItem());
            }
        } else {
            sb.append(yearWheel.getCurrentItem()+ startYear);
            sb.append("-");
            sb.append(monthWheel.getCurrentItem() + 1);
            sb.append("-");
            sb.append(dayWheel.getCurrentItem() + 1);
            sb.append(" ");
            sb.append(hourWheel.getCurrentItem());
            sb.append(":");
            sb.append(minuteWheel.getCurrentItem());
            sb.append(":");
            sb.append(secondWheel.getCurrentItem());
        }
        return sb.toString();
    }



    /**
     * 设置天的局部刷新
     */
    public static void updateDayWheel(WheelDatePicker picker, int currentYear,int currentMonth,int minDay,int showDay,List bigMonths,List littleMonths){
        // showDay is the requested last day, lowered below to the month's length. Example: month 2
        // of 2023 with showDay 31 becomes 28.
        int showMaxDay=showDay;
        // Read before the adapter is swapped so it can be checked against the new item count.
        int currentDay = picker.dayWheel.getCurrentItem();
        // The month lists are matched by String.valueOf, so they must hold strings; an Integer
        // entry never equals a String.
        if(bigMonths.contains(String.valueOf(currentMonth))) {
            if(showDay>31){
                showMaxDay=31;
            }
            picker.dayWheel.setAdapter(new NumericWheelAdapter(minDay, showMaxDay,false));
        } else if(littleMonths.contains(String.valueOf(currentMonth))) {
            if(showDay>30){
                showMaxDay=30;
            }
            picker.dayWheel.setAdapter(new NumericWheelAdapter(minDay, showMaxDay,false));
        } else if((currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0)) {//2月闰月
            if(showDay>29){
                showMaxDay=29;
            }
            picker.dayWheel.setAdapter(new NumericWheelAdapter(minDay, showMaxDay,false));
        } else {//2月平月
            if( showDay>28){
                showMaxDay=28;
            }
            picker.dayWheel.setAdapter(new NumericWheelAdapter(minDay, showMaxDay,false));
        }

        // When the old selection lies past getItemsCount() - 1 of the new adapter, it is moved back to
        // that index. Otherwise the selection is kept as it was.
        if(currentDay > picker.dayWheel.getAdapter().getItemsCount() - 1) {
            currentDay = picker.dayWheel.getAdapter().getItemsCount() - 1;
            picker.dayWheel.setCurrentItem(currentDay);
        }
    }
}
