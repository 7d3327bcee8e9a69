/*
 * Pager adapter that holds exactly one page, a HuntingLiveFragment built with the given presenter
 * and created in the constructor. getCount follows the fragment list, so a page title is only read
 * at index 0.
 */
package com.dormelin.weeye.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.presenter.device.HuntingPlayPresenter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.HuntingLiveFragment;

import java.util.ArrayList;
import java.util.List;

public class HuntingPlayModeAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private List<BasePlayFragment> fragments;
    private final CameraInfo cameraInfo;

    private HuntingPlayPresenter presenter;

    public HuntingPlayModeAdapter(FragmentManager fm, HuntingPlayPresenter presenter, String[] titles, CameraInfo cameraInfo) {
        super(fm);
        this.titles = titles;
        this.fragments = new ArrayList<>();
        this.cameraInfo = cameraInfo;
        this.presenter = presenter;
        initFragments();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each page index; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BasePlayFragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Replaces the list made in the constructor with a new one holding the single live fragment.
     */
    private void initFragments() {
        this.fragments = new ArrayList<>();
        HuntingLiveFragment liveFragment = HuntingLiveFragment.newInstance(presenter);
        fragments.add(liveFragment);
    }
}
