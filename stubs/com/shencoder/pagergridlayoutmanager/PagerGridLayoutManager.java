// Stand-in for PagerGridLayoutManager: lays a RecyclerView's items out in pages of rows x columns
// cells, pages side by side, scrolled horizontally and snapped to whole pages; tells a listener
// the page count and the page selected.
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places item n on page n / (rows × columns), in row (n mod that) / columns and matching column,
 * with pages side by side and a horizontal offset clamped to the last page. When scrolling goes
 * idle, it smooth-scrolls to the nearest page and only then reports that page. For example, 2
 * rows, 3 columns and 14 items give (14 + 5) / 6 = 3 pages, and an offset of 550 on 400-pixel
 * pages snaps to page (550 + 200) / 400 = 1, 150 pixels back. The listener hears the page count
 * from layout, and the page index from layout and from each idle stop.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    /** Told when the page count or the current page changes. */
    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    /** The page listener. */
    public PagerChangedListener ooOO;
    private int rows;
    private int columns;
    private int offsetX;
    private int pageCount = -1;
    private int pageIndex = -1;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public void setRows(int rows) {
        if (rows > 0 && rows != this.rows) {
            this.rows = rows;
            offsetX = 0;
            requestLayout();
        }
    }

    public void setColumns(int columns) {
        if (columns > 0 && columns != this.columns) {
            this.columns = columns;
            offsetX = 0;
            requestLayout();
        }
    }

    /** Sets the rows per page. */
    public void Oooo000(int rows) {
        setRows(rows);
    }

    /** Sets the columns per page. */
    public void OooOooO(int columns) {
        setColumns(columns);
    }

    private int perPage() {
        return rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            updatePages(0);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        int pages = (state.getItemCount() + perPage() - 1) / perPage();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offsetX = Math.min(pendingPosition, state.getItemCount() - 1) / perPage() * pageWidth();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offsetX = Math.max(0, Math.min(offsetX, (pages - 1) * pageWidth()));
        fill(recycler, state);
        updatePages(pages);
    }

    /** Adds the views of the cells that show at the current offset, recycling the rest. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        int cellWidth = width / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int firstPage = offsetX / width;
        int lastPage = (offsetX + width - 1) / width;
        for (int position = firstPage * perPage(); position < state.getItemCount()
                && position < (lastPage + 1) * perPage(); position++) {
            int page = position / perPage();
            int index = position % perPage();
            int left = getPaddingLeft() + page * width + (index % columns) * cellWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * cellHeight;
            View child = recycler.getViewForPosition(position);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView); // a scroll does not clear the scrap as a layout does
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pages = (state.getItemCount() + perPage() - 1) / perPage();
        int max = Math.max(0, (pages - 1) * pageWidth());
        int target = Math.max(0, Math.min(offsetX + dx, max));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || pageWidth() <= 0) {
            return;
        }
        int width = pageWidth();
        int page = (offsetX + width / 2) / width;
        int dx = page * width - offsetX;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            selectPage(page);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        int target = position / perPage() * pageWidth();
        view.smoothScrollBy(target - offsetX, 0);
    }

    private void updatePages(int pages) {
        if (pages != pageCount) {
            pageCount = pages;
            if (ooOO != null) {
                ooOO.onPagerCountChanged(pages);
            }
        }
        int width = pageWidth();
        selectPage(width <= 0 || pages == 0 ? 0 : offsetX / width);
    }

    private void selectPage(int page) {
        if (page != pageIndex) {
            int previous = pageIndex;
            pageIndex = page;
            if (ooOO != null) {
                ooOO.onPagerIndexSelected(previous, page);
            }
        }
    }
}
