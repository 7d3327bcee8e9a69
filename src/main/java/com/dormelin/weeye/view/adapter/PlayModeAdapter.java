/*
 * Supplies the pages of a camera's play-mode pager: live view first, then SD card playback if the
 * device supports it, then cloud playback when cloud storage is enabled for the app, the camera's
 * cst is 1 and the camera is not shared. The page list is built once in the constructor from the
 * camera info and presenter. getCount, getItem and setFragments all work on that list, while page
 * titles are read by position from the caller's array.
 */
package com.dormelin.weeye.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragment;
import com.dormelin.weeye.view.fragment.PlaybackSdFragmentNew;

import java.util.ArrayList;
import java.util.List;

public class PlayModeAdapter extends FragmentPagerAdapter {

    /**
     * The array is indexed by page position, so it needs at least as many entries as there are
     * pages.
     */
    private final String[] titles;
    private final CameraInfo cameraInfo;
    private SingleVideoPlayPresenter presenter;
    private List<BasePlayFragment> fragments;


    public PlayModeAdapter(FragmentManager fragmentManager, SingleVideoPlayPresenter presenter,
                           String[] titles, CameraInfo cameraInfo) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = new ArrayList<>();
        this.cameraInfo = cameraInfo;
        this.presenter = presenter;
        initFragments();

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public BasePlayFragment getItem(int position) {
        // Without SD support the cloud page sits at index 1 rather than 2, so position 2 is read
        // from index 1.
        if (FenrofenDeviceUtil.isSupportSdCard(cameraInfo)) {
            return fragments.get(position);
        } else {
            if (position == 2) {
                return fragments.get(position - 1);
            }else{
                return fragments.get(position);
            }
        }

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(LiveFragment.newInstance(presenter, 0));
        if (FenrofenDeviceUtil.isSupportSdCard(cameraInfo)) {
            fragments.add(PlaybackSdFragmentNew.newInstance(presenter, 1));
        }
        // The cloud page needs all three conditions: an app-level enable flag of 1, a cst of 1 and
        // an unshared camera. The live page is added whatever these values are.
        boolean isBuyCloud = CustomUiManager.getCloudStorageEnable(presenter.getContext()) == 1;
        int cst = cameraInfo.getCst();
        if (isBuyCloud && cst == 1 && !cameraInfo.isShare()) {
            fragments.add(PlaybackCloudFragment.newCloudInstance(presenter));
        }
    }

    /**
     * This replaces an existing page in place; index must be below getCount, because List.set
     * throws otherwise.
     */
    public void setFragments(int index, BasePlayFragment fragment) {
        fragments.set(index, fragment);
    }

}
