package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

/**
 * The member of {@code PlaybackCloudFragment} (src/main/java) that only another version's code
 * calls: newCloudInstance, which hands the fragment a {@code SingleVideoPlayPresenter} (that
 * version's presenter, whose {@code PlayModeAdapter} alone calls it) through a setPresenter that
 * this fragment's parent {@code PlaybackSdFragment} doesn't have; kept here, outside the build.
 */
public class PlaybackCloudFragment {
    /**
     * The "type" argument of 2 matches the page position and playback type 2 that this fragment
     * checks and passes to the presenter.
     */
    public static PlaybackCloudFragment newCloudInstance(SingleVideoPlayPresenter presenter) {
        PlaybackCloudFragment fragment = new PlaybackCloudFragment();
        fragment.setPresenter(presenter);
        Bundle args = new Bundle();
        args.putSerializable("type", 2);
        fragment.setArguments(args);
        return fragment;
    }
}
