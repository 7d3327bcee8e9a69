/*
 * Plain holder of public settings for a time picker: container and context, text size and colors,
 * title, label, submit and cancel texts, a start, end and selected date, a callback, line spacing
 * and a flag array. It has no logic, so whatever code builds a picker reads these fields directly.
 */
package app.picker;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import app.callback.PickerCallback;

import app.config.PickerType;

/**
 * 参数配置类
 */
public final class TimePickerConfig {
    public ViewGroup container;

    public Context context;

    public int textSize;

    public int titleBarColor, submitColor, cancelColor;

    public String label;

    public String wheelText;

    public String titleText;

    public String submitText;

    public String cancelText;

    public int dividerColor;

    public PickerType type;

    public int backgroundColor;

    public Calendar startDate;

    public Calendar endDate;

    public String labelText;

    public Calendar selectedDate;

    public String subtitleText;

    public PickerCallback listener;
    public float lineSpacing;

    public String label2;
    public boolean[] selectedFlags;
}
