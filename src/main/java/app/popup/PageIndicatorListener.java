/*
 * Page-change callback for a LinkagePickerPopup's pager that hides the first button on the first
 * page and the last button on the last page, and shows both elsewhere.
 */
package app.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;


public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final LinkagePickerPopup owner;
    public final ImageView firstButton;
    public final ImageView lastButton;

    public PageIndicatorListener(LinkagePickerPopup owner, ImageView firstButton, ImageView lastButton) {
        this.owner = owner;
        this.firstButton = firstButton;
        this.lastButton = lastButton;
    }

    @Override
    public final void onPageSelected(int position) {
        firstButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // With three items, position 2 hides lastButton, position 0 hides firstButton, and
        // position 1 shows both buttons.
        lastButton.setVisibility(position == owner.items.size() - 1 ? View.GONE : View.VISIBLE);
        Object listener = owner.confirmListener;
    }
}
