/*
 * Measuring and layout walk the children in the same order with the same wrapping test, so each
 * pass agrees on the rows. onMeasure adds up row heights to size the view. onLayout places each
 * child and gives any child past a cut an empty rectangle. Every child carries MarginLayoutParams,
 * because the layout-params overrides convert anything else; both passes rely on this when they
 * cast.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its item views out left to right, starting a new row when a row is full. Collapsed
 * (setExpand(false)) it shows the first row only; with setNeedFeed(false) it never starts a new
 * row and items past the width are not shown.
 */
public class FlowLayout extends ViewGroup {
    private boolean expand = true;
    private boolean needFeed = true;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows these views as the items, in order, in place of the earlier ones. */
    public void setItemList(List<? extends View> items) {
        // Items added here get generateDefaultLayoutParams, which is wrap_content with zero
        // margins; an item that already has a parent makes addView throw.
        removeAllViews();
        if (items != null) {
            for (View item : items) {
                addView(item);
            }
        }
        requestLayout();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        requestLayout();
    }

    public void setNeedFeed(boolean needFeed) {
        this.needFeed = needFeed;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every item stays on the first row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The row must already hold an item before it wraps, so a child wider than maxWidth
            // gets a row of its own and no empty row is made; e.g. maxWidth 300 and items 120,
            // 120, 120: the third gives 360 > 300 and starts row two.
            if (lineWidth + childWidth > maxWidth && lineWidth > 0) {
                // Breaking here leaves the remaining children unmeasured in this pass; onLayout
                // hides them.
                if (!needFeed || (!expand && rows == 1)) {
                    break;
                }
                totalHeight += lineHeight;
                rows++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is never closed inside the loop, so its height is added here; with no
        // visible children this is 0 and only padding remains.
        totalHeight += lineHeight;
        // EXACTLY keeps the given width, AT_MOST caps the widest row plus padding at the given
        // size, and UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right edge is its width minus the right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int rows = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is onMeasure's wrapping test in padded coordinates; left > getPaddingLeft()
            // means the row already holds an item.
            if (!hideRest && left + childWidth > maxRight && left > getPaddingLeft()) {
                if (!needFeed || (!expand && rows == 1)) {
                    // Once set, hideRest stays set, so every later child, even a narrow one that
                    // would fit, is hidden.
                    hideRest = true;
                } else {
                    left = getPaddingLeft();
                    top += lineHeight;
                    lineHeight = 0;
                    rows++;
                }
            }
            if (hideRest) {
                // A zero-size layout hides the child without touching its visibility, so a later
                // pass with more room can show it again.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The child sits inside its margins, while left moves on by the full width including
            // margins.
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes addView convert them through
     * generateLayoutParams(LayoutParams), which keeps the MarginLayoutParams casts valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
