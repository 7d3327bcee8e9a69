package pager;

import java.util.ArrayList;

import com.dormelin.weeye.view.adapter.MultiVideoAdapter;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

/**
 * The page listener of a pager grid, by kind. Kind 18, the only kind built, serves
 * MultiVideoActivity's grid of previews: when another page is selected and the focused window is
 * not on it, the focus (sound, tools, the selected badge) goes to the page's first window through
 * the adapter's switchPreview, as a tap on that window would. A page change that keeps the focused
 * window in view (switchMode's own scroll) leaves the focus alone, and so does the first selection,
 * made by the grid's first layout (laidOut starts false): the screen has chosen its focus then.
 */
public final class PageChangeListener implements PagerGridLayoutManager.PagerChangedListener {
    public final int kind;
    public final MultiVideoAdapter adapter;
    public final ArrayList items;
    public boolean laidOut;

    public PageChangeListener(int kind, MultiVideoAdapter adapter, ArrayList items, boolean laidOut) {
        this.kind = kind;
        this.adapter = adapter;
        this.items = items;
        this.laidOut = laidOut;
    }

    @Override
    public void onPagerCountChanged(int pagerCount) {
        // The grid shows no page count.
    }

    @Override
    public void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex) {
        if (!laidOut) {
            laidOut = true;
            return;
        }
        // An enlarged grid shows one window a page, otherwise numPerPage.
        int perPage = adapter.isEnlarged ? 1 : adapter.numPerPage;
        if (perPage <= 0 || adapter.currentIndex / perPage == currentPagerIndex) {
            return;
        }
        int first = currentPagerIndex * perPage;
        if (first >= 0 && first < items.size()) {
            adapter.switchPreview(first);
        }
    }
}
