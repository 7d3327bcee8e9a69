// Stand-in for loper7's DateTimePicker: a row of number wheels (year, month, day, hour, minute,
// second -- those of its display type), each kept within the min and max time, that report the
// picked time in ms.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final TextView[] labels = new TextView[6];
    private final LinearLayout[] columns = new LinearLayout[6];
    private final String[] labelTexts = {"", "", "", "", "", ""};
    private final Calendar calendar = Calendar.getInstance();
    private long minMillisecond;
    private long maxMillisecond;
    private boolean showLabel = true;
    private int global;
    private boolean wrap = true;
    private Function1<? super Long, Unit> onDateTimeChangedListener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    /**
     * Unlike loper7's DateTimePicker, which takes its colours and label settings from XML
     * attributes, this stub only passes attrs on to LinearLayout.
     */
    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(HORIZONTAL);
            column.setGravity(Gravity.CENTER_VERTICAL);
            NumberPicker picker = new NumberPicker(context);
            picker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) (p, oldVal, newVal) -> onPicked());
            TextView label = new TextView(context);
            column.addView(picker);
            column.addView(label);
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            pickers[i] = picker;
            labels[i] = label;
            columns[i] = column;
        }
        calendar.set(Calendar.MILLISECOND, 0);
        updatePickers();
    }

    /** Shows only the wheels of types (YEAR ... SECOND). */
    public void setDisplayType(int[] types) {
        for (int i = 0; i < 6; i++) {
            boolean shown = types == null;
            if (types != null) {
                for (int t : types) {
                    shown |= t == i;
                }
            }
            columns[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** The label style: 0 local, any other value the Chinese labels. */
    public void setGlobal(int global) {
        this.global = global;
        updateLabels();
    }

    /** Shows or hides the unit labels. */
    public void OooO0Oo(boolean show) {
        this.showLabel = show;
        updateLabels();
    }

    /** The unit labels of the six wheels. */
    public void OooO0O0(String year, String month, String day, String hour, String min, String second) {
        String[] texts = {year, month, day, hour, min, second};
        for (int i = 0; i < 6; i++) {
            labelTexts[i] = texts[i] == null ? "" : texts[i];
        }
        updateLabels();
    }

    /** The labels' text size (dp), and a wheel height of at least five rows of textSize dp. */
    public void OooO0OO(int textSize, int labelSize) {
        for (int i = 0; i < 6; i++) {
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize);
            pickers[i].setMinimumHeight((int) (textSize * getResources().getDisplayMetrics().density * 5));
        }
    }

    public void setThemeColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrap = wrap;
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(wrap);
        }
    }

    /** The earliest time offered (0: no limit). */
    public void setMinMillisecond(long millisecond) {
        this.minMillisecond = millisecond;
        updatePickers();
    }

    /** The latest time offered (0: no limit). */
    public void setMaxMillisecond(long millisecond) {
        this.maxMillisecond = millisecond;
        updatePickers();
    }

    public void setDefaultMillisecond(long millisecond) {
        if (millisecond == 0) {
            return;
        }
        calendar.setTimeInMillis(millisecond);
        updatePickers();
        notifyChanged();
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.onDateTimeChangedListener = listener;
    }

    private void updateLabels() {
        for (int i = 0; i < 6; i++) {
            String text = labelTexts[i];
            if (text.isEmpty() && global != 0) {
                text = new String[]{"年", "月", "日", "时", "分", "秒"}[i];
            }
            labels[i].setText(text);
            labels[i].setVisibility(showLabel ? VISIBLE : GONE);
        }
    }

    private void onPicked() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        int year = pickers[YEAR].getValue();
        int month = pickers[MONTH].getValue() - 1;
        picked.set(year, month, 1);
        int day = Math.min(pickers[DAY].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        picked.set(year, month, day, pickers[HOUR].getValue(), pickers[MIN].getValue(), pickers[SECOND].getValue());
        calendar.setTimeInMillis(picked.getTimeInMillis());
        updatePickers();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onDateTimeChangedListener != null) {
            onDateTimeChangedListener.invoke(calendar.getTimeInMillis());
        }
    }

    /** Clamps the time into the limits and sets each wheel's range and value. */
    private void updatePickers() {
        if (minMillisecond > 0 && calendar.getTimeInMillis() < minMillisecond) {
            calendar.setTimeInMillis(minMillisecond);
        }
        if (maxMillisecond > 0 && calendar.getTimeInMillis() > maxMillisecond) {
            calendar.setTimeInMillis(maxMillisecond);
        }
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillisecond > 0 ? minMillisecond : 0);
        Calendar max = Calendar.getInstance();
        if (maxMillisecond > 0) {
            max.setTimeInMillis(maxMillisecond);
        } else {
            max.set(calendar.get(Calendar.YEAR) + 100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        int[] lows = {min.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] highs = {max.get(Calendar.YEAR), 12, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean sameMin = true;
        boolean sameMax = true;
        for (int i = 0; i < 6; i++) {
            int value = calendar.get(FIELDS[i]) + (i == MONTH ? 1 : 0);
            int low = lows[i];
            int high = highs[i];
            if (i > YEAR && sameMin) {
                low = Math.max(low, min.get(FIELDS[i]) + (i == MONTH ? 1 : 0));
            }
            if (i > YEAR && sameMax) {
                high = Math.min(high, max.get(FIELDS[i]) + (i == MONTH ? 1 : 0));
            }
            NumberPicker picker = pickers[i];
            picker.setMinValue(0);
            picker.setMaxValue(Math.max(low, high));
            picker.setMinValue(low);
            picker.setValue(Math.max(low, Math.min(value, high)));
            picker.setWrapSelectorWheel(wrap); // before API 29 setMin/MaxValue reset it from the range
            sameMin &= value == min.get(FIELDS[i]) + (i == MONTH ? 1 : 0);
            sameMax &= value == max.get(FIELDS[i]) + (i == MONTH ? 1 : 0);
        }
    }
}
