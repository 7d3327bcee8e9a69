package com.fenrofen.scene.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.mqtt.ListCallback;

/**
 * Type 0 moves the pager to page 0, any other value to page 1, both animated.
 */
public final class PagerTabClickListener implements View.OnClickListener {

    public final ListCallback pager;
    public final int type;
    public PagerTabClickListener(ListCallback pager, int type) {
        this.type = type;
        this.pager = pager;
    }
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                SceneEditCompanion companion = SceneEditActivity.Companion;
                ((ViewPager) pager.viewPager).setCurrentItem(0, true);
                break;
            default:
                SceneEditCompanion companion1 = SceneEditActivity.Companion;
                ((ViewPager) pager.viewPager).setCurrentItem(1, true);
                break;
        }
    }
}
