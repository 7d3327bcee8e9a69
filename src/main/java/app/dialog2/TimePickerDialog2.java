/*
 * Full-window dialog anchored to the bottom that wraps a DateTimePicker. Its context, timeType,
 * initialMillis, display-type arrays and callback are public fields, which the caller assigns
 * before the dialog is shown. In onCreate, timeType (0, 1 or 2) chooses which array sets the
 * wheels, whether unit labels appear, and whether the wheels wrap and have an upper bound. The
 * four buttons each get a TimePickerClickListener with action 0 to 3. The OK action later reads
 * yearValue, monthValue or dayValue by the same timeType.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrizo.smarteye.R;
import com.loper7.date_time_picker.DateTimePicker;
import com.dormelin.weeye.view.fragment.AiSummaryListCallback;

import app.dispatch3.ThreadLocalHolder;
import app.util.CommonUtils2;

/**
 * TimePickerDialog2 is a custom dialog that allows the user to select a date and time.
 * It extends the Android Dialog class and provides a user interface for selecting time-related values.
 */
public final class TimePickerDialog2 extends Dialog {

    public TextView cancelButton;
    public TextView dateTab;
    public TextView okButton;
    public AiSummaryListCallback callback;
    /**
     * The constructor does not set this, yet onCreate inflates the layout from it, so it must be
     * assigned before show.
     */
    public Context context;
    public long initialMillis;
    /**
     * Selected text for timeType 0, 1 and 2 respectively, read by the OK action.
     */
    public String yearValue;
    public String monthValue;
    public String dayValue;
    /**
     * Wheel sets applied in onCreate by timeType: year for 0, month for 1, day for 2.
     */
    public int[] yearDisplayTypes;
    public int[] dayDisplayTypes;
    public int[] monthDisplayTypes;
    public int timeType;
    public TextView timeTab;
    public View timeRow;
    public DateTimePicker picker;

    public TimePickerDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time2, null);
        setContentView(contentView);
        // Neither back nor an outside tap closes the dialog, so the cancel and OK buttons are the
        // only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // 80 is Gravity.BOTTOM, and the -1 sizes below are MATCH_PARENT, so the window fills the
        // screen.
        window.setGravity(80);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);
        this.timeRow = contentView.findViewById(R.id.v_time);
        this.cancelButton = contentView.findViewById(R.id.tv_cancel);
        this.okButton = contentView.findViewById(R.id.tv_ok);
        this.dateTab = contentView.findViewById(R.id.tv_date);
        this.timeTab = contentView.findViewById(R.id.tv_time);
        this.picker = contentView.findViewById(R.id.dateTimePicker);
        // When this shared page counter equals 1, a dark rounded background is used and the OK
        // text turns white (-1).
        if (CommonUtils2.pageCount == 1) {
            contentView.findViewById(R.id.ll_view).setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
            this.okButton.setTextColor(-1);
        }
        // 8 is View.GONE, so the time row stays hidden until code elsewhere shows it.
        this.timeRow.setVisibility(8);
        // Any other timeType leaves the picker's own default wheels.
        if (this.timeType == 0) {
            this.picker.setDisplayType(this.yearDisplayTypes);
        } else if (this.timeType == 1) {
            this.picker.setDisplayType(this.monthDisplayTypes);
        } else if (this.timeType == 2) {
            this.picker.setDisplayType(this.dayDisplayTypes);
        }
        this.picker.setGlobal(1);
        this.picker.OooO0Oo(false);
        // Only day mode sets the unit labels, and it also repeats the call made above with true.
        if (this.timeType == 2) {

            this.picker.OooO0O0(context.getString(R.string.cloud_service_year_unit), context.getString(R.string.cloud_service_month_unit), context.getString(R.string.cloud_service_day_unit), context.getString(R.string.com_hour), context.getString(R.string.com_minute), context.getString(R.string.com_second));
            this.picker.OooO0Oo(true);
        }
        this.picker.OooO0OO(14, 16);
        DateTimePicker dateTimePicker2 = this.picker;
        Resources resources2 = context.getResources();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        int color = resources2.getColor(R.color.font_new_dark, null);
        dateTimePicker2.setThemeColor(color);
        // Month and day modes wrap their wheels and pass 0 as the maximum. Year mode stops at the
        // ends and caps the selection at initialMillis.
        if (this.timeType == 1 || this.timeType == 2) {
            dateTimePicker2.setWrapSelectorWheel(true);
            dateTimePicker2.setMaxMillisecond(0);
        } else {
            dateTimePicker2.setWrapSelectorWheel(false);
            dateTimePicker2.setMaxMillisecond(this.initialMillis);
        }
        dateTimePicker2.setDefaultMillisecond(this.initialMillis);
        dateTimePicker2.setOnDateTimeChangedListener(new androidx.room.o00000OO_2(this, 15));
        // Action codes 0 to 3 map to cancel, OK, date tab and time tab in TimePickerClickListener.
        this.cancelButton.setOnClickListener(new TimePickerClickListener(this, 0));
        this.okButton.setOnClickListener(new TimePickerClickListener(this, 1));
        this.dateTab.setOnClickListener(new TimePickerClickListener(this, 2));
        this.timeTab.setOnClickListener(new TimePickerClickListener(this, 3));
    }
}
