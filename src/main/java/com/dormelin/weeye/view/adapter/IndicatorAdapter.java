/*
 * Supplies the tabs and selection indicator for a playback pager. The tab count comes from titles,
 * each tab shows one title, and each tab passes its index to its click listener. Styling depends
 * on how many titles there are. With more than one, tabs use smaller dark-selected text and the
 * indicator gets a white rounded fill. A single title gets larger white text and a plain
 * indicator.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.dormelin.weeye.view.activity.device.PlaybackActionHandler;

import app.util.DisplayUtils;
import app.dispatch3.ThreadLocalHolder;
import app.playcontrol.adapter.ItemAdapter;
import app.playcontrol.adapter.ItemsListener;
import app.playcontrol.adapter.RangeListener;
import app.core.DensityUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class IndicatorAdapter extends ItemAdapter {

    public PlaybackActionHandler activity;
    public String[] titles;

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public ItemsListener createItemView(Context context) {
        // Fields of the indicator are assigned directly here: two linear interpolators, a reusable
        // RectF, an anti-aliased fill paint, and two sizes converted from 6 dp and 10 dp.
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        indicator.OoooOoO = new LinearInterpolator();
        indicator.OoooOoo = new LinearInterpolator();
        indicator.OooooO0 = new RectF();
        indicator.Ooooo0o = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicator.Ooooo0o.setStyle(Paint.Style.FILL);
        indicator.o000oOoO = DensityUtils2.dpToPx(context, 6.0);
        indicator.OoooOOO = DensityUtils2.dpToPx(context, 10.0);

        // Only lists with several titles get the white fill, 8 dp corners and 12 dp by 6 dp
        // padding; a single title leaves these unset.
        if (titles.length > 1) {
            Resources resources = context.getResources();
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            indicator.setFillColor(resources.getColor(R.color.white, null));
            indicator.setRoundRadius(DisplayUtils.dpToPx(context, 8.0f));
            indicator.setHorizontalPadding(DisplayUtils.dpToPx(context, 12.0f));
            indicator.setVerticalPadding(DisplayUtils.dpToPx(context, 6.0f));
        }
        return indicator;
    }

    @Override
    public RangeListener createTab(int index, Context context) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        // With a single title the selected and normal colors are both white, so that tab looks the
        // same selected or not.
        if (titles.length > 1) {
            title.setSelectedColor(context.getResources().getColor(R.color.font_new_dark));
            title.setTextSize(14.0f);
        } else {
            title.setSelectedColor(context.getResources().getColor(R.color.white));
            title.setTextSize(16.0f);
        }
        title.setNormalColor(context.getResources().getColor(R.color.white));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(titles[index]);
        // The index is carried into the listener; titles[index] above already throws for an index
        // outside titles.
        title.setOnClickListener(new MultiTypeClickListener(this, index, 9));

        return title;
    }
}
