/*
 * Forwards ViewPager2 page-change callbacks to the magicIndicator of one of three fragments,
 * chosen by the field value fixed at construction: 0 for MainDeviceShareFragment, 1 for
 * NewMsgSquareFragment, any other value for HomeFragment. The fragment passed in must match that
 * value, since each branch casts to its type and a mismatch throws ClassCastException. Only
 * onPageSelected does more than forward: it records the selected page on the square and home
 * fragments, and the square fragment also refreshes its edit controls.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseFragment;

import androidx.viewpager2.widget.ViewPager2;

public final class MainPagerChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int field;
    public final BaseFragment fragment;

    public MainPagerChangeListener(BaseFragment fragment, int field) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Case 1 skips super while the other cases call it; the base ViewPager2 callback methods
        // are empty, so either way only the indicator call has an effect.
        switch (this.field) {
            case 0: {
                super.onPageScrollStateChanged(state);
                ((MainDeviceShareFragment) this.fragment).magicIndicator.onPageScrollStateChanged(state);
                return;
            }
            case 1: {
                ((NewMsgSquareFragment) this.fragment).magicIndicator.onPageScrollStateChanged(state);
                return;
            }
            default: {
                super.onPageScrollStateChanged(state);
                ((HomeFragment) this.fragment).magicIndicator.onPageScrollStateChanged(state);
                return;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.field) {
            case 0: {
                ((MainDeviceShareFragment) this.fragment).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            case 1: {
                ((NewMsgSquareFragment) this.fragment).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            default: {
                ((HomeFragment) this.fragment).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.field) {
            case 0: {
                ((MainDeviceShareFragment) this.fragment).magicIndicator.onPageSelected(position);
                return;
            }
            case 1: {
                NewMsgSquareFragment fr = (NewMsgSquareFragment) this.fragment;
                fr.magicIndicator.onPageSelected(position);
                // The index is stored before updateEditControls runs, so any read of currentPage
                // during that call sees the newly selected page.
                fr.currentPage = position;
                fr.updateEditControls();
                return;
            }
            default: {
                HomeFragment fr = (HomeFragment) this.fragment;
                fr.magicIndicator.onPageSelected(position);
                // The home fragment keeps the selected index in currentPosition, next to the
                // indicator update.
                fr.currentPosition = position;
                return;
            }
        }
    }
}
