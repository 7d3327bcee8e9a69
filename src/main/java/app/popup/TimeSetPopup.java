package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity;
import com.google.android.material.datepicker.CountFunc;

import app.util.ChoiceDialogListener;

/**
 * The time popup of the time-lapse task screen: a date page (year, month and day wheels of
 * startCounter in optionsPicker1) and a time page (hour and minute wheels of endCounter in
 * optionsPicker2), switched by the tabs tvTime1 and tvTime2. The screen inflates and wires the
 * views. Submit hands the picked moment to callback as one "yyyyMMddHHmmss" text made of the
 * wheels' labels; cancel only closes.
 */
public final class TimeSetPopup extends PopupWindow implements View.OnClickListener {
    public AddPhotographyTaskActivity host;
    /** When set, the day and minute columns follow the month and hour picked before them. */
    public boolean wheelLinked;
    public View popupView;
    public View btnSubmit;
    public View btnCancel;
    public View optionsPicker1;
    public View optionsPicker2;
    public CountFunc startCounter;
    public CountFunc endCounter;
    public TextView tvTime1;
    public TextView tvTime2;
    public ChoiceDialogListener callback;

    public TimeSetPopup(Context context) {
        super(context);
    }

    /**
     * Selects first, second and third on the date page (position 1) or first and second on the
     * time page (any other position), refilling the dependent columns after each choice.
     */
    public final void linkWheels(int position, int first, int second, int third) {
        CountFunc counter = position == 1 ? startCounter : endCounter;
        counter.wheelA.setCurrentItem(first);
        counter.relink();
        counter.wheelB.setCurrentItem(second);
        counter.relink();
        if (position == 1 && counter.wheelC != null) {
            counter.wheelC.setCurrentItem(third);
        }
    }

    @Override
    public final void onClick(View view) {
        // The buttons are told apart by the tags the screen gives them.
        if (!"cancel".equals(view.getTag()) && callback != null) {
            int[] date = startCounter.getSelectedIndices();
            int[] time = endCounter.getSelectedIndices();
            String picked = startCounter.wheelA.getAdapter().getItem(date[0])
                    + startCounter.wheelB.getAdapter().getItem(date[1])
                    + startCounter.wheelC.getAdapter().getItem(date[2])
                    + endCounter.wheelA.getAdapter().getItem(time[0])
                    + endCounter.wheelB.getAdapter().getItem(time[1]) + "00";
            callback.onChoice(null, picked);
        }
        dismiss();
    }
}
