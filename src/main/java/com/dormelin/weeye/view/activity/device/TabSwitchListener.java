/*
 * Click listener for a two-tab selector on the single video play screen. The index fixed at
 * construction chooses the page: index 0 moves the pager to item 1, and every other index moves it
 * to item 2. Both branches then style the tabs the same way, so whichever TextView is passed as
 * firstTab is highlighted.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;

/**
 * View.OnClickListener for {@link SingleVideoPlayActivity} tab buttons.
 * Sets the pager's current item, highlights the first TextView and clears the second.
 */
public final class TabSwitchListener implements View.OnClickListener {

    public final int index;

    public final SingleVideoPlayActivity activity;

    public final TextView firstTab;

    public final TextView secondTab;

    public TabSwitchListener(SingleVideoPlayActivity activity, TextView firstTab, TextView secondTab, int i) {
        this.index = i;
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                SingleVideoPlayActivity a = activity;
                a.vp_single_play.setCurrentItem(1);
                // The first tab gets color_baby_blue text and the rounded light-blue background
                // drawable.
                firstTab.setTextColor(a.getResources().getColor(R.color.color_baby_blue));
                firstTab.setBackground(a.getDrawable(R.drawable.bg_btn_blue_light_radius10));
                secondTab.setTextColor(a.getResources().getColor(R.color.font_new_light));
                // Setting a null background leaves the second tab with no background drawable at
                // all.
                secondTab.setBackground(null);
                return;
            }
            default: {
                SingleVideoPlayActivity a = activity;
                // This branch is reached for any index other than 0, including negative values.
                a.vp_single_play.setCurrentItem(2);
                firstTab.setTextColor(a.getResources().getColor(R.color.color_baby_blue));
                firstTab.setBackground(a.getDrawable(R.drawable.bg_btn_blue_light_radius10));
                secondTab.setTextColor(a.getResources().getColor(R.color.font_new_light));
                secondTab.setBackground(null);
            }
        }
    }
}
