/*
 * Builds the tab titles and the line indicator for a tab strip on the device-share screen.
 * getCount sizes the strip from the titles list, createTab makes one colored title view for each
 * index, and createItemView supplies the indicator. Both builder methods read
 * ConfigUtils.isRegionTest(), so one flag picks the title color pair and also decides whether an
 * indicator exists at all. A tab click hands this adapter and the tab index to
 * FragmentClickListener.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import app.playcontrol.adapter.ItemAdapter;
import app.playcontrol.adapter.ItemsListener;
import app.playcontrol.adapter.RangeListener;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

public final class MainDeviceShareTitleAdapter extends ItemAdapter {

    public final MainDeviceShareFragment fragment;

    /**
     * Raw list whose entries are cast to CharSequence in createTab; its size drives getCount, so
     * every position asked for stays below it.
     */
    public final ArrayList titles;

    /**
     * The WhenSet color pair is used when isRegionTest() is true, and the Default pair otherwise.
     */
    public final int normalColorWhenSet;

    public final int selectedColorWhenSet;

    public final int normalColorDefault;

    public final int selectedColorDefault;

    /**
     * Color for the line indicator; it goes unused when isRegionTest() is true, because no
     * indicator is built then.
     */
    public final int indicatorColors;

    public MainDeviceShareTitleAdapter(MainDeviceShareFragment fr, ArrayList titles, int normalColorWhenSet, int selectedColorWhenSet, int normalColorDefault, int selectedColorDefault, int indicatorColors) {
        this.fragment = fr;
        this.titles = titles;
        this.normalColorWhenSet = normalColorWhenSet;
        this.selectedColorWhenSet = selectedColorWhenSet;
        this.normalColorDefault = normalColorDefault;
        this.selectedColorDefault = selectedColorDefault;
        this.indicatorColors = indicatorColors;
    }

    @Override
    public final int getCount() {
        return this.titles.size();
    }

    @Override
    public final RangeListener createTab(int position, Context context) {
        new BadgePagerTitleView(context);
        ColorBgPagerTitleView simplePagerTitleView = new ColorBgPagerTitleView(context);
        if (ConfigUtils.isRegionTest()) {
            simplePagerTitleView.setNormalColor(this.normalColorWhenSet);
            simplePagerTitleView.setSelectedColor(this.selectedColorWhenSet);
        } else {
            simplePagerTitleView.setNormalColor(this.normalColorDefault);
            simplePagerTitleView.setSelectedColor(this.selectedColorDefault);
        }
        // Normal and selected sizes are both 16 sp, so selecting a tab changes only its color, not
        // its text size.
        simplePagerTitleView.setNormalSpSize(16);
        simplePagerTitleView.setSelectedSpSize(16);

        simplePagerTitleView.setText((CharSequence) titles.get(position));
        // Padding is in raw pixels, 80 left and right, not in dp, so the space it takes on screen
        // varies with density.
        simplePagerTitleView.setPadding(80, 0, 80 ,0);
        simplePagerTitleView.setOnClickListener(new FragmentClickListener(this, position, 0));
        return simplePagerTitleView;
    }

    @Override
    public final ItemsListener createItemView(Context context) {
        // In the test-region configuration no indicator object is returned.
        if (ConfigUtils.isRegionTest()) {
            return null;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setColors(this.indicatorColors);
        // The 1.5 dp corner radius and the 12 dp line width are converted to pixels for this
        // context's density.
        indicator.setRoundRadius(DisplayUtils.dpToPx(context, 1.5f));
        indicator.setLineWidth(DisplayUtils.dpToPx(context, 12f));
        return indicator;
    }
}
