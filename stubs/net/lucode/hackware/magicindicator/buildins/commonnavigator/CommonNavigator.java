// Stand-in for MagicIndicator's CommonNavigator: a row of tab titles (from an ItemAdapter) with an
// optional indicator (a WrapPagerIndicator pill drawn behind them, any other over them); it tells
// each title when it is selected, entered or left, scrolls the row to keep the selected title in
// view, and gives the indicator the titles' bounds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

import java.util.ArrayList;

import app.geometry.Bounds;
import app.playcontrol.adapter.ContentRectProvider;
import app.playcontrol.adapter.ItemAdapter;
import app.playcontrol.adapter.ItemsListener;
import app.playcontrol.adapter.RangeListener;

public class CommonNavigator extends FrameLayout {
    /** The scroll view around the titles (null in adjust mode). */
    public HorizontalScrollView o000oOoO;
    /** The title container. */
    public LinearLayout OoooOOO;
    /** The indicator container. */
    public LinearLayout OooooOOo;
    /** Adjust mode: the titles share the width, nothing scrolls. */
    public boolean Ooooo00;
    /** Scroll the selected title to the pivot ({@link #OooooO0}) rather than just into view. */
    public boolean Ooooo0o;
    /** Pivot of the scroll, as a fraction of the width. */
    public float OooooO0 = 0.5f;
    /** Smooth scrolling. */
    public boolean OooooOO = true;
    /** Follow the finger while the pager is dragged. */
    public boolean OooooOo = true;
    /** Bounds of each title, in container coordinates. */
    public final ArrayList<Bounds> o0OoOo0 = new ArrayList<>();

