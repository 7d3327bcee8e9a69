/*
 * Supplies a play screen's pager pages as a list of BasePlayFragment built once in the
 * constructor. The list always holds a live page, adds an SD playback page when
 * CameraInfoUtils.isSdNotNeeded returns true, and adds a cloud page when the config enables cloud
 * storage. One constructor builds the Control* fragments wired to a CameraPlayPresenter, the other
 * builds the plain fragments wired to a PlayVideoControlMode, and variant records which one was
 * used. getCount and getPageTitle follow the list and the titles array, while getItem goes through
 * getPlayFragment, which maps tab positions onto list indexes.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import java.util.ArrayList;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayVideoControlMode;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

public final class PlayFragmentAdapter extends FragmentPagerAdapter {
    /**
     * getPageTitle indexes this array by pager position, so it needs at least as many entries as
     * there are fragments, or an ArrayIndexOutOfBoundsException follows.
     */
    public final String[] titles;
    public ArrayList<BasePlayFragment> fragments;
    public final CameraInfo info;
    /**
     * 0 for the CameraPlayPresenter constructor and 1 for the PlayVideoControlMode one; every
     * switch on it runs the same code for both values.
     */
    public final int variant;

    public PlayFragmentAdapter(FragmentManager fm, CameraPlayPresenter mPresenter, String[] titles, CameraInfo cameraInfo) {
        // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fm, 0);
        this.variant = 0;
        this.titles = titles;
        this.fragments = new ArrayList<>();
        info=cameraInfo;
        ControlLiveFragment liveFragment = new ControlLiveFragment();
        liveFragment.playController = mPresenter;
        Bundle liveArgs = new Bundle();
        // Each page's "type" argument is 0 for live, 1 for SD playback and 2 for cloud, stored as
        // a Serializable Integer.
        liveArgs.putSerializable("type", 0);
        liveFragment.setArguments(liveArgs);
        fragments.add(liveFragment);
        if (CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
            ControlPlaybackSdFragment sdFragment = new ControlPlaybackSdFragment();
            sdFragment.presenter = mPresenter;
            Bundle sdArgs = new Bundle();
            sdArgs.putSerializable("type", 1);
            sdFragment.setArguments(sdArgs);
            fragments.add(sdFragment);
        }
        // Only the config flag is checked here, whereas the PlayVideoControlMode constructor also
        // requires CameraInfoUtils.hasCloudStorage for the camera.
        if (ConfigUtils.getCloudStorageEnable(mPresenter.context)==1) {
            ControlPlayBackCloudFragmentNew cloudFragment = new ControlPlayBackCloudFragmentNew();
            cloudFragment.presenter = mPresenter;
            Bundle cloudArgs = new Bundle();
            cloudArgs.putSerializable("type", 2);
            cloudFragment.setArguments(cloudArgs);
            fragments.add(cloudFragment);
        }
    }

    public PlayFragmentAdapter(FragmentManager fm, PlayVideoControlMode playMode, String[] titles, CameraInfo cameraInfo) {
        super(fm, 0);
        this.variant = 1;
        this.titles = titles;
        this.fragments = new ArrayList<>();
        info=cameraInfo;
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.presenter = playMode;
        Bundle liveArgs = new Bundle();
        liveArgs.putSerializable("type", 0);
        liveFragment.setArguments(liveArgs);
        fragments.add(liveFragment);
        if (CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
            PlaybackSdFragment sdFragment = new PlaybackSdFragment();
            sdFragment.playManager = playMode;
            Bundle sdArgs = new Bundle();
            sdArgs.putSerializable("type", 1);
            sdFragment.setArguments(sdArgs);
            fragments.add(sdFragment);
        }
        if (ConfigUtils.getCloudStorageEnable(playMode.context)==1&&CameraInfoUtils.hasCloudStorage(cameraInfo)) {
            PlaybackCloudFragmentNew cloudFragment = new PlaybackCloudFragmentNew();
            cloudFragment.playManager = playMode;
            Bundle cloudArgs = new Bundle();
            cloudArgs.putSerializable("type", 2);
            cloudFragment.setArguments(cloudArgs);
            fragments.add(cloudFragment);
        }
    }

    @Override
    public final int getCount() {
        switch (variant) {
            case 0:
                return fragments.size();
            default:
                return fragments.size();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
     * FragmentManager. A fragment swapped in through setFragment therefore shows only on pages not
     * yet created.
     */
    @Override
    public final Fragment getItem(int position) {
        switch (variant) {
            case 0:
                return getPlayFragment(position);
            default:
                return getPlayFragment(position);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (variant) {
            case 0:
                return titles[position];
            default:
                return titles[position];
        }
    }

    /**
     * Positions follow fixed tab numbers: 0 live, 1 SD, 2 cloud. When isSdNotNeeded is false there
     * is no SD page, so position 2 is shifted down by one. Example: without SD but with cloud the
     * list is [live, cloud], and position 2 returns index 1, the cloud page.
     */
    public final BasePlayFragment getPlayFragment(int position){
        switch (variant) {
            case 0:
                if (CameraInfoUtils.isSdNotNeeded(info)) {
                    return fragments.get(position);
                } else {
                    if (position == 2) {
                        return fragments.get(position - 1);
                    } else {
                        return fragments.get(position);
                    }
                }
            default:
                if (CameraInfoUtils.isSdNotNeeded(info)) {
                    return fragments.get(position);
                } else {
                    if (position == 2) {
                        return fragments.get(position - 1);
                    } else {
                        return fragments.get(position);
                    }
                }
        }
    }

    /**
     * The position here is a raw list index, not mapped as in getPlayFragment. An index outside
     * the list throws IndexOutOfBoundsException from ArrayList.set.
     */
    public void setFragment(int position,BasePlayFragment fragment){
        switch (variant) {
            case 0:
            default:
                fragments.set(position,fragment);
        }
    }
}
