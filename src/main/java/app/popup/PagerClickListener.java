/*
 * Click handler that moves a ViewPager2 by one page from its current item: direction 0 steps back
 * one page, and any other value steps forward one page.
 */
package app.popup;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerClickListener implements View.OnClickListener {
    public final int direction;
    public final ViewPager2 pager;

    public PagerClickListener(ViewPager2 pager, int direction) {
        this.direction = direction;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
            default:
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
        }
    }
}