    private ItemAdapter adapter;
    private ItemsListener indicator;
    private int leftPadding;
    private int rightPadding;
    private int totalCount;
    private int currentIndex;
    private int scrollState;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        init();
    }

    public boolean isAdjustMode() {
        return Ooooo00;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.Ooooo00 = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public LinearLayout getTitleContainer() {
        return OoooOOO;
    }

    public RangeListener getPagerTitleView(int index) {
        if (OoooOOO == null) {
            return null;
        }
        View child = OoooOOO.getChildAt(index);
        // Gives null for a child that is not a RangeListener. MagicIndicator's CommonNavigator
        // casts the child instead, so a non-title child throws there.
        return child instanceof RangeListener ? (RangeListener) child : null;
    }

    public void onAttachToMagicIndicator() {
        init();
    }

    public void onDetachFromMagicIndicator() {
    }

    /** Builds the title row and the indicator from the adapter. */
    private void init() {
        removeAllViews();
        o0OoOo0.clear();
        totalCount = adapter == null ? 0 : adapter.getCount();
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(0, totalCount - 1);
        }
        FrameLayout content = new FrameLayout(getContext());
        OoooOOO = new LinearLayout(getContext());
        OoooOOO.setOrientation(LinearLayout.HORIZONTAL);
        OoooOOO.setPadding(leftPadding, 0, rightPadding, 0);
        OooooOOo = new LinearLayout(getContext());
        content.addView(OoooOOO, new FrameLayout.LayoutParams(
                Ooooo00 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator container is added after the titles, so it draws over them; only a
        // WrapPagerIndicator is put behind them, further down. MagicIndicator's CommonNavigator
        // lays its indicator behind the titles unless setIndicatorOnTop(true) is called.
        content.addView(OooooOOo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (Ooooo00) {
            o000oOoO = null;
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            o000oOoO = new HorizontalScrollView(getContext());
            o000oOoO.setHorizontalScrollBarEnabled(false);
            o000oOoO.setFillViewport(true);
            o000oOoO.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(o000oOoO, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < totalCount; i++) {
            RangeListener title = adapter.createTab(i, getContext());
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (Ooooo00) {
                    // In adjust mode every title gets a fixed weight of 1. MagicIndicator's
                    // CommonNavigator takes each title's weight from its adapter's getTitleWeight.
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                OoooOOO.addView((View) title, lp);
            }
        }
        ItemsListener created = adapter.createItemView(getContext());
        if (created instanceof View) {
            indicator = created;
            OooooOOo.addView((View) created, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (created instanceof WrapPagerIndicator) {
                OoooOOO.bringToFront(); // the filled pill must not hide the selected title
            }
        }
        for (int i = 0; i < totalCount; i++) {
            RangeListener title = getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == currentIndex) {
                title.onRangeStart(i, totalCount);
                title.onRangeChanged(i, totalCount, 1.0f, false);
            } else {
                title.onRangeEnd(i, totalCount);
                title.onRangeUpdate(i, totalCount, 1.0f, false);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || OoooOOO == null) {
            return;
        }
        preparePositions();
        if (indicator != null) {
            indicator.onItemsLoaded(o0OoOo0);
            if (scrollState == 0) {
                indicator.onProgress(currentIndex, 0.0f);
            }
        }
        if (scrollState == 0) {
            scrollToTitle(currentIndex);
        }
    }

    /**
     * Fills the bounds of each title: left/top/right are the title's edges; bottom, scrollX,
     * scrollY and gravity its content's left, right, top and bottom.
     */
    private void preparePositions() {
        o0OoOo0.clear();
        for (int i = 0; i < totalCount; i++) {
            View v = OoooOOO.getChildAt(i);
            if (v == null) {
                continue;
            }
            Bounds b = new Bounds();
            b.left = v.getLeft();
            b.top = v.getTop();
            b.right = v.getRight();
            if (v instanceof ContentRectProvider) {
                ContentRectProvider content = (ContentRectProvider) v;
                b.bottom = content.getContentLeft();
                b.scrollX = content.getContentRight();
                b.scrollY = content.getContentTop();
                b.gravity = content.getContentBottom();
            } else {
                b.bottom = b.left;
                b.scrollX = b.right;
                b.scrollY = b.top;
                b.gravity = v.getBottom();
            }
            o0OoOo0.add(b);
        }
    }

    private void scrollToTitle(int index) {
        if (Ooooo00 || o000oOoO == null || o0OoOo0.isEmpty()) {
            return;
        }
        Bounds b = o0OoOo0.get(Math.min(o0OoOo0.size() - 1, Math.max(0, index)));
        int x;
        if (Ooooo0o) {
            x = (int) (b.left + b.width() / 2 - o000oOoO.getWidth() * OooooO0);
        } else if (o000oOoO.getScrollX() > b.left) {
            x = b.left;
        } else if (o000oOoO.getScrollX() + getWidth() < b.right) {
            x = b.right - getWidth();
        } else {
            return;
        }
        if (OooooOO) {
            o000oOoO.smoothScrollTo(x, 0);
        } else {
            o000oOoO.scrollTo(x, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onProgress(position, positionOffset);
        }
        if (positionOffset > 0.0f && scrollState != 0) {
            RangeListener leaving = getPagerTitleView(position);
            RangeListener entering = getPagerTitleView(position + 1);
            if (leaving != null) {
                leaving.onRangeUpdate(position, totalCount, positionOffset, true);
            }
            if (entering != null) {
                entering.onRangeChanged(position + 1, totalCount, positionOffset, true);
            }
        }
        if (OooooOo && o000oOoO != null && !o0OoOo0.isEmpty() && position >= 0 && position < o0OoOo0.size()) {
            Bounds current = o0OoOo0.get(position);
            Bounds next = o0OoOo0.get(Math.min(o0OoOo0.size() - 1, position + 1));
            float from = current.left + current.width() / 2f - o000oOoO.getWidth() * OooooO0;
            float to = next.left + next.width() / 2f - o000oOoO.getWidth() * OooooO0;
            o000oOoO.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        int last = currentIndex;
        currentIndex = position;
        for (int i = 0; i < totalCount; i++) {
            RangeListener title = getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onRangeStart(i, totalCount);
                if (scrollState == 0) {
                    title.onRangeChanged(i, totalCount, 1.0f, last < position);
                }
            } else if (i == last || scrollState == 0) {
                title.onRangeEnd(i, totalCount);
                if (scrollState == 0) {
                    title.onRangeUpdate(i, totalCount, 1.0f, last < position);
                }
            }
        }
        if (indicator != null && scrollState == 0) {
            indicator.onProgress(position, 0.0f);
        }
        if (!OooooOo) {
            scrollToTitle(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == 0 && adapter != null) {
            onPageSelected(currentIndex);
            scrollToTitle(currentIndex);
        }
    }
}
