/*
 * Moves a pager to the page index fixed at construction when a tab is clicked. The host adapter is
 * cast to the type the kind needs, and the fragment that owns the pager is read from it.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter;

import app.playcontrol.adapter.ItemAdapter;

public final class TabClickListener2 implements View.OnClickListener {
    // Kinds 0-2 switch the home pager; any other kind switches the message square pager.
    public final int kind;

    /**
     * For kinds 0 to 2 this must be a PagerIndicatorAdapter whose getTarget returns a
     * HomeFragment.
     */
    public final ItemAdapter host;
    /**
     * The page to show; it is not range-checked here.
     */
    public final int index;
    public TabClickListener2(ItemAdapter host, int index, int arg) {
        this.kind=arg;
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind){
            case 0:
                HomeFragment fragment = (HomeFragment) ((PagerIndicatorAdapter)this.host).getTarget();
                int ind=this.index;
                fragment.viewPager.setCurrentItem(ind);
                // Recorded after setCurrentItem so that currentPosition matches the page just
                // shown; kinds 0 to 2 behave the same.
                fragment.currentPosition = ind;
                return;
            case 1:
                HomeFragment fragment2 = (HomeFragment) ((PagerIndicatorAdapter)this.host).getTarget();
                int ind2=this.index;
                fragment2.viewPager.setCurrentItem(ind2);
                fragment2.currentPosition = ind2;
                return;
            case 2:
                HomeFragment fragment3 = (HomeFragment) ((PagerIndicatorAdapter)this.host).getTarget();
                int ind3=this.index;
                fragment3.viewPager.setCurrentItem(ind3);
                fragment3.currentPosition = ind3;
                return;
        }

        // Any kind outside 0-2 needs the host to be a SquareFragmentHolder holding a
        // NewMsgSquareFragment.
        NewMsgSquareFragment fragment4=(NewMsgSquareFragment) ((SquareFragmentHolder)this.host).host;
        // Edit mode is switched off before the page changes.
        NewMsgSquareFragment.applyEditMode(fragment4,false);
        fragment4.viewPager2.setCurrentItem(this.index);

    }
}
