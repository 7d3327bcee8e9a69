/*
 * Builds a paged guide view by inflating a layout that holds a ViewPager and a dot container. As a
 * page change listener it keeps the dot for the selected page highlighted. Selecting the last
 * page, when an activity is attached, gives that page a click listener. pageCount, pageViews,
 * dotViews and the two dot bitmaps are read by these callbacks, so they must be filled before
 * pages are selected.
 */
package com.dalrolor.guide.guide_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.OooO0OO_2;
import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.FirstInActivity;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public class GuideCustomViews extends FrameLayout implements OnPageChangeListener {
    public final Context context;
    public int pageCount;
    public ArrayList dotViews;
    public ArrayList pageViews;
    public Bitmap selectedDot, unselectedDot;
    public FirstInActivity activity;
    public final LinearLayout dotContainer;
    public final View rootView;
    public float screenDensity;
    public final ViewPager viewPager;

    public GuideCustomViews(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        updateDots(i);
        if (this.activity != null) {
            // Index of the last page: with pageCount 4 only page 3 gets the listener, and with
            // pageCount 0 the index is -1 and never matches.
            int i2 = this.pageCount - 1;
            if (i == i2) {
                ((View) this.pageViews.get(i2)).setOnClickListener(new OooO0OO_2(this, 26));
                this.activity.getClass();
            }
        }
    }

    public final void updateDots(int i) {
        // Out-of-range indexes are ignored. Otherwise every dot is repainted; with pageCount 3 and
        // i 1, dot 1 gets selectedDot and dots 0 and 2 get unselectedDot. The loop follows the
        // size of dotViews, not pageCount.
        if (i >= 0 && i <= this.pageCount - 1) {
            int size = this.dotViews.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (i == i2) {
                    ((ImageView) this.dotViews.get(i2)).setImageBitmap(this.selectedDot);
                } else {
                    ((ImageView) this.dotViews.get(i2)).setImageBitmap(this.unselectedDot);
                }
            }
        }
    }

    public float getScreenDensity() {
        float f = this.screenDensity;
        // Zero means the density has not been read yet. It is fetched from the display metrics
        // once, for example 2.0, cached, and then returned directly.
        if (f != 0.0f) {
            return f;
        }
        float f2 = this.context.getResources().getDisplayMetrics().density;
        this.screenDensity = f2;
        return f2;
    }

    public GuideCustomViews(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.context = context2;
        this.pageViews = new ArrayList();
        this.dotViews = new ArrayList();
        // With attachToRoot true, inflate returns this FrameLayout itself, so the lookups below
        // search its newly added children.
        View inflate = LayoutInflater.from(context2).inflate(R.layout.view_guild, this, true);
        this.rootView = inflate;
        ViewPager viewPager2 = (ViewPager) inflate.findViewById(R.id.guide_viewpager);
        this.viewPager = viewPager2;
        this.dotContainer = (LinearLayout) inflate.findViewById(R.id.point_content);
    }
}
