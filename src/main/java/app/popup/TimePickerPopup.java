/*
 * Popup that shows wheel pickers inflated from pop_time_options, so the user can pick two or three
 * linked options and then confirm or cancel. The constructor builds the view, tags the submit and
 * cancel buttons, and hands the wheel container to a WheelOptionsHelper. The setters then fill and
 * position the wheels through that helper. On submit, onClick reads the selected indices from the
 * helper and reports them to whichever listeners are set, then dismisses the popup.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.picker2.WheelOptionsHelper;

/**
 * 选项选择器
 */
public final class TimePickerPopup extends PopupWindow implements View.OnClickListener {
    public final View contentView;
    public final View cancelButton;
    public final View submitButton;
    public final View showButton;
    public final WheelOptionsHelper wheelHelper;

    public OnTwoWheelChangedListener twoWheelListener;
    public OnThreeWheelChangedListener threeWheelListener;

    /**
     * 时间弹窗
     *
     * @param context 上下文
     */
    public TimePickerPopup(Context context) {
        super(context);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the popup spans the
        // full width and is as tall as its content.
        this.setWidth(-1);
        this.setHeight(-2);
        // Setting a non-null background together with outside touchability lets a tap outside the
        // popup reach its dismiss handling.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_time_options, null);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        // onClick tells the two buttons apart by these tags. Only submit and cancel get this
        // listener; showButton is looked up but gets no listener here.
        submitButton.setTag("submit");
        cancelButton = contentView.findViewById(R.id.btnCancel);
        showButton = contentView.findViewById(R.id.btnIsShow);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        View optionsPicker = contentView.findViewById(R.id.optionspicker);
        // The context must be an Activity, otherwise this cast throws a ClassCastException.
        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen height in pixels becomes the helper's item spacing.
        int itemSpacing = dm.heightPixels;
        wheelHelper = new WheelOptionsHelper(optionsPicker);
        wheelHelper.itemSpacing = itemSpacing;
        this.setContentView(contentView);
    }

    /**
     * 设置标签
     *
     * @param labelHour   hour
     * @param labelMinute minute
     */
    public final void setLabels(String labelHour, String labelMinute) {
        // A null label leaves that wheel's current label unchanged.
        if (labelHour != null) wheelHelper.hourWheel.setLabel(labelHour);
        if (labelMinute != null) wheelHelper.minuteWheel.setLabel(labelMinute);
    }

    /**
     * 设置显示的数据
     *
     * @param hours   集合1
     * @param minutes 集合2
     */
    public final void setLinkedPickerData(ArrayList hours, ArrayList minutes) {
        // The true flag is passed to the helper's two-level setup, unlike setPickerData, which
        // goes through the three-level setup.
        wheelHelper.setTwoLevelOptions(hours, minutes, true);
    }

    /**
     * 设置选中项
     *
     * @param i1 下标
     * @param i2 下标
     */
    public final void setCurrentPosition(int i1, int i2) {
        wheelHelper.hourWheel.setCurrentItem(i1);
        wheelHelper.minuteWheel.setCurrentItem(i2);
    }

    /**
     * 设置显示的数据
     *
     * @param one 集合1
     * @param two 集合2
     */
    public final void setPickerData(ArrayList one, ArrayList two) {
        // Passes null as the third list, so this method supplies data for only two levels.
        wheelHelper.setThreeLevelOptions(one, two, null);
    }

    @Override
    public final void onClick(View v) {
        // Any tag other than "cancel" counts as submit; a view without a tag would make equals
        // throw a NullPointerException.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            this.dismiss();
        } else {
            if (twoWheelListener != null) {
                int[] ids = wheelHelper.getSelectedIndices();
                twoWheelListener.onOptionsChanged(ids[0], ids[1]);
            }

            // When both listeners are set, both get the same selection before the single dismiss
            // below.
            if (threeWheelListener != null) {
                int[] currentItems = wheelHelper.getSelectedIndices();
                threeWheelListener.onOptionsSelected(currentItems[0], currentItems[1], currentItems[2]);
            }

            this.dismiss();
        }
    }
}
