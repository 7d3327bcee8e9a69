/*
 * Moves the view pager in a scene popup binding to a page when a tab is clicked: type 0 selects
 * page 0, any other type page 1, both with a smooth scroll.
 */
package com.fenrofen.scene.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.scene.databinding.ItemPopwindowSceneCheckStyleBinding;

public final class PagerTabClickListener implements View.OnClickListener {

    public final ItemPopwindowSceneCheckStyleBinding pager;
    /**
     * Only 0 is told apart. Every other value, negative ones included, selects the second page.
     */
    public final int type;
    public PagerTabClickListener(ItemPopwindowSceneCheckStyleBinding pager, int type) {
        this.type = type;
        this.pager = pager;
    }
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                SceneEditActivity.Companion companion = SceneEditActivity.Companion;
                ((ViewPager) pager.viewPager).setCurrentItem(0, true);
                break;
            default:
                SceneEditActivity.Companion companion1 = SceneEditActivity.Companion;
                ((ViewPager) pager.viewPager).setCurrentItem(1, true);
                break;
        }
    }
}
