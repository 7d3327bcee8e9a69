/*
 * LinearLayout wrapper that forwards indicator range callbacks, content-rect queries and colour
 * get/set calls to its first child when that child is a ColorFontPagerTitleView. With no such
 * child, the callbacks and setters do nothing and the getters return 0. Only child index 0 is ever
 * looked at, so any other children are ignored.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.playcontrol.adapter.ContentRectProvider;

public class ColorFontPagerTitleViewGroup extends LinearLayout implements ContentRectProvider
{
    public ColorFontPagerTitleViewGroup(Context context,
                                        AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * This returns null when the group is empty or its first child is some other view type, and
     * each caller checks for that null.
     */
    private ColorFontPagerTitleView getRealView()
    {
        View view = getChildAt(0);
        if (view instanceof ColorFontPagerTitleView)
        {
            return (ColorFontPagerTitleView) view;
        }
        return null;
    }

    /**
     * Only the group's own state changes here; the child's selected flag is set by onRangeStart
     * and onRangeEnd.
     */
    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
    }

    @Override
    public void onRangeStart(int index, int totalCount)
    {
        ColorFontPagerTitleView titleView = getRealView();
        if (titleView != null)
        {
            // The child's onSelected runs before setSelected(true), so its selection styling is
            // already applied when the selected state changes.
            titleView.onSelected(index, totalCount);
            titleView.setSelected(true);
        }
    }

    @Override
    public void onRangeEnd(int index, int totalCount)
    {
        ColorFontPagerTitleView titleView = getRealView();
        if (titleView != null)
        {
            // This mirrors onRangeStart and sends the deselect callback first, then clears the
            // child's selected flag.
            titleView.onDeselected(index, totalCount);
            titleView.setSelected(false);
        }
    }

    @Override
    public void onRangeUpdate(int index, int totalCount, float percent,
                        boolean leftToRight)
    {
        ColorFontPagerTitleView titleView = getRealView();
        if (titleView != null)
        {
            // The scroll progress arguments are passed through to the child unchanged.
            titleView.OooO0O0(index, totalCount, percent, leftToRight);
        }
    }

    @Override
    public void onRangeChanged(int index, int totalCount, float percent,
                        boolean leftToRight)
    {
        ColorFontPagerTitleView titleView = getRealView();
        if (titleView != null)
        {
            // The range-changed progress reaches the child with the same four values.
            titleView.OooO0Oo(index, totalCount, percent, leftToRight);
        }
    }

    @Override
    public int getContentLeft()
    {
        // Because this result is stored as a SimplePagerTitleView, ColorFontPagerTitleView has to
        // be a subtype of it.
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getContentLeft();
        }
        // With no matching child, every content edge comes out as 0, so the reported rect
        // collapses to the origin.
        return 0;
    }

    @Override
    public int getContentTop()
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getContentTop();
        }
        return 0;
    }

    @Override
    public int getContentRight()
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getContentRight();
        }
        return 0;
    }

    @Override
    public int getContentBottom()
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getContentBottom();
        }
        return 0;
    }

    /**
     * The selected colour is read from the child. Without a matching child the result is 0, which
     * reads as transparent black as a colour int.
     */
    public int getSelectedColor()
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getSelectedColor();
        }
        return 0;
    }

    public void setSelectedColor(int selectedColor)
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            // If no matching child exists yet, the colour is thrown away instead of being stored
            // for later.
            view.setSelectedColor(selectedColor);
        }
    }

    public int getNormalColor()
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            return view.getNormalColor();
        }
        return 0;
    }

    public void setNormalColor(int normalColor)
    {
        SimplePagerTitleView view = getRealView();
        if (view != null)
        {
            // The normal colour goes only to the child, and the group keeps no copy of it.
            view.setNormalColor(normalColor);
        }
    }
}
