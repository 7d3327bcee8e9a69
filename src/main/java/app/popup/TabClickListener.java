/*
 * Switches a TimeSetPopup between its two pickers: tab 0 shows optionsPicker1 and hides
 * optionsPicker2, and any other value does the reverse. The time text that matches the visible
 * picker turns color_main and the other turns font_new_dark, with both colors read from the
 * activity's resources.
 */
package app.popup;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int tab;
    public final TimeSetPopup owner;
    public final AddPhotographyTaskActivity activity;

    public TabClickListener(TimeSetPopup owner, AddPhotographyTaskActivity activity, int tab) {
        this.tab = tab;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch sets both pickers and both texts, so exactly one picker and one highlighted
        // label show, whatever state came before.
        switch (tab) {
            case 0: {
                owner.optionsPicker1.setVisibility(View.VISIBLE);
                owner.optionsPicker2.setVisibility(View.GONE);
                TextView dateTimeText = owner.tvTime1;
                dateTimeText.setTextColor(activity.getResources().getColor(R.color.color_main));
                owner.tvTime2.setTextColor(activity.getResources().getColor(R.color.font_new_dark));
                break;
            }
            default: {
                owner.optionsPicker2.setVisibility(View.VISIBLE);
                owner.optionsPicker1.setVisibility(View.GONE);
                TextView dateTimeText = owner.tvTime1;
                dateTimeText.setTextColor(activity.getResources().getColor(R.color.font_new_dark));
                owner.tvTime2.setTextColor(activity.getResources().getColor(R.color.color_main));
            }
        }
    }
}
