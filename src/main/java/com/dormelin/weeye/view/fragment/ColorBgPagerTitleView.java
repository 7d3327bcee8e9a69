/*
 * Pager title view that changes its background along with its selection state. When
 * ConfigUtils.isRegionTest() returns true, it uses the share check and uncheck drawables, and
 * otherwise a filled main-colour circle or a grey circle. The superclass handles everything else
 * about selection.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.util.ConfigUtils;

public class ColorBgPagerTitleView extends ColorFontPagerTitleView
{
    public ColorBgPagerTitleView(Context context)
    {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount)
    {
        // The superclass runs first, and the background is set only after it returns.
        super.onSelected(index, totalCount);
        if (ConfigUtils.isRegionTest())
        {
            setBackgroundResource(R.drawable.shape_bg_share_check_arenti);
        }
        else
        {
            setBackgroundResource(R.drawable.shape_circle_fill_main_n);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount)
    {
        // Deselection mirrors onSelected and restores the unselected drawable for the same region
        // branch.
        super.onDeselected(index, totalCount);
        if (ConfigUtils.isRegionTest())
        {
            setBackgroundResource(R.drawable.shape_bg_share_uncheck_arenti);
        }
        else
        {
            setBackgroundResource(R.drawable.shape_circle_fill_gray_e6e7ea);
        }
    }
}
